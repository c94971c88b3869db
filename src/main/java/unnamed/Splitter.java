/*
 * Splits a character sequence into strings at separators found by a CharMatcher. A Splitter holds
 * a Strategy plus trim, omit-empty and limit settings. split() asks the strategy for a
 * SplittingIterator, drains it into a list and returns that list as an unmodifiable view. The
 * factories shown build only single-character separators and keep the defaults: no trimming, empty
 * pieces kept and no real limit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.annotation.CheckForNull;

public final class Splitter {

    private final boolean omitEmptyStrings;
    private final Strategy strategy;
    private final CharMatcher trimmer;
    private final int limit;

    private Splitter(Strategy strategy) {
        // The defaults are no trimming (CharMatcher.none()), empty pieces kept, and a limit of
        // Integer.MAX_VALUE, which is effectively unlimited.
        this(strategy, false, CharMatcher.none(), Integer.MAX_VALUE);
    }

    private Splitter(
            Strategy strategy, boolean omitEmptyStrings, CharMatcher trimmer, int limit) {
        this.strategy = strategy;
        this.omitEmptyStrings = omitEmptyStrings;
        this.trimmer = trimmer;
        this.limit = limit;
    }

    public static Splitter onChar(char separator) {
        return onMatcher(CharMatcher.forChar(separator));
    }

    public static Splitter onMatcher(final CharMatcher separatorMatcher) {
        Preconditions.checkNotNull(separatorMatcher);

        return new Splitter(new Strategy() {
            @Override
            public Splitter.SplittingIterator iterator(Splitter splitter, final CharSequence toSplit) {
                return new Splitter.SplittingIterator(splitter, toSplit) {
                    @Override
                    int separatorStart(int start) {
                        return separatorMatcher.indexIn(toSplit, start);
                    }

                    @Override
                    int separatorEnd(int separatorPosition) {
                        // Each separator is exactly one character, so the next piece starts right
                        // after it.
                        return separatorPosition + 1;
                    }
                };
            }
        });
    }

    private Iterator<String> splittingIterator(CharSequence sequence) {
        return strategy.iterator(this, sequence);
    }

    public List<String> split(CharSequence sequence) {
        Preconditions.checkNotNull(sequence);

        Iterator<String> iterator = splittingIterator(sequence);
        List<String> result = new ArrayList<>();

        while (iterator.hasNext()) {
            result.add(iterator.next());
        }

        // With ',' as separator, "a,b," gives ["a", "b", ""] and "" gives [""]. Trailing and empty
        // pieces are kept unless omitEmptyStrings is set.
        return Collections.unmodifiableList(result);
    }

    private interface Strategy {
        Iterator<String> iterator(Splitter splitter, CharSequence toSplit);
    }

    private abstract static class SplittingIterator extends PrefetchingIterator<String> {
        final CharSequence toSplit;
        final CharMatcher trimmer;
        final boolean omitEmptyStrings;

        /**
         * offset is where the search for the next separator starts; -1 means the input is used up.
         */
        int offset = 0;
        int limit;

        protected SplittingIterator(Splitter splitter, CharSequence toSplit) {
            this.trimmer = splitter.trimmer;
            this.omitEmptyStrings = splitter.omitEmptyStrings;
            this.limit = splitter.limit;
            this.toSplit = toSplit;
        }

        @Override
        @CheckForNull
        protected String computeNext() {
            int nextStart = offset;
            while (offset != -1) {
                int start = nextStart;
                int end;
                int separatorPosition = separatorStart(offset);

                if (separatorPosition == -1) {
                    end = toSplit.length();
                    offset = -1;
                } else {
                    end = separatorPosition;
                    offset = separatorEnd(separatorPosition);
                }

                // A separator that ends where the current piece started would match again at the
                // same spot. Stepping one character forward, or stopping once past the end, keeps
                // the loop from spinning.
                if (offset == nextStart) {
                    offset++;
                    if (offset > toSplit.length()) {
                        offset = -1;
                    }
                    continue;
                }

                // Trims matching characters from both ends of the piece. The second loop stops at
                // start, so a fully trimmed piece becomes empty rather than inverted.
                while (start < end && trimmer.matches(toSplit.charAt(start))) {
                    start++;
                }
                while (end > start && trimmer.matches(toSplit.charAt(end - 1))) {
                    end--;
                }

                if (omitEmptyStrings && start == end) {
                    // Skipping an empty piece moves the next piece's start past its separator.
                    nextStart = offset;
                    continue;
                }

                // On the last allowed piece, the rest of the input is returned as one string with
                // its separators included, and only trailing trimming is applied again. Setting
                // offset to -1 ends iteration after this piece.
                if (limit == 1) {
                    end = toSplit.length();
                    offset = -1;

                    while (end > start && trimmer.matches(toSplit.charAt(end - 1))) {
                        end--;
                    }
                } else {
                    limit--;
                }

                return toSplit.subSequence(start, end).toString();
            }

            return endOfData();
        }

        abstract int separatorStart(int start);

        abstract int separatorEnd(int separatorPosition);
    }
}
