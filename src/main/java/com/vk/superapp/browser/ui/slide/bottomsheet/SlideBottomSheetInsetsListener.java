/*
 * Keeps a slide bottom sheet behavior in step with window insets. On each insets pass it stores
 * the bottom system window inset on the behavior and clears its skip-next-state flag, then returns
 * the same insets object it received.
 */
package com.vk.superapp.browser.ui.slide.bottomsheet;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import unnamed.InsetsCallbacks;

class SlideBottomSheetInsetsListener implements InsetsCallbacks.OnApplyInsets {

    final SlideBottomSheetBehavior behavior;

    SlideBottomSheetInsetsListener(SlideBottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets, InsetsCallbacks.InsetsInfo insetsInfo) {
        SlideBottomSheetBehavior behaviour = this.behavior;
        // Only the bottom system inset is recorded; the top, left and right insets are ignored.
        SlideBottomSheetBehavior.setBottomInset(behaviour, windowInsets.getSystemWindowInsets().bottom);
        SlideBottomSheetBehavior.setSkipNextState(behaviour, false);
        return windowInsets;
    }
}
