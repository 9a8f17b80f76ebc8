package cn.drabedor.mineconf.core.common.text

/**
 * Text colours, named as the game's chat formatting constants so the platform maps them by name.
 */
enum class Color {
    BLUE,
    GREEN,
    RED,
    YELLOW,
}
