/* Stand-in for Brigadier (not served): a bounded int argument. Written for this project. */
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Reads an int between a minimum and a maximum, both inclusive. */
public class IntegerArgumentType extends NumberArgumentType<Integer> {

    private IntegerArgumentType(int minimum, int maximum) {
        super(minimum, maximum);
    }

    /** An int argument accepting any int. */
    public static IntegerArgumentType integer() {
        return integer(Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    /** An int argument accepting minimum..maximum. */
    public static IntegerArgumentType integer(int minimum, int maximum) {
        return new IntegerArgumentType(minimum, maximum);
    }

    /** The int parsed for argument {@code name}. */
    public static int getInteger(CommandContext<?> context, String name) {
        return context.getArgument(name, Integer.class);
    }

    @Override
    Integer read(StringReader reader) throws CommandSyntaxException {
        return reader.readInt();
    }
}
