/*
 * Hosts a swappable bottom sheet inside a CoordinatorLayout, with a menu view and a status-bar
 * color computed from the sheet's slide offset. setBottomSheet replaces the coordinator's child
 * and, when sheetEnabled is set, attaches a SlideBottomSheetBehavior and pushes the remembered
 * sheetState into it. hide and setDraggable reach that behavior through the child's layout params.
 * sheetState and slideOffset are shared by the menu alpha, the status-bar scrim and isHidden,
 * where state 5 counts as hidden. With fitsSystemWindows on, an insets listener decides whether
 * the status bar is covered and recolors it when that changes.
 */
package unnamed;
import android.content.res.Resources;
import kotlin.ranges.RangesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.vk.superapp.browser.ui.slide.bottomsheet.SlideBottomSheetBehavior;

public final class BottomSheetLayout extends LinearLayout {

    public static final Companion Companion = new Companion(null);

    private static final int scrimColor = Color.parseColor("#AA000000");
    private static final float cornerRadius = DimenUtils.dpToPx(Resources.getSystem(), 16);

    /**
     * Stays null until setStatusBarController is called; while it is null,
     * updateStatusBarAppearance does nothing.
     */
    private ThemeManager statusBarController;
    /**
     * True when the layout does not fit system windows, or when the insets pass shows the view
     * left the top inset unchanged. Only then is a scrim color sent to the status bar; otherwise
     * the color is 0.
     */
    private boolean statusBarVisible;

    private CoordinatorLayout coordinator;
    private View bottomSheetView;
    /**
     * Last sheet state, replayed into each new behavior by setBottomSheet; isHidden and
     * isSheetShown treat 5 as hidden.
     */
    private int sheetState;
    /**
     * The scrim and the menu alpha take the square root of this value and clamp the result to
     * 0..1.
     */
    private float slideOffset;

    private SheetMenuView menuView;
    private ViewGroup menuContainer;
    /**
     * menuAnimating stops a second show animation from starting while one runs. menuShown switches
     * the menu from the show animation to alpha tracking. ShowMenuAction clears the first flag and
     * sets the second.
     */
    private boolean menuAnimating;
    private boolean menuShown;

    private boolean sheetEnabled;
    private int baseColor;

    protected BottomSheetLayout() {
        super(null);
    }

    /**
     * Static writers that ShowMenuAction uses to set the outer instance's menu flags.
     */
    public static final void setMenuAnimating(BottomSheetLayout layout, boolean animating) {
        layout.menuAnimating = animating;
    }

    public static final void setMenuShown(BottomSheetLayout layout, boolean shown) {
        layout.menuShown = shown;
    }

    public static final SlideBottomSheetBehavior behaviorOf(BottomSheetLayout layout) {
        return layout.getBottomSheetBehavior();
    }

    /**
     * Walks from the sheet view to its layout params to the behavior. It returns null at any step
     * that is missing or of another type, so callers must null-check. With sheetEnabled false,
     * setBottomSheet attaches no behavior and this returns null.
     */
    private final SlideBottomSheetBehavior<View> getBottomSheetBehavior() {
        View view = bottomSheetView;
        if (view == null) return null;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) return null;

