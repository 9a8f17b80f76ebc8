/*
 * Stand-in for the fabric-gui-imgui mod (not fetched): creates the ImGui context, runs every mod's
 * DefaultImGui once, and draws the open screen each frame if it is ImGuiRenderable, in the game's
 * GLFW/GL3 window for a player or without GL for tests.
 */
package cn.drabedor.fabric.imgui;

import imgui.ImGui;
import imgui.ImGuiIO;
import imgui.gl3.ImGuiImplGl3;
import imgui.glfw.ImGuiImplGlfw;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL11;

/**
 * The mod's client entrypoint and its frame loop.
 */
public final class ImGuiHost {
    private static ImGuiImplGlfw glfw;
    private static ImGuiImplGl3 gl3;

    private ImGuiHost() {
    }

    /**
     * Client entrypoint: creates the context and configures it through every mod's
     * {@link DefaultImGui}.
     */
    public static void init() {
        ImGui.createContext();
        for (DefaultImGui imGui : FabricLoader.getInstance().getEntrypoints("fabric-gui-imgui", DefaultImGui.class)) {
            imGui.configure(ImGui.getIO());
        }
    }

    /**
     * One frame of the open screen without drawing it: the input given to {@link ImGui#getIO()}
     * before is handled.
     */
    public static void frame() {
        ImGuiIO io = ImGui.getIO();
        io.setDisplaySize(1280, 720);
        io.setDeltaTime(1f / 60);
        if (!io.getFonts().isBuilt()) {
            io.getFonts().build();
        }
        render(io);
    }

    /**
     * Shows the open screen in the game's window until the window is closed or the screen is, then
     * hides the window and closes the screen.
     */
    public static void show() {
        Minecraft minecraft = Minecraft.getInstance();
        long window = minecraft.getWindow();
        if (window == 0) {
            System.out.println("No display for the window; run under xvfb-run to have one");
            minecraft.gui.setScreen(null);
            return;
        }
        // Set up once: the window lives as long as the game.
        if (glfw == null) {
            glfw = new ImGuiImplGlfw();
            gl3 = new ImGuiImplGl3();
            glfw.init(window, true);
            gl3.init("#version 150");
        }
        GLFW.glfwShowWindow(window);
        Screen screen = minecraft.gui.getScreen();
        while (!GLFW.glfwWindowShouldClose(window) && minecraft.gui.getScreen() == screen) {
            GLFW.glfwPollEvents();
            gl3.newFrame();
            glfw.newFrame();
            render(ImGui.getIO());
            GL11.glClearColor(0.1f, 0.1f, 0.1f, 1);
            GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
            gl3.renderDrawData(ImGui.getDrawData());
            GLFW.glfwSwapBuffers(window);
            minecraft.runAllTasks();
        }
        GLFW.glfwHideWindow(window);
        GLFW.glfwSetWindowShouldClose(window, false);
        if (minecraft.gui.getScreen() == screen) {
            minecraft.gui.setScreen(null);
        }
    }

    private static void render(ImGuiIO io) {
        ImGui.newFrame();
        if (Minecraft.getInstance().gui.getScreen() instanceof ImGuiRenderable screen) {
            screen.render(io);
        }
        ImGui.render();
    }
}
