/*
 * A vertical layout that pairs a text label with a progress bar, inflated from a layout resource
 * inside a themed context. Callers set text, colour and progress together through
 * setTextAndProgress or one at a time. Each progress change animates from the last value set,
 * which the view keeps in currentProgress. The colour tints both the label and the bar.
 */
package com.vk.auth.enterpassword;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.ContextThemer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LayoutRes;
import unnamed.ViewIds;

public class VkEnterPasswordProgressBarView extends LinearLayout {
    public static final Companion companion = new Companion(null);
    /**
     * Last value passed to setProgress, used as the next animation's start; it is not the bar's
     * live animated value.
     */
    private int currentProgress;
    private final TextView textView;
    private final ProgressBar progressBar;

    public VkEnterPasswordProgressBarView(Context ctx, AttributeSet attrs) {
        // Mask 4 selects defStyleAttr 0, while attrs is passed through as given.
        this(ctx, attrs, 0, 4, (DefaultConstructorMarker)null);
        Intrinsics.checkNotNullParameter(ctx, "ctx");
    }

    public VkEnterPasswordProgressBarView(Context ctx, AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped before the superclass stores it, so getContext and the inflation
        // below use the themed context.
        super(ContextThemer.themed(ctx), attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(ctx, "ctx");

        // With attachToRoot true the layout's children are added to this view and this view is
        // returned, so the lookups below search this layout.
        View view = LayoutInflater.from(this.getContext()).inflate(LayoutRes.enterPasswordProgressBar, this, true);
        this.setOrientation(VERTICAL);
        View textResult = view.findViewById(ViewIds.text);
        Intrinsics.checkNotNullExpressionValue(textResult, "view.findViewById(R.id.text)");
        this.textView = (TextView)textResult;
        View progressResult = view.findViewById(ViewIds.progress);
        Intrinsics.checkNotNullExpressionValue(progressResult, "view.findViewById(R.id.progress)");
        this.progressBar = (ProgressBar)progressResult;
        // currentProgress starts at 0, so this animates from 0 to 0 and leaves the bar empty.
        this.setProgress(0);
    }

    // Applies default values for the arguments whose bits are set in the mask.
    public VkEnterPasswordProgressBarView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0; for example mask
        // 6 gives (context, null, 0).
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void setTextAndProgress(CharSequence text, int value, int color) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.setText(text);
        this.setProgress(value);
        this.setTextColor(color);
        this.progressBar.setProgressTintList(ColorStateList.valueOf(color));
    }

    public final void setProgress(int value) {
        // Runs for 250 ms; if called again mid-animation, the new animation starts from the last
        // requested value, not the displayed one.
        ObjectAnimator.ofInt(this.progressBar, "progress", new int[]{this.currentProgress, value}).setDuration(250L).start();
        this.currentProgress = value;
    }

    public final void setText(CharSequence value) {
        Intrinsics.checkNotNullParameter(value, "text");
        this.textView.setText(value);
    }

    public final void setTextColor(int value) {
        this.textView.setTextColor(value);
    }

    /**
     * Holds no state or methods; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
