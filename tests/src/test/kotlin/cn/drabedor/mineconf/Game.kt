package cn.drabedor.mineconf

import cn.drabedor.fabric.imgui.ImGuiHost
import com.mojang.brigadier.exceptions.CommandSyntaxException
import imgui.ImGui
import net.fabricmc.loader.impl.Launch
import net.minecraft.client.Minecraft
import net.minecraft.client.multiplayer.ClientSuggestionProvider
import net.minecraft.commands.CommandSourceStack
import net.minecraft.network.chat.Component
import java.io.File
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.assertThrows

/**
 * The game as stubs/run starts it: a client where ImGui loads (x86_64), else a dedicated server.
 * Each test class runs in a JVM of its own, so it starts anew, with no saved config.
 */
object Game {
    val client = System.getProperty("os.arch") in setOf("amd64", "x86_64")

    init {
        File("config").deleteRecursively()
    }

    val launch: Launch by lazy { Launch.start(client, "en_us") }

    /**
     * Where a mod's config is saved.
     */
    fun file(mod: String) = File("config/$mod.json")

    /**
     * Runs the command on the server from a source of the level, and returns what it was sent.
     */
    fun server(command: String, level: Int = 4): List<Component> {
        val messages = mutableListOf<Component>()
        launch.server.execute(command, CommandSourceStack(level, messages::add))
        return messages
    }

    /**
     * The syntax error the server gives for the command.
     */
    fun refused(command: String, level: Int = 4): String =
        assertThrows<CommandSyntaxException> { server(command, level) }.message!!

    /**
     * Runs the command on the client and its queued tasks, and returns what it added to chat.
     */
    fun client(command: String): List<Component> {
        val chat = Minecraft.getInstance().gui.hud.chat.messages
        val before = chat.size
        launch.client.execute(command, ClientSuggestionProvider(Minecraft.getInstance()))
        Minecraft.getInstance().runAllTasks()
        return chat.drop(before)
    }

    /**
     * The server's completions for the partial command.
     */
    fun suggest(partial: String): List<String> {
        val source = CommandSourceStack(4) {}
        return launch.server.getCompletionSuggestions(launch.server.parse(partial, source)).join().list.map { it.text }
    }

    /**
     * One frame of the open screen.
     */
    fun frame() = ImGuiHost.frame()

    /**
     * A left click at the point, over three frames as ImGui takes one input change a frame.
     */
    fun click(x: Float, y: Float) {
        ImGui.getIO().addMousePosEvent(x, y)
        frame()
        ImGui.getIO().addMouseButtonEvent(0, true)
        frame()
        ImGui.getIO().addMouseButtonEvent(0, false)
        frame()
    }

    /**
     * Types the text into the focused input.
     */
    fun type(text: String) {
        text.forEach { ImGui.getIO().addInputCharacter(it.code) }
        frame()
    }
}

/**
 * The messages as plain text, one a line.
 */
fun List<Component>.text() = joinToString("\n") { it.string }

/**
 * Starts the game before a test sets a conf: the first use of the confs loads the saved values.
 */
abstract class GameTest {
    companion object {
        @JvmStatic
        @BeforeAll
        fun start() {
            Game.launch
        }
    }
}
