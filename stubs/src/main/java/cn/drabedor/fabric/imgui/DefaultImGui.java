/* Stand-in for the fabric-gui-imgui mod (not fetched): a mod's ImGui setup, run once. */
package cn.drabedor.fabric.imgui;

import imgui.ImGuiIO;

/**
 * Mods list a subclass under the {@code fabric-gui-imgui} entrypoint; its {@link #configure} runs
 * once, after the ImGui context is created and before the fonts are built.
 */
public class DefaultImGui {
    private final String iniFilename;

    /**
     * @param iniFilename where ImGui keeps window positions; null keeps none
     */
    public DefaultImGui(String iniFilename) {
        this.iniFilename = iniFilename;
    }

    public void configure(ImGuiIO io) {
        io.setIniFilename(iniFilename);
    }
}
