/*
 * Shows a tutorial tooltip below an anchor view. Its connector leaves the anchor's right side,
 * runs right, drops down, and turns left under the panel's title. checkPosition rejects a layout
 * whose panel would reach within bottomMargin of the bottom panel. Otherwise it stores the
 * connector coordinates for draw and sets the panel's margins. isTargetReady accepts any anchor.
 * onClosed marks the page as seen and also fills in the miniplayer close time when none is stored;
 * the companion's shouldShow always returns false.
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

public final class PersonalRadioPlayerTutorialPage extends TutorialTooltip {
    public static final Companion companion = new Companion(null);

    /**
     * Used both as the panel's left margin and as the x where the connector's last run ends, so
     * the line stops at the panel's left edge.
     */
    private final int infoLeft;
    private final int contentHeight;
    private final int bottomMargin;
    private final int verticalOffset;
    private float arrowY;
    private float endY;
    private float arrowEndX;
    private float startX;
    private float arrowX;

    public PersonalRadioPlayerTutorialPage(Context context) {
        super(context, R.string.tutorial_personal_radio_player_title, R.string.tutorial_personal_radio_player_text);
        Intrinsics.checkParameterIsNotNull(context, "context");

        this.infoLeft = MathKt.roundToInt(DimenUtils.dpToPx(context.getResources(), 75f));
        this.verticalOffset = MathKt.roundToInt(DimenUtils.dpToPx(context.getResources(), 91f));
        this.contentHeight = MathKt.roundToInt(DimenUtils.dpToPx(context.getResources(), 150f));
        this.bottomMargin = MathKt.roundToInt(DimenUtils.dpToPx(context.getResources(), 48f));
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
        // Panel top in screen coordinates, verticalOffset below the anchor's bottom: an anchor at
        // 400 with height 120 and a 182 px offset (density 2) gives 702.
        int tooltipTop = anchorLocation[1] + anchorView.getHeight() + this.verticalOffset;
        // contentHeight stands in for the panel's height. The panel must end at least bottomMargin
        // above the bottom panel, so 702 + 300 may not exceed the screen height minus the bottom
        // panel height minus 96.
        if (tooltipTop + this.contentHeight > App2.getLayoutDimensions().getScreenSize().getHeight() - App2.getLayoutDimensions().getBottomPanelHeight() - this.bottomMargin) {
            return false;
        } else {
            int spacing = App2.getLayoutDimensions().getPadding();
            // The connector starts one padding right of the anchor's right edge, in canvas
            // coordinates.
            this.startX = anchorLocation[0] - canvasLocation[0] + anchorView.getWidth() + spacing;
            // The vertical segment lies 40 dp to the right of the start.
            this.arrowEndX = this.startX + DimenUtils.dpToPx(context.getResources(), 40f);
            this.arrowX = (float) this.infoLeft;
            // The first run is level with the anchor's vertical centre; getHeight() / 2 is integer
            // division.
            this.arrowY = anchorLocation[1] - canvasLocation[1] + anchorView.getHeight() / 2;
            // The last run lies half a padding below the title's bottom. The title was measured
            // earlier in this call, before the margins below are applied.
            this.endY = infoLocation[1] + titleView.getHeight() + spacing / 2 - canvasLocation[1];
            ViewLayoutKt.setMarginStart(info, this.infoLeft);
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

    @Override
    protected void onClosed() {
        VersionedStore.Editor editor;
        Throwable t;
        editor = App2.getProfileVersion().edit();
        t = null;
        // closeFinally closes the editor whether or not the writes throw, as Kotlin's use does.
        try {
            App2.getProfileVersion().getTutorial().setPersonalRadioPlayer(true);
            // A zero miniplayer time means none is stored. In that case it is set to now, so
            // closing this page also counts the miniplayer page as seen; an earlier time is kept
            // as it is.
            if (App2.getProfileVersion().getTutorial().getMiniplayer() == 0L) {
                App2.getProfileVersion().getTutorial().setMiniplayer(App2.getTimeSource().now());
            }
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
        // First run goes right along arrowY, stopping one padding short of arrowEndX.
        canvas.drawLine(this.startX, this.arrowY, this.arrowEndX - spacing, this.arrowY, getPaint());
        // The arc starts at 270 degrees (top of its oval) and sweeps 90 degrees clockwise to its
        // right point, turning the path downward at arrowEndX.
        canvas.drawArc(this.arrowEndX - (float) (spacing << 1), this.arrowY, this.arrowEndX, this.arrowY + (float) (spacing << 1), 270f, 90f, false, getPaint());
        // Vertical drop between the two arcs, trimmed by one padding at each end.
        canvas.drawLine(this.arrowEndX, this.arrowY + spacing, this.arrowEndX, this.endY - spacing, getPaint());
        // The arc runs from 0 degrees (right) to 90 degrees (bottom), turning the path left at
        // endY.
        canvas.drawArc(this.arrowEndX - (float) (spacing << 1), this.endY - (float) (spacing << 1), this.arrowEndX, this.endY, 0f, 90f, false, getPaint());
        // Final run left to infoLeft, the panel's left edge.
        canvas.drawLine(this.arrowEndX - spacing, this.endY, this.arrowX, this.endY, getPaint());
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
