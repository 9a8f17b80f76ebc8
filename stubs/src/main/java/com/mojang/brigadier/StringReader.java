/* Stand-in for Brigadier (not served): a cursor over the command text with token readers. Written for this project. */
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.function.Function;

import static com.mojang.brigadier.exceptions.CommandSyntaxException.BUILT_IN_EXCEPTIONS;

/** Reads tokens from a string; failed reads leave the cursor where the token began. */
public class StringReader {
    private final String string;
    private int cursor;

    /** Starts reading at the beginning of the string. */
    public StringReader(String string) {
        this.string = string;
    }

    /** Copies another reader, including its cursor. */
    public StringReader(StringReader other) {
        this.string = other.string;
        this.cursor = other.cursor;
    }

    /** The whole text being read. */
    public String getString() {
        return string;
    }

    /** The index of the next character to read. */
    public int getCursor() {
        return cursor;
    }

    /** Moves the cursor. */
    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    /** True if at least {@code length} more characters are left. */
    public boolean canRead(int length) {
        return cursor + length <= string.length();
    }

    /** True if at least one more character is left. */
    public boolean canRead() {
        return canRead(1);
    }

    /** The next character, without consuming it. */
    public char peek() {
        return string.charAt(cursor);
    }

    /** The character {@code offset} places after the cursor, without consuming it. */
    public char peek(int offset) {
        return string.charAt(cursor + offset);
    }

    /** Consumes and returns the next character. */
    public char read() {
        return string.charAt(cursor++);
    }

    /** Consumes the next character. */
    public void skip() {
        cursor++;
    }

    /** The text from the cursor to the end. */
    public String getRemaining() {
        return string.substring(cursor);
    }

    /** Reads an int such as {@code -12}. */
    public int readInt() throws CommandSyntaxException {
        return readNumber(Integer::parseInt, BUILT_IN_EXCEPTIONS.readerExpectedInt());
    }

    /** Reads a long such as {@code 123456789012}. */
    public long readLong() throws CommandSyntaxException {
        return readNumber(Long::parseLong, BUILT_IN_EXCEPTIONS.readerExpectedLong());
    }

    /** Reads a float such as {@code -1.5}. */
    public float readFloat() throws CommandSyntaxException {
        return readNumber(Float::parseFloat, BUILT_IN_EXCEPTIONS.readerExpectedFloat());
    }

    /** Reads a double such as {@code .25}. */
    public double readDouble() throws CommandSyntaxException {
        return readNumber(Double::parseDouble, BUILT_IN_EXCEPTIONS.readerExpectedDouble());
    }

    /** Reads {@code true} or {@code false}. */
    public boolean readBoolean() throws CommandSyntaxException {
        int start = cursor;
        String value = readUnquotedString();
        if (value.isEmpty()) {
            throw BUILT_IN_EXCEPTIONS.readerExpectedBool().createWithContext(this);
        }
        if (value.equals("true")) {
            return true;
        }
        if (value.equals("false")) {
            return false;
        }
        cursor = start;
        throw BUILT_IN_EXCEPTIONS.readerInvalidBool().createWithContext(this, value);
    }

    /** Reads a run of ASCII letters, digits and {@code _ - . +}; may be empty. */
    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && isAllowedInUnquotedString(peek())) {
            skip();
        }
        return string.substring(start, cursor);
    }

    /**
     * Reads a string in double or single quotes. Inside, a backslash escapes the same quote or
     * another backslash. Returns "" when there is nothing left to read.
     */
    public String readQuotedString() throws CommandSyntaxException {
        if (!canRead()) {
            return "";
        }
        int start = cursor;
        char quote = peek();
        if (!isQuote(quote)) {
            throw BUILT_IN_EXCEPTIONS.readerExpectedStartOfQuote().createWithContext(this);
        }
        skip();
        StringBuilder result = new StringBuilder();
        while (canRead()) {
            char c = read();
            if (c == quote) {
                return result.toString();
            }
            if (c != '\\') {
                result.append(c);
            } else if (!canRead()) {
                break; // a trailing backslash leaves the quote open
            } else if (peek() == quote || peek() == '\\') {
                result.append(read());
            } else {
                char escaped = peek();
                cursor = start;
                throw BUILT_IN_EXCEPTIONS.readerInvalidEscape().createWithContext(this, escaped);
            }
        }
        cursor = start;
        throw BUILT_IN_EXCEPTIONS.readerExpectedEndOfQuote().createWithContext(this);
    }

    /** Reads a quoted string if the next character is a quote, else an unquoted one. */
    public String readString() throws CommandSyntaxException {
        if (canRead() && isQuote(peek())) {
            return readQuotedString();
        }
        return readUnquotedString();
    }

    // Numbers are read as a run of digits, '.' and '-' and then handed to the JDK parser,
    // which decides whether the run is valid for the wanted type.
    private <N> N readNumber(Function<String, N> parser, SimpleCommandExceptionType expected)
            throws CommandSyntaxException {
        int start = cursor;
        while (canRead() && isNumberChar(peek())) {
            skip();
        }
        String token = string.substring(start, cursor);
        if (token.isEmpty()) {
            throw expected.createWithContext(this);
        }
        try {
            return parser.apply(token);
        } catch (NumberFormatException e) {
            cursor = start;
            throw BUILT_IN_EXCEPTIONS.readerInvalidNumber().createWithContext(this, token);
        }
    }

    private static boolean isNumberChar(char c) {
        return (c >= '0' && c <= '9') || c == '.' || c == '-';
    }

    private static boolean isQuote(char c) {
        return c == '"' || c == '\'';
    }

    private static boolean isAllowedInUnquotedString(char c) {
        return (c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')
                || c == '_' || c == '-' || c == '.' || c == '+';
    }
}
