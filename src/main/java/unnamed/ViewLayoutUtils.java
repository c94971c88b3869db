package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;

/**
 * Screen, size and layout helpers of the ad views. The layout helpers skip a null view and place a view at its
 * measured size against the given corner.
 */
public final class ViewLayoutUtils {
    private final DisplayMetrics metrics;

    private ViewLayoutUtils(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    /** Scales dp values for the context's screen. */
    public static ViewLayoutUtils from(Context context) {
        return new ViewLayoutUtils(context);
    }

    public static ViewLayoutUtils getScaler(Context context) {
        return from(context);
    }

    /** dp to whole pixels. */
    public int scale(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    public int dp(int dp) {
        return scale(dp);
    }

    /** A fraction of a dp to whole pixels, at least one. */
    public int scaleFraction(float dp) {
        return Math.max(1, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)));
    }

    public static int dpToPx(int dp, Context context) {
        return from(context).scale(dp);
    }

    public static int toPx(int dp, Context context) {
        return from(context).scale(dp);
    }

    public static DisplayMetrics getMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** The full screen size in pixels, or 0 x 0 when the context shows no display. */
    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = getMetrics(context);
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /** The colour at a quarter of its opacity, for pressed-state ripples. */
    public static int withAlpha(int color) {
        return Color.argb(Color.alpha(color) / 4, Color.red(color), Color.green(color), Color.blue(color));
    }

    /** A button background of one colour, another while pressed. */
    public static void setBackgroundColors(ImageButton button, int color, int pressedColor) {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
        background.addState(new int[]{}, new ColorDrawable(color));
        button.setBackground(background);
    }

    public static int max(int... values) {
        int max = Integer.MIN_VALUE;
        for (int value : values) {
            max = Math.max(max, value);
        }
        return max;
    }

    public static int maxOf(int... values) {
        return max(values);
    }

    /** Measures the view within width x height in the given MeasureSpec mode. */
    public static void measure(View view, int width, int height, int mode) {
        if (view != null) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, mode), View.MeasureSpec.makeMeasureSpec(height, mode));
        }
    }

    public static void measureView(View view, int width, int height, int mode) {
        measure(view, width, height, mode);
    }

    public static void layoutView(View view, int left, int top, int right, int bottom) {
        if (view != null) {
            view.layout(left, top, right, bottom);
        }
    }

    public static void layoutBounds(View view, int left, int top, int right, int bottom) {
        layoutView(view, left, top, right, bottom);
    }

    public static void layoutWithin(View view, int left, int top, int right, int bottom) {
        layoutView(view, left, top, right, bottom);
    }

    public static void layoutTopLeft(View view, int top, int left) {
        if (view != null) {
            view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
        }
    }

    public static void placeTopLeft(View view, int top, int left) {
        layoutTopLeft(view, top, left);
    }

    public static void layoutTopRight(View view, int top, int right) {
        if (view != null) {
            view.layout(right - view.getMeasuredWidth(), top, right, top + view.getMeasuredHeight());
        }
    }

    public static void setPositionAt(View view, int top, int right) {
        layoutTopRight(view, top, right);
    }

    public static void layoutBottomLeft(View view, int bottom, int left) {
        if (view != null) {
            view.layout(left, bottom - view.getMeasuredHeight(), left + view.getMeasuredWidth(), bottom);
        }
    }

    public static void placeTop(View view, int bottom, int left) {
        layoutBottomLeft(view, bottom, left);
    }

    public static void layoutBottomRight(View view, int bottom, int right) {
        if (view != null) {
            view.layout(right - view.getMeasuredWidth(), bottom - view.getMeasuredHeight(), right, bottom);
        }
    }

    public static void setVerticalBounds(View view, int bottom, int right) {
        layoutBottomRight(view, bottom, right);
    }

    /** Places the views left to right from (left, top), each centred in a row of the given height. */
    public static void layoutRow(int top, int left, int height, int spacing, View... views) {
        int x = left;
        for (View view : views) {
            if (view == null || view.getVisibility() == View.GONE) {
                continue;
            }
            int y = top + (height - view.getMeasuredHeight()) / 2;
            view.layout(x, y, x + view.getMeasuredWidth(), y + view.getMeasuredHeight());
            x += view.getMeasuredWidth() + spacing;
        }
    }

    /** Places the views top to bottom from (left, top), each centred in a column of the given width. */
    public static void layoutStacked(int top, int left, int width, int spacing, View... views) {
        int y = top;
        for (View view : views) {
            if (view == null || view.getVisibility() == View.GONE) {
                continue;
            }
            int x = left + (width - view.getMeasuredWidth()) / 2;
            view.layout(x, y, x + view.getMeasuredWidth(), y + view.getMeasuredHeight());
            y += view.getMeasuredHeight() + spacing;
        }
    }
}
