/*
 * Wraps the Material bottom-sheet behavior with a lock flag that shuts off every way a user can
 * move the sheet. While the flag is set, touch interception, touch handling and both nested-scroll
 * entry points return false before the base class sees the event. When the flag is cleared, each
 * call goes straight to the standard BottomSheetBehavior handling. The lock can be toggled at any
 * time, because every override reads the flag again for each event.
 */
package com.vk.core.ui.bottomsheet.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

// Special class that disables all touch events if lock is enabled.
public final class BottomSheetBehaviourExt<V extends View> extends BottomSheetBehavior<V> {

    public static final Companion Companion = new Companion();

    /**
     * Lock flag, false by default. While it is true, every override below returns false, so the
     * sheet neither intercepts nor handles touches and never becomes a nested-scroll parent.
     */
    private boolean enabled;

    public BottomSheetBehaviourExt() {
        super();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * This two-argument constructor is the one CoordinatorLayout uses when the behavior is
     * declared in a layout attribute.
     */
    public BottomSheetBehaviourExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent,
                                         V child,
                                         MotionEvent event) {
        if (enabled) {
            return false;
        }
        return super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (enabled) {
            return false;
        }
        return super.onTouchEvent(parent, child, event);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
                                       V child,
                                       View directTargetChild,
                                       View target,
                                       int nestedScrollAxes) {
        // Returning false here means the sheet does not take part in the nested scroll at all, so
        // the scrolling child keeps every scroll delta.
        if (enabled) {
            return false;
        }
        return super.onStartNestedScroll(coordinatorLayout,
                child,
                directTargetChild,
                target,
                nestedScrollAxes);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
                                       V child,
                                       View directTargetChild,
                                       View target,
                                       int nestedScrollAxes,
                                       int type) {
        // The typed overload is locked as well, so the lock holds whichever entry point the layout
        // calls.
        if (enabled) {
            return false;
        }
        return super.onStartNestedScroll(coordinatorLayout,
                child,
                directTargetChild,
                target,
                nestedScrollAxes,
                type);
    }

    /**
     * Has no members. The private constructor leaves the static Companion field as its only
     * instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
