/* Stand-in for Fabric Loader (host, not served): finds the mods and calls their entrypoints. */
package net.fabricmc.loader.impl;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.fabricmc.loader.api.metadata.ModMetadata;

/**
 * The mods are the {@code fabric.mod.json} files on the class path.
 */
public final class FabricLoaderImpl implements FabricLoader {
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();

    private final List<Mod> mods = new ArrayList<>();

    private FabricLoaderImpl() {
    }

    /**
     * Reads every mod's {@code fabric.mod.json}; a dedicated server leaves out client-only mods.
     */
    public void load(boolean client) throws IOException {
        mods.clear();
        for (URL url : Collections.list(getClass().getClassLoader().getResources("fabric.mod.json"))) {
            JsonNode json = new ObjectMapper().readTree(url);
            if (client || !json.path("environment").asText("*").equals("client")) {
                mods.add(new Mod(json.path("id").asText(), json));
            }
        }
    }

    @Override
    public Collection<ModContainer> getAllMods() {
        return List.copyOf(mods);
    }

    @Override
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (String name : entrypoints(key)) {
            try {
                // Each entrypoint here must be a class built by its no-argument constructor;
                // Fabric Loader's default adapter also accepts a static method or field reference
                // written as Class::member.
                entrypoints.add(type.cast(Class.forName(name).getDeclaredConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create entrypoint " + name, e);
            }
        }
        return entrypoints;
    }

    /**
     * Calls every entrypoint under the key, each a static method reference such as
     * {@code cn.example.Mod::init}.
     */
    public void invokeEntrypoints(String key) {
        for (String reference : entrypoints(key)) {
            String[] parts = reference.split("::");
            try {
                Class.forName(parts[0]).getMethod(parts[1]).invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot call entrypoint " + reference, e);
            }
        }
    }

    private List<String> entrypoints(String key) {
        List<String> names = new ArrayList<>();
        // Each entry is read as a plain string; Fabric Loader also accepts an object with value
        // and adapter, which this stub does not read.
        mods.forEach(mod -> mod.json().path("entrypoints").path(key).forEach(name -> names.add(name.asText())));
        return names;
    }

    private record Mod(String getId, JsonNode json) implements ModContainer, ModMetadata {
        @Override
        public ModMetadata getMetadata() {
            return this;
        }
    }
}
