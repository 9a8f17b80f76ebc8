/* Stand-in for Minecraft (host program, not served): the client. */
package net.minecraft.client;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.model.ModelManager;

/**
 * The client: its options, screens, chat, narrator and textures, and the tasks queued for its
 * thread.
 */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Gui gui = new Gui();
    public final Options options = new Options();
    public final TextureManager textureManager = new TextureManager();
    public final ModelManager modelManager = new ModelManager();
    private final GameNarrator narrator = new GameNarrator();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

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

    public GameNarrator getNarrator() {
        return narrator;
    }
}
