/*
 * Draws an animated text layer on a Canvas in one of two modes, chosen by
 * drawable.useTextGlyphs(): as vector glyph paths taken from the composition's glyph assets, or as
 * platform text drawn with a resolved Typeface. Each frame, drawLayer reads the current
 * TextLayoutParams, looks up the font and sets the shared fill and stroke Paints. Each setting
 * comes from the first source present: an override from addValueCallback, then the layer's default
 * animation, then the document data. Text is split into lines that are stacked around the vertical
 * centre and shifted by the alignment; each character is then drawn and the canvas advanced by its
 * width plus tracking. Paints, matrix and bounds rect are reused per layer, and glyph paths and
 * text runs are cached, so the layer holds mutable drawing state.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextLayer extends BaseLayer {
    private final LottieDrawable drawable;
    private final LottieComposition textResources;
    private final TextKeyframeAnimation textKeyframeAnimation;
    /**
     * Fields without the "default" prefix hold overrides set by addValueCallback; when non-null
     * they win over the matching default animation.
     */
    private BaseKeyframeAnimation<Integer, Integer> fillColorAnimation;
    private BaseKeyframeAnimation<Integer, Integer> strokeColorAnimation;
    private BaseKeyframeAnimation<Float, Float> strokeWidthAnimation;
    private BaseKeyframeAnimation<Float, Float> trackingAnimation;
    private BaseKeyframeAnimation<Float, Float> defaultFontSizeAnimation;
    private BaseKeyframeAnimation<Float, Float> fontSizeAnimation;
    /**
     * Default animations come from the layer's animatable text properties in the constructor and
     * stay null when those properties lack them.
     */
    private BaseKeyframeAnimation<Integer, Integer> defaultFillColorAnimation;
    private BaseKeyframeAnimation<Integer, Integer> defaultStrokeColorAnimation;
    private BaseKeyframeAnimation<Float, Float> defaultStrokeWidthAnimation;
    private BaseKeyframeAnimation<Float, Float> defaultTrackingAnimation;
    private BaseKeyframeAnimation<Typeface, Typeface> typefaceAnimation;
    /**
     * Scratch buffer that getTextRun clears and refills on each cache miss.
     */
    private final StringBuilder textBuilder = new StringBuilder(2);
    /**
     * pathBounds and pathMatrix are scratch objects reused for every glyph path in drawGlyph.
     */
    private final RectF pathBounds = new RectF();
    private final Matrix pathMatrix = new Matrix();
    /**
     * Anonymous subclasses exist only to set the style once: FILL for the interiors, STROKE for
     * the outlines.
     */
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG) {
        {
            setStyle(Paint.Style.FILL);
        }
    };
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG) {
        {
            setStyle(Paint.Style.STROKE);
        }
    };
    /**
     * Each glyph asset's ShapeGroups are built once on first use and reused on later frames.
     */
    private final Map<RangeKey, List<ShapeGroup>> glyphPathCache = new HashMap();
    /**
     * Maps a run's combined code-point hash to the run's string.
     */
    private final LongSparseMap<String> textCache = new LongSparseMap();

    @Override
    void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // This save is matched by a restore on both the missing-font path and the normal path.
        canvas.save();
        // In direct text mode the parent matrix goes onto the canvas; in glyph mode drawGlyph
        // applies it to each path instead, so it is applied exactly once.
        if (!this.drawable.useTextGlyphs()) {
            canvas.concat(parentMatrix);
        }
        TextLayoutParams documentData = this.textKeyframeAnimation.getValue();
        // Fonts are looked up by documentData.text; when none matches, nothing is drawn for this
        // frame.
        Font2 font = (Font2)this.textResources.getFonts().get(documentData.text);
        if (font == null) {
            canvas.restore();
        } else {
            BaseKeyframeAnimation<Integer, Integer> fillColor = this.fillColorAnimation;
            // The assignment inside the condition falls back to the default animation only when
            // there is no override; with neither, the fill colour comes from documentData.color.
            if (fillColor != null || (fillColor = this.defaultFillColorAnimation) != null) {
                this.fillPaint.setColor(fillColor.getValue());
            } else {
                this.fillPaint.setColor(documentData.color);
            }

            BaseKeyframeAnimation<Integer, Integer> strokeColor = this.strokeColorAnimation;
            if (strokeColor != null || (strokeColor = this.defaultStrokeColorAnimation) != null) {
                this.strokePaint.setColor(strokeColor.getValue());
            } else {
                // With no animation at all, the stroke colour comes from documentData.padding.
                this.strokePaint.setColor(documentData.padding);
            }

            // Opacity is on a 0–100 scale, with 100 when the transform has none; for example, 50
            // gives 255 * 50 / 100 = 127 after integer division.
            int opacity = (this.transform.getOpacity() == null ? 100 : ((Integer)this.transform.getOpacity().getValue()).intValue());
            int alpha = 255 * opacity / 100;
            this.fillPaint.setAlpha(alpha);
            this.strokePaint.setAlpha(alpha);
            BaseKeyframeAnimation<Float, Float> strokeWidth = this.strokeWidthAnimation;
            if (strokeWidth != null || (strokeWidth = this.defaultStrokeWidthAnimation) != null) {
                this.strokePaint.setStrokeWidth(strokeWidth.getValue());
            } else {
                // Fallback stroke width is documentData.alpha in dp times dpScale times the parent
                // scale; for example, 2 with dpScale 3 and scale 0.5 gives 3 px.
                float scale = Utils.getScale(parentMatrix);
                this.strokePaint.setStrokeWidth(documentData.alpha * Utils.dpScale() * scale);
            }

            if (this.drawable.useTextGlyphs()) {
                this.drawTextWithGlyphs(documentData, parentMatrix, font, canvas);
            } else {
                this.drawTextDirect(documentData, font, parentMatrix, canvas);
            }

            canvas.restore();
        }
    }

    @Override
    public <T> void addValueCallback(T property, KeyframeValue<T> callback) {
        // super handles the shared properties; only text-specific keys are handled below, and each
        // one replaces its earlier override.
        super.addValueCallback(property, callback);
        BaseKeyframeAnimation animation;
        if (property == Constants.modeSingle) {
            // The old override is removed first, so at most one override per property stays
            // registered with the layer.
            if (this.fillColorAnimation != null) {
                this.removeAnimation(this.fillColorAnimation);
            }

            // A null callback only clears the override, so drawing falls back to the default
            // animation or the document data; returning early skips addAnimation.
            if (callback == null) {
                this.fillColorAnimation = null;
                return;
            }
            this.fillColorAnimation = new ValueCallbackKeyframeAnimation(callback);
            this.fillColorAnimation.addUpdateListener(this);
            animation = this.fillColorAnimation;
        } else if (property == Constants.modeDouble) {
            if (this.strokeColorAnimation != null) {
                this.removeAnimation(this.strokeColorAnimation);
            }

            if (callback == null) {
                this.strokeColorAnimation = null;
                return;
            }
            this.strokeColorAnimation = new ValueCallbackKeyframeAnimation(callback);
            this.strokeColorAnimation.addUpdateListener(this);
            animation = this.strokeColorAnimation;
        } else if (property == Constants.twoValue) {
            if (this.strokeWidthAnimation != null) {
                this.removeAnimation(this.strokeWidthAnimation);
            }

            if (callback == null) {
                this.strokeWidthAnimation = null;
                return;
            }
            this.strokeWidthAnimation = new ValueCallbackKeyframeAnimation(callback);
            this.strokeWidthAnimation.addUpdateListener(this);
            animation = this.strokeWidthAnimation;
        } else if (property == Constants.threeValue) {
            if (this.trackingAnimation != null) {
                this.removeAnimation(this.trackingAnimation);
            }

            if (callback == null) {
                this.trackingAnimation = null;
                return;
            }
            this.trackingAnimation = new ValueCallbackKeyframeAnimation(callback);
            this.trackingAnimation.addUpdateListener(this);
            animation = this.trackingAnimation;
        } else if (property == Constants.fourteenValue) {
            if (this.fontSizeAnimation != null) {
                this.removeAnimation(this.fontSizeAnimation);
            }

            if (callback == null) {
                this.fontSizeAnimation = null;
                return;
            }
            this.fontSizeAnimation = new ValueCallbackKeyframeAnimation(callback);
            this.fontSizeAnimation.addUpdateListener(this);
            animation = this.fontSizeAnimation;
        } else {
            // Keys not handled here return after super has dealt with them.
            if (property != Constants.defaultTypeface) {
                return;
            }

            if (this.typefaceAnimation != null) {
                this.removeAnimation(this.typefaceAnimation);
            }

            if (callback == null) {
                this.typefaceAnimation = null;
                return;
            }
            this.typefaceAnimation = new ValueCallbackKeyframeAnimation(callback);
            this.typefaceAnimation.addUpdateListener(this);
            animation = this.typefaceAnimation;
        }

        // Only a newly created override reaches this point, and it is registered together with the
        // layer as its listener.
        this.addAnimation(animation);
    }

    TextLayer(LottieDrawable drawable, Layer layerModel) {
        super(drawable, layerModel);
        this.drawable = drawable;
        this.textResources = layerModel.getComposition();
        this.textKeyframeAnimation = layerModel.getTextProperties().createAnimation();
        // The layer listens to the text animation, so changes to the document data reach it the
        // same way changes to the other animations do.
        this.textKeyframeAnimation.addUpdateListener(this);
        this.addAnimation(this.textKeyframeAnimation);
        SearchComponents documentDataKeyframeAnimation = layerModel.getAnimatableTextProperties();
        // The same null guard is repeated for each default, because the text properties object and
        // each of its parts may be missing.
        if (documentDataKeyframeAnimation != null && documentDataKeyframeAnimation.fillColor != null) {
            this.defaultFillColorAnimation = documentDataKeyframeAnimation.fillColor.getValueCallback();
            this.defaultFillColorAnimation.addUpdateListener(this);
            this.addAnimation(this.defaultFillColorAnimation);
        }

        if (documentDataKeyframeAnimation != null && documentDataKeyframeAnimation.strokeColor != null) {
            this.defaultStrokeColorAnimation = documentDataKeyframeAnimation.strokeColor.getValueCallback();
            this.defaultStrokeColorAnimation.addUpdateListener(this);
            this.addAnimation(this.defaultStrokeColorAnimation);
        }

        if (documentDataKeyframeAnimation != null && documentDataKeyframeAnimation.strokeWidth != null) {
            this.defaultStrokeWidthAnimation = documentDataKeyframeAnimation.strokeWidth.createAnimation();
            this.defaultStrokeWidthAnimation.addUpdateListener(this);
            this.addAnimation(this.defaultStrokeWidthAnimation);
        }

        if (documentDataKeyframeAnimation != null && documentDataKeyframeAnimation.tracking != null) {
            this.defaultTrackingAnimation = documentDataKeyframeAnimation.tracking.createAnimation();
            this.defaultTrackingAnimation.addUpdateListener(this);
            this.addAnimation(this.defaultTrackingAnimation);
        }

    }

    private void drawTextDirect(TextLayoutParams documentData, Font2 font, Matrix parentMatrix, Canvas canvas) {
        Typeface typeface = this.resolveTypeface(font);
        // Without a typeface nothing is drawn, although the paints set in drawLayer keep their
        // values.
        if (typeface == null) {
            return;
        }

        String text = documentData.title;
        drawable.ensureFontsLoaded();
        fillPaint.setTypeface(typeface);
        BaseKeyframeAnimation<Float, Float> fontSizeValue = fontSizeAnimation;
        // Font size comes from the override, then the default animation, then
        // documentData.lineSpacing.
        float fontSize = fontSizeValue != null || (fontSizeValue = defaultFontSizeAnimation) != null ? fontSizeValue.getValue() : documentData.lineSpacing;
        fillPaint.setTextSize(fontSize * Utils.dpScale());
        strokePaint.setTypeface(fillPaint.getTypeface());
        strokePaint.setTextSize(fillPaint.getTextSize());
        // Line height comes from documentData.textSize in dp.
        float lineHeight = (float)documentData.textSize * Utils.dpScale();
        // Tracking is maxLines / 10 plus any tracking animation, then scaled by font size / 100
        // and dpScale; for example, 50 with dpScale 2 and size 20 gives 20 px.
        float baseTracking = (float)documentData.maxLines / 10.0F;
        BaseKeyframeAnimation<Float, Float> tracking = trackingAnimation;
        if (tracking != null || (tracking = defaultTrackingAnimation) != null) {
            baseTracking += tracking.getValue();
        }
        float trackingPx = baseTracking * Utils.dpScale() * fontSize / 100.0F;

        List<String> lines = this.splitLines(text);
        int lineCount = lines.size();
        for (int i = 0; i < lineCount; i++) {
            String line = lines.get(i);
            // n characters have n - 1 gaps; for example, "abc" measuring 30 px with 2 px tracking
            // is 34 px wide. length() counts UTF-16 units.
            float lineWidth = strokePaint.measureText(line) + (line.length() - 1) * trackingPx;
            canvas.save();
            this.applyJustification(documentData.alignment, canvas, lineWidth);
            canvas.translate(0.0F, (float)i * lineHeight - (float)(lineCount - 1) * lineHeight / 2.0F);

            // The per-line restore discards the horizontal advances made while drawing the
            // characters.
            drawCharacters(line, documentData, canvas, trackingPx);
            canvas.restore();
        }
    }

    private void drawCharacters(String text, TextLayoutParams documentData, Canvas canvas, float trackingPx) {
        int index = 0;
        // The loop advances by runs rather than single chars, so a base character and its
        // combining marks are drawn and measured together, each advance adding trackingPx.
        while (index < text.length()) {
            String characters = this.getTextRun(text, index);
            index += characters.length();
            this.drawTextInOrder(characters, documentData, canvas);
            float charWidth = fillPaint.measureText(characters);
            canvas.translate(charWidth + trackingPx, 0.0F);
        }
    }

    private void drawTextInOrder(String character, TextLayoutParams documentData, Canvas canvas) {
        final Paint first;
        final Paint second;
        // Bold draws the fill first and the stroke over it; otherwise the fill is drawn last and
        // covers the inner half of the stroke.
        if (documentData.bold) {
            first = fillPaint;
            second = strokePaint;
        } else {
            first = strokePaint;
            second = fillPaint;
        }

        drawTextRun(character, first, canvas);
        drawTextRun(character, second, canvas);
    }

    private void drawTextRun(String text, Paint paint, Canvas canvas) {
        // Skips a paint whose colour value is 0, and a stroke with zero width, since neither would
        // leave anything visible.
        if (paint.getColor() == 0) {
            return;
        }
        if (paint.getStyle() == Paint.Style.STROKE && paint.getStrokeWidth() == 0) {
            return;
        }
        canvas.drawText(text, 0, text.length(), 0.0F, 0.0F, paint);
    }

    private void drawTextWithGlyphs(TextLayoutParams documentData, Matrix parentMatrix, Font2 font, Canvas canvas) {
        BaseKeyframeAnimation<Float, Float> fontSize = this.fontSizeAnimation;
        // Font size acts as a percentage of the glyph units; for example, 50 gives a textScale of
        // 0.5.
        float fontScale = fontSize == null && (fontSize = this.defaultFontSizeAnimation) == null ? (float)documentData.lineSpacing : fontSize.getValue();
        float scale = fontScale / 100.0F;
        // The parent matrix is not on the canvas in this mode, so widths and tracking are
        // multiplied by its scale by hand.
        float parentScale = Utils.getScale(parentMatrix);
        String text = documentData.title;
        float lineHeight = (float)documentData.textSize * Utils.dpScale();
        List<String> lines = this.splitLines(text);
        int lineCount = lines.size();
        for (int i = 0; i < lineCount; i++) {
            String line = lines.get(i);
            float lineWidth = measureTextWidth(line, font, scale, parentScale);
            canvas.save();
            applyJustification(documentData.alignment, canvas, lineWidth);
            canvas.translate(0.0F, (float)i * lineHeight - (float)(lineCount - 1) * lineHeight / 2.0F);
            drawGlyphs(line, documentData, parentMatrix, font, canvas, parentScale, scale);
            canvas.restore();
        }
    }

    private void drawGlyphs(String characters, TextLayoutParams documentData, Matrix parentMatrix, Font2 font, Canvas canvas, float parentScale, float textScale) {
        for (int i = 0; i < characters.length(); ++i) {
            int hashCode = RangeKey.combinedHash(characters.charAt(i), font.getFamily(), font.getStyle());
            // A character with no asset for this family and style is skipped and does not move the
            // pen.
            RangeKey asset = (RangeKey)this.textResources.getImageAssets().get(hashCode);
            if (asset != null) {
                this.drawGlyph(asset, parentMatrix, textScale, documentData, canvas);
                // The asset's getEnd value is used as the advance; for example, 600 with textScale
                // 0.5, dpScale 2 and parentScale 1 moves 600 px.
                float scale = (float) asset.getEnd();
                float width = scale * textScale * Utils.dpScale() * parentScale;
                // In glyph mode, tracking is scaled only by parentScale.
                float extraSpace = (float) documentData.maxLines / 10.0F;
                BaseKeyframeAnimation<Float, Float> tracking = this.trackingAnimation;
                if (tracking != null || (tracking = this.defaultTrackingAnimation) != null) {
                    extraSpace += tracking.getValue();
                }
                extraSpace *= parentScale;
                canvas.translate(width + extraSpace, 0.0F);
            }
        }
    }

    private void drawGlyph(RangeKey asset, Matrix parentMatrix, float textScale, TextLayoutParams documentData, Canvas canvas) {
        List<ShapeGroup> contentGroups = this.getGlyphPaths(asset);

        for (int j = 0; j < contentGroups.size(); ++j) {
            Path path = contentGroups.get(j).getPath();
            path.computeBounds(this.pathBounds, false);
            // The matrix is rebuilt for every path. Because of the pre-operations, each point is
            // first scaled by textScale, then moved up by letterSpacing dp, then taken through the
            // parent matrix.
            this.pathMatrix.set(parentMatrix);
            this.pathMatrix.preTranslate(0.0F, (float)(-documentData.letterSpacing) * Utils.dpScale());
            this.pathMatrix.preScale(textScale, textScale);
            path.transform(this.pathMatrix);
            // Same paint order as drawTextInOrder: bold puts the stroke over the fill.
            if (documentData.bold) {
                this.drawPath(path, this.fillPaint, canvas);
                this.drawPath(path, this.strokePaint, canvas);
            } else {
                this.drawPath(path, this.strokePaint, canvas);
                this.drawPath(path, this.fillPaint, canvas);
            }
        }

    }

    private void drawPath(Path path, Paint paint, Canvas canvas) {
        if (paint.getColor() == 0) {
            return;
        }
        if (paint.getStyle() == Paint.Style.STROKE && paint.getStrokeWidth() == 0) {
            return;
        }
        canvas.drawPath(path, paint);
    }

    private List<ShapeGroup> getGlyphPaths(RangeKey asset) {
        // Paths are built once per asset for this layer; later frames reuse the cached list.
        if (this.glyphPathCache.containsKey(asset)) {
            return this.glyphPathCache.get(asset);
        }
        List<ShapeData> shapes = asset.getSegments();
        int shapeCount = shapes.size();
        // One ShapeGroup for each shape segment, owned by this layer and drawable.
        List<ShapeGroup> contents = new ArrayList(shapeCount);
        for (int i = 0; i < shapeCount; ++i) {
            ShapeData shapeData = shapes.get(i);
            ShapeGroup shapeGroup = new ShapeGroup(this.drawable, this, shapeData);
            contents.add(shapeGroup);
        }
        this.glyphPathCache.put(asset, contents);
        return contents;
    }

    /**
     * Uses the same advance formula as drawGlyphs but without tracking; characters with no asset
     * add nothing.
     */
    private float measureTextWidth(String text, Font2 font, float fontScale, float parentScale) {
        float width = 0.0F;
        for (int i = 0; i < text.length(); ++i) {
            int hashCode = RangeKey.combinedHash(text.charAt(i), font.getFamily(), font.getStyle());
            RangeKey asset = (RangeKey)this.textResources.getImageAssets().get(hashCode);
            if (asset != null) {
                width = (float)(width + asset.getEnd() * fontScale * Utils.dpScale() * parentScale);
            }
        }
        return width;
    }

    private List<String> splitLines(String text) {
        // CRLF and LF become CR before splitting, so "a\r\nb\nc" gives three lines. split drops
        // trailing empty strings, so a trailing newline adds no line, while an empty text still
        // gives one empty line.
        return Arrays.asList(text.replaceAll("\r\n", "\r").replaceAll("\n", "\r").split("\r"));
    }

    private void applyJustification(TextLayoutParams.Alignment alignment, Canvas canvas, float lineWidth) {
        float translateX;
        // Left and any other alignment leave x unchanged; RIGHT_ALIGN moves left by the whole
        // width, and CENTER by half, so a 120 px line moves by -60.
        switch (alignment) {
            case RIGHT_ALIGN:
                translateX = -lineWidth;
                canvas.translate(translateX, 0.0F);
                break;
            case CENTER:
                translateX = -lineWidth / 2.0F;
                canvas.translate(translateX, 0.0F);
            default:
        }
    }

    private Typeface resolveTypeface(Font2 font) {
        // Order is: override value, then the drawable's typeface for the family and style, then
        // the font's fallback, which may still be null.
        if (this.typefaceAnimation != null) {
            Typeface value = this.typefaceAnimation.getValue();
            if (value != null) {
                return value;
            }
        }
        Typeface drawableResolved = this.drawable.getTypeface(font.getFamily(), font.getStyle());
        if (drawableResolved != null) {
            return drawableResolved;
        }
        return font.getFallbackTypeface();
    }

    // Returns the code point at startIndex together with any following extending code points;
    // runs are cached by their combined code point hash.
    private String getTextRun(String text, int startIndex) {
        int codePoint = text.codePointAt(startIndex);
        int charCount = Character.charCount(codePoint);
        int nextIndex = startIndex + charCount;

        // Extending code points attach to the run; for example, "e" followed by U+0301, a
        // non-spacing mark, becomes one two-char run.
        while (nextIndex < text.length()) {
            int nextCodePoint = text.codePointAt(nextIndex);
            if (!this.isExtendingCodePoint(nextCodePoint)) {
                break;
            }
            nextIndex += Character.charCount(nextCodePoint);
            // For a single code point the key is the code point itself; for "e" plus U+0301 it is
            // 31 * 101 + 769 = 3900.
            codePoint = 31 * codePoint + nextCodePoint;
        }

        long key = (long)codePoint;
        if (this.textCache.containsKey(key)) {
            return this.textCache.get(key);
        } else {
            this.textBuilder.setLength(0);

            // The string is rebuilt only on a cache miss, by copying the code points from
            // startIndex up to nextIndex.
            for (int index = startIndex; index < nextIndex; index += Character.charCount(codePoint)) {
                codePoint = text.codePointAt(index);
                this.textBuilder.appendCodePoint(codePoint);
            }

            String result = this.textBuilder.toString();
            this.textCache.insert(key, result);
            return result;
        }
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        // super runs first, but its result is replaced by the composition's full width and height
        // at the origin.
        outBounds.set(0.0F, 0.0F, (float)this.textResources.getBounds().width(), (float)this.textResources.getBounds().height());
    }

    private boolean isExtendingCodePoint(int codePoint) {
        // Treats FORMAT, MODIFIER_SYMBOL, NON_SPACING_MARK, OTHER_SYMBOL and SURROGATE as
        // extending, so symbols such as emoji after a character join its run.
        return Character.getType(codePoint) == Character.FORMAT || Character.getType(codePoint) == Character.MODIFIER_SYMBOL || Character.getType(codePoint) == Character.NON_SPACING_MARK || Character.getType(codePoint) == Character.OTHER_SYMBOL || Character.getType(codePoint) == Character.SURROGATE;
    }
}
