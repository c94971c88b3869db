/*
 * Base text span for a clickable link that colours and can restyle its text. It keeps the link
 * text, a click listener for subclasses, a colour resolved from the theme and an optional
 * typeface. updateDrawState applies the colour, which resolveColor must have set beforehand, and
 * the typeface when one is present. Subclasses supply onClick and onPressed.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

public abstract class LinkSpan extends CharacterStyle implements Cloneable {

    public static final Companion Companion = new Companion(null);
    private final String linkText;
    /**
     * Stays null until resolveColor runs.
     */
    private Integer color;
    private Typeface typeface;
    private OnLinkClickListener listener;
    private boolean enabled;

    public interface OnLinkClickListener {
        void onLinkClicked(String linkText);
    }

    /**
     * linkText may be null; only the listener is checked.
     */
    public LinkSpan(String linkText, OnLinkClickListener linkClickListener) {
        Intrinsics.checkNotNullParameter(linkClickListener, "linkClickListener");
        this.linkText = linkText;
        this.listener = linkClickListener;
        // enabled starts true, and no method in this class changes it.
        this.enabled = true;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so a clone shares the listener and typeface objects
        // with the original.
        return super.clone();
    }

    public final int getColor() {
        Integer num = this.color;
        // Throws NullPointerException if resolveColor has not yet stored a colour.
        Intrinsics.checkNotNull(num);
        return num.intValue();
    }

    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    /**
     * The colour is looked up once from the theme using styleResId and is kept for every later
     * draw.
     */
    public final void resolveColor(Context context, int styleResId) {
        Intrinsics.checkNotNull(context);
        this.color = Integer.valueOf(ResourceUtils.resolveThemeColor(context, styleResId));
    }

    public final String getLinkText() {
        return this.linkText;
    }

    public abstract void onClick(Context context);

    public abstract void onPressed(Context context);

    public final boolean isClickable() {
        return true;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "tp");
        // isClickable always returns true, so the colour is set on every draw, and updateDrawState
        // fails if no colour has been resolved.
        if (isClickable()) {
            textPaint.setColor(getColor());
        }
        Typeface typeface = this.typeface;
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
    }

    protected final OnLinkClickListener getListener() {
        return this.listener;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
