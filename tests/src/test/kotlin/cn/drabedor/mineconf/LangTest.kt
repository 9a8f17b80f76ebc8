/*
 * Checks how the lang setting picks the language of MineConf's command feedback, button labels and
 * conf names, and how names, descriptions and ids become display text. Every test shares one game
 * started by GameTest, so english() puts both the setting and the game's language back after each
 * test. Without that, a test left on ZH_CN would break the English assertions of the next one. The
 * last three tests need the client, which loads only on x86_64.
 */
package cn.drabedor.mineconf

import cn.drabedor.example.ExampleConfig
import cn.drabedor.mineconf.core.config.MineConfConfig
import cn.drabedor.mineconf.core.gui.render.Sprites
import cn.drabedor.mineconf.core.gui.render.confDescription
import cn.drabedor.mineconf.core.gui.render.confName
import cn.drabedor.mineconf.core.gui.render.displayName
import cn.drabedor.mineconf.core.gui.render.matchesSearch
import cn.drabedor.mineconf.core.utility.i18n
import net.minecraft.client.Minecraft
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.condition.EnabledOnOs

class LangTest : GameTest() {

    @AfterEach
    fun english() {
        // Both resets are needed: following the game still gives Chinese if a test left the game
        // on a Chinese language.
        MineConfConfig.lang.value = MineConfConfig.Lang.FOLLOW_GAME
        Minecraft.getInstance().options.languageCode = "en_us"
    }

    @Test
    fun `the lang setting switches the command and screen strings`() {
        // The feedback of the very command that switches the setting already comes back in the new
        // language, and the lookups after it follow.
        assertEquals("设置成功", Game.server("mineconf set mineconf lang ZH_CN").single().string)
        assertEquals("重置", i18n("ui.mineconf.button.reset"))
        assertEquals("语言", confName(MineConfConfig.lang))
        // Switching back to EN_US turns the same lookups back to English.
        assertEquals("Set successfully", Game.server("mineconf set mineconf lang EN_US").single().string)
        assertEquals("Language", confName(MineConfConfig.lang))
    }

    @Test
    @EnabledOnOs(architectures = ["amd64", "x86_64"])
    fun `following the game, any Chinese gives zh_cn and any other language en_us`() {
        // zh_tw is a Chinese other than zh_cn, yet the feedback uses the zh_cn strings.
        Minecraft.getInstance().options.languageCode = "zh_tw"
        assertEquals("设置成功", Game.server("mineconf set mineconf lang FOLLOW_GAME").single().string)
        // A non-Chinese game language, here German, gives the English strings.
        Minecraft.getInstance().options.languageCode = "de_de"
        assertEquals("Reset", i18n("ui.mineconf.button.reset"))
    }

    @Test
    @EnabledOnOs(architectures = ["amd64", "x86_64"])
    fun `conf names are translated by MineConf, then by the game, else kept`() {
        assertEquals("Building blocks", confName(ExampleConfig.blocks))
        assertEquals("Count", confName(ExampleConfig.count))
        assertEquals("Language of MineConf's commands and screens", confDescription(MineConfConfig.lang))
    }

    @Test
    @EnabledOnOs(architectures = ["amd64", "x86_64"])
    fun `ids are named from the game's language and have no icon without an atlas`() {
        // A namespaced id gets a display name, while a bare id with no namespace comes back as
        // written.
        assertEquals("Stone", displayName("minecraft:stone"))
        assertEquals("Stone Lamp", displayName("example:stone_lamp"))
        assertEquals("stone", displayName("stone"))
        // The search term is capitalised as in the display name.
        assertTrue(matchesSearch("minecraft:oak_log", "Oak"))
        // With no atlas loaded, both the block and the model kind give null, so there is no icon
        // to draw.
        assertNull(Sprites.of("minecraft:stone", "block"))
        assertNull(Sprites.of("minecraft:stone", "model"))
    }
}
