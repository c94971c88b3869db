/*
 * Shows a tutorial tooltip over a recommended-cluster anchor. Its connector runs down from just
 * above the anchor and turns right. checkPosition places the panel topInset below the anchor's
 * top, rejects a panel above the canvas, and stores the connector coordinates that draw reads, so
 * draw depends on checkPosition having returned true. isTargetReady accepts any anchor. onClosed
 * writes the close time into the tutorial progress, and the companion's shouldShow always returns
 * false.
 */
package ru.pelraro.moosic.ui.tutorial.pages;

import unnamed.DimenUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.uma.musicvl.R;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import unnamed.App2;
import unnamed.TutorialTooltip;
import kotlin.Unit;
import unnamed.VersionedStore;
import unnamed.ViewLayoutKt;

public final class RecommendedClusterTutorialPage extends TutorialTooltip {
    public static final Companion companion = new Companion(null);

    private final int tutorialWidth;
    private final int topInset;
    private final int clusterHeight;
    private final int offset;
    private final float horizontalPadding;
    /**
     * Gap in pixels, from 10 dp, between the anchor's top and the connector's start.
     */
    private final int spacing;
    /**
     * Corner radius, equal to the layout padding read once in the constructor; draw uses this
     * stored value rather than reading the padding again.
     */
    private final int radius;
    private float startX;
    private float startY;
    private float arrowX;
    private float arrowY;
    private final float lineLength;

    public RecommendedClusterTutorialPage(Context context) {
        super(context, R.string.tutorial_recommended_cluster_title, R.string.tutorial_recommended_cluster_text);
        Intrinsics.checkParameterIsNotNull(context, "context");

        // Sizes are converted from dp once; at a density of 2 this gives topInset 76, offset 100,
        // clusterHeight 160 and spacing 20.
        this.topInset = MathKt.roundToInt(DimenUtils.dpToPx(context.getResources(), 38f));
        this.offset = MathKt.roundToInt(DimenUtils.dpToPx(context.getResources(), 50f));
        this.lineLength = DimenUtils.dpToPx(context.getResources(), 216f);
        this.clusterHeight = MathKt.roundToInt(DimenUtils.dpToPx(context.getResources(), 80f));
        this.spacing = MathKt.roundToInt(DimenUtils.dpToPx(context.getResources(), 10f));
        this.horizontalPadding = DimenUtils.dpToPx(context.getResources(), 16f);
        this.radius = App2.getLayoutDimensions().getPadding();
        this.tutorialWidth = MathKt.roundToInt(DimenUtils.dpToPx(context.getResources(), 280f));
    }

    @Override
    public int getWidth() {
        return tutorialWidth;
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
        View titleView = info.findViewById(R.id.titleView);
        int[] infoLocation = new int[]{0, 0};
        titleView.getLocationOnScreen(infoLocation);
        // Anchor y relative to the canvas, plus the top inset; a negative value rejects the
        // position.
        int tooltipTop = anchorLocation[1] + this.topInset - canvasLocation[1];
        if (tooltipTop < 0) {
            return false;
        } else {
            this.startX = (float) this.offset;
            // The connector starts spacing above the anchor's top: an anchor at canvas y 400 gives
            // 380.
            this.startY = anchorLocation[1] - canvasLocation[1] - this.spacing;
            this.arrowX = (float) this.offset;
            // Subtracting two radii puts the arc's oval directly above the line's end. With a 32
            // px radius, arrowY is 380 + 160 - 64 = 476, so the horizontal run lies at 540, which
            // is startY + clusterHeight.
            this.arrowY = this.startY + this.clusterHeight - (float) (this.radius << 1);
            // The panel starts horizontalPadding right of the vertical line; the int cast
            // truncates toward zero.
            ViewLayoutKt.setMarginStart(info, (int) (this.arrowX + this.horizontalPadding));
            ViewLayoutKt.setTopMargin(info, tooltipTop);
            return true;
        }
    }

    @Override
    public boolean isTargetReady(View anchorView, View parentView) {
        Intrinsics.checkParameterIsNotNull(anchorView, "anchorView");
        Intrinsics.checkParameterIsNotNull(parentView, "parentView");

        return true;
    }

    /**
     * closeFinally closes the editor whether or not the write throws, as Kotlin's use does.
     */
    @Override
    protected void onClosed() {
        VersionedStore.Editor editor;
        Throwable t;
        editor = App2.getProfileVersion().edit();
        t = null;
        try {
            App2.getProfileVersion().getTutorial().setRecommendationCluster(App2.getTimeSource().now());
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

        // Vertical line down from startY to one radius below arrowY, where the arc begins.
        canvas.drawLine(this.startX, this.startY, this.arrowX, this.arrowY + (float) this.radius, getPaint());
        // The arc starts at 90 degrees (bottom of its oval) and sweeps 90 degrees clockwise to its
        // left point, so it joins the line's end to the run's start.
        canvas.drawArc(this.arrowX, this.arrowY, this.arrowX + (float) (this.radius << 1), this.arrowY + (float) (this.radius << 1), 90f, 90f, false, getPaint());
        // Horizontal run to the right at arrowY plus two radii, ending lineLength from arrowX.
        canvas.drawLine(this.arrowX + (float) this.radius, this.arrowY + (float) (this.radius << 1), this.arrowX + this.lineLength, this.arrowY + (float) (this.radius << 1), getPaint());
    }

    public static final class Companion {
        public final boolean shouldShow() {
            return false;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
