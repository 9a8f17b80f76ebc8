/*
 * A single-method interface, so a lambda can serve as the provider.
 */
package cn.drabedor.mineconf.core.utility

/** Platform hook that reports the game's current language code. */
fun interface GameLanguageProvider {
    fun language(): String?
}
