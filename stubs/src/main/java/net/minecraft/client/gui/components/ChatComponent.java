/* Stand-in for Minecraft (host program, not served): the chat, printed as lines. */
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

/**
 * Keeps the chat's messages and prints each as a plain-text line.
 */
public class ChatComponent {
    public final List<Component> messages = new ArrayList<>();

    public void addClientSystemMessage(Component message) {
        messages.add(message);
        System.out.println("[Chat] " + message.getString());
    }
}
