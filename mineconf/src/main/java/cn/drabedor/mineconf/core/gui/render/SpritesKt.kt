@file:JvmName("SpritesKt")

package cn.drabedor.mineconf.core.gui.render

/**
 * Sprite form for a render of the id's model.
 */
const val MODEL_FORM = "model"
