/* Stand-in for Brigadier (not served): a set of completions over one span. Written for this project. */
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.StringRange;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

/** Distinct completions, sorted by text, all replacing the same span of the input. */
public class Suggestions {
    private static final Suggestions EMPTY = new Suggestions(new StringRange(0, 0), List.of());
    private static final Comparator<Suggestion> BY_TEXT = Comparator
            .comparing(Suggestion::getText, String.CASE_INSENSITIVE_ORDER)
            .thenComparing(Suggestion::getText);

    private final StringRange range;
    private final List<Suggestion> list;

    /** Completions over {@code range}. */
    public Suggestions(StringRange range, List<Suggestion> list) {
        this.range = range;
        this.list = List.copyOf(list);
    }

    /** The span all completions replace. */
    public StringRange getRange() {
        return range;
    }

    /** The completions. */
    public List<Suggestion> getList() {
        return list;
    }

    /** True if there are no completions. */
    public boolean isEmpty() {
        return list.isEmpty();
    }

    /** A finished future with no completions. */
    public static CompletableFuture<Suggestions> empty() {
        return CompletableFuture.completedFuture(EMPTY);
    }

    /** Joins several results over the same input into one. */
    public static Suggestions merge(String input, Collection<Suggestions> all) {
        List<Suggestion> joined = new ArrayList<>();
        for (Suggestions suggestions : all) {
            joined.addAll(suggestions.list);
        }
        return create(input, joined);
    }

    // Widens every completion to the span covering them all, then removes repeats and sorts.
    static Suggestions create(String input, Collection<Suggestion> suggestions) {
        if (suggestions.isEmpty()) {
            return EMPTY;
        }
        int start = Integer.MAX_VALUE;
        int end = Integer.MIN_VALUE;
        for (Suggestion suggestion : suggestions) {
            start = Math.min(start, suggestion.getRange().getStart());
            end = Math.max(end, suggestion.getRange().getEnd());
        }
        StringRange range = new StringRange(start, end);
        Set<Suggestion> distinct = new LinkedHashSet<>();
        for (Suggestion suggestion : suggestions) {
            distinct.add(suggestion.expand(input, range));
        }
        List<Suggestion> sorted = new ArrayList<>(distinct);
        sorted.sort(BY_TEXT);
        return new Suggestions(range, sorted);
    }
}
