/*
 * Points at an element from above. It places the title and text block over the anchor, then draws
 * a line from the block's bottom-left corner up toward the title, a rounded corner, and a line to
 * the right. checkPosition computes the coordinates that draw later uses, so it must run first.
 * Closing the page stores the profile flag that shouldShow reads, so shouldShow returns false from
 * then on.
 */
package ru.pelraro.moosic.ui.tutorial.pages;

import unnamed.DimenUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.uma.musicvl.R;

import unnamed.App2;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import unnamed.Logger2;
import unnamed.TutorialTooltip;
import kotlin.Unit;
import unnamed.VersionedStore;
import unnamed.ViewLayoutKt;

public final class CelebrityCarouselTutorialPage extends TutorialTooltip {
    public static final CelebrityCarouselTutorialPage.Companion Companion = new CelebrityCarouselTutorialPage.Companion(null);
    /**
     * leftOffset is 54 dp and width is 260 dp, both rounded to whole pixels.
     */
    private final int leftOffset;
    private final boolean cancelable;
    private final int width;
    private final int verticalMargin;
    private float startY;
    private float startX;
    private float lineEndX;
    private float lineY;

    public CelebrityCarouselTutorialPage(Context context) {
        super(context, R.string.celebrity_carousel_tutorial_title, R.string.celebrity_carousel_tutorial_subtitle);
        this.verticalMargin = App2.getLayoutDimensions().getPadding();
        // Returned by isVisible.
        this.cancelable = true;
        this.width = MathKt.roundToInt(DimenUtils.dpToPx(context.getResources(), 260.0f));
        this.leftOffset = MathKt.roundToInt(DimenUtils.dpToPx(context.getResources(), 54.0f));
    }

    @Override
    public void prepare(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "root");
        TextView textView = (TextView) viewGroup.findViewById(R.id.textView);
        // Gives the view with id textView a fixed 81 dp height when the layout has one.
        if (textView != null) {
            textView.setHeight(MathKt.roundToInt(DimenUtils.dpToPx(viewGroup.getContext().getResources(), 81.0f)));
        }
    }

    @Override
    public int getWidth() {
        return this.width;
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
        TextView textView = (TextView) info.findViewById(R.id.titleView);
        // The block sits above the anchor, in canvas coordinates: anchor y 700, block height 300,
        // margin 32 and canvas y 80 give top 288. A negative top means there is no room above, so
        // a debug message is logged and the page is rejected.
        int top = (location[1] - info.getHeight()) - this.verticalMargin - canvasLocation[1];
        if (top < 0) {
            Logger2.logDebug("\u041e\u0413\u041e \u041a\u0420\u0418\u041d\u0416");
            return false;
        }
        ViewLayoutKt.setMarginStart(info, this.leftOffset + App2.getLayoutDimensions().getHalfPadding());
        ViewLayoutKt.setTopMargin(info, top);
        // The vertical line starts at the block's bottom edge at x = leftOffset, just left of the
        // block, which starts halfPadding further right.
        this.startX = (float) this.leftOffset;
        this.startY = (float) (top + info.getHeight());
        this.lineEndX = (float) (this.leftOffset + getWidth() + App2.getLayoutDimensions().getHalfPadding());
        // The horizontal line sits the title's height below the block's top, plus halfPadding / 2.
        this.lineY = (float) ((top + textView.getHeight()) + (App2.getLayoutDimensions().getHalfPadding() / 2));
        return true;
    }

    @Override
    protected void onClosed() {
        // The editor is closed on both paths; on an exception it is closed with that exception,
        // and the exception is then rethrown.
        VersionedStore.Editor editor = App2.getProfileVersion().edit();
        try {
            App2.getProfileVersion().getTutorial().setCelebrityCarousel(true);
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
        // With u = halfPadding, the vertical line stops u below lineY. The arc in the 2u box, from
        // 180 to 270 degrees, runs from (startX, lineY + u) to (startX + u, lineY), where the
        // horizontal line begins, so the three pieces join.
        int unit = App2.getLayoutDimensions().getHalfPadding();
        float f = (float) unit;
        float f2 = (float) unit;
        canvas.drawLine(this.startX, this.startY, this.startX, this.lineY + f, getPaint());
        float f3 = this.startX;
        float f4 = this.lineY;
        float f5 = (float) (unit * 2);
        float f6 = this.startX;
        float f7 = this.lineY;
        canvas.drawArc(f3, f4, f5 + f6, f5 + f7, 180.0f, 90.0f, false, getPaint());
        canvas.drawLine(this.startX + f2, this.lineY, this.lineEndX, this.lineY, getPaint());

    }

    @Override
    public boolean isTargetReady(View anchorView, View parentView) {
        Intrinsics.checkNotNullParameter(anchorView, "anchorView");
        Intrinsics.checkNotNullParameter(parentView, "parentView");
        int[] location1 = {0, 0};
        int[] location2 = {0, 0};
        anchorView.getLocationInWindow(location1);
        parentView.getLocationInWindow(location2);
        // Ready only when the anchor's left and top are positive and its right and bottom edges
        // lie inside the parent, with the parent's bottom extended by the status bar height; all
        // values are in window coordinates.
        return location1[0] > 0 && location1[1] > 0 && location1[0] + anchorView.getWidth() < parentView.getWidth() + location2[0] && location1[1] + anchorView.getHeight() < (parentView.getHeight() + App2.getLayoutDimensions().getStatusBarHeight()) + location2[1];
    }

    @Override
    public boolean isVisible() {
        return this.cancelable;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * True until onClosed has stored the flag.
         */
        public final boolean shouldShow() {
            return !App2.getProfileVersion().getTutorial().getCelebrityCarousel();
        }
    }
}
