/* Stand-in for Minecraft (host program, not served): the client's options. */
package net.minecraft.client;

/**
 * Only the language is kept.
 */
public class Options {
    /**
     * The game's language, e.g. {@code en_us}.
     */
    public String languageCode = "en_us";
}
