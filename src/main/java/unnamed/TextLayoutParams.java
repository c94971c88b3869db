/*
 * Immutable bundle of a title, body text and their styling values, with a hash built from part of
 * them.
 */
package unnamed;

public class TextLayoutParams {
    public final String title;
    public final String text;
    public final float lineSpacing;
    public final Alignment alignment;
    public final int maxLines;
    public final float textSize;
    public final int color;
    public final float alpha;
    public final float letterSpacing;
    public final int padding;
    public final boolean bold;

    public enum Alignment {
        LEFT_ALIGN,
        RIGHT_ALIGN,
        CENTER
    }

    public TextLayoutParams(final String title, final String text, final float lineSpacing,
                            final Alignment alignment, final int maxLines, final float textSize, final float letterSpacing, final int padding,
                            final int color, final float alpha, final boolean bold) {
        this.title = title;
        this.text = text;
        this.lineSpacing = lineSpacing;
        this.alignment = alignment;
        this.maxLines = maxLines;
        this.textSize = textSize;
        this.letterSpacing = letterSpacing;
        this.color = color;
        this.padding = padding;
        this.alpha = alpha;
        this.bold = bold;
    }

    @Override
    public int hashCode() {
        // Only title, text, lineSpacing, alignment, maxLines, textSize and padding feed the hash;
        // color, alpha, letterSpacing and bold never change it.
        final int prime = 31;
        // title and text must be non-null here; their int part wraps on overflow, then lineSpacing
        // is added in float arithmetic and the sum is truncated to int.
        int result = (int) ((title.hashCode() * prime + text.hashCode()) * prime + lineSpacing);
        result = prime * result + alignment.ordinal();
        result = prime * result + maxLines;
        // The raw float bits of textSize are widened to long and folded with their upper half
        // before mixing.
        final long textSizeAsBits = Float.floatToRawIntBits(textSize);
        result = prime * result + (int) (textSizeAsBits ^ (textSizeAsBits >>> 32));
        result = prime * result + padding;
        return result;
    }
}
