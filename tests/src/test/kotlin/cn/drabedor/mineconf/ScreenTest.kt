/*
 * Drives MineConf's ImGui screens on the client, through commands and simulated input. Tests open
 * screens by command, find each config's header and click or type into each widget kind, then
 * check that the conf changed and was saved. ConfScreen draws a single conf through MineConfPane
 * inside MainPane.main and records the centres of its widget and reset button on each frame. A
 * test therefore opens it, runs one frame, and clicks those points. Other targets come from
 * ImGui's style metrics, and each input change needs a frame of its own.
 */
package cn.drabedor.mineconf

import cn.drabedor.example.ExampleConfig
import cn.drabedor.fabric.imgui.ImGuiRenderable
import cn.drabedor.mineconf.core.MineConfLoader
import cn.drabedor.mineconf.core.conf.Conf
import cn.drabedor.mineconf.core.conf.NumberConf
import cn.drabedor.mineconf.core.conf.Range
import cn.drabedor.mineconf.core.conf.Widget
import cn.drabedor.mineconf.core.gui.pane.MainPane
import cn.drabedor.mineconf.core.gui.pane.MineConfPane
import cn.drabedor.mineconf.core.type.Vec4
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
    /**
     * Centre of the widget's last item, updated on every render; it stays ImVec2() until the first
     * frame.
     */
    var widget = ImVec2()
    var reset = ImVec2()

    override fun render(io: ImGuiIO) = MainPane.main {
        MineConfPane.widget(conf)
        // The item rect is that of the last item drawn, so centre() must be read right after each
        // call.
        widget = centre()
        MineConfPane.reset(conf)
        reset = centre()
    }

    /**
     * Averages the min and max corners of the last item.
     */
    private fun centre() = ImVec2((ImGui.getItemRectMinX() + ImGui.getItemRectMaxX()) / 2, (ImGui.getItemRectMinY() + ImGui.getItemRectMaxY()) / 2)
}

@EnabledOnOs(architectures = ["amd64", "x86_64"])
class ScreenTest : GameTest() {

    /**
     * The frame lays the screen out; widget and reset hold real points only after it.
     */
    private fun open(conf: Conf<*>) = ConfScreen(conf).also {
        Minecraft.getInstance().gui.setScreen(it)
        Game.frame()
    }

    @Test
    fun `screen shows every config under a header that opens its table`() {
        Game.client("mineconf screen")
        assertTrue(Minecraft.getInstance().gui.screen is MainScreen)
        // The screen that the command set is first drawn on this frame.
        Game.frame()
        // The headers stand one a frame's height apart while all are closed.
        val window = imgui.internal.ImGui.getIDWithSeed("MineConf", null, 0)
        val ids = MineConfLoader.MINE_CONF.keys.toList()
        // Header i is centred at padding + half a frame + i * (frame + spacing). With a padding of
        // 8, a frame of 19 and a spacing of 4, the third header is at 8 + 9.5 + 2 * 23 = 63.5.
        fun header(id: String) = ImGui.getStyle().windowPaddingY + ImGui.getFrameHeight() / 2 +
            ids.indexOf(id) * (ImGui.getFrameHeight() + ImGui.getStyle().itemSpacingY)
        MineConfLoader.MINE_CONF.values.forEach {
            ImGui.getIO().addMousePosEvent(100f, header(it.id))
            Game.frame()
            // The hovered ID must be this config's header, which shows that the headers follow the
            // order of MINE_CONF's keys.
            assertEquals(imgui.internal.ImGui.getIDWithSeed(it.name, null, window), imgui.internal.ImGui.getHoveredID(), it.name)
        }
        // Clicking the test header opens its table, and the type extension's entry for letters
        // shows that it was drawn.
        drawn.clear()
        Game.click(100f, header("test"))
        assertTrue("type letters=a" in drawn)
    }

    @Test
    fun `screen with an id shows that config alone, and an unknown id is refused`() {
        // Completing the id argument lists the loaded config ids.
        assertEquals(listOf("example", "mineconf", "test"), Game.launch.client.getCompletionSuggestions(
            Game.launch.client.parse("mineconf screen ", ClientSuggestionProvider(Minecraft.getInstance()))
        ).join().list.map { it.text })
        Game.client("mineconf screen test")
        assertEquals("test", (Minecraft.getInstance().gui.screen as MineConfScreen).mineConf.id)
        drawn.clear()
        Game.frame()
        // Within one frame, the screen for test draws letters through the extensions.
        assertTrue("type letters=a" in drawn)
        // An unknown id throws, and the screen that was open stays.
        assertThrows<CommandSyntaxException> { Game.client("mineconf screen nothing") }
        assertEquals("test", (Minecraft.getInstance().gui.screen as MineConfScreen).mineConf.id)
    }

