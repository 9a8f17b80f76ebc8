/* Stand-in for Brigadier (not served): one completion. Written for this project. */
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.StringRange;

import java.util.Objects;

/** A text meant to replace a span of the input. */
public final class Suggestion {
    private final StringRange range;
    private final String text;

    /** A completion replacing {@code range} with {@code text}. */
    public Suggestion(StringRange range, String text) {
        this.range = range;
        this.text = text;
    }

    /** The span of input this completion replaces. */
    public StringRange getRange() {
        return range;
    }

    /** The replacement text. */
    public String getText() {
        return text;
    }

    // The same edit, restated over a wider span by keeping the input around the old span.
    Suggestion expand(String input, StringRange wider) {
        if (wider.equals(range)) {
            return this;
        }
        String before = input.substring(wider.getStart(), range.getStart());
        String after = input.substring(range.getEnd(), wider.getEnd());
        return new Suggestion(wider, before + text + after);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Suggestion other && range.equals(other.range) && text.equals(other.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(range, text);
    }
}
