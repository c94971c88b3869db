/*
 * Places its block below the anchor at a fixed 74 dp start offset. It draws a line down from the
 * anchor's bottom, a rounded corner turning right, and a horizontal line under the title.
 * isTargetReady checks that the anchor and the block would fit on screen, and checkPosition
 * repeats the bottom check with measured positions before setting the block's margins and the
 * points that draw uses. onClosed stores the time and counts how often the page was closed.
 */
package ru.pelraro.moosic.ui.tutorial.pages;

import unnamed.DimenUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.types.profile.TutorialProgress;

import unnamed.App2;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import unnamed.TutorialTooltip;
import unnamed.VersionedStore;
import unnamed.ViewLayoutKt;

public final class FeatPersonalRadioTutorialPage extends TutorialTooltip {
    public static final Companion Companion = new Companion(null);
    /**
     * 200 dp kept as a float; it is the length of the horizontal line, measured from startX.
     */
    private final float lineLength;
    private final int infoHeight;
    private final int bottomPadding;
    private final int infoOffsetX;
    private final int verticalMargin;
    private float lineY;
    private float anchorX;
    private float startX;
    private float arrowY;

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

    public FeatPersonalRadioTutorialPage(Context context) {
        super(context, R.string.tutorial_feat_personal_radio_title, R.string.tutorial_feat_personal_radio_text);
        this.infoOffsetX = MathKt.roundToInt(DimenUtils.dpToPx(context.getResources(), 74.0f));
        this.verticalMargin = MathKt.roundToInt(DimenUtils.dpToPx(context.getResources(), 33.0f));
        this.lineLength = DimenUtils.dpToPx(context.getResources(), 200.0f);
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
        // The block's 150 dp, placed below top, must fit above screen height minus the bottom
        // panel minus 48 dp. Here top is the anchor's bottom plus 33 dp, in screen coordinates.
        if (this.infoHeight + top > (App2.getLayoutDimensions().getScreenSize().getHeight() - App2.getLayoutDimensions().getBottomPanelHeight()) - this.bottomPadding) {

            return false;
        }
        // Anchor's bottom edge in canvas coordinates; the line starts halfPadding / 2 below it.
        int arrowBase = (location[1] - canvasLocation[1]) + anchorView.getHeight();
        // The line runs at an x that is halfPadding left of the block's 74 dp start margin.
        this.startX = (float) (this.infoOffsetX - App2.getLayoutDimensions().getHalfPadding());
        this.arrowY = (float) (arrowBase + (App2.getLayoutDimensions().getHalfPadding() / 2));
        this.anchorX = this.startX;
        // lineY is the title's bottom plus halfPadding / 2, in canvas coordinates.
        this.lineY = (float) (((titleLocation[1] + textView.getHeight()) + (App2.getLayoutDimensions().getHalfPadding() / 2)) - canvasLocation[1]);
        ViewLayoutKt.setMarginStart(info, this.infoOffsetX);
        ViewLayoutKt.setTopMargin(info, top);
        return true;
    }

    @Override
    protected void onClosed() {
        VersionedStore.Editor editor = App2.getProfileVersion().edit();
        try {
            App2.getProfileVersion().getTutorial().setPersonalRadioFeatItem(App2.getTimeSource().now());
            TutorialProgress tutorial = App2.getProfileVersion().getTutorial();
            // The time and the counter are written in one editor session. The editor is closed
            // afterwards, or, on an exception, closed with that exception before it is rethrown.
            tutorial.setPersonalRadioFeatItemTimesShown(tutorial.getPersonalRadioFeatItemTimesShown() + 1);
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
        // With u = halfPadding, the vertical line stops at lineY - u. The arc in the 2u box starts
        // at 90 degrees and sweeps 90, running from (startX + u, lineY) to (startX, lineY - u).
        // The horizontal line starts at startX + u.
        canvas.drawLine(this.startX, this.arrowY, this.startX, this.lineY - f, getPaint());
        float f3 = (float) (unit * 2);
        canvas.drawArc(this.startX, this.lineY - f3, this.startX + f3, this.lineY, 90.0f, 90.0f, false, getPaint());
        canvas.drawLine(this.startX + f, this.lineY, this.startX + this.lineLength, this.lineY, getPaint());

    }

    @Override
    public boolean isTargetReady(View anchorView, View parentView) {
        Intrinsics.checkNotNullParameter(anchorView, "anchorView");
        Intrinsics.checkNotNullParameter(parentView, "parentView");
        int[] location = {0, 0};
        anchorView.getLocationInWindow(location);
        // Ready when the anchor's left and top are positive in window coordinates and its right
        // edge is inside the screen width. Its bottom plus the 150 dp block, the 33 dp margin and
        // the 48 dp padding must also stay above the screen bottom. At density 1, an anchor at y
        // 500 with height 40 needs 771 to be below the screen height.
        return location[0] > 0 && location[1] > 0 && location[0] + anchorView.getWidth() < App2.getLayoutDimensions().getScreenSize().getWidth() && (location[1] + anchorView.getHeight()) + this.infoHeight + this.verticalMargin + this.bottomPadding < App2.getLayoutDimensions().getScreenSize().getHeight();
    }
}
