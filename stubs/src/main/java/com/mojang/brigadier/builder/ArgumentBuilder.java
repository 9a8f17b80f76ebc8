/* Stand-in for Brigadier (not served): shared part of the node builders. Written for this project. */
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.Collection;
import java.util.function.Predicate;

/** Builds a command node with its command, requirement and children. */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    // A root node is used as a holder so children get the same merge rule as the tree.
    private final RootCommandNode<S> arguments = new RootCommandNode<>();
    private Command<S> command;
    private Predicate<S> requirement = source -> true;

    /** This builder, typed as the concrete subclass for chaining. */
    protected abstract T getThis();

    /** Builds the child now and adds (or merges) it into this builder's children. */
    public T then(ArgumentBuilder<S, ?> argument) {
        arguments.addChild(argument.build());
        return getThis();
    }

    /** The children added so far. */
    public Collection<CommandNode<S>> getArguments() {
        return arguments.getChildren();
    }

    /** Sets what runs when the input ends on this node. */
    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    /** The command, or null. */
    public Command<S> getCommand() {
        return command;
    }

    /** Restricts the node to sources passing this test. */
    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return getThis();
    }

    /** Who may use the node. */
    public Predicate<S> getRequirement() {
        return requirement;
    }

    /** Builds the node, with the children added so far. */
    public abstract CommandNode<S> build();

    // Gives a freshly built node this builder's children.
    protected <N extends CommandNode<S>> N withChildren(N node) {
        for (CommandNode<S> child : getArguments()) {
            node.addChild(child);
        }
        return node;
    }
}
