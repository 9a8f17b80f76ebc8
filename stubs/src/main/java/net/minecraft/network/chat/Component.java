/* Stand-in for Minecraft (host program, not served): chat text. */
package net.minecraft.network.chat;

import java.util.List;

/**
 * A piece of chat text with a style and appended siblings.
 */
public interface Component {

    /**
     * A component holding the given text.
     */
    static MutableComponent literal(String text) {
        return new MutableComponent(text);
    }

    /**
     * Own text only, without siblings.
     */
    String text();

    Style getStyle();

    List<Component> getSiblings();

    /**
     * The plain text of this component and its siblings, as chat shows it without formatting.
     */
    default String getString() {
        StringBuilder builder = new StringBuilder(text());
        getSiblings().forEach(sibling -> builder.append(sibling.getString()));
        return builder.toString();
    }
}
