/*
 * Builds ready-made ValueRenders for use with ScreenExtension. iconRender looks up a sprite from
 * Sprites by the value's text and draws it next to the name from displayName. The name-only
 * renders always draw and return true, so they never fall back.
 */
package cn.drabedor.mineconf.core.gui.render

import imgui.ImGui
import imgui.ImVec2
import imgui.ImVec4
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * The first sprite that [Sprites] resolves for [id] under any of [forms] (tried in order), or null.
 */
fun spriteOf(id: String, vararg forms: String): Sprite? = forms.firstNotNullOfOrNull { Sprites.of(id, it) }

/**
 * Also the number of texels assumed across one sprite, used for the half-texel inset.
 */
private const val SPRITE_TEXELS = 16

/**
 * A [ValueRender] that draws the sprite resolved for the value's text from the first of [forms] that
 * resolves (at least [SPRITE_TEXELS] pixels, growing to line height, inset by half a texel) plus the
 * display name via [displayName], on the current line.
 *
 * @param forms sprite forms by priority; returns false when no form resolves.
 */
fun iconRender(vararg forms: String) = ValueRender { _, value, height ->
    val sprite = spriteOf(value.toString(), *forms) ?: return@ValueRender false
    // The line height is rounded and then floored at 16: a height of 9.4 gives 16, and a height of
    // 20.6 gives 21.
    val size = max(SPRITE_TEXELS, height.roundToInt()).toFloat()
    // Trims half a texel from each edge so neighbouring atlas texels do not bleed in. With a u
    // span of 0.0625, insetU = 0.5 * 0.0625 / 16 ≈ 0.00195.
    val insetU = 0.5f * (sprite.u1 - sprite.u0) / SPRITE_TEXELS
    val insetV = 0.5f * (sprite.v1 - sprite.v0) / SPRITE_TEXELS
    ImGui.image(
        sprite.texture,
        ImVec2(size, size),
        ImVec2(sprite.u0 + insetU, sprite.v0 + insetV),
        ImVec2(sprite.u1 - insetU, sprite.v1 - insetV),
    )
    // Keeps the name on the same line as the icon.
    ImGui.sameLine()
    ImGui.textUnformatted(displayName(value))
    true
}

/**
 * [iconRender] chain for item-id values: item, then block, then model.
 */
fun itemRender() = iconRender("item", "block", "model")

/**
 * [iconRender] chain for block-id values: block, then item, then model.
 */
fun blockRender() = iconRender("block", "item", "model")

/**
 * A [ValueRender] that draws the human name via [displayName] on the current line.
 */
fun nameRender() = ValueRender { _, value, _ ->
    ImGui.textUnformatted(displayName(value))
    // Always claims the entry, so extensions after this one in drawValue are not reached.
    true
}

/**
 * A [ValueRender] that draws the human name via [displayName] in one color on the current line.
 */
fun colorNameRender(color: ImVec4) = ValueRender { _, value, _ ->
    ImGui.textColored(color, displayName(value))
    true
}
