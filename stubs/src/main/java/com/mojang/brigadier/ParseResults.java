/* Stand-in for Brigadier (not served): the outcome of parsing one input line. Written for this project. */
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

import java.util.Map;

/** What the dispatcher matched, where it stopped, and why the next step failed (if it did). */
public class ParseResults<S> {
    private final CommandContextBuilder<S> context;
    private final StringReader reader;
    private final Map<CommandNode<S>, CommandSyntaxException> exceptions;

    /** Bundles a parse outcome; used by the dispatcher. */
    public ParseResults(CommandContextBuilder<S> context, StringReader reader,
                        Map<CommandNode<S>, CommandSyntaxException> exceptions) {
        this.context = context;
        this.reader = reader;
        this.exceptions = exceptions;
    }

    /** The nodes and arguments matched so far. */
    public CommandContextBuilder<S> getContext() {
        return context;
    }

    /** The reader, with its cursor where parsing stopped. */
    public StringReader getReader() {
        return reader;
    }

    /** The errors of the children that were tried at the stopping point and failed. */
    public Map<CommandNode<S>, CommandSyntaxException> getExceptions() {
        return exceptions;
    }
}
