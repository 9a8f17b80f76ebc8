/* Stand-in for Brigadier (not served): a bounded long argument. Written for this project. */
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import static com.mojang.brigadier.exceptions.CommandSyntaxException.BUILT_IN_EXCEPTIONS;

/** Reads a long between a minimum and a maximum, both inclusive. */
public class LongArgumentType implements ArgumentType<Long> {
    private final long minimum;
    private final long maximum;

    private LongArgumentType(long minimum, long maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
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

    /** Reads the number; out of range is an error pointing at its start. */
    @Override
    public Long parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        long value = reader.readLong();
        if (value < minimum) {
            reader.setCursor(start);
            throw BUILT_IN_EXCEPTIONS.numberTooLow().createWithContext(reader, minimum, value);
        }
        if (value > maximum) {
            reader.setCursor(start);
            throw BUILT_IN_EXCEPTIONS.numberTooHigh().createWithContext(reader, maximum, value);
        }
        return value;
    }
}
