/*
 * Holds the one SpriteProvider that the GUI renders ask for textures; lookups return null until
 * one is registered.
 */
package cn.drabedor.mineconf.core.gui.render

/**
 * Sprite source for GUI previews; holds the registered [SpriteProvider].
 */
object Sprites {
    /**
     * Volatile so a provider registered on one thread is seen by the thread drawing the GUI.
     */
    @Volatile
    private var provider: SpriteProvider? = null

    /**
     * Registers a [SpriteProvider], replacing any previous one.
     */
    fun register(provider: SpriteProvider) {
        this.provider = provider
    }

    /**
     * The sprite for a GUI value by id and form, or null.
     */
    fun of(id: String, form: String): Sprite? = provider?.sprite(id, form)
}

/**
 * Sprite form for a render of the id's model.
 */
const val MODEL_FORM = "model"
