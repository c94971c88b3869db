/*
 * Window-insets listener that hands the same insets to each direct child of a view group and then
 * reports them as used up. Every child therefore sees the full system-bar insets rather than what
 * earlier siblings left over. The listener has no state, so one shared instance serves every view
 * passed to Companion.apply.
 */
package ru.pelraro.moosic.ui.base;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FitsSystemWindowHelper {
    public static final Companion Companion;
    private static final MyOnApplyWindowInsetsListener listener;

    public static final class MyOnApplyWindowInsetsListener implements View.OnApplyWindowInsetsListener {
        @Override
        public WindowInsets onApplyWindowInsets(View v, WindowInsets windowInsets) {
            Intrinsics.checkNotNullParameter(windowInsets, "insets");
            if (v instanceof ViewGroup) {
                int childCount = ((ViewGroup) v).getChildCount();
                for (int i = 0; i < childCount; i++) {
                    ((ViewGroup) v).getChildAt(i).dispatchApplyWindowInsets(windowInsets);
                }
            }
            // Returned consumed, so the view group does not dispatch them to its children again.
            WindowInsets consumed = windowInsets.consumeSystemWindowInsets().consumeStableInsets();
            // consumeDisplayCutout exists only from API 28, so older versions stop after the
            // system-window and stable insets.
            return Build.VERSION.SDK_INT >= 28 ? consumed.consumeDisplayCutout() : consumed;
        }
    }

    static {
        Companion = new Companion(null);
        listener = new MyOnApplyWindowInsetsListener();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Replaces any insets listener the view already had.
         */
        public final void apply(View v) {
            Intrinsics.checkNotNullParameter(v, "view");
            v.setOnApplyWindowInsetsListener(FitsSystemWindowHelper.listener);
        }
    }
}
