/*
 * Helpers over java.util.regex results: they turn a whole match or a numbered group into a
 * half-open index range and find the next match from a start index.
 */
package unnamed;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

public final class RegexMatchUtil {
    public static final IntegerRange groupRangeOf(MatchResult $this$groupRangeImpl, int index) {
        return groupRange($this$groupRangeImpl, index);
    }

    private static final RegexMatch findMatch(Matcher pattern, int startIndex, CharSequence input) {
        // find(startIndex) resets the matcher before searching; null means no match from that
        // index on.
        if (pattern.find(startIndex)) {
            return new MatcherMatch(pattern, input);
        }
        return null;
    }

    private static final IntegerRange wholeMatchRange(MatchResult $this$wholeMatchRange) {
        // until excludes the end, so a match covering indices 3 and 4 has start 3, end 5 and
        // yields 3 until 5.
        return MathRangesKt.until($this$wholeMatchRange.start(), $this$wholeMatchRange.end());
    }

    public static final IntegerRange matchRange(MatchResult $this$matchRange) {
        return wholeMatchRange($this$matchRange);
    }

    public static final RegexMatch findNextMatch(Matcher $this$findNextMatchImpl, int startIndex, CharSequence input) {
        return findMatch($this$findNextMatchImpl, startIndex, input);
    }

    private static final IntegerRange groupRange(MatchResult $this$groupRangeImpl, int groupIndex) {
        // A group that took no part in the match has start and end -1, giving the empty range -1
        // until -1.
        return MathRangesKt.until($this$groupRangeImpl.start(groupIndex), $this$groupRangeImpl.end(groupIndex));
    }

}
