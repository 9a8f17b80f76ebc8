/* Stand-in for Brigadier (not served): collects completions for one spot in the input. Written for this project. */
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.StringRange;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

/** Collects completions that replace the input from {@code start} to its end. */
public class SuggestionsBuilder {
    private final String input;
    private final int start;
    private final List<Suggestion> suggestions = new ArrayList<>();

    /** A builder for completions of {@code input} from {@code start}. */
    public SuggestionsBuilder(String input, int start) {
        this.input = input;
        this.start = start;
    }

    /** The full input. */
    public String getInput() {
        return input;
    }

    /** Where the replaced text begins. */
    public int getStart() {
        return start;
    }

    /** The text typed so far at this spot (input from start). */
    public String getRemaining() {
        return input.substring(start);
    }

    /** A new, empty builder on the same input at another start. */
    public SuggestionsBuilder createOffset(int start) {
        return new SuggestionsBuilder(input, start);
    }

    /** Adds a completion; one equal to what is already typed is skipped. */
    public SuggestionsBuilder suggest(String text) {
        if (!text.equals(getRemaining())) {
            suggestions.add(new Suggestion(new StringRange(start, input.length()), text));
        }
        return this;
    }

    /** The collected completions. */
    public Suggestions build() {
        return Suggestions.create(input, suggestions);
    }

    /** The collected completions, as a finished future. */
    public CompletableFuture<Suggestions> buildFuture() {
        return CompletableFuture.completedFuture(build());
    }
}
