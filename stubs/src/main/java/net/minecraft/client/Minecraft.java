/* Stand-in for Minecraft (host program, not served): the client. */
package net.minecraft.client;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.locale.Language;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL;

/**
 * The client: its options, screens, chat, narrator, window and textures, and the tasks queued for
 * its thread.
 */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Gui gui = new Gui();
    public final Options options = new Options();
    public final TextureManager textureManager = new TextureManager();
    public final ModelManager modelManager = new ModelManager();
    private final GameNarrator narrator = new GameNarrator();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private long window;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /**
     * Queues the task for the client thread, which runs it in {@link #runAllTasks()}.
     */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /**
     * Runs the queued tasks; the client thread calls it between frames and commands.
     */
    public void runAllTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
    }

    /**
     * Opens the game's window, hidden until a screen is shown, with its OpenGL 3.2 context current,
     * and loads the atlases, as the game does before any command runs. Without a display there is
     * neither.
     */
    public void createWindow() {
        if (!GLFW.glfwInit()) {
            return;
        }
        GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
        GLFW.glfwWindowHint(GLFW.GLFW_CONTEXT_VERSION_MAJOR, 3);
        GLFW.glfwWindowHint(GLFW.GLFW_CONTEXT_VERSION_MINOR, 2);
        GLFW.glfwWindowHint(GLFW.GLFW_OPENGL_PROFILE, GLFW.GLFW_OPENGL_CORE_PROFILE);
        GLFW.glfwWindowHint(GLFW.GLFW_OPENGL_FORWARD_COMPAT, GLFW.GLFW_TRUE);
        window = GLFW.glfwCreateWindow(1280, 720, "Minecraft", 0, 0);
        if (window == 0) {
            return;
        }
        GLFW.glfwMakeContextCurrent(window);
        GLFW.glfwSwapInterval(1);
        GL.createCapabilities();
        textureManager.loadAtlases(Language.getInstance().keys());
    }

    /**
     * The GLFW window, or 0 when there is none.
     */
    public long getWindow() {
        return window;
    }

    public GameNarrator getNarrator() {
        return narrator;
    }
}
