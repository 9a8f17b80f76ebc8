/* Stand-in for Brigadier (not served): an error kind whose message includes values. Written for this project. */
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.StringReader;

/** Creates exceptions from a {@link String#format} pattern filled with values. */
public class DynamicCommandExceptionType {
    private final String format;

    /** A kind of error whose message is {@code format} filled with the values given later. */
    public DynamicCommandExceptionType(String format) {
        this.format = format;
    }

    /** An exception without input context. */
    public CommandSyntaxException create(Object... values) {
        return new CommandSyntaxException(String.format(format, values));
    }

    /** An exception at the reader's cursor. */
    public CommandSyntaxException createWithContext(StringReader reader, Object... values) {
        return new CommandSyntaxException(String.format(format, values), reader.getString(), reader.getCursor());
    }
}
