/*
 * Drawable for a download indicator: a filled dot at the center of its bounds and a stroked arc
 * around it. The arc keeps spinning and grows with progress. Each draw asks for the next frame
 * through invalidateSelf, so the animation runs as long as the drawable is drawn. The rotation is
 * taken from one class-wide start time, so every instance spins in step.
 */
package ru.pelraro.moosic.ui.base;

import unnamed.DimenUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import com.uma.musicvl.R;

import unnamed.App2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class DownloadProgressDrawable extends Drawable {
    public static final Companion Companion;
    private static final long startTime;

    public DownloadProgressDrawable(Context context2) {
        Intrinsics.checkNotNullParameter(context2, "context");
        // Dot radius 3 dp; arcRadius below is 9 dp, so the arc circles the dot at a fixed size
        // whatever the bounds are.
        this.radius = DimenUtils.dpToPx(context2.getResources(), 3.0f);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint fill = new Paint(1);
        fill.setColor(App2.getApp().getThemeWrapper().resolveAttributeValue(R.attr.themeColorBase80));
        fill.setStyle(Paint.Style.FILL);
        this.fillPaint = fill;
        Paint stroke = new Paint(1);
        stroke.setColor(App2.getApp().getThemeWrapper().resolveAttributeValue(R.attr.themeColorBase80));
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(DimenUtils.dpToPx(context2.getResources(), 1.8f));
        this.strokePaint = stroke;
        this.arcBounds = new RectF();
        this.arcRadius = DimenUtils.dpToPx(App2.getApp().getResources(), 9.0f);
    }

    private float progress;
    private final float radius;
    private final Paint fillPaint;
    private final Paint strokePaint;
    private final RectF arcBounds;
    private final float arcRadius;

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Rect rect = getBounds();
        Intrinsics.checkNotNullExpressionValue(rect, "bounds");
        canvas.drawCircle(rect.exactCenterX(), rect.exactCenterY(), this.radius, this.fillPaint);
        // One turn every 1400 ms, starting at 134 degrees. The start angle uses long integer
        // division, so it moves in whole degrees. For example 350 ms into a period gives
        // 360*350/1400 = 90, so the start is 224. The sweep is 18 degrees at progress 0, rising to
        // 360 at progress 1; progress 0.5 gives 18 + 171 = 189.
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        long period = 1400;
        canvas.drawArc(this.arcBounds, (float) (360 * (elapsed % period) / period) + 134, ((float) 18) + (this.progress * ((float) 342)), false, this.strokePaint);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.fillPaint.setColorFilter(colorFilter);
    }

    @Override
    public void setAlpha(int alpha) {
        this.fillPaint.setAlpha(alpha);
        this.strokePaint.setAlpha(alpha);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        int centerX = (left + right) / 2;
        int centerY = (top + bottom) / 2;
        RectF rectF = this.arcBounds;
        float f = (float) centerX;
        float f2 = (float) centerY;
        float f3 = this.arcRadius;
        rectF.set(f - f3, f2 - f3, f + f3, f2 + f3);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    public final void setProgress(float percent) {
        // Equal values skip the redraw request.
        if (this.progress != percent) {
            this.progress = percent;
            invalidateSelf();
        }
    }

    static {
        Companion = new Companion(null);
        startTime = SystemClock.elapsedRealtime();
    }
}
