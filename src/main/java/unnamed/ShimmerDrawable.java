/*
 * Draws a moving linear-gradient band over its bounds, driven by a ValueAnimator built from
 * ShimmerParams. setShimmer must run before any non-empty bounds are set or opacity is read,
 * because those paths read shimmer and throw while it is unset. setShimmer picks the blend mode,
 * builds the shader through updateShader and replaces the animator. Each animator frame calls
 * invalidateSelf, and draw turns the animated fraction into a rotated, translated shader matrix
 * before filling the bounds. onBoundsChange rebuilds the shader for the new size and starts the
 * animation when allowed.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ShimmerDrawable extends Drawable {
    /**
     * Null until setShimmer runs, and stays null if the params create no animator; draw then uses
     * fraction 0.
     */
    private ValueAnimator animator;
    /**
     * Every read checks for null through Intrinsics.throwUninitializedPropertyAccessException,
     * which throws, so the null assignments after those calls are never reached.
     */
    private ShimmerParams shimmer;
    /**
     * A single instance, so setShimmer can attach it to each new animator.
     */
    private final ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public final void onAnimationUpdate(ValueAnimator valueAnimator) {
            ShimmerDrawable.onAnimatorUpdate(ShimmerDrawable.this, valueAnimator);
        }
    };
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG; draw uses the shader and transfer mode set on this paint.
     */
    private final Paint paint = new Paint(1);
    /**
     * Holds the drawable's size anchored at (0, 0); draw fills exactly this rect.
     */
    private final Rect bounds = new Rect();
    private final Matrix matrix = new Matrix();

    /**
     * Example: lerp(-10, 10, 0.25) gives -10 + 20 * 0.25 = -5.
     */
    private final float lerp(float start, float stop, float amount) {
        return start + ((stop - start) * amount);
    }

    private final void updateShader() {
        ShimmerParams shimmerParams;
        ShimmerParams shimmerParams2;
        Rect bounds = getBounds();
        Intrinsics.checkNotNullExpressionValue(bounds, "bounds");
        int width = bounds.width();
        int height = bounds.height();
        // An empty size returns before shimmer is read and leaves the previous shader, or none, in
        // place.
        if (width == 0 || height == 0) {
            return;
        }
        ShimmerParams shimmerParams3 = this.shimmer;
        if (shimmerParams3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmer");
            shimmerParams3 = null;
        }
        int widthOffset = shimmerParams3.getWidthOffset(width);
        ShimmerParams shimmerParams4 = this.shimmer;
        if (shimmerParams4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmer");
            shimmerParams4 = null;
        }
        int heightOffset = shimmerParams4.getHeightOffset(height);
        ShimmerParams shimmerParams5 = this.shimmer;
        if (shimmerParams5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmer");
            shimmerParams5 = null;
        }
        boolean z = true;
        // Only TOP_TO_BOTTOM and BOTTOM_TO_TOP count as vertical; every other direction takes the
        // horizontal branch.
        boolean z2 = shimmerParams5.getDirection() == ShimmerParams.Direction.TOP_TO_BOTTOM;
        ShimmerParams shimmerParams6 = this.shimmer;
        if (shimmerParams6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmer");
            shimmerParams6 = null;
        }
        if (shimmerParams6.getDirection() != ShimmerParams.Direction.BOTTOM_TO_TOP) {
            z = false;
        }
        // vertical directions run the gradient along y, horizontal ones along x
        float f2 = (z2 || z) ? 0.0f : widthOffset;
        float f = (z2 || z) ? heightOffset : 0.0f;
        ShimmerParams shimmerParams7 = this.shimmer;
        if (shimmerParams7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmer");
            shimmerParams = null;
        } else {
            shimmerParams = shimmerParams7;
        }
        int[] colors = shimmerParams.getColors();
        ShimmerParams shimmerParams8 = this.shimmer;
        if (shimmerParams8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmer");
            shimmerParams2 = null;
        } else {
            shimmerParams2 = shimmerParams8;
        }
        // CLAMP extends the end colours past the gradient's end point, and the colours and
        // positions arrays come straight from the params.
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, f2, f, colors, shimmerParams2.getPositions(), Shader.TileMode.CLAMP);
        this.paint.setShader(linearGradient);
    }

    private static final void onAnimatorUpdate(ShimmerDrawable this$0, ValueAnimator it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.invalidateSelf();
    }

    /**
     * Needs an existing, unstarted animator, isAutoStart true and an attached callback; otherwise
     * it does nothing.
     */
    public final void startAnimation() {
        ValueAnimator valueAnimator = this.animator;
        boolean z2 = false;
        if ((valueAnimator == null || valueAnimator.isStarted()) ? false : true) {
            ShimmerParams shimmerParams = this.shimmer;
            if (shimmerParams == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shimmer");
                shimmerParams = null;
            }
            if (shimmerParams.isAutoStart() && getCallback() != null) {
                z2 = true;
            }
            if (z2) {
                ValueAnimator valueAnimator2 = this.animator;
                Intrinsics.checkNotNull(valueAnimator2);
                valueAnimator2.start();
            }
        }
    }

    /**
     * Each frame moves the band from fully past one edge to fully past the opposite edge as the
     * fraction goes from 0 to 1.
     */
    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        ShimmerParams shimmerParams;
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // A null shader means updateShader has not yet run with a non-empty size, so nothing is
        // drawn.
        if (this.paint.getShader() == null) {
            return;
        }
        ShimmerParams shimmerParams2 = this.shimmer;
        if (shimmerParams2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmer");
            shimmerParams = null;
        } else {
            shimmerParams = shimmerParams2;
        }
        float tan = (float) Math.tan(Math.toRadians(shimmerParams.getTilt()));
        // The tilt widens the travel so the tilted band clears both edges. For 200 x 100 bounds
        // and a 20 degree tilt, tan is about 0.364, so width is 200 + 100 * 0.364 = 236.4 and
        // height is 100 + 200 * 0.364 = 172.8.
        float height = this.bounds.height() + (this.bounds.width() * tan);
        float width = this.bounds.width() + (this.bounds.height() * tan);
        ValueAnimator valueAnimator = this.animator;
        float animatedFraction = valueAnimator != null ? valueAnimator.getAnimatedFraction() : 0.0f;
        ShimmerParams shimmerParams3 = this.shimmer;
        if (shimmerParams3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmer");
            shimmerParams3 = null;
        }
        float dx;
        float dy;
        // For LEFT_TO_RIGHT with width 236.4, fraction 0 gives dx -236.4, 0.5 gives 0 and 1 gives
        // 236.4. Reverse directions swap the ends, and vertical ones apply height to dy.
        switch (shimmerParams3.getDirection()) {
            case LEFT_TO_RIGHT:
                dx = lerp(-width, width, animatedFraction);
                dy = 0.0f;
                break;
            case RIGHT_TO_LEFT:
                dx = lerp(width, -width, animatedFraction);
                dy = 0.0f;
                break;
            case TOP_TO_BOTTOM:
                dy = lerp(-height, height, animatedFraction);
                dx = 0.0f;
                break;
            case BOTTOM_TO_TOP:
                dy = lerp(height, -height, animatedFraction);
                dx = 0.0f;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.matrix.reset();
        Matrix matrix = this.matrix;
        ShimmerParams shimmerParams4 = this.shimmer;
        ShimmerParams shimmerParams5 = shimmerParams4;
        if (shimmerParams4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmer");
            shimmerParams5 = null;
        }
        matrix.setRotate(shimmerParams5.getTilt(), this.bounds.width() / 2.0f, this.bounds.height() / 2.0f);
        // postTranslate applies after the rotation about the centre, so dx and dy shift the
        // rotated gradient along the screen axes.
        this.matrix.postTranslate(dx, dy);
        // Only the gradient moves; the drawn rect stays fixed.
        this.paint.getShader().setLocalMatrix(this.matrix);
        canvas.drawRect(this.bounds, this.paint);
    }

    @Override // android.graphics.drawable.Drawable
    public int getOpacity() {
        ShimmerParams shimmerParams = this.shimmer;
        ShimmerParams shimmerParams2 = shimmerParams;
        if (shimmerParams == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmer");
            shimmerParams2 = null;
        }
        // -3 is PixelFormat.TRANSLUCENT and -1 is PixelFormat.OPAQUE; when either isOpaque or
        // isAlphaMask is true the result is -3, otherwise -1.
        return (shimmerParams2.isOpaque() || shimmerParams2.isAlphaMask()) ? -3 : -1;
    }

    public final void stopAnimation() {
        if (this.animator != null && isAnimating()) {
            ValueAnimator valueAnimator = this.animator;
            Intrinsics.checkNotNull(valueAnimator);
            valueAnimator.cancel();
        }
    }

    public final boolean isAnimating() {
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            Intrinsics.checkNotNull(valueAnimator);
            if (valueAnimator.isStarted()) {
                return true;
            }
        }
        return false;
    }

    @Override // android.graphics.drawable.Drawable
    public void onBoundsChange(Rect bounds) {
        Intrinsics.checkNotNullParameter(bounds, "bounds");
        super.onBoundsChange(bounds);
        int width = bounds.width();
        int height = bounds.height();
        this.bounds.set(0, 0, width, height);
        // The shader is rebuilt before starting because its end point depends on the size.
        updateShader();
        startAnimation();
    }

    @Override // android.graphics.drawable.Drawable
    public void setAlpha(int alpha) {
    }

    @Override // android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter colorFilter) {
    }

    public final void setShimmer(ShimmerParams shimmer) {
        ShimmerParams shimmerParams;
        Intrinsics.checkNotNullParameter(shimmer, "shimmer");
        this.shimmer = shimmer;
        Paint paint = this.paint;
        ShimmerParams shimmerParams2 = this.shimmer;
        if (shimmerParams2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmer");
            shimmerParams2 = null;
        }
        // DST_IN keeps existing pixels only where the gradient has alpha, using it as a mask;
        // SRC_IN paints gradient colours only over existing pixels.
        paint.setXfermode(new PorterDuffXfermode(shimmerParams2.isAlphaMask() ? PorterDuff.Mode.DST_IN : PorterDuff.Mode.SRC_IN));
        updateShader();
        ValueAnimator valueAnimator = this.animator;
        boolean z = false;
        // The running state is read before cancel clears it, and removing the listeners stops the
        // old animator from invalidating this drawable.
        if (valueAnimator != null) {
            Intrinsics.checkNotNull(valueAnimator);
            z = valueAnimator.isStarted();
            ValueAnimator valueAnimator2 = this.animator;
            Intrinsics.checkNotNull(valueAnimator2);
            valueAnimator2.cancel();
            ValueAnimator valueAnimator3 = this.animator;
            Intrinsics.checkNotNull(valueAnimator3);
            valueAnimator3.removeAllUpdateListeners();
        }
        ShimmerParams shimmerParams4 = this.shimmer;
        if (shimmerParams4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmer");
            shimmerParams = null;
        } else {
            shimmerParams = shimmerParams4;
        }
        // createAnimator may return null; the null checks below then leave the drawable static.
        this.animator = shimmerParams.createAnimator();
        ValueAnimator valueAnimator4 = this.animator;
        if (valueAnimator4 != null) {
            valueAnimator4.addUpdateListener(this.animatorUpdateListener);
        }
        // Restarts only if the old animator was running, ignoring isAutoStart and the callback.
        if (z) {
            ValueAnimator valueAnimator5 = this.animator;
            if (valueAnimator5 != null) {
                valueAnimator5.start();
            }
        }
        invalidateSelf();
    }

    /**
     * Like startAnimation, but ignores isAutoStart.
     */
    public final void startIfNotRunning() {
        if (this.animator != null && !isAnimating() && getCallback() != null) {
            ValueAnimator valueAnimator = this.animator;
            Intrinsics.checkNotNull(valueAnimator);
            valueAnimator.start();
        }
    }
}
