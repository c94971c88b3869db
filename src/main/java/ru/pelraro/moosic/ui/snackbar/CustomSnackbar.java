/*
 * Shows a bottom bar built from an inflated SnackbarLayoutBinding on top of Material's
 * BaseTransientBottomBar. Companion.make inflates the layout, paints its container and attaches a
 * FadeCallback over the same binding. It also sets the duration. setText and setAction then fill
 * in the message and the optional button, and each returns the bar for chaining. The bar and its
 * FadeCallback share one binding, so the fade checks the button's visibility when each animation
 * starts, not when the bar was made.
 */
package ru.pelraro.moosic.ui.snackbar;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.ContentViewCallback;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SnackbarLayoutBinding;

public final class CustomSnackbar extends BaseTransientBottomBar<CustomSnackbar> {
    /**
     * Holds the factory entry point; bars are created through COMPANION.make.
     */
    public static final CustomSnackbar.Companion COMPANION;
    private final SnackbarLayoutBinding binding;

    static {
        COMPANION = new CustomSnackbar.Companion(null);
    }

    /**
     * The binding root becomes the content view that the base bar places inside its own view.
     */
    private CustomSnackbar(ViewGroup parent, SnackbarLayoutBinding binding, ContentViewCallback contentViewCallback) {
        super(parent, binding.getRoot(), contentViewCallback);
        this.binding = binding;
    }

    /**
     * Only forwards to the private constructor; the marker is ignored, and make passes null for
     * it.
     */
    public CustomSnackbar(ViewGroup viewGroup, SnackbarLayoutBinding snackbarLayoutBinding,
                          ContentViewCallback contentViewCallback, DefaultConstructorMarker constructorMarker) {
        this(viewGroup, snackbarLayoutBinding, contentViewCallback);
    }

    /**
     * Static accessor for the base class field view. Companion.make uses it to clear padding.
     */
    public static final BaseTransientBottomBar.SnackbarBaseLayout getSnackbarView(CustomSnackbar snackbar) {
        return snackbar.view;
    }

    /**
     * Click handler wired by setAction; every tap both runs the caller's listener and dismisses
     * the bar, so listeners need not dismiss it themselves.
     */
    private static final void handleActionClick(View.OnClickListener listener,
                                                CustomSnackbar this$0, View view) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        listener.onClick(view);
        // The caller's listener always runs before dismiss() is called.
        this$0.dismiss();

    }

    public final CustomSnackbar setAction(CharSequence title, int titleColor,
                                          View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Button snackbar_action = this.binding.actionButton;
        Intrinsics.checkNotNullExpressionValue(snackbar_action, "binding.snackbarAction");
        snackbar_action.setText(title);
        // titleColor is a color value, as TextView.setTextColor(int) expects, not a resource id.
        snackbar_action.setTextColor(titleColor);
        // FadeCallback fades the button only while it is in this state.
        snackbar_action.setVisibility(View.VISIBLE);
        // A view holds one click listener, so calling setAction again replaces the previous
        // handler.
        snackbar_action.setOnClickListener((view) -> handleActionClick(listener, CustomSnackbar.this, view));
        return this;
    }

    public final CustomSnackbar setText(CharSequence text, int color) {
        TextView snackbar_text = binding.messageText;
        Intrinsics.checkNotNullExpressionValue(snackbar_text, "binding.snackbarText");
        snackbar_text.setText(text);
        // color, like titleColor, is a color value rather than a resource id.
        snackbar_text.setTextColor(color);
        return this;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * length goes unchanged to setDuration, so it takes the base bar's length constants or a
         * time in milliseconds. background is a color value wrapped in a ColorDrawable, so
         * 0xFF000000 gives an opaque black container.
         */
        public final CustomSnackbar make(ViewGroup parent, int length, int background) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            SnackbarLayoutBinding binding = SnackbarLayoutBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, parent, false)");
            // The color fills the inflated container, not the bar view that holds it.
            binding.container.setBackground(new ColorDrawable(background));
            // The callback gets the same binding, so it animates the very views shown in the bar.
            FadeCallback callback = new FadeCallback(binding);
            CustomSnackbar that = new CustomSnackbar(parent, binding, callback, null);
            // This runs before setDuration(length), so the bar view starts with zero padding on every side.
            CustomSnackbar.getSnackbarView(that).setPadding(0, 0, 0, 0);
            that.setDuration(length);
            return that;
        }
    }

    /**
     * Fades the message, and the action button when it is visible, as the bar changes.
     * animateContentOut fades to 0, animateContentIn fades to 1. delay and duration are milliseconds.
     */
    private static final class FadeCallback implements ContentViewCallback {
        private final SnackbarLayoutBinding content;

        public FadeCallback(SnackbarLayoutBinding content) {
            Intrinsics.checkNotNullParameter(content, "content");
            this.content = content;
        }

        /**
         * The start alpha is set before animating so each fade begins from a fixed value, even if
         * an earlier fade was cut short. The animation then waits delay ms and runs for duration
         * ms.
         */
        private final void animateAlpha(int delay, int duration, float from, float to) {
            this.content.messageText.setAlpha(from);
            ViewPropertyAnimator animator = this.content.messageText.animate().alpha(to);
            animator.setDuration((long)duration)
                    .setStartDelay((long)delay).start();
            // 0 is the value of View.VISIBLE, the state that setAction puts the button in.
            if(this.content.actionButton.getVisibility() == 0) {
                this.content.actionButton.setAlpha(from);
                this.content.actionButton.animate().alpha(to).setDuration((long)duration)
                        .setStartDelay((long)delay).start();
            }

        }

        /**
         * The base bar calls these two while it animates the bar into and out of view.
         */
        @Override
        public void animateContentOut(int delay, int duration) {
            animateAlpha(delay, duration, 1.0f, 0.0f);
        }

        @Override
        public void animateContentIn(int delay, int duration) {
            animateAlpha(delay, duration, 0.0f, 1.0f);
        }
    }
}