    @Test
    fun `a click on a checkbox saves the value`() {
        ExampleConfig.enabled.value = true
        val screen = open(ExampleConfig.enabled)
        // Clicking the checkbox turns true to false and saves it.
        Game.click(screen.widget.x, screen.widget.y)
        assertEquals(false, ExampleConfig.enabled.value)
        assertEquals(false, ObjectMapper().readTree(Game.file("example"))["enabled"]["value"].asBoolean())
    }

    @Test
    fun `reset restores the default once confirmed`() {
        ExampleConfig.greeting.value = "Changed"
        val screen = open(ExampleConfig.greeting)
        // The first click only opens the confirm popup, so the value stays.
        Game.click(screen.reset.x, screen.reset.y)
        assertEquals("Changed", ExampleConfig.greeting.value)
        // The popup opens where the mouse is; its button comes after one line of text.
        val style = ImGui.getStyle()
        // The popup's corner is at the mouse, so its button is padding plus a few pixels to the
        // right, and padding, one text line and half a frame down.
        Game.click(screen.reset.x + style.windowPaddingX + 5, screen.reset.y + style.windowPaddingY + ImGui.getTextLineHeightWithSpacing() + ImGui.getFrameHeight() / 2)
        assertEquals("Hello", ExampleConfig.greeting.value)
        assertEquals("Hello", ObjectMapper().readTree(Game.file("example"))["greeting"]["value"].asText())
    }

    @Test
    fun `an extension draws a value, and a declining one leaves it to the next`() {
        TestConfig.letters.value = listOf("a", "b")
        open(TestConfig.letters)
        drawn.clear()
        // letters shows a and b as chosen and c as the option left. For each value, the id
        // extension records and declines, then the type extension records and draws, and the where
        // extension is never asked. That gives six entries in this order.
        Game.frame()
        // the chosen values, then the option left to choose
        assertEquals(listOf("a", "b", "c").flatMap { listOf("id letters=$it", "type letters=$it") }, drawn)
    }

    /**
     * Clicks the confirm button of the popup that the last click opened where the mouse was.
     */
    private fun confirm() {
        // Same offsets as in the reset test, taken from the mouse position that the last click
        // left in the IO.
        val style = ImGui.getStyle()
        val io = ImGui.getIO()
        Game.click(io.mousePosX + style.windowPaddingX + 5, io.mousePosY + style.windowPaddingY + ImGui.getTextLineHeightWithSpacing() + ImGui.getFrameHeight() / 2)
    }

    /**
     * Height of one unframed text row in a list.
     */
    private val row get() = ImGui.getTextLineHeight() + ImGui.getStyle().itemSpacingY
    /**
     * Height of one framed widget line, the gap between stacked inputs.
     */
    private val line get() = ImGui.getFrameHeight() + ImGui.getStyle().itemSpacingY

    @Test
    fun `text inputs, combos and sliders edit their confs`() {
        ExampleConfig.greeting.value = "Hello"
        var screen = open(ExampleConfig.greeting)
        // Clicking the text input focuses it, and the typed character is appended to the value.
        Game.click(screen.widget.x, screen.widget.y)
        Game.type("!")
        assertEquals("Hello!", ExampleConfig.greeting.value)

        // A combo lists its choices below it, one a row.
        for ((conf, first) in listOf(ExampleConfig.mode to "easy", ExampleConfig.difficulty to ExampleConfig.Difficulty.EASY)) {
            // A new ConfScreen for each conf measures its combo anew.
            screen = open(conf)
            Game.click(screen.widget.x, screen.widget.y)
            // The first choice's row is half a frame below the combo's centre, plus the popup
            // padding and half a text line.
            Game.click(screen.widget.x, screen.widget.y + ImGui.getFrameHeight() / 2 + ImGui.getStyle().windowPaddingY + ImGui.getTextLineHeight() / 2)
            assertEquals(first, conf.value)
        }

        // the middle of the slider over 0..10
        screen = open(ExampleConfig.speed)
        // The slider spans 0..10, so its centre gives about 5, within 0.1.
        Game.click(screen.widget.x, screen.widget.y)
        assertEquals(5f, ExampleConfig.speed.value, 0.1f)
        // Whatever the exact value, the file must hold the same float.
        assertEquals(ExampleConfig.speed.value, ObjectMapper().readTree(Game.file("example"))["speed"]["value"].floatValue())
    }

    @Test
    fun `each vector input edits its own component, unbounded where no range is set`() {
        TestConfig.vec4.value = Vec4(1f, 2f, 3f, 4f)
        // The last item recorded is W's input.
        val screen = open(TestConfig.vec4)
        // Z's input is the one above W's, the last
        Game.click(screen.widget.x, screen.widget.y - line)
        Game.type("-5")
        // Only Z changes, and -5 is accepted because vec4 has no range.
        assertEquals(Vec4(1f, 2f, -5f, 4f), TestConfig.vec4.value)
    }

