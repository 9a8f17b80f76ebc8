/*
 * Stand-in for the fabric-gui-imgui mod (not fetched): creates the ImGui context, runs every mod's
 * DefaultImGui once, and draws the open screen each frame if it is ImGuiRenderable, in a GLFW/GL3
 * window for a player or without GL for tests.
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
import org.lwjgl.opengl.GL;
import org.lwjgl.opengl.GL11;

/**
 * The mod's client entrypoint and its frame loop.
 */
public final class ImGuiHost {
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
     * Shows the open screen in a window until the window is closed or the screen is, then closes
     * the screen.
     */
    public static void show() {
        Minecraft minecraft = Minecraft.getInstance();
        if (!GLFW.glfwInit()) {
            System.out.println("No display for the window; run under xvfb-run to have one");
            minecraft.gui.setScreen(null);
            return;
        }
        GLFW.glfwWindowHint(GLFW.GLFW_CONTEXT_VERSION_MAJOR, 3);
        GLFW.glfwWindowHint(GLFW.GLFW_CONTEXT_VERSION_MINOR, 2);
        GLFW.glfwWindowHint(GLFW.GLFW_OPENGL_PROFILE, GLFW.GLFW_OPENGL_CORE_PROFILE);
        GLFW.glfwWindowHint(GLFW.GLFW_OPENGL_FORWARD_COMPAT, GLFW.GLFW_TRUE);
        long window = GLFW.glfwCreateWindow(1280, 720, "Minecraft", 0, 0);
        GLFW.glfwMakeContextCurrent(window);
        GLFW.glfwSwapInterval(1);
        GL.createCapabilities();
        ImGuiImplGlfw glfw = new ImGuiImplGlfw();
        ImGuiImplGl3 gl3 = new ImGuiImplGl3();
        glfw.init(window, true);
        gl3.init("#version 150");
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
        gl3.shutdown();
        glfw.shutdown();
        GLFW.glfwDestroyWindow(window);
        GLFW.glfwTerminate();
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
