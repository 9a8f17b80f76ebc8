/* Stand-in for Minecraft (host program, not served): game objects by id. */
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.Identifier;

/**
 * Entries by id.
 */
public class Registry<T> {
    private final Map<Identifier, T> entries = new HashMap<>();

    /**
     * The entry, or null when none has that id.
     */
    public T getValue(Identifier id) {
        return entries.get(id);
    }
}
