/* Stand-in for the Fabric API (host, not served): the source type of client-side commands. */
package net.fabricmc.fabric.api.client.command.v2;

/**
 * What runs a client-side command; the client's suggestion provider is one.
 */
public interface FabricClientCommandSource {
}