    @Test
    fun `a collection adds typed text or a chosen option, and removes a value once confirmed`() {
        ExampleConfig.numbers.value = listOf(1, 2)
        // The widget point is the Add button, the last item.
        var screen = open(ExampleConfig.numbers)
        // the input is above the Add button
        Game.click(screen.widget.x, screen.widget.y - line)
        Game.type("42")
        // Add converts the typed 42 to an Int and appends it.
        Game.click(screen.widget.x, screen.widget.y)
        assertEquals(listOf(1, 2, 42), ExampleConfig.numbers.value)
        // text the converter refuses is not added
        Game.click(screen.widget.x, screen.widget.y - line)
        Game.type("x")
        Game.click(screen.widget.x, screen.widget.y)
        assertEquals(listOf(1, 2, 42), ExampleConfig.numbers.value)
        // the first value's row is at the top
        Game.click(screen.widget.x, ImGui.getStyle().windowPaddingY + ImGui.getTextLineHeight() / 2)
        // Clicking a value only opens the removal popup.
        assertEquals(listOf(1, 2, 42), ExampleConfig.numbers.value)
        confirm()
        // Confirming removes the first value, 1.
        assertEquals(listOf(2, 42), ExampleConfig.numbers.value)

        // the options not chosen come last, one a row
        TestConfig.letters.value = listOf("a")
        // a is listed first, then the unchosen b and c.
        screen = open(TestConfig.letters)
        // One row above the last option, c, is b, and clicking it appends b.
        Game.click(screen.widget.x, screen.widget.y - row)
        assertEquals(listOf("a", "b"), TestConfig.letters.value)
    }

    @Test
    fun `a multimap adds a typed value under a typed key, and removes a value once confirmed`() {
        ExampleConfig.groups.value = mapOf("admins" to listOf("alice"))
        val screen = open(ExampleConfig.groups)
        // key and value inputs share the line above the Add button
        Game.click(screen.widget.x, screen.widget.y - line)
        // The key goes into the left input.
        Game.type("users")
        // x = 1000 lands in the right-hand value input on the same line.
        Game.click(1000f, screen.widget.y - line)
        Game.type("carol")
        // Add puts the value in a new list under the new key.
        Game.click(screen.widget.x, screen.widget.y)
        assertEquals(mapOf("admins" to listOf("alice"), "users" to listOf("carol")), ExampleConfig.groups.value)
        // alice's row is under her key, indented
        Game.click(100f, ImGui.getStyle().windowPaddingY + row + ImGui.getTextLineHeight() / 2)
        // Confirming removes the only value of the first key, and the key goes with it.
        confirm()
        assertEquals(mapOf("users" to listOf("carol")), ExampleConfig.groups.value)
    }

    @Test
    fun `a number's step buttons move it by the step, within its range only`() {
        // Default 6, range 0..10, step 2, drawn as an input with step buttons.
        val stepped = NumberConf("stepped", "Stepped", "", 6, Widget.INPUT, Range(0, 10), 2)
        val screen = open(stepped)
        // the buttons are the last two squares of the input, minus then plus
        val plus = ImGui.getIO().displaySizeX - ImGui.getStyle().windowPaddingX - ImGui.getFrameHeight() / 2
        // 6 + 2 = 8.
        Game.click(plus, screen.widget.y)
        assertEquals(8, stepped.value)
        Game.click(plus, screen.widget.y)
        assertEquals(10, stepped.value)
        // A third step would give 12, past the top of 10, so the value stays.
        Game.click(plus, screen.widget.y)
        assertEquals(10, stepped.value)
        // Minus sits one frame plus the inner spacing left of plus; 10 - 2 = 8.
        Game.click(plus - ImGui.getFrameHeight() - ImGui.getStyle().itemInnerSpacingX, screen.widget.y)
        assertEquals(8, stepped.value)
    }

    @Test
    fun `drag and slider need a range`() {
        for (widget in listOf(Widget.DRAG, Widget.SLIDER)) {
            // Neither a range nor a step, so a drag or slider has no bounds to span.
            val conf = NumberConf("free", "Free", "", 1.0, widget, null, null)
            Minecraft.getInstance().gui.setScreen(object : Screen(Component.literal("")), ImGuiRenderable {
                override fun render(io: ImGuiIO) = MainPane.main {
                    // The widget throws while the frame is drawn, so the assertion has to sit
                    // inside render.
                    assertThrows<IllegalArgumentException> { MineConfPane.widget(conf) }
                }
            })
            // One frame for each widget kind runs render and with it the assertion.
            Game.frame()
        }
    }
}
