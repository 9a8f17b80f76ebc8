/* Stand-in for Brigadier (not served): a bounded long argument. Written for this project. */
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Reads a long between a minimum and a maximum, both inclusive. */
public class LongArgumentType extends NumberArgumentType<Long> {

    private LongArgumentType(long minimum, long maximum) {
        super(minimum, maximum);
    }

    /** A long argument accepting any long. */
    public static LongArgumentType longArg() {
        return longArg(Long.MIN_VALUE, Long.MAX_VALUE);
    }

    /** A long argument accepting minimum..maximum. */
    public static LongArgumentType longArg(long minimum, long maximum) {
        return new LongArgumentType(minimum, maximum);
    }

    /** The long parsed for argument {@code name}. */
    public static long getLong(CommandContext<?> context, String name) {
        return context.getArgument(name, Long.class);
    }

    @Override
    Long read(StringReader reader) throws CommandSyntaxException {
        return reader.readLong();
    }
}
