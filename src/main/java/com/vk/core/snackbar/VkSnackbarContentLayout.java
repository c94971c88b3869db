/*
 * Snackbar content row holding a title and an action text, laid out side by side and switched to a
 * stacked layout when the text does not fit. The constructor inflates the layout, applies themed
 * text colors and binds both views. onMeasure then decides, after a first measure pass, whether to
 * restack and measure again. Spacing comes from fixed dp values converted to pixels once at class
 * load, and setCompactPadding lets callers shrink the start margin.
 */
package com.vk.core.snackbar;

import android.content.res.Resources;
import unnamed.DimenUtils;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Result;
import unnamed.ResultKt2;
import unnamed.SnackbarLayoutIds;
import unnamed.SnackbarViewIds;
import unnamed.ThemeIds;
import unnamed.ThemeTints;
import kotlin.Unit;
import unnamed.ViewExtensionsKt2;

public final class VkSnackbarContentLayout extends LinearLayout {
    /**
     * These pixel values are converted with system resources when the class loads, so they follow
     * system density and stay fixed afterwards.
     */
    @Deprecated
    private static final int defaultPadding = DimenUtils.dpToPx(Resources.getSystem(), 16);
    @Deprecated
    private static final int verticalPadding = DimenUtils.dpToPx(Resources.getSystem(), 13);
    @Deprecated
    private static final int compactPadding = DimenUtils.dpToPx(Resources.getSystem(), 12);
    @Deprecated
    private static final int stackedPaddingTop = DimenUtils.dpToPx(Resources.getSystem(), 6);
    @Deprecated
    private static final int stackedPaddingBottom = DimenUtils.dpToPx(Resources.getSystem(), 2);
    @Deprecated
    private static final int maxSingleLineWidth = DimenUtils.dpToPx(Resources.getSystem(), 172);
    private final TextView titleView;
    private final TextView actionView;

    public VkSnackbarContentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public VkSnackbarContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View.inflate(context, SnackbarLayoutIds.vk_snackbar_layout, this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // Themed text colors are applied best-effort; failures are only logged.
        View findViewById2 = findViewById(SnackbarViewIds.title);
        TextView title = (TextView) findViewById2;
        Object titleResult;
        // Each color is resolved in its own try block, so a title failure still leaves the action
        // color attempted, and both views are assigned either way.
        try {
            title.setTextColor(ThemeTints.resolveColor(context, ThemeIds.titleTextColor));
            titleResult = Result.wrap(Unit.INSTANCE);
        } catch (Throwable e) {
            titleResult = Result.wrap(ResultKt2.createFailure(e));
        }
        Throwable titleError = Result.exceptionOrNull(titleResult);
        if (titleError != null) {
            Log.e("VkSnackbarContentLayout", titleError.getMessage(), titleError);
        }
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById<TextView>(R\u2026)\n            }\n        }");
        this.titleView = title;
        View findViewById3 = findViewById(SnackbarViewIds.action);
        TextView action = (TextView) findViewById3;
        Object actionResult;
        try {
            action.setTextColor(ThemeTints.resolveColor(context, ThemeIds.actionTextColor));
            actionResult = Result.wrap(Unit.INSTANCE);
        } catch (Throwable e) {
            actionResult = Result.wrap(ResultKt2.createFailure(e));
        }
        Throwable actionError = Result.exceptionOrNull(actionResult);
        if (actionError != null) {
            Log.e("VkSnackbarContentLayout", actionError.getMessage(), actionError);
        }
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById<TextView>(R\u2026)\n            }\n        }");
        this.actionView = action;
    }

    public VkSnackbarContentLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass measures the horizontal layout, so the title's line count and the
        // action's width are known for the check below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Restacks only while horizontal: a title over 2 lines or an action wider than 172dp
        // triggers it. Once vertical, the check is skipped, and nothing here switches back to
        // horizontal.
        if (!(getOrientation() == VERTICAL) &&
                (titleView.getLayout().getLineCount() > 2 ||
                        actionView.getMeasuredWidth() > maxSingleLineWidth)) {
            setOrientation(VERTICAL);
            setGravity(Gravity.START);

            boolean isActionVisible = actionView.getVisibility() == View.VISIBLE;

            ViewGroup.LayoutParams params = titleView.getLayoutParams();
            // The title takes the full width, so the action ends up below it.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            titleView.setLayoutParams(params);
            // A negative 16dp start margin pulls the action toward the start edge.
            ViewExtensionsKt2.setMarginStart(actionView, -defaultPadding);
            // Example: with a visible action, padding is 13dp top and 6dp bottom, plus 2dp under
            // the title; a hidden action gets 13dp at both top and bottom. The end padding is 16dp
            // and the start padding 0.
            int bottomPadding;
            if (!isActionVisible) {
                bottomPadding = verticalPadding;
            } else {
                bottomPadding = stackedPaddingTop;
                titleView.setPaddingRelative(0 , 0, 0, stackedPaddingBottom);
            }
            setPaddingRelative(0, verticalPadding, defaultPadding, bottomPadding);
            // Measuring again is needed because orientation, layout params and padding changed
            // after the first pass.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * true sets a 12dp start margin on this layout, false sets 16dp.
     */
    public final void setCompactPadding(boolean mode) {
        int padding;
        if (mode) {
            padding = compactPadding;
        } else {
            padding = defaultPadding;
        }
        ViewExtensionsKt2.setMarginStart(this, padding);
    }

    private static final class Defaults {
        private Defaults() {
        }

        public Defaults(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
