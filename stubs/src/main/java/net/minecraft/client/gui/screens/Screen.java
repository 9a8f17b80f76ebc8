/* Stand-in for Minecraft (host program, not served): a screen the client shows. */
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

/**
 * A screen with a title; what it draws is up to the subclass.
 */
public class Screen {
    protected final Component title;

    public Screen(Component title) {
        this.title = title;
    }
}
