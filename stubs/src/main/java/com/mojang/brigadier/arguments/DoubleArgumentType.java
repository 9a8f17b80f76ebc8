/* Stand-in for Brigadier (not served): a bounded double argument. Written for this project. */
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Reads a double between a minimum and a maximum, both inclusive. */
public class DoubleArgumentType extends NumberArgumentType<Double> {

    private DoubleArgumentType(double minimum, double maximum) {
        super(minimum, maximum);
    }

    /** A double argument accepting any finite double. */
    public static DoubleArgumentType doubleArg() {
        return doubleArg(-Double.MAX_VALUE, Double.MAX_VALUE);
    }

    /** A double argument accepting minimum..maximum. */
    public static DoubleArgumentType doubleArg(double minimum, double maximum) {
        return new DoubleArgumentType(minimum, maximum);
    }

    /** The double parsed for argument {@code name}. */
    public static double getDouble(CommandContext<?> context, String name) {
        return context.getArgument(name, Double.class);
    }

    @Override
    Double read(StringReader reader) throws CommandSyntaxException {
        return reader.readDouble();
    }
}
