/* Stand-in for Brigadier (not served): what a running command sees. Written for this project. */
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;

import java.util.Map;

/** The source, the input and the parsed argument values of one command run. */
public class CommandContext<S> {
    // Lets getArgument accept int.class and friends as well as their boxed classes.
    private static final Map<Class<?>, Class<?>> BOXED = Map.of(
            boolean.class, Boolean.class, byte.class, Byte.class, short.class, Short.class,
            char.class, Character.class, int.class, Integer.class, long.class, Long.class,
            float.class, Float.class, double.class, Double.class);

    private final S source;
    private final String input;
    private final Map<String, Object> arguments;
    private final Command<S> command;

    CommandContext(S source, String input, Map<String, Object> arguments, Command<S> command) {
        this.source = source;
        this.input = input;
        this.arguments = arguments;
        this.command = command;
    }

    /** Who runs the command. */
    public S getSource() {
        return source;
    }

    /** The full input line. */
    public String getInput() {
        return input;
    }

    /** The command of the last matched node, or null. */
    public Command<S> getCommand() {
        return command;
    }

    /**
     * The value parsed for the argument {@code name}.
     *
     * @throws IllegalArgumentException if there is no such argument or its value is not a {@code clazz}
     */
    @SuppressWarnings("unchecked")
    public <V> V getArgument(String name, Class<V> clazz) {
        if (!arguments.containsKey(name)) {
            throw new IllegalArgumentException("No argument named '" + name + "' in this command");
        }
        Object value = arguments.get(name);
        Class<?> wanted = BOXED.getOrDefault(clazz, clazz);
        if (value != null && !wanted.isInstance(value)) {
            throw new IllegalArgumentException("Argument '" + name + "' is a " + value.getClass().getName()
                    + ", not a " + clazz.getName());
        }
        return (V) value;
    }
}
