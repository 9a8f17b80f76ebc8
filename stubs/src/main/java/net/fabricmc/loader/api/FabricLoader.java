/* Stand-in for Fabric Loader (host, not served): what mods ask the loader. */
package net.fabricmc.loader.api;

import java.util.Collection;
import java.util.List;
import net.fabricmc.loader.impl.FabricLoaderImpl;

/**
 * The loaded mods and their entrypoints.
 */
public interface FabricLoader {

    static FabricLoader getInstance() {
        return FabricLoaderImpl.INSTANCE;
    }

    Collection<ModContainer> getAllMods();

    /**
     * The entrypoints of every mod under the key, as instances of their classes.
     */
    <T> List<T> getEntrypoints(String key, Class<T> type);
}
