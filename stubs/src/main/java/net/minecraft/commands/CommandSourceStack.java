/* Stand-in for Minecraft (host program, not served): who runs a server command. */
package net.minecraft.commands;

import java.util.function.Consumer;
import net.minecraft.network.chat.Component;

/**
 * A command's source on the server: its permission level and where its messages go.
 */
public class CommandSourceStack {
    private final int permissionLevel;
    private final Consumer<Component> output;

    /**
     * @param permissionLevel 0 for a player without rights, up to {@link Commands#LEVEL_OWNERS}
     * @param output receives every message sent to this source
     */
    public CommandSourceStack(int permissionLevel, Consumer<Component> output) {
        this.permissionLevel = permissionLevel;
        this.output = output;
    }

    public boolean hasPermission(int level) {
        return permissionLevel >= level;
    }

    public void sendSystemMessage(Component message) {
        output.accept(message);
    }
}
