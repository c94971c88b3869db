package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * This view is a normal {@link TextView} with a solid background and a colored stroke around.
 */
@SuppressLint("AppCompatCustomView")
public class StrokedTextView extends TextView {
    /**
     * One drawable paints both the background fill and the stroke, drawn under the text in onDraw.
     */
    private final GradientDrawable stroke = new GradientDrawable();
    private int strokeWidth;

    public StrokedTextView(Context context) {
        this(context, null);
    }

    /**
     * Constructor required for XML inflation
     *
     * @param context Context
     * @param attrs   AttributeSet
     */
    public StrokedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Constructor provides support for style attribute
     *
     * @param context  Context
     * @param attrs    AttributeSet
     * @param defStyle int
     */
    public StrokedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Starts with a zero-width stroke and a transparent fill, so nothing shows until setStroke
        // or setBackgroundColor is called.
        stroke.setStroke(0, 0xFF333333);
        stroke.setColor(0);
        // strokeWidth is fixed at 2dp for layout and does not follow the width passed to
        // setStroke. For example, at density 3 it is 6 pixels.
        strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics());
    }

    /**
     * Set the stroke properties
     *
     * @param width Stroke size in pixels
     * @param color Stroke color
     */
    public void setStroke(int width, int color) {
        setStrokeAndRadius(width, color, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        stroke.setBounds(0, 0, getWidth(), getHeight());
        stroke.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Widens the measured width by strokeWidth on each side, which adds 12 pixels at density
        // 3. The height is unchanged.
        setMeasuredDimension(getMeasuredWidth() + strokeWidth * 2, getMeasuredHeight());
    }

    /**
     * Set the stroke and the radius for the solid background
     * See {@link GradientDrawable#setCornerRadius(float)}
     *
     * @param width  Stroke size in pixels
     * @param color  Stroke color
     * @param radius Radius value
     */
    public void setStrokeAndRadius(int width, int color, int radius) {
        stroke.setStroke(width, color);
        stroke.setCornerRadius(radius);
        // Only a redraw is requested, because the layout extra comes from strokeWidth, which this
        // method does not change.
        invalidate();
    }

    /**
     * Set the background color.
     *
     * @param color Color for the background
     */
    @Override
    public void setBackgroundColor(int color) {
        // The color fills the stroked drawable instead of becoming the view's own background.
        // super is never called.
        stroke.setColor(color);
        invalidate();
    }
}
