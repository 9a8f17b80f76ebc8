/* Stand-in for Minecraft (host program, not served): the formatting of chat text. */
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/**
 * Immutable text formatting; each with-method returns a changed copy.
 */
public record Style(ChatFormatting color, Boolean bold, Boolean italic, Boolean underlined, Boolean strikethrough,
                    Boolean obfuscated, String insertion, HoverEvent hoverEvent, ClickEvent clickEvent) {

    /**
     * Unlike Minecraft's Style, which keeps a TextColor made from the formatting, this stub keeps
     * the ChatFormatting itself as the colour, so color() returns the ChatFormatting that was
     * given.
     */
    public static final Style EMPTY = new Style(null, null, null, null, null, null, null, null, null);

    public Style withColor(ChatFormatting color) {
        return new Style(color, bold, italic, underlined, strikethrough, obfuscated, insertion, hoverEvent, clickEvent);
    }

    public Style withBold(Boolean bold) {
        return new Style(color, bold, italic, underlined, strikethrough, obfuscated, insertion, hoverEvent, clickEvent);
    }

    public Style withItalic(Boolean italic) {
        return new Style(color, bold, italic, underlined, strikethrough, obfuscated, insertion, hoverEvent, clickEvent);
    }

    public Style withUnderlined(Boolean underlined) {
        return new Style(color, bold, italic, underlined, strikethrough, obfuscated, insertion, hoverEvent, clickEvent);
    }

    public Style withStrikethrough(Boolean strikethrough) {
        return new Style(color, bold, italic, underlined, strikethrough, obfuscated, insertion, hoverEvent, clickEvent);
    }

    public Style withObfuscated(Boolean obfuscated) {
        return new Style(color, bold, italic, underlined, strikethrough, obfuscated, insertion, hoverEvent, clickEvent);
    }

    public Style withInsertion(String insertion) {
        return new Style(color, bold, italic, underlined, strikethrough, obfuscated, insertion, hoverEvent, clickEvent);
    }

    public Style withHoverEvent(HoverEvent hoverEvent) {
        return new Style(color, bold, italic, underlined, strikethrough, obfuscated, insertion, hoverEvent, clickEvent);
    }

    public Style withClickEvent(ClickEvent clickEvent) {
        return new Style(color, bold, italic, underlined, strikethrough, obfuscated, insertion, hoverEvent, clickEvent);
    }
}
