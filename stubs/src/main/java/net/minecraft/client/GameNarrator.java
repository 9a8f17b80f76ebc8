/* Stand-in for Minecraft (host program, not served): the narrator, printed as lines. */
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

/**
 * Keeps what was queued for narration and prints each as a plain-text line.
 */
public class GameNarrator {
    public final List<Component> said = new ArrayList<>();

    public void saySystemChatQueued(Component message) {
        said.add(message);
        System.out.println("[Narrator] " + message.getString());
    }
}
