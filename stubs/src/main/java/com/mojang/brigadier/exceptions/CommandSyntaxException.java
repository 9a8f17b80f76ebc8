/* Stand-in for Brigadier (not served): the error raised for bad command input. Written for this project. */
package com.mojang.brigadier.exceptions;

/** A parse or command error, optionally tied to a position in the input. */
public class CommandSyntaxException extends Exception {
    /** The errors raised by the reader, the argument types and the dispatcher. */
    public static final BuiltInExceptions BUILT_IN_EXCEPTIONS = new BuiltInExceptions();

    // How many characters before the error are shown in getMessage().
    private static final int CONTEXT_LENGTH = 10;

    private final String message;
    private final String input;
    private final int cursor;

    /** An error without input context. */
    public CommandSyntaxException(String message) {
        this(message, null, -1);
    }

    /** An error at {@code cursor} in {@code input}. */
    public CommandSyntaxException(String message, String input, int cursor) {
        super(message);
        this.message = message;
        this.input = input;
        this.cursor = cursor;
    }

    /** The message, plus the position and the input up to it when known. */
    @Override
    public String getMessage() {
        String context = getContext();
        return context == null ? message : message + " at position " + cursor + ": " + context;
    }

    /** The message alone. */
    public String getRawMessage() {
        return message;
    }

    /** The input the error refers to, or null. */
    public String getInput() {
        return input;
    }

    /** The error position in the input, or -1. */
    public int getCursor() {
        return cursor;
    }

    // The last few characters before the error, marked where it happened.
    private String getContext() {
        if (input == null || cursor < 0) {
            return null;
        }
        int end = Math.min(cursor, input.length());
        int start = Math.max(0, end - CONTEXT_LENGTH);
        return (start > 0 ? "..." : "") + input.substring(start, end) + "<--[HERE]";
    }
}
