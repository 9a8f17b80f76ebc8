/* Stand-in for Brigadier (not served): the action run when a parsed command is executed. Written for this project. */
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Code attached to a command node; runs when the input ends on that node. */
@FunctionalInterface
public interface Command<S> {
    /** Runs the command and returns a result number (conventionally 1 for success). */
    int run(CommandContext<S> context) throws CommandSyntaxException;
}
