/* Stand-in for Fabric Loader (host, not served): a loaded mod. */
package net.fabricmc.loader.api;

import net.fabricmc.loader.api.metadata.ModMetadata;

/**
 * A loaded mod.
 */
public interface ModContainer {
    ModMetadata getMetadata();
}
