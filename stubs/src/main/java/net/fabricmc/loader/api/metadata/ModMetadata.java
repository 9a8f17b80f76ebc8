/* Stand-in for Fabric Loader (host, not served): what a mod's fabric.mod.json says of it. */
package net.fabricmc.loader.api.metadata;

/**
 * A mod's metadata.
 */
public interface ModMetadata {
    String getId();
}
