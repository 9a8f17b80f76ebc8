package cn.drabedor.mineconf.core.gui.render

/**
 * A texture plus its uv rect, ready to draw with `ImGui.image`.
 *
 * @property texture texture handle
 * @property u0 left uv
 * @property v0 top uv
 * @property u1 right uv
 * @property v1 bottom uv
 */
class Sprite(val texture: Long, val u0: Float, val v0: Float, val u1: Float, val v1: Float)
