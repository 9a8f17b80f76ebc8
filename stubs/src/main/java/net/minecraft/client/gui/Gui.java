/* Stand-in for Minecraft (host program, not served): the client's screens and HUD. */
package net.minecraft.client.gui;

import net.minecraft.client.gui.screens.Screen;

/**
 * Holds the open screen and the HUD.
 */
public class Gui {
    public final Hud hud = new Hud();
    private Screen screen;

    /**
     * Opens the screen; null closes the open one.
     */
    public void setScreen(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }
}
