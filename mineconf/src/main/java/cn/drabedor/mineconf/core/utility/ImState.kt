package cn.drabedor.mineconf.core.utility

/**
 * What [ImRemember.remember] keeps between frames.
 */
class ImState<T>(var value: T)
