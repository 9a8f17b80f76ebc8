/* Stand-in for Minecraft (host program, not served): the in-game overlay. */
package net.minecraft.client.gui;

import net.minecraft.client.gui.components.ChatComponent;

/**
 * The overlay drawn over the game, which holds the chat.
 */
public class Hud {
    private final ChatComponent chat = new ChatComponent();

    public ChatComponent getChat() {
        return chat;
    }
}
