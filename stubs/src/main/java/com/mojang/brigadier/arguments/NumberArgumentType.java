/* Stand-in for Brigadier (not served): what the bounded number arguments share. Written for this project. */
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import static com.mojang.brigadier.exceptions.CommandSyntaxException.BUILT_IN_EXCEPTIONS;

/** Reads a number between a minimum and a maximum, both inclusive. */
abstract class NumberArgumentType<T extends Number & Comparable<T>> implements ArgumentType<T> {
    private final T minimum;
    private final T maximum;

    NumberArgumentType(T minimum, T maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    /** Reads the number itself. */
    abstract T read(StringReader reader) throws CommandSyntaxException;

    /** Reads the number; out of range is an error pointing at its start. */
    @Override
    public T parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        T value = read(reader);
        if (value.compareTo(minimum) < 0) {
            reader.setCursor(start);
            throw BUILT_IN_EXCEPTIONS.numberTooLow().createWithContext(reader, minimum, value);
        }
        if (value.compareTo(maximum) > 0) {
            reader.setCursor(start);
            throw BUILT_IN_EXCEPTIONS.numberTooHigh().createWithContext(reader, maximum, value);
        }
        return value;
    }
}
