/*
 * Places its block just below the top of the anchor. It draws a line down from a point three
 * quarters across the anchor, a rounded corner, and a line left to the block's start margin. The
 * dimensions are fixed dp values converted to pixels in the constructor, and checkPosition sets
 * the points that draw uses. onClosed records the current time from the app time source.
 */
package ru.pelraro.moosic.ui.tutorial.pages;

import unnamed.DimenUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.RadioRoot;

import unnamed.App2;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import unnamed.TutorialTooltip;
import kotlin.Unit;
import unnamed.VersionedStore;
import unnamed.ViewLayoutKt;

public final class EntityRadioButtonTutorialPage extends TutorialTooltip {
    public static final Companion Companion = new Companion(null);
    private final int infoHeight;
    private final int topMargin;
    private final int offsetY;
    private final int infoMarginX;
    /**
     * arrowOffset is 16 dp and xOffset is minus 1 dp. arrowSize equals halfPadding and sets the
     * corner radius.
     */
    private final int arrowOffset;
    private final int xOffset;
    private final int arrowSize;
    private float startY;
    private float startX;
    private float endY;
    private float anchorX;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final boolean shouldShow(RadioRoot radioRoot) {
            Intrinsics.checkNotNullParameter(radioRoot, "radioRoot");
            return false;
        }
    }

    /**
     * textRes chooses the body text; the title is fixed.
     */
    public EntityRadioButtonTutorialPage(Context context, int textRes) {
        super(context, R.string.tutorial_mix_button_title, textRes);
        this.topMargin = MathKt.roundToInt(DimenUtils.dpToPx(context.getResources(), 16.0f));
        this.infoHeight = MathKt.roundToInt(DimenUtils.dpToPx(context.getResources(), 87.0f));
        this.offsetY = MathKt.roundToInt(DimenUtils.dpToPx(context.getResources(), 23.0f));
        this.infoMarginX = MathKt.roundToInt(DimenUtils.dpToPx(context.getResources(), 16.0f));
        this.arrowOffset = MathKt.roundToInt(DimenUtils.dpToPx(context.getResources(), 16.0f));
        this.xOffset = MathKt.roundToInt(DimenUtils.dpToPx(context.getResources(), -1.0f));
        this.arrowSize = App2.getLayoutDimensions().getHalfPadding();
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
        info.findViewById(R.id.titleView).getLocationOnScreen(new int[]{0, 0});
        // In canvas coordinates, top is the anchor's top plus 16 dp; a negative value rejects the
        // page.
        int top = this.topMargin + location[1] - canvasLocation[1];
        if (top < 0) {

            return false;
        }
        // Integer arithmetic: an anchor 50 px wide gives 50 / 4 * 3 = 36, not 37.5, and xOffset is
        // then added.
        this.startX = (float) (location[0] - canvasLocation[0] + anchorView.getWidth() / 4 * 3 + this.xOffset);
        // The line starts 2 × arrowOffset above the block's top; endY lies 87 dp below that start,
        // less 2 × arrowSize.
        this.startY = ((float) top) - ((float) (this.arrowOffset * 2));
        this.anchorX = this.startX;
        this.endY = (this.startY + ((float) this.infoHeight)) - ((float) (this.arrowSize * 2));
        // The block is 16 dp from the start edge and 23 dp below top; the horizontal line ends at
        // the same x.
        ViewLayoutKt.setMarginStart(info, this.infoMarginX);
        ViewLayoutKt.setTopMargin(info, top + this.offsetY);
        return true;
    }

    @Override
    protected void onClosed() {
        VersionedStore.Editor editor = App2.getProfileVersion().edit();
        try {
            // Stores a timestamp rather than a flag. The editor is closed after the write, or
            // closed with the exception before it is rethrown.
            App2.getProfileVersion().getTutorial().setMixButton(App2.getTimeSource().now());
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
        // With a = arrowSize, the line is vertical because anchorX equals startX, and it ends at
        // endY + a. The arc in the 2a box starts at 90 degrees and sweeps back to 0. It joins
        // (anchorX - a, endY + 2a) to (anchorX, endY + a), linking the vertical line to the
        // horizontal one.
        canvas.drawLine(this.startX, this.startY, this.anchorX, this.endY + ((float) this.arrowSize), getPaint());
        float f = this.anchorX;
        float f2 = this.endY;
        float f3 = (float) (this.arrowSize * 2);
        float f4 = this.anchorX;
        float f5 = this.endY;
        canvas.drawArc(f - f3, f2, f4, f5 + f3, 90.0f, -90.0f, false, getPaint());
        canvas.drawLine(this.anchorX - ((float) this.arrowSize), this.endY + ((float) (this.arrowSize * 2)), (float) this.infoMarginX, this.endY + ((float) (this.arrowSize * 2)), getPaint());

    }

    @Override
    public boolean isTargetReady(View anchorView, View parentView) {
        Intrinsics.checkNotNullParameter(anchorView, "anchorView");
        Intrinsics.checkNotNullParameter(parentView, "parentView");
        // No geometric check; the target is always reported ready.
        return true;
    }

    /**
     * Static shortcut to the companion's shouldShow, so Kotlin callers can write
     * EntityRadioButtonTutorialPage.shouldShow(radioRoot).
     */
    public static boolean shouldShow(RadioRoot radioRoot) {
        return Companion.shouldShow(radioRoot);
    }
}
