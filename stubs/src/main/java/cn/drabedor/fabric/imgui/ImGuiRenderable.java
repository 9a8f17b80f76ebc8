/* Stand-in for the fabric-gui-imgui mod (not fetched): a screen drawn with ImGui. */
package cn.drabedor.fabric.imgui;

import imgui.ImGuiIO;

/**
 * A screen that is open gets {@link #render} once a frame, between ImGui's new frame and render.
 */
public interface ImGuiRenderable {
    void render(ImGuiIO io);
}
