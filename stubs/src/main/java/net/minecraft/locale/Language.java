/* Stand-in for Minecraft (host program, not served): the game's translations. */
package net.minecraft.locale;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The translations of one language, read from each namespace's {@code assets/<namespace>/lang/<code>.json}
 * on the class path; the stand-ins ship a small {@code minecraft} file.
 */
public class Language {
    private static Language instance = load("en_us", List.of("minecraft"));

    private final Map<String, String> translations;

    private Language(Map<String, String> translations) {
        this.translations = translations;
    }

    public static Language getInstance() {
        return instance;
    }

    /**
     * Makes the language of the given code the current one; a namespace without that file adds
     * nothing.
     */
    public static void select(String code, Collection<String> namespaces) {
        instance = load(code, namespaces);
    }

    private static Language load(String code, Collection<String> namespaces) {
        Map<String, String> translations = new HashMap<>();
        for (String namespace : namespaces) {
            try (InputStream in = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/" + code + ".json")) {
                if (in != null) {
                    translations.putAll(new ObjectMapper().readValue(in, new TypeReference<Map<String, String>>() { }));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return new Language(translations);
    }

    /**
     * The keys that have a translation.
     */
    public Set<String> keys() {
        return translations.keySet();
    }

    /**
     * The translation, or the key itself where there is none.
     */
    public String getOrDefault(String key) {
        return translations.getOrDefault(key, key);
    }
}
