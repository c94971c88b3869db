/*
 * An abstract ReplacementSpan that keeps a FontMetricsInt field and, when asked for its size, has
 * the given paint fill that field with its integer font metrics and takes the height as descent
 * minus ascent.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public abstract class FontMetricsSpan extends ReplacementSpan {

    private Paint.FontMetricsInt fontMetrics;

    @Override
    public int getSize(final Paint paint, @SuppressLint("UnknownNullness") final CharSequence charSequence, final int start, final int end, final Paint.FontMetricsInt fm) {
        paint.getFontMetricsInt(fontMetrics);
        Math.abs(fontMetrics.descent - fontMetrics.ascent);
        throw null;
    }
}
