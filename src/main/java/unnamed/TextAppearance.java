/*
 * Holds text styling read from a style resource (size, colors, shadow, letter spacing, font family
 * or resource, style flags) and applies it to a TextPaint. A typeface is resolved lazily, either
 * synchronously from a font resource through loadTypeface or, when that path is not available,
 * from a fallback first and then through an asynchronous request in fetchFont. The typeface and
 * fontLoaded fields are shared state between these paths: once fontLoaded is true, later calls
 * reuse the cached typeface instead of loading again. applyToPaint fakes bold or italic that the
 * chosen typeface lacks.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;

public class TextAppearance {

    private final int fontId;
    /**
     * Set to true after a load attempt finishes, whether it succeeded, failed or had no font
     * resource; after that, loadTypeface returns the cached typeface and fetchFont calls back at
     * once.
     */
    private boolean fontLoaded
   ;
    private Typeface typeface;

    private float textSize;

    private ColorStateList textColor;
    public final String fontFamilyName;
    public final int textStyle;
    public final float shadowRadius;
    public final float shadowDx;
    public final float shadowDy;
    public final ColorStateList shadowColor;
    public final ColorStateList linkColor;
    public final ColorStateList highlightColor;
    public final int typefaceIndex;
    public final boolean allCaps;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;

    public TextAppearance(Context context, int id) {
        // The attributes are read in two TypedArray passes, each recycled after use; letter
        // spacing comes from a separate styleable so that its presence can be tested with
        // hasValue.
        TypedArray a = context.obtainStyledAttributes(id, Styleables.TextAppearance);
        setTextSize(a.getDimension(Styleables.TextAppearance_textSize, 0F));
        setTextColor(ResourceUtils.getColorStateList(context, a, Styleables.TextAppearance_textColor));
        linkColor = ResourceUtils.getColorStateList(context, a, Styleables.TextAppearance_linkColor);
        highlightColor = ResourceUtils.getColorStateList(context, a, Styleables.TextAppearance_highlightColor);
        this.textStyle = a.getInt(Styleables.TextAppearance_textStyle, Typeface.NORMAL);
        this.typefaceIndex = a.getInt(Styleables.TextAppearance_typeface, 1);
        // Picks which of the two font family attribute indices to read; the same index gives both
        // a resource id (0 when it is not a resource) and the family name string.
        int attrName = ResourceUtils.getIndexWithValue(a, Styleables.TextAppearance_fontFamily, Styleables.TextAppearance_fontFamilyFallback);
        fontId = a.getResourceId(attrName, 0);
        fontFamilyName = a.getString(attrName);
        allCaps = a.getBoolean(Styleables.TextAppearance_allCaps, false);
        shadowColor = ResourceUtils.getColorStateList(context, a, Styleables.TextAppearance_shadowColor);
        shadowDx = a.getFloat(Styleables.TextAppearance_shadowDx, 0);
        shadowDy = a.getFloat(Styleables.TextAppearance_shadowDy, 0);
        shadowRadius = a.getFloat(Styleables.TextAppearance_shadowRadius, 0);
        a.recycle();

        TypedArray a2 = context.obtainStyledAttributes(id, Styleables.LetterSpacingAppearance);

        int attrLetterSpacing = Styleables.LetterSpacingAppearance_letterSpacing;

        this.hasLetterSpacing = a2.hasValue(attrLetterSpacing);
        this.letterSpacing = a2.getFloat(attrLetterSpacing, 0);
        a2.recycle();
    }

    /**
     * Fills typeface only when it is still null. It tries the family name first and then falls
     * back to typefaceIndex: 1 gives sans-serif, 2 serif, 3 monospace, and any other value the
     * default typeface. The textStyle is always applied on top.
     */
    private void ensureTypeface() {
        if (typeface == null && fontFamilyName != null) {
            this.typeface = Typeface.create(fontFamilyName, textStyle);
        }

        if (typeface == null) {
            switch (typefaceIndex) {
                case 1:
                    typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    typeface = Typeface.SERIF;
                    break;
                case 3:
                    typeface = Typeface.MONOSPACE;
                    break;
                default:
                    typeface = Typeface.DEFAULT;
                    break;
            }
            typeface = Typeface.create(typeface, textStyle);
        }
    }

    /**
     * Answers true whenever PlatformUtils reports font support, even when fontId is 0; otherwise
     * it needs a nonzero fontId that DrawableUtils2 can resolve.
     */
    private boolean canUseFontResource(Context context) {
        if (PlatformUtils.isFontsSupported()) {
            return true;
        }
        if (fontId == 0) {
            return false;
        }
        return DrawableUtils2.resolveFontResource(context, fontId) != null;
    }

    public void updateDrawState(Context context, TextPaint tp, TypefaceCallback fontCallback) {
        applyFont(context, tp, fontCallback);
        if (textColor != null) {
            tp.setColor(textColor.getColorForState(tp.drawableState, textColor.getDefaultColor()));
        } else {
            tp.setColor(Color.BLACK);
        }

        float shadowRadius = this.shadowRadius;
        float shadowDx = this.shadowDx;
        float shadowDy = this.shadowDy;
        // 0 is a fully transparent color int, so without a shadowColor the shadow layer draws
        // nothing visible.
        int shadowColor  = 0;
        if (this.shadowColor != null) {
            shadowColor = this.shadowColor.getColorForState(tp.drawableState, this.shadowColor.getDefaultColor());
        }

        tp.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }

    /**
     * On the synchronous path the paint gets the loaded typeface at once. Otherwise the paint gets
     * a fallback now and is updated again when fetchFont delivers a font.
     */
    public void applyFont(Context context, TextPaint textPaint, TypefaceCallback callback) {
        if (canUseFontResource(context)) {
            Typeface typeface = this.loadTypeface(context);
            this.applyToPaint(textPaint, typeface);
        } else {
            this.applyFontWithCallback(context, textPaint, callback);
        }
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(ColorStateList textColor) {
        this.textColor = textColor;
    }

    public Typeface getTypeface() {
        ensureTypeface();
        return typeface;
    }

    public void applyToPaint(TextPaint textPaint, Typeface typeface) {
        textPaint.setTypeface(typeface);
        // Keeps only the style bits that the typeface does not already provide. For example,
        // textStyle 3 (bold and italic) on a bold typeface (style 1) leaves 2, so bold is not
        // faked but the text is skewed by -0.25 for italic.
        int textStyle = this.textStyle & ~typeface.getStyle();
        textPaint.setFakeBoldText((textStyle & 1) != 0);
        textPaint.setTextSkewX((textStyle & Typeface.ITALIC) != 0 ? -0.25F : 0F);
        textPaint.setTextSize(textSize);
        if (hasLetterSpacing) {
            textPaint.setLetterSpacing(letterSpacing);
        }
    }

    public ColorStateList getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void fetchFont(Context context, final TypefaceCallback callback) {
        if (canUseFontResource(context)) {
            loadTypeface(context);
        } else {
            ensureTypeface();
        }
        // Without a font resource there is nothing to request, so the typeface resolved above is
        // reported as resolved synchronously.
        if (fontId == 0) {
            fontLoaded = true;
        }
        if (fontLoaded) {
            callback.onFontRetrieved(typeface, true);
            return;
        }
        try {
            // Both callbacks set fontLoaded before notifying, so a later fetchFont or loadTypeface
            // does not request the font again. A retrieved font gets textStyle applied before it
            // is cached.
            DrawableUtils2.requestFont(context, fontId, new DrawableUtils2.FontCallback() {
                @Override
                public void onFontRetrievalFailed(int i) {
                    fontLoaded = true;
                    callback.onFontRetrievalFailed(i);
                }

                @Override
                public void onFontRetrieved(Typeface tf) {
                    typeface = Typeface.create(tf, textStyle);
                    fontLoaded = true;
                    callback.onFontRetrieved(typeface, false);
                }
            }, null);
        } catch (Resources.NotFoundException e) {
            // Failures are reported to the caller with code 1 for a missing resource and -3 for
            // any other exception; fontLoaded is still set, so the request is not retried.
            fontLoaded = true;
            callback.onFontRetrievalFailed(1);
        } catch (Exception ignored) {
            Log.d("TextAppearance", "Error loading font " + fontFamilyName, ignored);
            fontLoaded = true;
            callback.onFontRetrievalFailed(-3);
        }
    }
    public Typeface loadTypeface(Context context) {
        if (fontLoaded) {
            return typeface;
        }
        // A restricted context skips loading the resource, and load exceptions are swallowed; in
        // both cases ensureTypeface below supplies the fallback, so the result is never left null
        // by a failed load.
        if (!context.isRestricted()) {
            try {
                typeface = DrawableUtils2.loadFontResource(context, fontId);
                if (typeface != null) {
                    typeface = Typeface.create(typeface, textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException ignored) {
            } catch (Exception ignored) {
                Log.d("TextAppearance", "Error loading font " + fontFamilyName, ignored);
            }
        }
        ensureTypeface();
        fontLoaded = true;
        return typeface;
    }

    public void applyFontWithCallback(Context context, final TextPaint textPaint, final TypefaceCallback callback) {
        // The fallback from getTypeface is applied before fetching, so the paint has a usable
        // typeface while an asynchronous request is pending.
        applyToPaint(textPaint, getTypeface());
        fetchFont(context, new TypefaceCallback() {
            @Override
            public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
                applyToPaint(textPaint, typeface);
                callback.onFontRetrieved(typeface, fontResolvedSynchronously);
            }

            @Override
            public void onFontRetrievalFailed(int reason) {
                callback.onFontRetrievalFailed(reason);
            }
        });
    }
}
