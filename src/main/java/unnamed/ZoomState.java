/*
 * Keeps the zoom and pan state of a view: the view size, a content rectangle inset within it, and
 * a support matrix whose scale and translation constrainMatrix keeps within limits. Each
 * scale-limit setter re-runs constrainMatrix on the support matrix at once, and applySupportMatrix
 * and translateTo push their changes through it. The cached scale and translation fields change
 * only in constrainMatrix, and the edge queries compare sides of the content rectangle against
 * given positions.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ZoomState {
    /**
     * Float.MAX_VALUE means no upper limit, and the setters turn 0 into it.
     */
    private float maxScaleX = Float.MAX_VALUE;
    private float maxScaleY = Float.MAX_VALUE;
    protected final Matrix supportMatrix = new Matrix();
    protected RectF contentRect = new RectF();
    protected float viewWidth = 0.0f;
    protected float viewHeight = 0.0f;
    /**
     * Setters raise any value below 1 to 1.
     */
    private float minScaleX = 1.0f;
    private float minScaleY = 1.0f;
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    private float transX = 0.0f;
    private float transY = 0.0f;
    /**
     * Stored in pixels; the setters convert from dp.
     */
    private float overscrollX = 0.0f;
    private float overscrollY = 0.0f;
    protected float[] tempValues = new float[9];
    protected Matrix tempMatrix = new Matrix();
    /**
     * Scratch array that constrainMatrix reuses for the nine matrix values.
     */
    protected final float[] matrixValues = new float[9];

    public float getContentLeft() {
        return this.contentRect.left;
    }

    public float getRightOffset() {
        return this.viewWidth - this.contentRect.right;
    }

    public float getContentTop() {
        return this.contentRect.top;
    }

    public Matrix applySupportMatrix(Matrix matrix, View view, boolean z) {
        // The caller's matrix is copied in and clamped, then overwritten with the clamped result
        // and returned, so afterwards it equals the support matrix.
        this.supportMatrix.set(matrix);
        constrainMatrix(this.supportMatrix, this.contentRect);
        if (z) {
            view.invalidate();
        }
        matrix.set(this.supportMatrix);
        return matrix;
    }

    public void setContentRect(float f, float f2, float f3, float f4) {
        // The right and bottom arguments are offsets from the view's right and bottom edges: a
        // view width of 1080 with offset 40 gives right 1040. Set the view size first, or the
        // offsets are measured from the old size.
        this.contentRect.set(f, f2, this.viewWidth - f3, this.viewHeight - f4);
    }

    public void setViewSize(float viewWidth, float viewHeight) {
        // The offsets are read before the size changes so the margins survive a resize: width 1000
        // with right 950 becomes right 1150 at width 1200.
        float contentLeft = getContentLeft();
        float contentTop = getContentTop();
        float rightOffset = getRightOffset();
        float bottomOffset = getBottomOffset();
        this.viewHeight = viewHeight;
        this.viewWidth = viewWidth;
        setContentRect(contentLeft, contentTop, rightOffset, bottomOffset);
    }

    public void setOverscrollX(float overscrollX) {
        this.overscrollX = DpUtils.convertDpToPixel(overscrollX);
    }

    public void setOverscrollY(float overscrollY) {
        this.overscrollY = DpUtils.convertDpToPixel(overscrollY);
    }

    public void setMaxScaleX(float maxScaleX) {
        if (maxScaleX == 0.0f) {
            maxScaleX = Float.MAX_VALUE;
        }
        this.maxScaleX = maxScaleX;
        constrainMatrix(this.supportMatrix, this.contentRect);
    }

    public void setMaxScaleY(float maxScaleY) {
        if (maxScaleY == 0.0f) {
            maxScaleY = Float.MAX_VALUE;
        }
        this.maxScaleY = maxScaleY;
        constrainMatrix(this.supportMatrix, this.contentRect);
    }

    /**
     * Clamps like the single setters: a maximum of 0 means no limit, and a minimum below 1 becomes
     * 1.
     */
    public void setScaleRangeX(float f, float f2) {
        if (f2 == 0.0f) {
            f2 = Float.MAX_VALUE;
        }
        if (f < 1.0f) {
            f = 1.0f;
        }
        this.maxScaleX = f2;
        this.minScaleX = f;
        constrainMatrix(this.supportMatrix, this.contentRect);
    }

    public void setScaleRangeY(float f, float f2) {
        if (f2 == 0.0f) {
            f2 = Float.MAX_VALUE;
        }
        if (f < 1.0f) {
            f = 1.0f;
        }
        this.maxScaleY = f2;
        this.minScaleY = f;
        constrainMatrix(this.supportMatrix, this.contentRect);
    }

    public void setMinScaleX(float f) {
        if (f < 1.0f) {
            f = 1.0f;
        }
        this.minScaleX = f;
        constrainMatrix(this.supportMatrix, this.contentRect);
    }

    public void setMinScaleY(float f) {
        if (f < 1.0f) {
            f = 1.0f;
        }
        this.minScaleY = f;
        constrainMatrix(this.supportMatrix, this.contentRect);
    }

    /**
     * Writes into the output matrix the support matrix scaled about pivot (f3, f4), without
     * clamping it or changing any state.
     */
    public void computeScaleMatrix(float f, float f2, float f3, float f4, Matrix matrix) {
        matrix.reset();
        matrix.set(this.supportMatrix);
        matrix.postScale(f, f2, f3, f4);
    }

    public ChartLayout getCenter() {
        return ChartLayout.getInstance(this.contentRect.centerX(), this.contentRect.centerY());
    }

    public boolean canZoomOutX() {
        // Uses the cached scale, so the answer reflects the last constrainMatrix run.
        return this.scaleX > this.minScaleX;
    }

    public RectF getContentRect() {
        // Returns the live rectangle, so changing it changes this state.
        return this.contentRect;
    }

    public boolean canZoomOutY() {
        return this.scaleY > this.minScaleY;
    }

    public boolean isVerticallyWithin(float f) {
        return isTopAtOrAbove(f) && isBottomAtOrBelow(f);
    }

    public boolean isRightAtOrBeyond(float f) {
        RectF rectF = this.contentRect;
        // Truncates f to two decimals and allows one pixel below it: f = 799.567 gives 799.56, so
        // the result is true when right ≥ 798.56.
        float f2 = (int) (f * 100.0f);
        return rectF.right >= (f2 / 100.0f) - 1.0f;
    }

    public float getViewHeight() {
        return this.viewHeight;
    }

    public float getContentWidth() {
        return this.contentRect.width();
    }

    public float getScaleY() {
        return this.scaleY;
    }

    public boolean isAtMinScale() {
        return isAtMinScaleX() && isAtMinScaleY();
    }

    public boolean isTopAtOrAbove(float f) {
        return this.contentRect.top <= f;
    }

    public void translateTo(float[] fArr, View view) {
        Matrix matrix = this.tempMatrix;
        matrix.reset();
        matrix.set(this.supportMatrix);
        // Moves point fArr to the content's top-left corner: point (300, 200) with content left 50
        // and top 20 gives postTranslate(-250, -180).
        matrix.postTranslate(-(fArr[0] - getContentLeft()), -(fArr[1] - getContentTop()));
        applySupportMatrix(matrix, view, true);
    }

    // Clamps the matrix scale to the allowed range and its translation to the content bounds plus overscroll.
    public void constrainMatrix(Matrix matrix, RectF rectF) {
        float f;
        float f2;
        matrix.getValues(this.matrixValues);
        float[] fArr = this.matrixValues;
        float f3 = fArr[2];
        float f4 = fArr[0];
        float f5 = fArr[5];
        float f6 = fArr[4];
        // Max is applied before min, so if the minimum exceeds the maximum the maximum wins: min 5
        // and max 3 give 3.
        this.scaleX = Math.min(Math.max(this.minScaleX, f4), this.maxScaleX);
        this.scaleY = Math.min(Math.max(this.minScaleY, f6), this.maxScaleY);
        // A null rect counts as zero size, which leaves only the overscroll band for translation.
        if (rectF != null) {
            float width = rectF.width();
            f2 = rectF.height();
            f = width;
        } else {
            f = 0.0f;
            f2 = 0.0f;
        }
        // X translation stays within [-width*(scaleX-1) - overscroll, overscroll]. Width 1000 at
        // scale 2 with no overscroll allows -1000 to 0.
        this.transX = Math.min(Math.max(f3, ((-f) * (this.scaleX - 1.0f)) - this.overscrollX), this.overscrollX);
        // Y translation stays within [-overscroll, height*(scaleY-1) + overscroll]. Height 500 at
        // scale 2 allows 0 to 500.
        float min = Math.max(Math.min(f5, (f2 * (this.scaleY - 1.0f)) + this.overscrollY), -this.overscrollY);
        this.transY = min;
        float[] fArr2 = this.matrixValues;
        fArr2[2] = this.transX;
        fArr2[0] = this.scaleX;
        fArr2[5] = min;
        fArr2[4] = this.scaleY;
        // Only the scale and translation entries are rewritten; the skew and perspective entries
        // keep their values.
        matrix.setValues(fArr2);
    }

    public Matrix getSupportMatrix() {
        return this.supportMatrix;
    }

    public float getBottomOffset() {
        return this.viewHeight - this.contentRect.bottom;
    }

    public float getContentRight() {
        return this.contentRect.right;
    }

    public boolean isAtMinScaleX() {
        float f = this.scaleX;
        float f2 = this.minScaleX;
        // True only when scaleX is at most minScaleX and minScaleX is at most 1. Because the
        // setters keep the minimum at 1 or above, this requires a minimum of exactly 1.
        return !(f > f2) && !(f2 > 1.0f);
    }

    public boolean canZoomInY() {
        return this.scaleY < this.maxScaleY;
    }

    public boolean isHorizontallyWithin(float f) {
        return isLeftAtOrBefore(f) && isRightAtOrBeyond(f);
    }

    public boolean isAtMinScaleY() {
        float f = this.scaleY;
        float f2 = this.minScaleY;
        return !(f > f2) && !(f2 > 1.0f);
    }

    public float getViewWidth() {
        return this.viewWidth;
    }

    public float getTopEdge() {
        return this.contentRect.top;
    }

    public boolean canZoomInX() {
        return this.scaleX < this.maxScaleX;
    }

    public float getScaleX() {
        return this.scaleX;
    }

    public float getContentHeight() {
        return this.contentRect.height();
    }

    public boolean isLeftAtOrBefore(float f) {
        // Lets the content's left edge sit up to one pixel past f.
        return this.contentRect.left <= f + 1.0f;
    }

    public float getContentBottom() {
        return this.contentRect.bottom;
    }

    public boolean hasNoOverscroll() {
        return this.overscrollX <= 0.0f && this.overscrollY <= 0.0f;
    }

    public float getLeftEdge() {
        return this.contentRect.left;
    }

    public boolean isBottomAtOrBelow(float f) {
        RectF rectF = this.contentRect;
        // Truncates f as isRightAtOrBeyond does, but allows no pixel below it.
        float f2 = (int) (f * 100.0f);
        return rectF.bottom >= f2 / 100.0f;
    }

    public boolean isVisibleAt(float f, float f2) {
        return isHorizontallyWithin(f) && isVerticallyWithin(f2);
    }
}
