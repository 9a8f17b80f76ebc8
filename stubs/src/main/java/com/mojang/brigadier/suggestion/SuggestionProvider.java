/* Stand-in for Brigadier (not served): custom completions for an argument. Written for this project. */
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.concurrent.CompletableFuture;

/** Supplies completions for an argument node. */
@FunctionalInterface
public interface SuggestionProvider<S> {
    /** Adds completions to the builder and returns its result. */
    CompletableFuture<Suggestions> getSuggestions(CommandContext<S> context, SuggestionsBuilder builder)
            throws CommandSyntaxException;
}