        CoordinatorLayout.LayoutParams params = layoutParams instanceof CoordinatorLayout.LayoutParams ?
                (CoordinatorLayout.LayoutParams) layoutParams : null;
        CoordinatorLayout.Behavior behavior = params != null ? params.getBehavior() : null;
        return behavior instanceof SlideBottomSheetBehavior ?
                (SlideBottomSheetBehavior<View>) behavior : null;
    }

    public final void hide() {
        if (sheetEnabled) {
            View view = bottomSheetView;
            if (view != null) {
                // The behavior is told to switch to state 5 only if the view has already been laid
                // out. Before that, the request is deferred to a SheetLayoutChangeListener
                // registered on the view.
                if (androidx.core.view.ViewCompat.isLaidOut(view)) {
                    SlideBottomSheetBehavior behavior = behaviorOf(this);
                    if (behavior != null) {
                        behavior.a0(5);
                    }
                } else {
                    view.addOnLayoutChangeListener(new SheetLayoutChangeListener(this));
                }
            }
        } else {
            applyFallbackState(bottomSheetView != null ? bottomSheetView : coordinator, 5, 0.0f);
        }
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims every touch that reaches this layout, so none falls through to
        // views beneath it.
        return true;
    }

    public final void setBottomSheet(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Clears the previous sheet so the coordinator holds only the new one.
        coordinator.removeAllViews();

        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        // A behavior is created only when sheetEnabled is set; otherwise the view is a plain
        // full-size child.
        if (sheetEnabled) {
            SlideBottomSheetBehavior<View> behavior = new SlideBottomSheetBehavior<>(view.getContext());
            behavior.Y(true);
            behavior.Z(true);
            behavior.G(null);
            layoutParams.setBehavior(behavior);
        }

        view.setLayoutParams(layoutParams);
        view.setOutlineProvider(null);
        view.setClipToOutline(true);
        coordinator.addView(view);

        // Stored before the behavior lookup, because getBottomSheetBehavior reads this field.
        bottomSheetView = view;

        // Replays the saved sheetState into the new behavior, so a replacement sheet starts in the
        // state the previous one had.
        SlideBottomSheetBehavior<View> behavior = getBottomSheetBehavior();
        if (behavior != null) {
            behavior.a0(sheetState);
        } else {
            applyFallbackState(view, sheetState, slideOffset);
        }
    }

    public final void setDraggable(boolean draggable) {
        SlideBottomSheetBehavior<View> behavior = getBottomSheetBehavior();
        if (behavior != null) {
            behavior.X(draggable);
        }
    }

    @Override
    public void setFitsSystemWindows(boolean fitsSystemWindows) {
        super.setFitsSystemWindows(fitsSystemWindows);
        setupInsetsListener();
    }

    /**
     * With fitsSystemWindows on, the status bar is first assumed covered and an insets listener
     * tracks it. With it off, the listener is removed and the bar is treated as visible.
     */
    private void setupInsetsListener() {
        if (androidx.core.view.ViewCompat.getFitsSystemWindows(this)) {
            statusBarVisible = false;
            BottomSheetLayout sheet = this;
            androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(this, (view, insets) -> onApplyInsets(sheet, view, insets));
            setSystemUiVisibility(1280);
        } else {
            statusBarVisible = true;
            androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(this, null);
        }
    }

    public final void setMenuView(SheetMenuView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The new menu replaces any previous one and starts reset, refreshed and invisible, with
        // both flags cleared. This lets updateMenuAppearance run the show animation again for it.
        menuContainer.removeAllViews();
        menuContainer.addView(view);
        menuView = view;
        view.reset();
        view.refresh();
        ViewUtils.makeInvisible(view);
        menuAnimating = false;
        menuShown = false;
        updateMenuAppearance(sheetState, slideOffset);
    }

    public final void setStatusBarController(ThemeManager controller) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        statusBarController = controller;
        // Applies the current offset at once, so the new controller gets the matching color right
        // away.
        updateStatusBarAppearance(slideOffset);
    }

    private final void applyFallbackState(View view, int state, float slideOffset) {
        this.slideOffset = slideOffset;
        sheetState = state;
        throw null;
    }

    private final void updateStatusBarAppearance(float slideOffset) {
        ThemeManager controller = statusBarController;
        if (controller != null) {
            // Color 0 is sent while the status bar counts as not visible. A zero color selects the
            // "light" style; any other color asks ThemeManager.colorUtils for its style.
            int color = statusBarVisible ? computeScrimColor(slideOffset) : 0;
            String style = (color == 0) ? "light" : ThemeManager.colorUtils.getStyleForColor(color);
            controller.applyTheme(new StatusNavBarConfig(color, style, null), true);
        }
    }

    private final void updateMenuAppearance(int newState, float slideOffset) {
        SheetMenuView menu = menuView;
        if (menu == null) return;

        // Once the menu is shown, its alpha is the square root of the offset clamped to 0..1; for
        // example, offset 0.25 gives alpha 0.5. Before that, the show animation starts once, when
        // the state is 3 or the offset exceeds 0.8.
        if (menuShown) {
            menu.setAppearanceAlpha(RangesKt.coerceIn((float) Math.pow(slideOffset, 0.5f), 0.0f, 1.0f));
        } else if (!menuAnimating && (newState == 3 || slideOffset > 0.8f)) {
            menuAnimating = true;
            ViewUtils.makeVisible(menu);
            menu.animateShow(new ShowMenuAction());
        }
    }

    private final int computeScrimColor(float slideOffset) {
        // Alpha rises as the square root of the offset and is scaled to 0..254. Offset 0.25 gives
        // 0.5, so 127; offset 1 gives 255, which is clamped to 254. The result is combined with
        // baseColor by ColorUtils.setAlphaComponent.
        float alpha = RangesKt.coerceIn((float) Math.pow(slideOffset, 0.5f), 0.0f, 1.0f);
        int range = (int) (alpha * 255);
        int clamped = RangesKt.coerceIn(range, 0, 254);
        return ColorUtils.setAlphaComponent(baseColor, clamped);
    }

    private static final androidx.core.view.WindowInsetsCompat onApplyInsets(BottomSheetLayout sheet, View view, androidx.core.view.WindowInsetsCompat insetsCompat) {
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        // The top inset is read before the view applies the insets. If the view's result has a
        // different top inset, the view consumed it and the status bar counts as covered. The bar
        // is recolored only when that verdict changes.
        int topInset = insetsCompat.getSystemWindowInsetTop();
        WindowInsets insets = view.onApplyWindowInsets(insetsCompat.toWindowInsets());

        boolean visible = insets.getSystemWindowInsetTop() != topInset ? false : true;
        if (sheet.statusBarVisible != visible) {
            sheet.statusBarVisible = visible;
            sheet.updateStatusBarAppearance(sheet.slideOffset);
        }

        return androidx.core.view.WindowInsetsCompat.toWindowInsetsCompat(insets);
    }

    public final boolean isHidden() {
        return sheetState == 5;
    }

    public final boolean getSheetEnabled() {
        return sheetEnabled;
    }

    public final boolean isSheetShown() {
        return !isHidden();
    }

    public static final class Companion {
        private Companion() {}
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Passed to animateShow. When invoked, it clears menuAnimating and sets menuShown, which
     * switches updateMenuAppearance to alpha tracking.
     */
    private final class ShowMenuAction extends Lambda implements Function0 {
        ShowMenuAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            BottomSheetLayout.setMenuAnimating(BottomSheetLayout.this, false);
            BottomSheetLayout.setMenuShown(BottomSheetLayout.this, true);
            return Unit.INSTANCE;
        }
    }
}
