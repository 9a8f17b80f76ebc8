/* Stand-in for Brigadier (not served): the context collected while parsing. Written for this project. */
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Collects matched nodes and argument values; copied for each parse branch. */
public class CommandContextBuilder<S> {
    private final S source;
    private final Map<String, Object> arguments;
    private final List<ParsedCommandNode<S>> nodes;
    private Command<S> command;

    /** An empty context for this source. */
    public CommandContextBuilder(S source) {
        this(source, new LinkedHashMap<>(), new ArrayList<>(), null);
    }

    private CommandContextBuilder(S source, Map<String, Object> arguments,
                                  List<ParsedCommandNode<S>> nodes, Command<S> command) {
        this.source = source;
        this.arguments = arguments;
        this.nodes = nodes;
        this.command = command;
    }

    /** An independent copy, so a failed branch cannot change this one. */
    public CommandContextBuilder<S> copy() {
        return new CommandContextBuilder<>(source, new LinkedHashMap<>(arguments), new ArrayList<>(nodes), command);
    }

    /** Who runs the command. */
    public S getSource() {
        return source;
    }

    /** Stores a parsed argument value. */
    public CommandContextBuilder<S> withArgument(String name, Object value) {
        arguments.put(name, value);
        return this;
    }

    /** Records a matched node; its command becomes the one to run. */
    public CommandContextBuilder<S> withNode(CommandNode<S> node, StringRange range) {
        nodes.add(new ParsedCommandNode<>(node, range));
        command = node.getCommand();
        return this;
    }

    /** The matched nodes, in input order. */
    public List<ParsedCommandNode<S>> getNodes() {
        return Collections.unmodifiableList(nodes);
    }

    /** The command of the last matched node, or null. */
    public Command<S> getCommand() {
        return command;
    }

    /** A context for running or completing the command. */
    public CommandContext<S> build(String input) {
        return new CommandContext<>(source, input, new LinkedHashMap<>(arguments), command);
    }
}
