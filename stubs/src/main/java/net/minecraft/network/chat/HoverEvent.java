/* Stand-in for Minecraft (host program, not served): what hovering over chat text shows. */
package net.minecraft.network.chat;

/**
 * Shown when the text is hovered.
 */
public interface HoverEvent {

    record ShowText(Component value) implements HoverEvent {
    }
}
