/* Stand-in for Minecraft (host program, not served): what clicking chat text does. */
package net.minecraft.network.chat;

import java.net.URI;
import java.nio.file.Path;

/**
 * Done when the text is clicked.
 */
public interface ClickEvent {

    record OpenUrl(URI uri) implements ClickEvent {
    }

    record OpenFile(Path path) implements ClickEvent {
    }

    record RunCommand(String command) implements ClickEvent {
    }

    record SuggestCommand(String command) implements ClickEvent {
    }
}
