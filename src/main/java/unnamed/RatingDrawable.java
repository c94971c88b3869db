/*
 * Builds a three-layer LayerDrawable: an unclipped background layer, a transparent-tinted layer
 * clipped from the left for secondary progress, and a tinted layer clipped from the left for
 * progress. Each layer holds a RepeatDrawable made from a drawable resource, and each ClipDrawable
 * wrapper shows a growing fraction of its content as its level rises. getStarDrawable unwraps a
 * layer by id, so setRating can give all three layers the same count and getAspectRatio can read
 * the inner drawable's proportions.
 */
package unnamed;

import androidx.appcompat.content.res.AppCompatResources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

import com.uma.musicvl.R;

import ru.pelraro.moosic.ui.widgets.ratingbar.RepeatDrawable;

public class RatingDrawable extends LayerDrawable {

    public RatingDrawable(Context context, int size, int color, boolean fixedColor) {
        super(new Drawable[] {
                createBackground(color, R.attr.colorControlHighlight, context, fixedColor),
                createClippedStar(size, Color.TRANSPARENT, context),
                createClippedProgress(size, R.attr.colorControlActivated, context, fixedColor)
        });
        // Widgets in the ProgressBar family find layers by these ids to set their levels, so each
        // id must stay on its matching layer index.
        setId(0, android.R.id.background);
        setId(1, android.R.id.secondaryProgress);
        setId(2, android.R.id.progress);
    }

    private static Drawable createBackground(int size, int color, Context context, boolean fixedColor) {
        // fixedColor forces white, which createStar treats as "no tint", so the drawable keeps its
        // own colors instead of the theme attribute's.
        final int realColor = fixedColor ? Color.WHITE : resolveColor(color, context);
        return createStar(size, realColor, context);
    }

    private static RepeatDrawable createStar(int size, int color, Context context) {
        // The int named size is used here as a drawable resource id. mutate() gives this drawable
        // its own state, so tinting it does not change other drawables loaded from the same
        // resource.
        final RepeatDrawable result = new RepeatDrawable(AppCompatResources.getDrawable(context, size));
        result.mutate();
        // -1 means the drawable keeps its own colors
        if (color == Color.WHITE) {
            return result;
        }

        result.setTint(color);
        return result;
    }

    private static int resolveColor(int attr, Context context) {
        final TypedArray typedArray = context.obtainStyledAttributes(new int[] {attr});
        try {
            // Falls back to transparent when the theme lacks the attribute. The finally block
            // recycles the TypedArray even if getColor throws.
            return typedArray.getColor(0, Color.TRANSPARENT);
        } finally {
            typedArray.recycle();
        }
    }

    @SuppressLint("RtlHardcoded")
    private static Drawable createClippedStar(int size, int color, Context context) {
        final RepeatDrawable star = createStar(size, color, context);
        return new ClipDrawable(star, Gravity.LEFT, ClipDrawable.HORIZONTAL);
    }

    @SuppressLint("RtlHardcoded")
    private static Drawable createClippedProgress(int size, int color, Context context, boolean fixedColor) {
        final Drawable background = createBackground(size, color, context, fixedColor);
        return new ClipDrawable(background, Gravity.LEFT, ClipDrawable.HORIZONTAL);
    }

    @SuppressLint("NewApi")
    private RepeatDrawable getStarDrawable(int layoutId) {
        Drawable layerDrawable = findDrawableByLayerId(layoutId);
        switch (layoutId) {
            case android.R.id.background:
                return (RepeatDrawable) layerDrawable;
            case android.R.id.secondaryProgress:
            case android.R.id.progress:
                // The clipped layers wrap their RepeatDrawable in a ClipDrawable, so it is
                // unwrapped here. Any other id throws.
                return (RepeatDrawable) ((ClipDrawable) layerDrawable).getDrawable();
            default: throw new RuntimeException();
        }
    }

    public float getAspectRatio() {
        final RepeatDrawable background = getStarDrawable(android.R.id.progress);
        final Drawable star = background.getDrawable();
        final int intrinsicWidth = star.getIntrinsicWidth();
        final int intrinsicHeight = star.getIntrinsicHeight();
        // This is float division, so a zero intrinsic height gives infinity or NaN instead of
        // throwing.
        return (float) intrinsicWidth / intrinsicHeight;
    }

    public void setRating(int count) {
        getStarDrawable(android.R.id.background).setCount(count);
        getStarDrawable(android.R.id.secondaryProgress).setCount(count);
        getStarDrawable(android.R.id.progress).setCount(count);
    }
}
