package cn.drabedor.mineconf.core.gui.render

/**
 * Source of textures for GUI previews, registered through [Sprites].
 */
fun interface SpriteProvider {

    /**
     * The sprite for a GUI value by id and form, or null when there is none.
     *
     * @param id GUI value id
     * @param form provider-defined sprite form
     */
    fun sprite(id: String, form: String): Sprite?
}
