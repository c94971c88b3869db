/*
 * Keeps the bottom margin of the main content view, or of the no-connection message, clear of the
 * bottom panel and the mini player. Each time the coordinator reports a change in one of those
 * dependencies, the behavior works out the space taken by the bottom chrome from the activity
 * tracked by the session tracker. It writes the margin only when that value differs from the
 * current one, and it leaves the child view untouched.
 */
package ru.pelraro.moosic.ui.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.uma.musicvl.R;

import unnamed.App2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewLayoutKt;

public final class ContentBottomMarginBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public ContentBottomMarginBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    /**
     * Returns 0 when the tracked activity is not a MainActivity. It returns the panel height alone
     * in a large layout or while the player root is hidden, and otherwise the mini player height
     * plus the panel height, e.g. 56 + 64 = 120.
     */
    private int getBottomOffset() {
        AppCompatActivity currentActivity = App2.getSessionTracker().getCurrentActivity();
        MainActivity mainActivity = null;
        if ((currentActivity instanceof MainActivity)) {
            mainActivity = (MainActivity) currentActivity;
        }

        if (mainActivity == null) {
            return 0;
        } else if (mainActivity.isLargeLayout() || !mainActivity.getPlayerViewHolder().isRootVisible()) {
            return App2.getLayoutDimensions().getBottomPanelHeight();
        } else {
            return App2.getLayoutDimensions().getMiniplayerHeight() + App2.getLayoutDimensions().getBottomPanelHeight();
        }
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent,
                     V child,
                     View dependency) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(dependency, "dependency");

        // Only these two views are adjusted; any other dependency passes straight to the base
        // behavior.
        if (dependency.getId() == R.id.content || dependency.getId() == R.id.no_connection_message) {
            int bottomOffset = getBottomOffset();
            ViewGroup.LayoutParams layoutParams = dependency.getLayoutParams();
            ViewGroup.MarginLayoutParams layoutParamsMl = null;
            if ((layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                layoutParamsMl = (ViewGroup.MarginLayoutParams) layoutParams;
            }
            // Layout params without margins count as a margin of 0, so any non-zero offset leads
            // to a write.
            int currentMargin = layoutParamsMl == null ? 0 : layoutParamsMl.bottomMargin;
            // When the margin already matches, nothing is written.
            if (currentMargin != bottomOffset) {
                ViewLayoutKt.setBottomMargin(dependency, bottomOffset);
            }
        }
        // The result comes from the base class, since only the dependency was changed and the
        // child was not.
        return super.onDependentViewChanged(parent, child, dependency);

    }
}
