/*
 * Draws a status-bar-sized view in a color set from XML or code and lightens it with a white
 * overlay whose alpha is tintAlpha; when transparent is set it draws nothing. Each setter calls
 * invalidate, so a change shows on the next frame.
 */
package ru.pelraro.moosic.ui.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.uma.musicvl.R;
import kotlin.jvm.internal.Intrinsics;

public final class StatusBarView extends View {
    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        readAttributes(context, attrs);
    }

    private final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StatusBarView);
        Intrinsics.checkNotNullExpressionValue(a, "context.obtainStyledAttr\u2026.styleable.StatusBarView)");
        // The default is opaque black. Index 0 is the first
        // attribute of the StatusBarView styleable.
        setStatusBarColor(a.getColor(0, Color.BLACK));
        a.recycle();
    }

    private int statusBarColor = Color.BLACK;
    private int tintAlpha;
    /**
     * When true, onDraw paints nothing and leaves whatever is behind the view visible.
     */
    private boolean transparent;

    public final int getStatusBarColor() {
        return this.statusBarColor;
    }

    public final int getTintAlpha() {
        return this.tintAlpha;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (!this.transparent) {
            canvas.drawColor(this.statusBarColor);
            // 16777215 is 0xFFFFFF, so this is white with tintAlpha as the alpha byte. For example
            // tintAlpha 64 gives 0x40FFFFFF, about a quarter-strength white wash; values above 255
            // lose their high bits in the shift.
            canvas.drawColor((this.tintAlpha << 24) | 16777215);
        }
    }

    public final void setStatusBarColor(int color) {
        this.statusBarColor = color;
        invalidate();
    }

    public final void setTintAlpha(int alpha) {
        this.tintAlpha = alpha;
        invalidate();
    }

    public final void setTransparent(boolean transparent) {
        this.transparent = transparent;
        invalidate();
    }
}
