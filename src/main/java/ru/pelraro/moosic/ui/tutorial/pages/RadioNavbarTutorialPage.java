/*
 * Shows a tutorial tooltip above a navigation anchor. Its connector runs from under the panel's
 * title out to the right, down, and back left to the anchor's icon. checkPosition measures the
 * anchor's icon child when it has one and rejects a panel that would start within a padding of the
 * canvas top. It then sets the panel's margins and stores the connector coordinates that draw
 * reads. onClosed records the close time and adds one to a count of closes; the companion's
 * shouldShow always returns false.
 */
package ru.pelraro.moosic.ui.tutorial.pages;

import unnamed.DimenUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.types.profile.TutorialProgress;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import unnamed.App2;
import unnamed.TutorialTooltip;
import unnamed.VersionedStore;
import unnamed.ViewLayoutKt;

public final class RadioNavbarTutorialPage extends TutorialTooltip {
    public static final Companion companion = new Companion(null);

    private final int iconOffset;
    private final int infoX;
    private float iconRightX;
    private float iconCenterY;
    private float offsetX;
    private float titleY;
    private float arrowX;
    /**
     * Minimum length of the title-level run before the connector turns down, from 200 dp.
     */
    private final float lineLength;

    public RadioNavbarTutorialPage(Context context) {
        super(context, R.string.tutorial_radio_screen_title, R.string.tutorial_radio_screen_text);
        Intrinsics.checkParameterIsNotNull(context, "context");

        this.infoX = MathKt.roundToInt(DimenUtils.dpToPx(context.getResources(), 68f));
        this.iconOffset = MathKt.roundToInt(DimenUtils.dpToPx(context.getResources(), 30f));
        this.lineLength = DimenUtils.dpToPx(context.getResources(), 200f);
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
        // If the anchor has no icon child, the anchor itself is measured, so the code below always
        // has a view.
        View it = anchorView.findViewById(R.id.icon);
        if (it == null) {
            it = anchorView;
        }

        View iconView = it;
        int[] anchorLocation = new int[]{0, 0};
        iconView.getLocationOnScreen(anchorLocation);
        // Panel top relative to the canvas: the icon's top minus iconOffset minus the panel's
        // current height, so the panel ends iconOffset above the icon.
        int tooltipTop = anchorLocation[1] - this.iconOffset - info.getHeight() - canvasLocation[1];
        int spacing = App2.getLayoutDimensions().getPadding();
        // Rejected unless at least one padding of room remains between the canvas top and the
        // panel.
        if (tooltipTop < spacing) {
            return false;
        } else {
            ViewLayoutKt.setMarginStart(info, this.infoX);
            ViewLayoutKt.setTopMargin(info, tooltipTop);
            int[] infoLocation = new int[]{0, 0};
            View titleView = info.findViewById(R.id.titleView);
            titleView.getLocationOnScreen(infoLocation);
            this.offsetX = this.infoX;
            // The vertical segment takes whichever x is further right: the title run's end, or 100
            // dp past the icon's right edge. At density 2 with a 32 px padding, 136 + 400 + 96 =
            // 632 against an icon edge at 700 + 200 = 900, so 900 wins.
            this.arrowX = Math.max(this.offsetX + this.lineLength + spacing * 3, anchorLocation[0] + iconView.getWidth() + DimenUtils.dpToPx(context.getResources(), 100f) - canvasLocation[0]);
            // The connector ends one padding right of the icon, in canvas coordinates.
            this.iconRightX = anchorLocation[0] + iconView.getWidth() + spacing - canvasLocation[0];
            // The first run lies half a padding below the title's bottom edge.
            this.titleY = infoLocation[1] + titleView.getHeight() + spacing / 2 - canvasLocation[1];
            // The last run is level with the icon's vertical centre, using integer division.
            this.iconCenterY = anchorLocation[1] + iconView.getHeight() / 2 - canvasLocation[1];
            return true;
        }
    }

    @Override
    public boolean isTargetReady(View anchorView, View parentView) {
        Intrinsics.checkParameterIsNotNull(anchorView, "anchorView");
        Intrinsics.checkParameterIsNotNull(parentView, "parentView");

        return true;
    }

    @Override
    protected void onClosed() {
        VersionedStore.Editor editor;
        Throwable t;
        editor = App2.getProfileVersion().edit();
        t = null;
        // closeFinally closes the editor whether or not the writes throw, as Kotlin's use does.
        try {
            App2.getProfileVersion().getTutorial().setRadioNavbarShown(App2.getTimeSource().now());
            TutorialProgress tutorial = App2.getProfileVersion().getTutorial();
            // Read-modify-write of the counter, so every close adds exactly one.
            tutorial.setRadioNavbarTimesShown(tutorial.getRadioNavbarTimesShown() + 1);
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
        // First run goes right from the panel's start at titleY to one padding short of arrowX.
        canvas.drawLine(this.offsetX, this.titleY, this.arrowX - spacing, this.titleY, getPaint());
        // The arc starts at -90 degrees (top) and sweeps 90 degrees clockwise to its right point,
        // turning the path downward.
        canvas.drawArc(this.arrowX - (float) (spacing << 1), this.titleY, this.arrowX, this.titleY + (float) (spacing << 1), -90f, 90f, false, getPaint());
        // Vertical drop from titleY to iconCenterY, each end trimmed by one padding for the arcs.
        canvas.drawLine(this.arrowX, this.titleY + spacing, this.arrowX, this.iconCenterY - spacing, getPaint());
        // The arc runs from 0 to 90 degrees (right to bottom), turning the path left at the icon's
        // centre height.
        canvas.drawArc(this.arrowX - (float) (spacing << 1), this.iconCenterY - (float) (spacing << 1), this.arrowX, this.iconCenterY, 0f, 90f, false, getPaint());
        // Final run left to one padding right of the icon.
        canvas.drawLine(this.arrowX - spacing, this.iconCenterY, this.iconRightX, this.iconCenterY, getPaint());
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
