/* Stand-in for Brigadier (not served): a span of the input text. Written for this project. */
package com.mojang.brigadier.context;

import java.util.Objects;

/** The characters from {@code start} (inclusive) to {@code end} (exclusive) of the input. */
public final class StringRange {
    private final int start;
    private final int end;

    /** A span from start to end. */
    public StringRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    /** The first index of the span. */
    public int getStart() {
        return start;
    }

    /** The index just after the span. */
    public int getEnd() {
        return end;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StringRange other && start == other.start && end == other.end;
    }

    @Override
    public int hashCode() {
        return Objects.hash(start, end);
    }
}
