/* Stand-in for Brigadier (not served): an error kind with a fixed message. Written for this project. */
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.StringReader;

/** Creates exceptions that always carry the same message. */
public class SimpleCommandExceptionType {
    private final String message;

    /** A kind of error with this message. */
    public SimpleCommandExceptionType(String message) {
        this.message = message;
    }

    /** An exception without input context. */
    public CommandSyntaxException create() {
        return new CommandSyntaxException(message);
    }

    /** An exception at the reader's cursor. */
    public CommandSyntaxException createWithContext(StringReader reader) {
        return new CommandSyntaxException(message, reader.getString(), reader.getCursor());
    }
}
