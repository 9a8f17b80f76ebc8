/*
 * Sets up ImGui for the mod. After the default configuration it registers the game-backed sprite,
 * name, translation and language providers, then builds the fonts and style.
 */
package cn.drabedor.mineconf

import cn.drabedor.fabric.imgui.DefaultImGui
import cn.drabedor.mineconf.core.gui.MineConfGui
import cn.drabedor.mineconf.core.gui.render.Names
import cn.drabedor.mineconf.core.gui.render.Sprites
import cn.drabedor.mineconf.core.gui.render.Translations
import cn.drabedor.mineconf.core.utility.GameLanguage
import cn.drabedor.mineconf.render.AtlasSprites
import cn.drabedor.mineconf.render.TranslatedNames
import imgui.ImGuiIO

class MineConfImGui : DefaultImGui(null) {

    override fun configure(io: ImGuiIO) {
        super.configure(io)
        Sprites.register(AtlasSprites)
        Names.register(TranslatedNames)
        Translations.register(TranslatedNames)
        GameLanguage.register(TranslatedNames)
        // Fonts and style are set up only after all four providers are registered.
        MineConfGui.initFonts()
        MineConfGui.initStyle()
    }
}
