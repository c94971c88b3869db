/*
 * Horizontal progress bar that serves as a TimerView. Times arrive as floats and are scaled by
 * 1000 into the bar's integer max and progress, so 2.5 becomes 2500. setColor replaces the bar's
 * layers with a solid clipped fill over a transparent background. setTimeChanged moves the bar to
 * the new value with an animation.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

public class ColoredProgressBar extends ProgressBar implements TimerView {

    public ColoredProgressBar(Context context) {
        // The horizontal style gives the bar a layered progress drawable with background and
        // progress layers. setColor casts the drawable to LayerDrawable and replaces those layers
        // by their ids.
        super(context, null, android.R.attr.progressBarStyleHorizontal);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setColor(int color) {
        ColorDrawable progressDrawable = new ColorDrawable(color);
        // ClipDrawable shows only the part of the solid fill that its level allows, clipped
        // horizontally from the start edge, so the colour grows with progress.
        Drawable progress = new ClipDrawable(progressDrawable, Gravity.START, ClipDrawable.HORIZONTAL);
        ColorDrawable backgroundDrawable = new ColorDrawable(Color.TRANSPARENT);

        LayerDrawable layerDrawable = (LayerDrawable) getProgressDrawable();
        layerDrawable.setDrawableByLayerId(android.R.id.background, backgroundDrawable);
        layerDrawable.setDrawableByLayerId(android.R.id.progress, progress);
        setProgressDrawable(layerDrawable);
    }

    @Override
    public void setMaxTime(float maxTime) {
        // Anything below one thousandth is truncated: 1.2345 becomes 1234.
        setMax((int) (maxTime * 1000));
    }

    @Override
    public void setTimeChanged(float timeChanged) {
        // From API 26 on, the framework animates the change itself. Older versions run an
        // ObjectAnimator on the "progress" property, from the current value to the new one, over
        // 200 ms with deceleration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setProgress((int) (timeChanged * 1000), true);
        } else {
            ObjectAnimator animation = ObjectAnimator.ofInt(this, "progress", getProgress(), (int) (timeChanged * 1000));
            animation.setDuration(200); //in milliseconds
            animation.setInterpolator(new DecelerateInterpolator());
            animation.start();
        }
    }

    @Override
    public void setVisible(boolean show) {
        // Hiding uses GONE, so the bar also gives up its layout space.
        if(show) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }
}
