/*
 * Checks what mineconf's commands send back and who may run them. The server command stays hidden
 * below permission level 4. A client command reports to chat and to the narrator. The mod's own
 * Text, with its style, must convert to an equal Minecraft Component through toMinecraft. The enum
 * value in a get reply must come back coloured and underlined, with a hover text.
 */
package cn.drabedor.mineconf

import cn.drabedor.mineconf.core.common.text.ClickEvent
import cn.drabedor.mineconf.core.common.text.Color
import cn.drabedor.mineconf.core.common.text.Text
import cn.drabedor.mineconf.core.utility.text
import cn.drabedor.mineconf.utility.toMinecraft
import net.minecraft.ChatFormatting
import net.minecraft.client.Minecraft
import net.minecraft.network.chat.HoverEvent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.condition.EnabledOnOs
import java.net.URI
import java.nio.file.Path
import net.minecraft.network.chat.ClickEvent as GameClickEvent

class FeedbackTest : GameTest() {

    @Test
    fun `the server command is for owners only`() {
        for (level in 0..3) {
            // Below owner level the command is not just denied but missing, so the refusal reads
            // "No such command".
            assertTrue(Game.refused("mineconf get mineconf lang value", level).startsWith("No such command"))
        }
        assertEquals("FOLLOW_GAME(Enumerations: FOLLOW_GAME, EN_US, ZH_CN)", Game.server("mineconf get mineconf lang value")[1].string)
    }

    @Test
    @EnabledOnOs(architectures = ["amd64", "x86_64"])
    fun `client feedback goes to the chat and the narrator`() {
        val narrated = Minecraft.getInstance().narrator.said
        // The narrator keeps every line ever queued, so only lines added after this count belong
        // to this command.
        val before = narrated.size
        assertEquals("Set successfully", Game.client("mineconf set example count 4").single().string)
        assertEquals(listOf("Set successfully"), narrated.drop(before).map { it.string })
    }

    @Test
    fun `text and its style become a game component`() {
        // The second reply line is the value line, and its first sibling is the styled enum value.
        val enumValue = Game.server("mineconf get example difficulty value")[1].siblings[0]
        assertEquals(ChatFormatting.GREEN, enumValue.style.color())
        assertEquals(true, enumValue.style.underlined())
        assertEquals("NORMAL", ((enumValue.style.hoverEvent() as HoverEvent.ShowText).value).string)

        val component = text("a").style {
            color = Color.RED
            bold = true
            italic = true
            strikethrough = true
            obfuscated = true
            insertion = "i"
            click = ClickEvent(ClickEvent.Action.RUN_COMMAND, "/mineconf reload")
        }.append(Text("b")).toMinecraft()
        val style = component.style
        assertEquals("ab", component.string)
        assertEquals(ChatFormatting.RED, style.color())
        // Underlined was never set, yet it comes out false, not null.
        assertEquals(listOf(true, true, false, true, true), listOf(style.bold(), style.italic(), style.underlined(), style.strikethrough(), style.obfuscated()))
        assertEquals("i", style.insertion())
        assertEquals(GameClickEvent.RunCommand("/mineconf reload"), style.clickEvent())
        // The URL text becomes a URI, and on the next line the file text becomes a Path.
        assertEquals(GameClickEvent.OpenUrl(URI("https://example.com")), text("").style { click = ClickEvent(ClickEvent.Action.OPEN_URL, "https://example.com") }.toMinecraft().style.clickEvent())
        assertEquals(GameClickEvent.OpenFile(Path.of("config")), text("").style { click = ClickEvent(ClickEvent.Action.OPEN_FILE, "config") }.toMinecraft().style.clickEvent())
    }
}
