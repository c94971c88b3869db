package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.View;

/**
 * Draws a translucent dark disc with a white ring that sweeps clockwise toward a target angle at a
 * fixed speed, and a centered digit over it.
 */
public class CircleProgressView extends View {

    private final ViewLayoutUtils dimens;

    private final Paint strokePaint = new Paint();
    private final Paint fillPaint = new Paint();
    private final Paint textPaint = new Paint();

    private RectF bounds = new RectF();

    private long lastAnimationTime = 0;
    private float currentAngle = 0;
    /** The target progress, in degrees. */
    private float targetAngle = 0;
    /** The speed the circle progresses at, in degrees per second. */
    private float degreesPerSecond = 230;

    /**
     * Content diameter in pixels, excluding padding; defaults to 28dp and is read only by
     * onMeasure.
     */
    private int size;
    private int digit;

    private boolean resetPending = false;

    public CircleProgressView(Context context) {
        super(context);
        this.dimens = ViewLayoutUtils.get(context);
        size = dimens.dp(28);
    }

    private void updateBounds(int width, int height) {
        int top = getPaddingTop();
        int bottom = getPaddingBottom();
        int left = getPaddingLeft();
        int right = getPaddingRight();
        // Insets the oval by 1dp inside the padding, so the 1dp stroke, half of which lies outside
        // the oval, is not clipped at the view edge.
        bounds = new RectF(left + dimens.dp(1), top + dimens.dp(1),
                width - right - dimens.dp(1), height - bottom - dimens.dp(1));
    }

    private void setupPaints() {
        strokePaint.setColor(Color.WHITE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(dimens.dp(1));

        fillPaint.setColor(0x88000000);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(dimens.dp(4));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        boolean needsInvalidate = false;

        canvas.drawOval(bounds, fillPaint);

        if (currentAngle != targetAngle) {
            long currentTime = SystemClock.uptimeMillis();
            // The advance follows elapsed time, not frame count. For example, 100 ms at 230
            // degrees per second adds 23 degrees.
            float offset = ((currentTime - lastAnimationTime) / 1000f) * degreesPerSecond;
            // Clamps at the target. If the target was lowered below the current angle, the ring
            // jumps straight back to it.
            currentAngle = Math.min(currentAngle + offset, targetAngle);
            lastAnimationTime = SystemClock.uptimeMillis();
            needsInvalidate = true;
        }

        // In edit mode, draw a full ring.
        final float sweep = isInEditMode() ? 360 : currentAngle;
        // A start angle of -90 puts the ring's start at 12 o'clock.
        canvas.drawArc(bounds, -90, sweep, false, strokePaint);

        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(dimens.dp(12));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        // center text
        final int xPos = (int) (bounds.centerX());
        // Ascent is negative and descent positive, so subtracting half their sum centers the
        // glyphs vertically. For example, ascent -11 and descent 3 put the baseline 4px below the
        // center.
        final int yPos = (int) (bounds.centerY() - ((textPaint.descent() + textPaint.ascent()) / 2.0f));
        canvas.drawText(String.valueOf(digit), xPos, yPos, textPaint);

        // Keep animating.
        if (needsInvalidate) {
            // Redraws every frame until the current angle reaches the target, then stops.
            invalidate();
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int desiredWidth = size + getPaddingLeft() + getPaddingRight();
        int desiredHeight = size + getPaddingTop() + getPaddingBottom();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        //Measure Width
        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            //Must be this size
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            width = Math.min(desiredWidth, widthSize);
        } else {
            //Be whatever you want
            width = desiredWidth;
        }

        //Measure Height
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            //Must be this size
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            height = Math.min(desiredHeight, heightSize);
        } else {
            //Be whatever you want
            height = desiredHeight;
        }
        //MUST CALL THIS
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBounds(w, h);
        setupPaints();
        invalidate();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            // Restart the animation clock when the view becomes visible.
            lastAnimationTime = SystemClock.uptimeMillis();
        }
    }

    /**
     * Does not redraw; the new digit shows on the next draw.
     */
    public void setDigit(int digit) {
        this.digit = digit;
    }

    /**
     * Sets the length of time that the animation will take for the circle to complete a full
     * rotation.
     *
     * @param max the time, in seconds, for the circle to complete a full rotation
     */
    public void setMax(final float max) {
        if (max > 0) {
            // For example, max 2 gives 180 degrees per second. A zero or negative max keeps the
            // previous speed.
            degreesPerSecond = 360 / max;
        }
    }

    /**
     * Sets the current progress.
     *
     * @param progress the progress between 0 and 1
     */
    public void setProgress(float progress) {
        if (resetPending) {
            currentAngle = 0;
            resetPending = false;
        }
        if (progress > 1) {
            progress = 1;
        } else if (progress < 0) {
            progress = 0;
        }
        if (360 * progress == targetAngle) {
            return;
        }
        if (currentAngle == targetAngle) {
            // The ring is idle, so restart the animation clock.
            lastAnimationTime = SystemClock.uptimeMillis();
        }
        // Progress is already clamped to 0..1, so 0.25 becomes 90 degrees.
        targetAngle = Math.min(360 * progress, 360);
        invalidate();
    }

    /**
     * Value in pixels. It does not request a new layout, so it takes effect at the next measure.
     */
    public void setSize(int size) {
        this.size = size;
    }

}
