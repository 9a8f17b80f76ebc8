/* Stand-in for Brigadier (not served): a word or quoted-phrase argument. Written for this project. */
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Reads one unquoted word or a phrase in quotes. */
public class StringArgumentType implements ArgumentType<String> {
    private StringArgumentType() {
    }

    /** A single word or quoted phrase. */
    public static StringArgumentType string() {
        return new StringArgumentType();
    }

    /** The string parsed for argument {@code name} (any argument whose value is a String). */
    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        return reader.readString();
    }
}
