/*
 * Shows a tutorial tooltip that sits above an anchor view. Its connector rises from just above the
 * anchor and turns right beneath the info panel. checkPosition places the panel topInset plus
 * miniplayerHeight above the anchor and stores the connector coordinates that draw reads later, so
 * draw depends on checkPosition having returned true. onClosed writes the close time into the
 * profile's tutorial progress. The companion's shouldShow returns false for any track id, so it
 * never reports this page as due.
 */
package ru.pelraro.moosic.ui.tutorial.pages;

import unnamed.DimenUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.types.TracklistId;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import unnamed.App2;
import unnamed.TutorialTooltip;
import kotlin.Unit;
import unnamed.VersionedStore;
import unnamed.ViewLayoutKt;

public final class MiniplayerTutorialPage extends TutorialTooltip {
    public static final Companion companion = new Companion(null);

    private final int tutorialWidth;
    private final int topInset;
    private final float horizontalPadding;
    /**
     * Gap in pixels between the anchor's top and the connector's start. draw declares a local of
     * the same name holding the layout padding, which hides this field there.
     */
    private final int spacing;
    private final int arrowOffset;
    private final int miniplayerHeight;
    private float arrowY;
    private float startY;
    private float arrowX;
    /**
     * Length of the horizontal run after the corner, converted from 252 dp and not rounded.
     */
    private final float lineLength;
    private float startX;

    public MiniplayerTutorialPage(Context context) {
        super(context, R.string.tutorial_miniplayer_title, R.string.tutorial_miniplayer_text);
        Intrinsics.checkParameterIsNotNull(context, "context");

        // Sizes are converted from dp once; at a density of 2 this gives topInset 80, arrowOffset
        // 52, miniplayerHeight 184 and spacing 16.
        this.topInset = MathKt.roundToInt(DimenUtils.dpToPx(context.getResources(), 40f));
        this.arrowOffset = MathKt.roundToInt(DimenUtils.dpToPx(context.getResources(), 26f));
        this.lineLength = DimenUtils.dpToPx(context.getResources(), 252f);
        this.miniplayerHeight = MathKt.roundToInt(DimenUtils.dpToPx(context.getResources(), 92f));
        this.spacing = MathKt.roundToInt(DimenUtils.dpToPx(context.getResources(), 8f));
        this.horizontalPadding = DimenUtils.dpToPx(context.getResources(), 16f);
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
        info.findViewById(R.id.titleView).getLocationOnScreen(new int[]{0, 0});
        // Panel top relative to the canvas: anchor at screen y 1600, canvas at 50, with the sizes
        // above, gives 1600 - 80 - 184 - 50 = 1286. A negative result would put the panel above
        // the canvas and rejects the layout.
        int tooltipTop = anchorLocation[1] - this.topInset - this.miniplayerHeight - canvasLocation[1];
        if (tooltipTop < 0) {
            return false;
        } else {
            this.startX = (float) this.arrowOffset;
            // The connector starts spacing above the anchor's top and rises miniplayerHeight to
            // arrowY: 1550 - 16 = 1534, then 1534 - 184 = 1350 in the example above.
            this.startY = anchorLocation[1] - canvasLocation[1] - this.spacing;
            this.arrowX = (float) this.arrowOffset;
            this.arrowY = this.startY - (float) this.miniplayerHeight;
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

        int[] location = new int[] { 0, 0 };
        anchorView.getLocationInWindow(location);
        // Ready once the anchor's window y exceeds the room the panel and anchor need above it,
        // topInset + miniplayerHeight + the anchor's height.
        return location[1] > this.topInset + this.miniplayerHeight + anchorView.getHeight();
    }

    @Override
    protected void onClosed() {
        VersionedStore.Editor editor;
        Throwable t;
        editor = App2.getProfileVersion().edit();
        t = null;
        // closeFinally closes the editor whether or not the write throws, as Kotlin's use does.
        try {
            App2.getProfileVersion().getTutorial().setMiniplayer(App2.getTimeSource().now());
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
        // Vertical line up from startY, stopping one padding below arrowY where the arc begins.
        canvas.drawLine(this.startX, this.startY, this.arrowX, this.arrowY + (float) spacing, getPaint());
        // The oval is two paddings square with its top-left corner at (arrowX, arrowY). Starting
        // at -90 degrees (its top) and sweeping 90 degrees anticlockwise, the arc ends at its left
        // point. This turns the rising line into the rightward one.
        canvas.drawArc(this.arrowX, this.arrowY, this.arrowX + (float) (spacing << 1), this.arrowY + (float) (spacing << 1), -90f, -90f, false, getPaint());
        // Horizontal run to the right at arrowY, starting where the arc ends and ending lineLength
        // from arrowX.
        canvas.drawLine(this.arrowX + (float) spacing, this.arrowY, this.arrowX + this.lineLength, this.arrowY, getPaint());
    }

    public static final class Companion {
        public final boolean shouldShow(TracklistId nextTrack) {
            return false;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
