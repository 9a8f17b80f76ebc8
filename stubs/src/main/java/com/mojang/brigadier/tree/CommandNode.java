/* Stand-in for Brigadier (not served): a node of the command tree. Written for this project. */
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

/** A word or argument of a command, with the nodes that may follow it. */
public abstract class CommandNode<S> {
    // Insertion order is kept so that arguments are tried in the order they were added.
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private final Predicate<S> requirement;
    private Command<S> command;

    protected CommandNode(Command<S> command, Predicate<S> requirement) {
        this.command = command;
        this.requirement = requirement;
    }

    /** The literal text or the argument name. */
    public abstract String getName();

    /** The nodes that may follow this one, in insertion order. */
    public Collection<CommandNode<S>> getChildren() {
        return Collections.unmodifiableCollection(children.values());
    }

    /** The child with this name, or null. */
    public CommandNode<S> getChild(String name) {
        return children.get(name);
    }

    /** What runs when the input ends here, or null. */
    public Command<S> getCommand() {
        return command;
    }

    /** Who may use this node. */
    public Predicate<S> getRequirement() {
        return requirement;
    }

    /** True if the source passes the requirement. */
    public boolean canUse(S source) {
        return requirement.test(source);
    }

    /**
     * Adds a child. If a child of the same name exists, the new one is merged into it: its
     * command (if any) replaces the old one and its children are merged the same way.
     */
    public void addChild(CommandNode<S> node) {
        CommandNode<S> existing = children.get(node.getName());
        if (existing == null) {
            children.put(node.getName(), node);
            return;
        }
        if (existing == node) {
            return; // already there; merging a node into itself changes nothing
        }
        if (node.command != null) {
            existing.command = node.command;
        }
        for (CommandNode<S> grandchild : node.getChildren()) {
            existing.addChild(grandchild);
        }
    }

    /**
     * The children worth trying at the reader's cursor: the literal equal to the next word if
     * there is one, else every argument child.
     */
    public Collection<CommandNode<S>> getRelevantNodes(StringReader reader) {
        String input = reader.getString();
        int end = input.indexOf(' ', reader.getCursor());
        String word = input.substring(reader.getCursor(), end < 0 ? input.length() : end);
        CommandNode<S> literal = children.get(word);
        if (literal instanceof LiteralCommandNode) {
            return List.of(literal);
        }
        return children.values().stream().filter(child -> child instanceof ArgumentCommandNode).toList();
    }

    /** Consumes this node's text from the reader and records any value in the context. */
    public abstract void parse(StringReader reader, CommandContextBuilder<S> context) throws CommandSyntaxException;

    /** Completions for this node, starting at the builder's start. */
    public abstract CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder)
            throws CommandSyntaxException;
}
