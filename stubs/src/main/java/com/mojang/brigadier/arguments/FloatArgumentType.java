/* Stand-in for Brigadier (not served): a bounded float argument. Written for this project. */
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import static com.mojang.brigadier.exceptions.CommandSyntaxException.BUILT_IN_EXCEPTIONS;

/** Reads a float between a minimum and a maximum, both inclusive. */
public class FloatArgumentType implements ArgumentType<Float> {
    private final float minimum;
    private final float maximum;

    private FloatArgumentType(float minimum, float maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    /** A float argument accepting any finite float. */
    public static FloatArgumentType floatArg() {
        return floatArg(-Float.MAX_VALUE, Float.MAX_VALUE);
    }

    /** A float argument accepting minimum..maximum. */
    public static FloatArgumentType floatArg(float minimum, float maximum) {
        return new FloatArgumentType(minimum, maximum);
    }

    /** The float parsed for argument {@code name}. */
    public static float getFloat(CommandContext<?> context, String name) {
        return context.getArgument(name, Float.class);
    }

    /** Reads the number; out of range is an error pointing at its start. */
    @Override
    public Float parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        float value = reader.readFloat();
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
