package cn.drabedor.mineconf

import cn.drabedor.example.ExampleConfig
import cn.drabedor.fabric.imgui.ImGuiRenderable
import cn.drabedor.mineconf.core.MineConfLoader
import cn.drabedor.mineconf.core.conf.Conf
import cn.drabedor.mineconf.core.gui.pane.MainPane
import cn.drabedor.mineconf.core.gui.pane.MineConfPane
import cn.drabedor.mineconf.screen.MainScreen
import cn.drabedor.mineconf.screen.MineConfScreen
import com.fasterxml.jackson.databind.ObjectMapper
import com.mojang.brigadier.exceptions.CommandSyntaxException
import imgui.ImGui
import imgui.ImGuiIO
import imgui.ImVec2
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screens.Screen
import net.minecraft.client.multiplayer.ClientSuggestionProvider
import net.minecraft.network.chat.Component
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.condition.EnabledOnOs

/**
 * Draws one conf's widget and reset button as MineConfPane does, keeping the centre of each.
 */
class ConfScreen(private val conf: Conf<*>) : Screen(Component.literal("")), ImGuiRenderable {
    var widget = ImVec2()
    var reset = ImVec2()

    override fun render(io: ImGuiIO) = MainPane.main {
        MineConfPane.widget(conf)
        widget = centre()
        MineConfPane.reset(conf)
        reset = centre()
    }

    private fun centre() = ImVec2((ImGui.getItemRectMinX() + ImGui.getItemRectMaxX()) / 2, (ImGui.getItemRectMinY() + ImGui.getItemRectMaxY()) / 2)
}

@EnabledOnOs(architectures = ["amd64", "x86_64"])
class ScreenTest : GameTest() {

    private fun open(conf: Conf<*>) = ConfScreen(conf).also {
        Minecraft.getInstance().gui.setScreen(it)
        Game.frame()
    }

    @Test
    fun `screen shows every config under a header that opens its table`() {
        Game.client("mineconf screen")
        assertTrue(Minecraft.getInstance().gui.screen is MainScreen)
        Game.frame()
        // The headers stand one a frame's height apart while all are closed.
        val window = imgui.internal.ImGui.getIDWithSeed("MineConf", null, 0)
        val ids = MineConfLoader.MINE_CONF.keys.toList()
        fun header(id: String) = ImGui.getStyle().windowPaddingY + ImGui.getFrameHeight() / 2 +
            ids.indexOf(id) * (ImGui.getFrameHeight() + ImGui.getStyle().itemSpacingY)
        MineConfLoader.MINE_CONF.values.forEach {
            ImGui.getIO().addMousePosEvent(100f, header(it.id))
            Game.frame()
            assertEquals(imgui.internal.ImGui.getIDWithSeed(it.name, null, window), imgui.internal.ImGui.getHoveredID(), it.name)
        }
        drawn.clear()
        Game.click(100f, header("test"))
        assertTrue("type letters=a" in drawn)
    }

    @Test
    fun `screen with an id shows that config alone, and an unknown id is refused`() {
        assertEquals(listOf("example", "mineconf", "test"), Game.launch.client.getCompletionSuggestions(
            Game.launch.client.parse("mineconf screen ", ClientSuggestionProvider(Minecraft.getInstance()))
        ).join().list.map { it.text })
        Game.client("mineconf screen test")
        assertEquals("test", (Minecraft.getInstance().gui.screen as MineConfScreen).mineConf.id)
        drawn.clear()
        Game.frame()
        assertTrue("type letters=a" in drawn)
        assertThrows<CommandSyntaxException> { Game.client("mineconf screen nothing") }
        assertEquals("test", (Minecraft.getInstance().gui.screen as MineConfScreen).mineConf.id)
    }

    @Test
    fun `a click on a checkbox saves the value`() {
        ExampleConfig.enabled.value = true
        val screen = open(ExampleConfig.enabled)
        Game.click(screen.widget.x, screen.widget.y)
        assertEquals(false, ExampleConfig.enabled.value)
        assertEquals(false, ObjectMapper().readTree(Game.file("example"))["enabled"]["value"].asBoolean())
    }

    @Test
    fun `reset restores the default once confirmed`() {
        ExampleConfig.greeting.value = "Changed"
        val screen = open(ExampleConfig.greeting)
        Game.click(screen.reset.x, screen.reset.y)
        assertEquals("Changed", ExampleConfig.greeting.value)
        // The popup opens where the mouse is; its button comes after one line of text.
        val style = ImGui.getStyle()
        Game.click(screen.reset.x + style.windowPaddingX + 5, screen.reset.y + style.windowPaddingY + ImGui.getTextLineHeightWithSpacing() + ImGui.getFrameHeight() / 2)
        assertEquals("Hello", ExampleConfig.greeting.value)
        assertEquals("Hello", ObjectMapper().readTree(Game.file("example"))["greeting"]["value"].asText())
    }

    @Test
    fun `an extension draws a value, and a declining one leaves it to the next`() {
        TestConfig.letters.value = listOf("a", "b")
        open(TestConfig.letters)
        drawn.clear()
        Game.frame()
        // the chosen values, then the option left to choose
        assertEquals(listOf("a", "b", "c").flatMap { listOf("id letters=$it", "type letters=$it") }, drawn)
    }
}