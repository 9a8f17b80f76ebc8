/* Stand-in for Minecraft (host program, not served): only the colours MineConf names. */
package net.minecraft;

/**
 * Chat colours.
 */
public enum ChatFormatting {
    BLUE,
    GREEN,
    RED,
    YELLOW
}
