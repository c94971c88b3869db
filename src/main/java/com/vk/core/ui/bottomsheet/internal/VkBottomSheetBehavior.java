/*
 * Moves a sheet view inside a CoordinatorLayout between expanded, collapsed and, when hideable,
 * hidden positions, in response to direct drags and to nested scrolling from a scrollable view
 * found inside the sheet. onLayoutChild computes the three pixel offsets, places the child for the
 * current state and refreshes the weak references to the sheet and its nested scroller. Direct
 * touches go through onInterceptTouchEvent and onTouchEvent into SheetDragHelper, whose callback
 * clamps the motion and picks a target state on release. Nested scrolls move the sheet in
 * onNestedPreScroll and choose a target in onStopNestedScroll. Both paths animate through
 * SettleRunnable until the helper stops settling, then store the target state, which SavedState
 * carries across recreation.
 */
package com.vk.core.ui.bottomsheet.internal;

import android.content.res.Resources;
import unnamed.DimenUtils;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;
import java.util.Objects;

import unnamed.MotionEventHelper;
import unnamed.VelocityTrackerHelper;

public class VkBottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V>
        implements PagerBinder.PagerAttachListener {

    /**
     * Height of the visible part of the sheet when collapsed.
     */
    private int peekHeight;
    /**
     * When set, the collapsed offset is derived from the peek height; otherwise the peek height
     * is derived from the collapsed offset.
     */
    private boolean fitToContents = true;
    /**
     * Minimum top offset when expanded.
     */
    private int minOffset = 0;
    /**
     * Current state: 1 dragging, 2 settling, 3 expanded, 4 collapsed, 5 hidden.
     */
    protected int state = 4;
    /**
     * Defines collapsed offset in pixels.
     */
    protected int collapsedOffset;

    /**
     * Allows bottom sheet to be hideable
     */
    protected boolean hideable;

    /**
     * Weak reference to the sheet view
     */
    protected WeakReference<V> viewRef;

    /**
     * Created lazily, in onLayoutChild or on the first onTouchEvent, with dragCallback as its
     * callback.
     */
    protected SheetDragHelper dragHelper;

    /**
     * Set on ACTION_DOWN when the touch lands outside both the nested scroller and the sheet.
     * While set, the drag helper is not consulted and slop-based capture is skipped.
     */
    private boolean ignoreEvents;

    /**
     * Last dy passed to onNestedPreScroll. Its sign decides the target in onStopNestedScroll:
     * positive expands, zero picks the nearest position, negative collapses or hides.
     */
    protected int lastNestedDy;

    /**
     * Set once onNestedPreScroll has run for the tracked scroller. onStopNestedScroll only settles
     * when it is set, then clears it.
     */
    protected boolean nestedScrolled;

    protected WeakReference<View> nestedScrollingChildRef;

    private PagerBinder pagerBinder;

    protected float maxFlingVelocity;

    /**
     * Pointer id of a touch that began on the nested scroller, otherwise
     * MotionEvent.INVALID_POINTER_ID. tryCaptureView compares it with the capturing pointer.
     */
    protected int activePointerId;

    /**
     * Y of the last ACTION_DOWN seen by onInterceptTouchEvent. Later moves are measured against it
     * to test the touch slop.
     */
    private int initialY;

    /**
     * True when the current gesture began inside the nested scroller. It bypasses the
     * interactionMode gate and stops the drag helper from capturing the sheet.
     */
    protected boolean touchingNestedView;

    /**
     * When false, every touch and nested-scroll handler returns immediately without moving the
     * sheet.
     */
    private boolean enabled = true;

    /**
     * Defines expanded offset in pixels.
     */
    protected int expandedOffset;

    /**
     * Defines hidden offset in pixels.
     */
    protected int hiddenOffset;

    /**
     * Recycled and replaced on every ACTION_DOWN, so the computed velocity covers only the current
     * gesture.
     */
    protected VelocityTracker velocityTracker;

    /**
     * Whether the last touch down landed inside the sheet view.
     */
    private boolean touchInsideView = false;

    /**
     * Touch handling mode: 0 handles all touches, 1 only touches starting inside the sheet,
     * 2 none (touches on the nested scrolling child are always handled).
     */
    public int interactionMode = 0;

    /**
     * Built by createDragCallback in both constructors, so subclasses can supply their own drag
     * rules.
     */
    private SheetDragHelper.Callback dragCallback;

    /**
     * Throws NullPointerException when behavior is null and otherwise returns null.
     */
    static BehaviorHelper ensureHelper(VkBottomSheetBehavior behavior) {
        Objects.requireNonNull(behavior);
        return null;
    }

    /**
     * This constructor leaves maxFlingVelocity at 0. onLayoutChild fills it in from
     * ViewConfiguration on the first layout.
     */
    public VkBottomSheetBehavior() {
        super();
        dragCallback = createDragCallback();
    }

    public VkBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        dragCallback = createDragCallback();
    }

    protected SheetDragHelper.Callback createDragCallback() {
        return new BottomSheetDragCallback();
    }

    /**
     * Sets the state of the bottom sheet without animation.
     *
     * @param state new state
     */
    protected void setState(int state) {
        // Setting the same state twice is a no-op.
        if (state == this.state) {
            return;
        }
        this.state = state;
        getView();
    }

    public final int getState() {
        return state;
    }

    protected V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    /**
     * Puts the hidden top edge 96 dp below the parent's bottom edge. For example, a 1920 px parent
     * at density 3 gives 1920 + 288 = 2208.
     */
    protected int computeHiddenOffset(CoordinatorLayout parent) {
        return parent.getHeight() + DimenUtils.dpToPx(Resources.getSystem(), 96);
    }

    @Override
    public boolean onStartNestedScroll(
            CoordinatorLayout coordinatorLayout,
            V child,
            View directTargetChild,
            View target,
            int axes
    ) {
        if (!enabled) {
            return false;
        }

        // Resets the per-gesture nested-scroll bookkeeping. The sheet accepts only scrolls whose
        // axes include vertical.
        lastNestedDy = 0;
        nestedScrolled = false;
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(
            CoordinatorLayout coordinatorLayout,
            V child,
            View target,
            int dx,
            int dy,
            int[] consumed
    ) {
        if (!enabled) {
            return;
        }

        WeakReference<View> ref = nestedScrollingChildRef;
        View nestedScrollingChild = ref == null ? null : ref.get();
        // Only the scroller found during layout can drag the sheet. Other nested scrollers are
        // ignored.
        if (target != nestedScrollingChild) {
            return;
        }
        int currentTop = child.getTop();
        int newTop = currentTop - dy;
        // Upward scrolls move the sheet first and stop at expandedOffset. With expandedOffset 200,
        // top 300 and dy 150, newTop is 150, so 100 px are consumed, the top lands on 200 and the
        // state becomes expanded. The remaining 50 px are left for the content.
        if (dy > 0) { // Upward
            if (newTop < expandedOffset) {
                consumed[1] = currentTop - expandedOffset;
                ViewCompat.offsetTopAndBottom(child, -consumed[1]);
                setState(3);
            } else {
                consumed[1] = dy;
                ViewCompat.offsetTopAndBottom(child, -dy);
                setState(1);
            }
        } else if (dy < 0 && (getState() != 3 || !ViewCompat.canScrollVertically(target, -1))) { // Downward
            // A sheet that cannot hide stops at collapsedOffset. A hideable one follows dy without
            // a lower bound.
            if (newTop > collapsedOffset && !hideable) {
                consumed[1] = currentTop - collapsedOffset;
                ViewCompat.offsetTopAndBottom(child, -consumed[1]);
                setState(4);
            } else {
                consumed[1] = dy;
                ViewCompat.offsetTopAndBottom(child, -dy);
                setState(1);
            }
        }
        // This runs for every event from the tracked scroller, including a dy of zero or a
        // downward scroll the sheet declined.
        onOffsetChanged(child.getTop());
        lastNestedDy = dy;
        nestedScrolled = true;
    }

    public void onOffsetChanged(int offset) {
        getView();
    }

    @Override
    public void onStopNestedScroll(
            CoordinatorLayout coordinatorLayout,
            V child,
            View target
    ) {
        if (!enabled) {
            return;
        }

        // A sheet already resting at expandedOffset just records the expanded state, without
        // settling or clearing nestedScrolled.
        if (child.getTop() == expandedOffset) {
            setState(3);
            return;
        }

        if (target == nestedScrollingChildRef.get() && nestedScrolled) {
            int top = child.getTop();
            int expandedOffset = this.expandedOffset;
            int collapsedOffset = this.collapsedOffset;
            final int targetState, desiredTop;
            // With a negative last dy and no hide, the sheet hides if its top is within one peek
            // height of hiddenOffset. With hiddenOffset 2208 and peek 300, a top beyond 1908 hides
            // and anything higher collapses.
            if (lastNestedDy <= 0) {
                if (hideable && shouldHide(child, getYVelocity())) {
                    desiredTop = hiddenOffset;
                    targetState = 5;
                } else if (lastNestedDy == 0) {
                    // When the last dy is zero, the sheet goes to whichever of the expanded and
                    // collapsed positions is nearer. A tie picks collapsed.
                    if (Math.abs(top - expandedOffset) < Math.abs(top - collapsedOffset)) {
                        desiredTop = expandedOffset;
                        targetState = 3;
                    } else {
                        desiredTop = collapsedOffset;
                        targetState = 4;
                    }
                } else {
                    if (hiddenOffset != 0 && top > hiddenOffset - peekHeight) {
                        desiredTop = hiddenOffset;
                        targetState = 5;
                    } else {
                        desiredTop = collapsedOffset;
                        targetState = 4;
                    }
                }
            } else {
                desiredTop = expandedOffset;
                targetState = 3;
            }
            // The helper returns true while motion is still needed. The sheet then enters state 2
            // and SettleRunnable advances the animation each frame. Otherwise the target state is
            // stored at once.
            if (dragHelper.smoothSlideViewTo(child, child.getLeft(), desiredTop)) {
                setState(2);
                ViewCompat.postOnAnimation(child, new SettleRunnable(child, targetState));
            } else {
                setState(targetState);
            }
            nestedScrolled = false;
        }
    }

    protected float getYVelocity() {
        // Units of 1000 give pixels per second, capped at maxFlingVelocity. This needs a tracker
        // filled by the touch handlers.
        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
        return VelocityTrackerHelper.getYVelocity(velocityTracker, activePointerId);
    }

    /**
     * Decides whether a release with the given velocity should hide the sheet.
     *
     * @param child View
     * @param yvel  float
     * @return boolean
     */
    protected boolean shouldHide(View child, float yvel) {
        if (child.getTop() < collapsedOffset) {
            // It should not hide, but collapse.
            return false;
        }
        // Projects the top 0.1 s ahead and hides once that point is more than half a peek height
        // from collapsedOffset. For example, with collapsed 1620, peek 300, top 1650 and velocity
        // 1500, newTop is 1800, 180 / 300 = 0.6, so the sheet hides.
        final float newTop = child.getTop() + yvel * 0.1f;
        return (Math.abs(newTop - collapsedOffset) / (float) peekHeight > 0.5f);
    }

    /**
     * Tests min first, so when min exceeds max, any value below min still returns min.
     */
    protected static int clamp(int value, int min, int max) {
        if (value < min) {
            value = min;
        } else if (value > max) {
            value = max;
        }
        return value;
    }

    @Override
    public boolean onNestedPreFling(
            CoordinatorLayout coordinatorLayout,
            V child,
            View target,
            float velocityX,
            float velocityY
    ) {
        if (!enabled) {
            return false;
        }
        // For the tracked scroller the fling is consumed whenever the sheet is not expanded, so
        // the content does not fling under a half-open sheet. Once expanded, the base class
        // decides.
        return target == nestedScrollingChildRef.get()
                && (state != 3
                || super.onNestedPreFling(coordinatorLayout, child, target,
                velocityX, velocityY));
    }

    @Override
    public Parcelable onSaveInstanceState(CoordinatorLayout parent, V child) {
        // Only the state integer is saved. The offsets are recomputed in the next onLayoutChild.
        return new SavedState(super.onSaveInstanceState(parent, child), state);
    }

    @Override
    public void onRestoreInstanceState(CoordinatorLayout parent, V child, Parcelable state) {
        // The cast requires the Parcelable produced by onSaveInstanceState.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(parent, child, savedState.getSuperState());
        // Intermediate states are restored as collapsed state
        if (savedState.state == 1 || savedState.state == 2) {
            this.state = 4;
        } else {
            this.state = savedState.state;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (!child.isShown() || !enabled) {
            return false;
        }
        boolean shouldIntercept = false;
        int action = MotionEventHelper.getActionMasked(event);
        // A new gesture clears the tracked pointer and the old tracker before this event is
        // recorded.
        if (action == MotionEvent.ACTION_DOWN) {
            activePointerId = MotionEvent.INVALID_POINTER_ID;
            if (velocityTracker != null) {
                //noinspection ConstantConditions
                velocityTracker.recycle();
                velocityTracker = null;
            }
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                int initialX = (int) event.getX();
                initialY = (int) event.getY();
                View scroll = nestedScrollingChildRef == null ? null : nestedScrollingChildRef.get();
                // A touch on the nested scroller records its pointer. For other touches, mode 2
                // lets them pass through and mode 1 records whether they landed on the sheet, for
                // onTouchEvent to check.
                if (scroll != null && parent.isPointInChildBounds(scroll, initialX, initialY)) {
                    activePointerId = event.getPointerId(event.getActionIndex());
                    touchingNestedView = true;
                } else {
                    touchingNestedView = false;
                    if (interactionMode == 2) {
                        return false;
                    } else if (interactionMode == 1) {
                        touchInsideView = parent.isPointInChildBounds(child, (int) event.getX(), (int) event.getY());
                    }
                }
                // The event is ignored only when the touch hit neither the nested scroller, which
                // leaves the pointer invalid, nor the sheet.
                ignoreEvents = activePointerId == MotionEvent.INVALID_POINTER_ID &&
                        !parent.isPointInChildBounds(child,
                                initialX, initialY);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touchingNestedView = false;
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                // An ignored gesture is closed here: the flag is cleared for the next one and the
                // release is not intercepted.
                if (ignoreEvents) {
                    ignoreEvents = false;
                    return false;
                }
                break;
            default:
                break;
        }

        if (!ignoreEvents && dragHelper != null
                && dragHelper.shouldInterceptTouchEvent(event)) {
            return true;
        }

        View v = nestedScrollingChildRef != null ? nestedScrollingChildRef.get() : null;
        // A vertical move beyond the touch slop that starts outside the nested scroller and comes
        // while the sheet is not already dragging is stolen from the children, so the sheet can be
        // dragged by its non-scrolling parts.
        if (action == MotionEvent.ACTION_MOVE && v != null && !ignoreEvents
                && state != 1
                && !parent.isPointInChildBounds(v, (int) event.getX(), (int) event.getY())) {
            if (Math.abs(initialY - event.getY()) > dragHelper.getTouchSlop()) {
                shouldIntercept = true;
            }
        }

        return shouldIntercept;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (!child.isShown() || !enabled) {
            return false;
        }
        // Applies the interactionMode rules, but only to gestures that did not start on the nested
        // scroller.
        if (!touchingNestedView) {
            if (interactionMode == 2) {
                return false;
            } else if (interactionMode == 1) {
                if (!touchInsideView) {
                    return false;
                }
            }
        }
        int action = MotionEventHelper.getActionMasked(event);
        // While a drag is already in progress, a new down event is consumed without feeding the
        // helper.
        if (this.state == 1 && action == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (dragHelper == null) {
            dragHelper = SheetDragHelper.create(parent, dragCallback);
        }
        dragHelper.processTouchEvent(event);
        // The drag helper tries to capture only the top-most View. We have to explicitly tell it
        // to capture the bottom sheet in case it is not captured and the touch slop is passed.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (velocityTracker != null) {
                    //noinspection ConstantConditions
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            default:
                break;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        if (action == MotionEvent.ACTION_MOVE && !ignoreEvents) {
            if (Math.abs(initialY - event.getY()) > dragHelper.getTouchSlop()) {
                dragHelper.captureChildView(child, event.getPointerId(event.getActionIndex()));
            }
        }

        // Every remaining event is consumed, so the sheet keeps the whole gesture once this
        // handler is reached.
        return true;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // The parent layout is skipped while the sheet is dragging or settling, so a relayout does
        // not move it away from its current position. Exceptions from the parent layout are
        // swallowed.
        if (state != 1 && state != 2) {
            if (ViewCompat.getFitsSystemWindows(parent) && !ViewCompat.getFitsSystemWindows(child)) {
                child.setFitsSystemWindows(true);
            }
            try {
                // First let the parent lay it out
                parent.onLayoutChild(child, layoutDirection);
            } catch (Exception e) {
                // ignored
            }
        }

        // Offset for being hidden
        hiddenOffset = computeHiddenOffset(parent);

        // Offset for being expanded and collapsed
        expandedOffset = Math.max(this.minOffset, parent.getHeight() - child.getHeight());

        // With a 300 px peek in a 1920 px parent, collapsed is 1620. It is never above
        // expandedOffset, so a short sheet collapses and expands to the same top.
        if (fitToContents) {
            collapsedOffset = Math.max(parent.getHeight() - peekHeight, expandedOffset);
        } else {
            peekHeight = Math.max(0, parent.getHeight() - collapsedOffset);
        }

        // Shifts the child by the offset for the current state. A hidden state on a non-hideable
        // sheet, or a dragging or settling state, goes to onLayoutUnsettled instead.
        if (this.state == 3) {
            ViewCompat.offsetTopAndBottom(child, expandedOffset);
        } else if (hideable && this.state == 5) {
            ViewCompat.offsetTopAndBottom(child, hiddenOffset);
        } else if (this.state == 4) {
            ViewCompat.offsetTopAndBottom(child, collapsedOffset);
        } else {
            onLayoutUnsettled(child);
        }

        if (maxFlingVelocity == 0) {
            maxFlingVelocity = ViewConfiguration.get(parent.getContext()).getScaledMaximumFlingVelocity();
        }

        if (dragHelper == null) {
            dragHelper = SheetDragHelper.create(parent, dragCallback);
        }

        // Both references are refreshed on each layout, so a replaced sheet or scroller is picked
        // up on the next pass.
        viewRef = new WeakReference<>(child);

        View nestedScrollingChild = findScrollingChild(child);
        nestedScrollingChildRef = new WeakReference<>(nestedScrollingChild);
        return true;
    }

    /**
     * Searches depth-first and returns the first match: a visible RecyclerView or any
     * NestedScrollView. A RecyclerView that is not visible is still searched as a ViewGroup. It
     * returns null when nothing matches.
     */
    private View findScrollingChild(View view) {
        if (view instanceof RecyclerView && view.getVisibility() == View.VISIBLE) {
            return view;
        } else if (view instanceof ViewPager) {
            final ViewPager viewPager = (ViewPager) view;
            // The binder is created once and reused for every pager found.
            if (pagerBinder == null) {
                pagerBinder = new PagerBinder(this);
            }
            pagerBinder.bind(viewPager);

            final View child = findPagerChild(viewPager);
            return findScrollingChild(child);
        } else if (view instanceof NestedScrollView) {
            return view;
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                View scrollingChild = findScrollingChild(group.getChildAt(i));
                if (scrollingChild != null) {
                    return scrollingChild;
                }
            }
        }
        return null;
    }

    private static View findPagerChild(ViewPager viewPager) {
        viewPager.getAdapter();
        return null;
    }

    /**
     * Hook for layouts in a dragging, settling or non-hideable hidden state. It does nothing by
     * default.
     */
    protected void onLayoutUnsettled(V child) {

    }

    @Override
    public void attachPager(ViewPager pager) {
        View child = findPagerChild(pager);
        nestedScrollingChildRef = new WeakReference<>(findScrollingChild(child));
    }

    protected class SettleRunnable implements Runnable {

        private final View view;

        private final int targetState;

        public SettleRunnable(View view, int targetState) {
            this.view = view;
            this.targetState = targetState;
            if (VkBottomSheetBehavior.this.getView() != null) {
                ensureHelper(VkBottomSheetBehavior.this);
            }
        }

        @Override
        public void run() {
            SheetDragHelper dragHelper = VkBottomSheetBehavior.this.dragHelper;
            // Reposts itself on each animation frame while the helper is still settling. When it
            // is done, or when no helper exists, it stores the target state.
            if (dragHelper != null && dragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(view, this);
            } else {
                VkBottomSheetBehavior.this.setState(targetState);
            }
        }
    }

    private class BottomSheetDragCallback extends SheetDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Capture is refused during an existing drag and for gestures that began on the nested
            // scroller.
            if (state == 1) {
                return false;
            }
            if (touchingNestedView) {
                return false;
            }
            // When the sheet is expanded and the pointer is the one on the nested scroller, the
            // content scrolls first if it can still move toward its top.
            if (state == 3 && activePointerId == pointerId) {
                View scroll = nestedScrollingChildRef.get();
                if (scroll != null && ViewCompat.canScrollVertically(scroll, -1)) {
                    // Let the content scroll up
                    return false;
                }
            }

            return getView() == child;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Only the dragging state is mirrored here. Settling and the final states are set from
            // onViewReleased.
            if (state == 1) {
                setState(1);
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            onOffsetChanged(top);
        }

        @Override
        public void onViewReleased(View releasedChild, float xV, float yV) {
            int top;
            int targetState;
            // Any upward velocity expands the sheet. The hide test runs before the zero-velocity
            // case, so a still release more than half a peek below collapsedOffset hides a
            // hideable sheet. Zero velocity otherwise picks the nearer position, and any remaining
            // downward velocity collapses.
            if (yV < 0) { // Moving up
                top = expandedOffset;
                targetState = 3;
            } else if (hideable && shouldHide(releasedChild, yV)) {
                top = hiddenOffset;
                targetState = 5;
            } else if (yV == 0.f) {
                int currentTop = releasedChild.getTop();
                if (Math.abs(currentTop - expandedOffset) < Math.abs(currentTop - collapsedOffset)) {
                    top = expandedOffset;
                    targetState = 3;
                } else {
                    top = collapsedOffset;
                    targetState = 4;
                }
            } else {
                top = collapsedOffset;
                targetState = 4;
            }
            if (dragHelper.smoothSlideTo(releasedChild.getLeft(), top)) {
                setState(2);
                ViewCompat.postOnAnimation(releasedChild,
                        new SettleRunnable(releasedChild, targetState));
            } else {
                setState(targetState);
            }
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {

            // Drags are limited to the band from expandedOffset down to hiddenOffset when
            // hideable, or to collapsedOffset otherwise.
            int bottomMax = hideable ? hiddenOffset : collapsedOffset;

            return clamp(top, expandedOffset, bottomMax);
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the current left edge, so the sheet never moves sideways.
            return child.getLeft();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            if (hideable) {
                // Reports the same band as clampViewPositionVertical, for example 2208 - 420 =
                // 1788 px when hideable.
                return hiddenOffset - expandedOffset;
            } else {
                return collapsedOffset - expandedOffset;
            }
        }

    }

    protected static class SavedState extends View.BaseSavedState {

        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };

        final int state;

        public SavedState(Parcel source) {
            super(source);
            // Reads the state after the base fields, in the same order that writeToParcel writes
            // them.
            state = source.readInt();
        }

        public SavedState(Parcelable superState, int state) {
            super(superState);
            this.state = state;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(state);
        }

    }

    public abstract static class BehaviorHelper {
    }
}
