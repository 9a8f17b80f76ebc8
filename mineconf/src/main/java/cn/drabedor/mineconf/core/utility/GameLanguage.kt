/*
 * Stores the latest registered language provider and asks it on every call, so answers follow
 * later language changes.
 */
package cn.drabedor.mineconf.core.utility

/** Holds the host game's current language, pushed in by the platform layer. */
object GameLanguage {

    @Volatile
    private var provider: GameLanguageProvider? = null

    fun register(provider: GameLanguageProvider) {
        // A later call replaces any earlier provider.
        this.provider = provider
    }

    /** The game's language code, e.g. `en_us`, or null if unknown. */
    fun language(): String? = provider?.language()
}
