/*
 * Shows a full-screen translucent tutorial overlay that points at one view on the screen that
 * launched it. Companion.show stores the anchor view and the TutorialTooltip page in static
 * fields, then starts the activity. onCreate reads them back, inflates the overlay and lets the
 * page lay out its info block and line through checkPosition, while a TutorialDrawable on the
 * canvas paints the highlight. A tap on the overlay or Back runs dismiss, which marks the page
 * completed, fades out and finishes. Both statics are cleared in onPause once the activity is
 * finishing, so every show call must set them again.
 */
package ru.pelraro.moosic.ui.tutorial;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import ru.pelraro.moosic.ui.base.BaseActivity;

import unnamed.Analytics;
import unnamed.App2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TutorialBinding;
import unnamed.TutorialDrawable;
import unnamed.TutorialTooltip;
import unnamed.ViewLayoutKt;

public final class TutorialActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);

    /**
     * Handed to the started activity through this static field, since show puts nothing in the
     * Intent; onCreate and positionTutorial finish the activity when it is null.
     */
    @SuppressLint("StaticFieldLeak")
    private static View anchorView;
    /**
     * Page being shown; set by show before the activity starts, and read in onCreate, onStart,
     * dismiss and subscribe.
     */
    private static TutorialTooltip currentPage;
    public TutorialBinding binding;
    private TutorialDrawable tutorialDrawable;
    /**
     * Readings from the last positioning pass. They are compared with fresh ones so that
     * checkPosition and the relayout request run only when the root height or the title's bottom
     * edge has moved.
     */
    private int rootHeight;
    private int infoBottom;

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The statics must be set before startActivity, because the new activity reads them in
         * onCreate. FLAG_ACTIVITY_NO_ANIMATION drops the system transition, so only the overlay's
         * own fade is seen.
         */
        public final void show(View anchorView, TutorialTooltip page) {
            Intrinsics.checkNotNullParameter(anchorView, "anchorView");
            Intrinsics.checkNotNullParameter(page, "page");
            setAnchorView(anchorView);
            setPage(page);
            Context context = anchorView.getContext();
            Intent intent = new Intent(context, TutorialActivity.class);

            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            context.startActivity(intent);
        }

        public final void setPage(TutorialTooltip tutorialTooltip) {
            TutorialActivity.setCurrentPage(tutorialTooltip);
        }

        public final void setAnchorView(View view) {
            TutorialActivity.anchorView = view;
        }
    }

    /**
     * Throws when read before onCreate assigns the binding; the return null after the throw is
     * never reached.
     */
    public final TutorialBinding getBinding() {
        TutorialBinding tutorialBinding = this.binding;
        if (tutorialBinding != null) {
            return tutorialBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(TutorialBinding tutorialBinding) {
        Intrinsics.checkNotNullParameter(tutorialBinding, "<set-?>");
        this.binding = tutorialBinding;
    }

    /**
     * Starts the overlay fully transparent and fades it to opaque over 300 ms, slowing toward the
     * end.
     */
    private final void fadeInRoot() {
        getBinding().tutorialRoot.setAlpha(0.0f);
        getBinding().tutorialRoot.animate().setDuration(300L).setInterpolator(new DecelerateInterpolator()).alpha(1.0f);
    }

    private static final void onRootClick(TutorialActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.dismiss();
    }

    /**
     * Finishes the activity and returns false when the anchor or page is gone or the page rejects
     * its position; onCreate stops on false.
     */
    private final boolean positionTutorial() {
        View anchorView2 = anchorView;
        if (anchorView2 == null) {
            finish();
            return false;
        }
        TutorialTooltip page = currentPage;
        if (page == null) {
            finish();
            return false;
        }
        // Anchor position is converted into canvas coordinates: an anchor on screen at (120, 900)
        // with the canvas at (0, 80) gives the drawable (120, 820).
        int[] location = {0, 0};
        anchorView2.getLocationOnScreen(location);
        int[] rootLocation = {0, 0};
        getBinding().canvas.getLocationOnScreen(rootLocation);
        this.tutorialDrawable = new TutorialDrawable(page, anchorView2, location[0] - rootLocation[0], location[1] - rootLocation[1]);
        View view = getBinding().canvas;
        TutorialDrawable tutorialDrawable2 = this.tutorialDrawable;
        if (tutorialDrawable2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tutorialDrawable");
            tutorialDrawable2 = null;
        }
        view.setBackground(tutorialDrawable2);
        getBinding().title.setText(page.getTitle());
        getBinding().description.setText(page.getText());
        int[] infoLocation = {0, 0};
        getBinding().title.getLocationOnScreen(infoLocation);
        // Screen y of the title's bottom edge.
        int infoBottom2 = infoLocation[1] + getBinding().title.getHeight();
        // If both readings equal the stored ones, checkPosition is skipped and true is returned.
        // That includes a pass where both still read 0, matching the zero-initialised fields.
        if (this.rootHeight != getBinding().tutorialRoot.getHeight() || this.infoBottom != infoBottom2) {
            this.rootHeight = getBinding().tutorialRoot.getHeight();
            this.infoBottom = infoBottom2;
            FrameLayout frameLayout = getBinding().tutorialRoot;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.tutorialRoot");
            View view2 = getBinding().canvas;
            Intrinsics.checkNotNullExpressionValue(view2, "binding.canvas");
            LinearLayout linearLayout = getBinding().info;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.info");

            // The page sets the info block's margins and its own line coordinates; false means the
            // block cannot fit, so the overlay closes.
            if (!page.checkPosition(this, anchorView2, frameLayout, view2, linearLayout)) {
                finish();
                return false;
            }
            TutorialActivity activity = this;
            // Posted so that the layout request runs on a later turn of the main thread, after the
            // work that led here, and applies the new margins.
            getBinding().tutorialRoot.post(() -> requestRootLayout(activity));
        }
        return true;
    }

    private static final void requestRootLayout(TutorialActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getBinding().tutorialRoot.requestLayout();
    }

    /**
     * Static entry point used by onCreate and by its one-shot layout listener.
     */
    public static final boolean positionTutorialOf(TutorialActivity activity) {
        return activity.positionTutorial();
    }

    public static final void setCurrentPage(TutorialTooltip page) {
        currentPage = page;
    }

    /**
     * Marks completion before the 200 ms fade; finishing waits for the fade's end action.
     */
    private final void dismiss() {
        TutorialTooltip tutorialTooltip = currentPage;
        if (tutorialTooltip != null) {
            tutorialTooltip.markCompleted();
        }
        TutorialActivity activity = this;
        getBinding().tutorialRoot.animate().setDuration(200L).setInterpolator(new AccelerateInterpolator()).alpha(0.0f)
                .withEndAction(() -> finishWithoutAnimation(activity));
    }

    /**
     * overridePendingTransition(0, 0) right after finish suppresses the exit transition, so the
     * fade is the only visible exit.
     */
    private static final void finishWithoutAnimation(TutorialActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without an anchor and a page there is nothing to show, so the activity closes before
        // inflating anything.
        if (anchorView == null) {
            finish();
            return;
        }
        TutorialTooltip page = currentPage;
        if (page == null) {
            finish();
            return;
        }
        // The theme is set before inflation so that the inflated views take the tutorial theme of
        // the current app theme.
        setTheme(App2.getApp().getThemeWrapper().getCurrentTheme().getTutorialTheme());
        TutorialBinding inflate = TutorialBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        setBinding(inflate);
        setContentView(getBinding().getRoot());
        FrameLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // Lets the page adjust the inflated views before any positioning.
        page.prepare(root);
        // Window background of color 0 is fully transparent, so the launching screen stays visible
        // under the overlay.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        if (Build.VERSION.SDK_INT >= 28) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
        }
        Window window = getWindow();
        Intrinsics.checkNotNull(window);
        // MEASURED_STATE_MASK is 0xFF000000, so the navigation bar is opaque black.
        window.setNavigationBarColor(ViewCompat.MEASURED_STATE_MASK);
        TutorialActivity activity = this;
        getBinding().tutorialRoot.setOnClickListener(view -> onRootClick(activity, view));
        // On false, positionTutorial has already finished the activity.
        if (!positionTutorial()) {
            return;
        }
        fadeInRoot();
        LinearLayout linearLayout = getBinding().info;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.info");
        // If the info block is already laid out with no pending layout, it is positioned again at
        // once. Otherwise the listener waits for its next layout and removes itself on the first
        // call, so it fires only once.
        if (ViewCompat.isLaidOut(linearLayout) && !linearLayout.isLayoutRequested()) {
            positionTutorialOf(this);
        } else {

            linearLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    view.removeOnLayoutChangeListener(this);
                    TutorialActivity.positionTutorialOf(TutorialActivity.this);
                }
            });
        }
        LinearLayout linearLayout2 = getBinding().info;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.info");
        // The width is applied here, before the first layout pass, because layout runs only after
        // onCreate returns.
        ViewLayoutKt.setWidth(linearLayout2, page.getWidth());
    }

    @Override
    protected void onPause() {
        // The statics are cleared only when finishing, so a pause without finishing keeps them for
        // the next resume.
        if (isFinishing()) {
            currentPage = null;
            anchorView = null;
        }
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The timer is started on each start, so returning from the background starts it again.
        TutorialTooltip tutorialTooltip = currentPage;
        if (tutorialTooltip != null) {
            tutorialTooltip.startTimer();
        }
    }

    @Override
    protected void subscribe() {
        Analytics statistics = App2.getAnalytics();
        String simpleName = TutorialActivity.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
        TutorialTooltip tutorialTooltip = currentPage;

        // Logs this screen's name with the page's class name, or with an empty string when no page
        // is set.
        Analytics.logScreen$default(statistics, simpleName, 0L, tutorialTooltip != null ? tutorialTooltip.getClass().getSimpleName() : "", null, 8, null);
    }
}
