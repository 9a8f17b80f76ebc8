/* Stand-in for Brigadier (not served): the errors this library itself raises. Written for this project. */
package com.mojang.brigadier.exceptions;

/** The error kinds used by the reader, the argument types and the dispatcher. */
public class BuiltInExceptions {
    private final SimpleCommandExceptionType dispatcherUnknownCommand =
            new SimpleCommandExceptionType("No such command, or the command is not complete");
    private final SimpleCommandExceptionType dispatcherUnknownArgument =
            new SimpleCommandExceptionType("Argument not recognised");
    private final SimpleCommandExceptionType dispatcherExpectedArgumentSeparator =
            new SimpleCommandExceptionType("A space must follow this argument");
    private final DynamicCommandExceptionType literalIncorrect =
            new DynamicCommandExceptionType("Expected the word '%s'");
    private final DynamicCommandExceptionType numberTooLow =
            new DynamicCommandExceptionType("Number must not be less than %s (got %s)");
    private final DynamicCommandExceptionType numberTooHigh =
            new DynamicCommandExceptionType("Number must not be more than %s (got %s)");
    private final SimpleCommandExceptionType readerExpectedInt =
            new SimpleCommandExceptionType("An integer was expected");
    private final SimpleCommandExceptionType readerExpectedLong =
            new SimpleCommandExceptionType("A long integer was expected");
    private final SimpleCommandExceptionType readerExpectedFloat =
            new SimpleCommandExceptionType("A float number was expected");
    private final SimpleCommandExceptionType readerExpectedDouble =
            new SimpleCommandExceptionType("A double number was expected");
    private final DynamicCommandExceptionType readerInvalidNumber =
            new DynamicCommandExceptionType("'%s' is not a valid number of this type");
    private final SimpleCommandExceptionType readerExpectedBool =
            new SimpleCommandExceptionType("true or false was expected");
    private final DynamicCommandExceptionType readerInvalidBool =
            new DynamicCommandExceptionType("'%s' is not a valid boolean, use true or false");
    private final SimpleCommandExceptionType readerExpectedStartOfQuote =
            new SimpleCommandExceptionType("A string must start with a quote here");
    private final SimpleCommandExceptionType readerExpectedEndOfQuote =
            new SimpleCommandExceptionType("The quoted string has no closing quote");
    private final DynamicCommandExceptionType readerInvalidEscape =
            new DynamicCommandExceptionType("'\\%s' is not a valid escape in a quoted string");

    /** Nothing matched the input, or the input stopped before a runnable node. */
    public SimpleCommandExceptionType dispatcherUnknownCommand() {
        return dispatcherUnknownCommand;
    }

    /** Part of the command matched, but the next argument did not. */
    public SimpleCommandExceptionType dispatcherUnknownArgument() {
        return dispatcherUnknownArgument;
    }

    /** A node was followed by something other than a space or the end. */
    public SimpleCommandExceptionType dispatcherExpectedArgumentSeparator() {
        return dispatcherExpectedArgumentSeparator;
    }

    /** A literal did not match; value: the literal. */
    public DynamicCommandExceptionType literalIncorrect() {
        return literalIncorrect;
    }

    /** A number was below its minimum; values: minimum, number. */
    public DynamicCommandExceptionType numberTooLow() {
        return numberTooLow;
    }

    /** A number was above its maximum; values: maximum, number. */
    public DynamicCommandExceptionType numberTooHigh() {
        return numberTooHigh;
    }

    /** No int was found. */
    public SimpleCommandExceptionType readerExpectedInt() {
        return readerExpectedInt;
    }

    /** No long was found. */
    public SimpleCommandExceptionType readerExpectedLong() {
        return readerExpectedLong;
    }

    /** No float was found. */
    public SimpleCommandExceptionType readerExpectedFloat() {
        return readerExpectedFloat;
    }

    /** No double was found. */
    public SimpleCommandExceptionType readerExpectedDouble() {
        return readerExpectedDouble;
    }

    /** A number-like token did not parse as the wanted type; value: the token. */
    public DynamicCommandExceptionType readerInvalidNumber() {
        return readerInvalidNumber;
    }

    /** No boolean was found. */
    public SimpleCommandExceptionType readerExpectedBool() {
        return readerExpectedBool;
    }

    /** A word other than true/false was found; value: the word. */
    public DynamicCommandExceptionType readerInvalidBool() {
        return readerInvalidBool;
    }

    /** A quoted string was required but no quote was found. */
    public SimpleCommandExceptionType readerExpectedStartOfQuote() {
        return readerExpectedStartOfQuote;
    }

    /** A quoted string was never closed. */
    public SimpleCommandExceptionType readerExpectedEndOfQuote() {
        return readerExpectedEndOfQuote;
    }

    /** A backslash was followed by a character that cannot be escaped; value: that character. */
    public DynamicCommandExceptionType readerInvalidEscape() {
        return readerInvalidEscape;
    }
}
