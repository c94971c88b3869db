/*
 * Attaches a span while first removing older spans of the same class that cover exactly the same
 * range with the same flags.
 */
package unnamed;

import android.text.Spannable;

public final class SpanReplacer {
    public static void setUniqueSpan(Spannable spannable, Object span, int start, int end, int flags) {
        // getSpans also returns spans that only overlap the range, so the exact start, end and
        // flags check below leaves those untouched.
        for (Object eachSpan : spannable.getSpans(start, end, span.getClass())) {
            if (spannable.getSpanStart(eachSpan) == start && spannable.getSpanEnd(eachSpan) == end && spannable.getSpanFlags(eachSpan) == flags) {
                spannable.removeSpan(eachSpan);
            }
        }
        spannable.setSpan(span, start, end, flags);
    }
}
