/*
 * Places its title and text block below the anchor. It draws a line from under the anchor down to
 * the title, a rounded corner turning left, and a line leftward to the block's start edge.
 * checkPosition computes the points that draw uses and sets the block's margins. onClosed stores a
 * profile flag.
 */
package ru.pelraro.moosic.ui.tutorial.pages;

import unnamed.DimenUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.uma.musicvl.R;

import unnamed.App2;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import unnamed.TutorialTooltip;
import kotlin.Unit;
import unnamed.VersionedStore;
import unnamed.ViewLayoutKt;

public final class DownloadedOnlySwitchTutorialPage extends TutorialTooltip {
    public static final Companion Companion = new Companion(null);
    private final int verticalMargin;
    /**
     * 200 dp kept as a float; it is the span of the horizontal line left of the anchor.
     */
    private final float width;
    private final int infoHeight;
    private final int bottomPadding;
    private float lineEndX;
    private float startY;
    private float anchorX;
    private float lineY;

    public DownloadedOnlySwitchTutorialPage(Context context) {
        super(context, R.string.tutorial_download_only_title, R.string.tutorial_download_only_text);
        this.verticalMargin = MathKt.roundToInt(DimenUtils.dpToPx(context.getResources(), 55.0f));
        this.width = DimenUtils.dpToPx(context.getResources(), 200.0f);
        this.infoHeight = MathKt.roundToInt(DimenUtils.dpToPx(context.getResources(), 150.0f));
        this.bottomPadding = MathKt.roundToInt(DimenUtils.dpToPx(context.getResources(), 48.0f));
    }

    @Override
    public boolean checkPosition(Context context, View anchorView, View tutorialRoot, View canvas, View info) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(anchorView, "anchorView");
        Intrinsics.checkNotNullParameter(tutorialRoot, "tutorialRoot");
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(info, "info");
        int[] canvasLocation = {0, 0};
        canvas.getLocationOnScreen(canvasLocation);
        int[] location = {0, 0};
        anchorView.getLocationOnScreen(location);
        View textView = info.findViewById(R.id.titleView);
        int[] titleLocation = {0, 0};
        textView.getLocationOnScreen(titleLocation);
        int top = location[1] + anchorView.getHeight() + this.verticalMargin;
        // Rejected when the 150 dp block would reach past the bottom panel less 48 dp. At density
        // 1, a 1000 px screen and a 100 px panel set the limit at 852. An anchor at y 600 with
        // height 40 gives top 695, and 695 + 150 = 845 fits.
        if (this.infoHeight + top > (App2.getLayoutDimensions().getScreenSize().getHeight() - App2.getLayoutDimensions().getBottomPanelHeight()) - this.bottomPadding) {
            return false;
        }
        int unit = App2.getLayoutDimensions().getHalfPadding();
        // With u = halfPadding, anchorX is the anchor's left edge in canvas coordinates plus u.
        // lineEndX lies 200 dp plus 2u to the left of it. The block's start margin is that x
        // truncated, so the line ends at the block's left edge.
        this.anchorX = (float) ((location[0] - canvasLocation[0]) + unit);
        this.lineEndX = (this.anchorX - this.width) - ((float) (unit * 2));
        // startY is u below the anchor's bottom edge.
        this.startY = (float) ((location[1] - canvasLocation[1]) + anchorView.getHeight() + unit);
        this.lineY = (float) ((titleLocation[1] - canvasLocation[1]) + textView.getHeight() + (unit / 2));
        ViewLayoutKt.setMarginStart(info, (int) this.lineEndX);
        ViewLayoutKt.setTopMargin(info, top);

        return true;
    }

    @Override
    protected void onClosed() {
        // The editor is closed after the write, or, on an exception, closed with that exception
        // before it is rethrown.
        VersionedStore.Editor editor = App2.getProfileVersion().edit();
        try {
            App2.getProfileVersion().getTutorial().setDownloadedOnlySwitch(true);
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(editor, th);
            }
        }
        CloseableKt.closeFinally(editor, null);
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        int unit = App2.getLayoutDimensions().getHalfPadding();
        float f = (float) unit;
        float f2 = (float) unit;
        // The vertical line stops u above lineY. The arc in the 2u box, from 0 to 90 degrees, runs
        // from (anchorX, lineY - u) to (anchorX - u, lineY), where the horizontal line begins.
        canvas.drawLine(this.anchorX, this.startY, this.anchorX, this.lineY - f, getPaint());
        float f3 = (float) (unit * 2);
        canvas.drawArc(this.anchorX - f3, this.lineY - f3, this.anchorX, this.lineY, 0.0f, 90.0f, false, getPaint());
        canvas.drawLine(this.anchorX - f2, this.lineY, this.lineEndX, this.lineY, getPaint());

    }

    @Override
    public boolean isTargetReady(View anchorView, View parentView) {
        Intrinsics.checkNotNullParameter(anchorView, "anchorView");
        Intrinsics.checkNotNullParameter(parentView, "parentView");
        // No geometric check; the target is always reported ready.
        return true;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final boolean shouldShow() {
            return false;

        }
    }
}
