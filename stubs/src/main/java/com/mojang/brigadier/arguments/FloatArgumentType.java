/* Stand-in for Brigadier (not served): a bounded float argument. Written for this project. */
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Reads a float between a minimum and a maximum, both inclusive. */
public class FloatArgumentType extends NumberArgumentType<Float> {

    private FloatArgumentType(float minimum, float maximum) {
        super(minimum, maximum);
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

    @Override
    Float read(StringReader reader) throws CommandSyntaxException {
        return reader.readFloat();
    }
}
