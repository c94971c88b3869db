/*
 * Shows a tutorial tooltip for the feed's following header. The info panel is placed below an
 * anchor view, and a connector is drawn from the anchor's bottom centre down and then round to the
 * left. checkPosition measures the anchor, canvas and title views and rejects a layout whose panel
 * would reach the bottom panel. Otherwise it stores the connector coordinates in fields and sets
 * the panel's margins; draw only reads those fields, so it depends on checkPosition having
 * returned true first. onClosed writes the close time into the profile's tutorial progress, and
 * the companion's shouldShow reads that time back to decide whether the page is still due.
 */
package ru.pelraro.moosic.ui.tutorial.pages;

import unnamed.DimenUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.types.profile.Profile;
import ru.pelraro.moosic.ui.main.MainActivity;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import unnamed.App2;
import unnamed.TutorialTooltip;
import kotlin.Unit;
import unnamed.VersionedStore;
import unnamed.ViewLayoutKt;

public final class FeedFollowingHeaderTutorialPage extends TutorialTooltip {
    public static final Companion companion = new Companion(null);

    private final int tutorialWidth;
    /**
     * Length of the connector's horizontal run in pixels, converted once from 211 dp and kept as a
     * float without rounding.
     */
    private final float arrowLength;
    /**
     * Connector coordinates are written by checkPosition and read by draw; anchorCenterX and
     * anchorBottomY are relative to the canvas view.
     */
    private float anchorCenterX;
    private float horizontalEndX;
    private float cornerY;
    private final int tooltipHeight;
    private final int topOffset;
    private float anchorBottomY;
    private final int bottomMargin;

    public FeedFollowingHeaderTutorialPage(Context context) {
        super(context, R.string.tutorial_feed_following_title, R.string.tutorial_feed_following_text);
        Intrinsics.checkParameterIsNotNull(context, "context");

        // Each size is converted from dp with the context's resources; at a density of 2, 42 dp
        // becomes 84 px after roundToInt.
        this.topOffset = MathKt.roundToInt(DimenUtils.dpToPx(context.getResources(), 42f));
        this.arrowLength = DimenUtils.dpToPx(context.getResources(), 211f);
        this.tooltipHeight = MathKt.roundToInt(DimenUtils.dpToPx(context.getResources(), 150f));
        this.bottomMargin = MathKt.roundToInt(DimenUtils.dpToPx(context.getResources(), 12f));
        this.tutorialWidth = MathKt.roundToInt(DimenUtils.dpToPx(context.getResources(), 240f));
    }

    @Override
    public boolean checkPosition(Context context, View anchorView, View tutorialRoot, View canvas, View info) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(anchorView, "anchorView");
        Intrinsics.checkParameterIsNotNull(tutorialRoot, "tutorialRoot");
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        Intrinsics.checkParameterIsNotNull(info, "info");

        int[] canvasLocation = new int[]{0, 0};
        canvas.getLocationOnScreen(canvasLocation);
        int[] anchorLocation = new int[]{0, 0};
        anchorView.getLocationOnScreen(anchorLocation);
        int spacing = App2.getLayoutDimensions().getPadding();
        int[] infoLocation = new int[]{0, 0};
        View titleView = info.findViewById(R.id.titleView);
        titleView.getLocationOnScreen(infoLocation);
        // Panel top in screen coordinates, topOffset below the anchor's bottom: an anchor at y 300
        // with height 100 and an 84 px offset gives 484.
        int tooltipTop = anchorLocation[1] + anchorView.getHeight() + this.topOffset;
        // tooltipHeight stands in for the panel's height here; at 300 px the panel ends at 784,
        // which must not pass the screen height minus the bottom panel height.
        if (tooltipTop + this.tooltipHeight > App2.getLayoutDimensions().getScreenSize().getHeight() - App2.getLayoutDimensions().getBottomPanelHeight()) {
            return false;
        }
        // Subtracting the canvas location turns screen x into canvas x for draw; getWidth() / 2 is
        // integer division.
        this.anchorCenterX = anchorLocation[0] - canvasLocation[0] + anchorView.getWidth() / 2;
        // The horizontal line ends arrowLength plus two paddings left of the anchor centre, and
        // the panel starts there: centre 900, length 422, padding 32 gives 414.
        this.horizontalEndX = this.anchorCenterX - this.arrowLength - (spacing << 1);
        this.anchorBottomY = anchorLocation[1] - canvasLocation[1] + anchorView.getHeight();
        // The corner sits half a padding below the title's bottom edge, with tooltipTop taken as
        // the title's top.
        this.cornerY = tooltipTop + titleView.getHeight() + spacing / 2;
        ViewLayoutKt.setMarginStart(info, (int) this.horizontalEndX);
        ViewLayoutKt.setTopMargin(info, tooltipTop);
        return true;
    }

    @Override
    public boolean isTargetReady(View anchorView, View parentView) {
        Intrinsics.checkParameterIsNotNull(anchorView, "anchorView");
        Intrinsics.checkParameterIsNotNull(parentView, "parentView");

        int[] location = new int[] { 0, 0 };
        anchorView.getLocationInWindow(location);
        // Ready only when the anchor has a positive x in its window and its y is greater than the
        // bottom panel height minus bottomMargin.
        return location[0] > 0 && location[1] > App2.getLayoutDimensions().getBottomPanelHeight() - bottomMargin;
    }

    @Override
    protected void onClosed() {
        VersionedStore.Editor editor;
        Throwable t;
        Profile.V6 version = App2.getProfileVersion();
        editor = version.edit();
        t = null;
        // Works like Kotlin's use block: closeFinally closes the editor whether or not the write
        // throws, and a failure while closing is attached to the thrown exception instead of
        // replacing it.
        try {
            // Stores the current time; a value above zero later marks the page as already closed.
            version.getTutorial().setFeedFollowing(App2.getTimeSource().now());
            Unit unit = Unit.INSTANCE;
        } catch (Throwable exception) {
            t = exception;
            throw exception;
        } finally {
            CloseableKt.closeFinally(editor, t);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");

        int spacing = App2.getLayoutDimensions().getPadding();
        // Vertical drop from the anchor's bottom centre, stopping one padding above cornerY so the
        // arc can round the corner.
        canvas.drawLine(this.anchorCenterX, this.anchorBottomY, this.anchorCenterX, this.cornerY - spacing, getPaint());
        // The oval is two paddings wide and ends at (anchorCenterX, cornerY); sweeping clockwise
        // from 0 to 90 degrees traces its lower-right quarter. That quarter joins the end of the
        // vertical line to the start of the horizontal line.
        canvas.drawArc(this.anchorCenterX - (float) (spacing << 1), this.cornerY - (float) (spacing << 1), this.anchorCenterX, this.cornerY, 0f, 90f, false, getPaint());
        // Runs left at cornerY from the arc's end to the panel's start.
        canvas.drawLine(this.anchorCenterX - spacing, this.cornerY, this.horizontalEndX, this.cornerY, getPaint());
    }

    @Override
    public int getWidth() {
        return tutorialWidth;
    }

    @Override
    public boolean isDismissed() {
        return true;
    }

    public static final class Companion {
        public final boolean shouldShow(MainActivity mainActivity) {
            Intrinsics.checkParameterIsNotNull(mainActivity, "mainActivity");

            // A stored close time above zero means the page was closed before, so it is not shown
            // again.
            if (App2.getProfileVersion().getTutorial().getFeedFollowing() > 0) {
                return false;
            }
            // With no stored time, the page is due only while the activity is not in feed mode.
            return !mainActivity.isFeedMode();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
