/* Stand-in for Minecraft (host program, not served): the server's command helpers. */
package net.minecraft.commands;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import java.util.function.Predicate;

/**
 * Builders and permission checks for server commands.
 */
public final class Commands {
    /**
     * The level of the server console and its owners.
     */
    public static final int LEVEL_OWNERS = 4;

    private Commands() {
    }

    public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public static Predicate<CommandSourceStack> hasPermission(int level) {
        return source -> source.hasPermission(level);
    }

    /**
     * Which server the commands are registered on.
     */
    public enum CommandSelection {
        ALL,
        DEDICATED,
        INTEGRATED
    }
}
