/* Stand-in for Minecraft (host program, not served): who runs a client command. */
package net.minecraft.client.multiplayer;

import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.client.Minecraft;

/**
 * The source of the client's commands; Fabric makes it a {@link FabricClientCommandSource}.
 */
public class ClientSuggestionProvider implements FabricClientCommandSource {
    private final Minecraft minecraft;

    public ClientSuggestionProvider(Minecraft minecraft) {
        this.minecraft = minecraft;
    }
}
