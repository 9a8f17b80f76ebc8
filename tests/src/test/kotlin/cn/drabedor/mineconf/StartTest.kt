package cn.drabedor.mineconf

import cn.drabedor.example.ExampleConfig
import cn.drabedor.mineconf.core.MineConfLoader
import cn.drabedor.mineconf.core.common.CommonSource
import cn.drabedor.mineconf.core.gui.render.displayName
import cn.drabedor.mineconf.core.utility.GameLanguage
import imgui.ImGui
import net.minecraft.client.multiplayer.ClientSuggestionProvider
import net.minecraft.commands.CommandSourceStack
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class StartTest {

    @Test
    fun `the start loads every config with its saved values and registers the commands`() {
        Game.file("test").apply { parentFile.mkdirs() }.writeText("""{"preset": {"value": "saved"}}""")
        Game.launch

        assertEquals(listOf("example", "mineconf", "test"), MineConfLoader.MINE_CONF.keys.sorted())
        assertEquals("saved", TestConfig.preset.value)
        // a config without a file keeps its defaults
        assertEquals(1.5f, ExampleConfig.speed.value)
        assertTrue(Game.launch.server.root.getChild("mineconf") != null)
        // the mixin made the server's source a CommonSource
        assertTrue(CommonSource::class.java.isAssignableFrom(CommandSourceStack::class.java))
        if (Game.client) {
            assertTrue(Game.launch.client.root.getChild("mineconf").getChild("screen") != null)
            assertTrue(CommonSource::class.java.isAssignableFrom(ClientSuggestionProvider::class.java))
            // MineConfImGui registered the game-backed providers when ImGui was set up
            assertEquals("en_us", GameLanguage.language())
            assertEquals("Stone", displayName("minecraft:stone"))
            // and merged Chinese glyphs into the font, for the zh_cn strings
            Game.frame()
            assertTrue(ImGui.getFont().findGlyphNoFallback('设'.code).isValidPtr)
        }
    }
}
