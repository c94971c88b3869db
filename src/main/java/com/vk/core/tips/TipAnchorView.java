/*
 * Lays out a single child tip view next to an anchor rectangle supplied by a callback, choosing
 * the side by gravity. configure must run before a child is measured or laid out. The anchor
 * provider is invoked on every pass that has a child and throws if it was never set, and the
 * section background is read on several paths. onMeasure sizes the child from the space beside the
 * anchor and may flip between TOP and BOTTOM gravity. When a fixed anchor leaves the screen,
 * onMeasure marks the tip dismissed and calls the listener with code 6; otherwise it sets
 * background offsets. onLayout then places the child using the same, possibly flipped, gravity.
 * onSizeChanged schedules a delayed relayout, and setTipScale scales the child out from the
 * anchor.
 */
package com.vk.core.tips;

import android.content.res.Resources;
import unnamed.DimenUtils;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import unnamed.SectionBackground;
import unnamed.TipConfig;

/**
 * Вью, к которой якорится tip: положение якоря берется из anchorLocationProvider,
 * а при изменении размера tip перекладывается по вью из anchorViewHolder.
 */

public final class TipAnchorView extends FrameLayout {

    private SectionBackground sectionBackground;
    /**
     * This is the share of the parent's width (for TOP and BOTTOM gravity) or height (for LEFT and
     * RIGHT gravity) that the tip may take. It is always combined with min against maxWidth or
     * maxHeight.
     */
    private float maxSizeFraction;
    /**
     * The large constructor default acts as no cap until configure replaces it with maxSize.
     */
    private int maxWidth;

    /**
     * директива направления
     */
    private int gravity;

    /**
     * метод вычисления окна вьюхи, к которой цепляется tip
     */
    private Function0<? extends RectF> anchorLocationProvider;

    /**
     * обработчик, вызываемый при скрытии tip
     */
    private Function1<? super Integer, ?> dismissListener;

    /**
     * растягивать ли tip на всю доступную ширину
     */
    private boolean fitToBounds;

    /**
     * ссылка на вью, к которой якорится TipView
     */
    private TipConfig.Anchor anchorViewHolder;

    /**
     * признак того, что якорь ушел за границы и tip скрыт
     */
    private boolean dismissed;
    /**
     * This field is assigned only in the constructor. It caps the height available to LEFT and
     * RIGHT gravity in onMeasure.
     */
    private int maxHeight;

    /**
     * This handler is bound to the main looper. Each removeCallbacksAndMessages(null) on it drops
     * every pending post, so a burst of relayout requests collapses to one.
     */
    private final Handler handler;

    public TipAnchorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.gravity = Gravity.BOTTOM;
        this.maxWidth = 1000000;
        this.maxHeight = 1000000;
        this.handler = new Handler(Looper.getMainLooper());
    }

    static {
        new Companion(null);
    }

    private static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Public entry point that uses the same 100 ms delayed, self-clearing post as onSizeChanged.
     */
    public static final void postCallback(Handler handler, Function0 callback) {
        postCallbackDelayed(handler, callback);
    }

    private static final void postCallbackDelayed(Handler handler, Function0<Unit> callback) {
        // If several callbacks are posted within the delay, the first one to fire clears the rest.
        // For example, with posts 30 ms apart, the first fires at 100 ms, removes the second, and
        // the callback runs once.
        handler.postDelayed((Runnable) (() -> {
            runAndClearCallbacks(handler, callback);
        }), 100L);
    }

    private static final void runAndClearCallbacks(Handler $handler, Function0 $callback) {
        Intrinsics.checkNotNullParameter($handler, "$handler");
        Intrinsics.checkNotNullParameter($callback, "$callback");
        // All pending messages are cleared before the callback runs, so any callbacks posted
        // earlier are dropped rather than run after this one.
        $handler.removeCallbacksAndMessages((Object) null);
        $callback.invoke();
    }

    /**
     * Only stores the values; it does not request a layout itself. maxSize becomes the width cap
     * only, and maxHeight stays unchanged.
     */
    public final void configure(
            Function0<? extends RectF> anchorLocationProvider,
            int gravity,
            SectionBackground sectionBackground,
            float maxSizeFraction,
            int maxSize,
            boolean fitToBounds,
            TipConfig.Anchor anchorViewHolder
    ) {
        Intrinsics.checkNotNullParameter(anchorLocationProvider, "anchorLocationProvider");
        Intrinsics.checkNotNullParameter(sectionBackground, "sectionBackground");
        this.gravity = gravity;
        this.sectionBackground = sectionBackground;
        this.maxSizeFraction = maxSizeFraction;
        this.maxWidth = maxSize;
        this.fitToBounds = fitToBounds;
        this.anchorLocationProvider = anchorLocationProvider;
        this.anchorViewHolder = anchorViewHolder;
    }
    /**
     * размещает tip относительно якоря
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only the first child is positioned, and nothing happens when there is no child.
        View childView = this.getChildAt(0);
        if (childView != null) {
            Function0<? extends RectF> provider = this.anchorLocationProvider;
            if (provider == null) {
                // Throws when configure was never called; the null assignment after it is never
                // reached.
                Intrinsics.throwUninitializedPropertyAccessException("anchorLocationProvider");
                provider = null;
            }
            RectF anchorLocation = provider.invoke();
            int childSizeWidth = childView.getMeasuredWidth();
            int childSizeHeight = childView.getMeasuredHeight();
            int placementLeft;

            // LEFT gravity ends the tip at the anchor's left edge, clamped at 0. RIGHT gravity
            // starts it at the anchor's right edge. Any other gravity centres the tip on the
            // anchor and pushes it back inside the padding. Example: with r 1080, no padding,
            // anchor centerX 1000 and a child 300 wide, the left edge starts at 850 and the right
            // edge would be 1150. That is past 1080, so the left edge becomes 780.
            if (this.gravity != Gravity.LEFT) {
                if (this.gravity != Gravity.RIGHT) {
                    placementLeft = (int) anchorLocation.centerX() - childSizeWidth / 2;
                    if (placementLeft + childSizeWidth > r - this.getPaddingRight()) {
                        placementLeft = r - childSizeWidth - this.getPaddingRight();
                    } else if (placementLeft < this.getPaddingLeft() + l) {
                        placementLeft = l + this.getPaddingLeft();
                    }
                } else {
                    placementLeft = MathKt.roundToInt(anchorLocation.right);
                }
            } else {
                placementLeft = RangesKt.coerceAtLeast(MathKt.roundToInt(anchorLocation.left) - childSizeWidth, 0);
            }

            int placementTop;
            int mirrorDiffVertical;

            // For gravities other than LEFT, RIGHT and TOP, the tip hangs below the anchor's
            // bottom. TOP gravity places it above the anchor's top, clamped at 0. LEFT and RIGHT
            // gravity centre it vertically on the anchor and keep it between this view's padded
            // top and bottom.
            if (this.gravity != Gravity.LEFT && this.gravity != Gravity.RIGHT) {
                if (this.gravity != Gravity.TOP) {
                    placementTop = (int) anchorLocation.bottom;
                } else {
                    placementTop = Math.max((int) anchorLocation.top - childSizeHeight, 0);
                }
            } else {
                int childHeight = childView.getMeasuredHeight();
                placementTop = MathKt.roundToInt(anchorLocation.centerY() - childHeight / 2.0F);
                if (placementTop + childHeight > this.getBottom() - this.getPaddingBottom()) {
                    placementTop = this.getBottom() - this.getPaddingBottom() - childHeight;
                } else if (placementTop < this.getTop() + this.getPaddingTop()) {
                    placementTop = this.getTop() + this.getPaddingTop();
                }

                // With measured height 1000, top 950 and child height 100: halfHeight is 50,
                // centerY is 1000, so mirrorDiffVertical is -50 and the background gets offsetY
                // 50.
                int halfHeight = childHeight / 2;
                int centerY = placementTop + halfHeight;
                // Any amount by which the centred tip still runs past this view's measured height,
                // or above 0, is passed negated to the background's Y offset.
                if (centerY + halfHeight > this.getMeasuredHeight()) {
                    mirrorDiffVertical = this.getMeasuredHeight() - centerY - halfHeight;
                } else if (centerY - halfHeight < 0) {
                    mirrorDiffVertical = -centerY + halfHeight;
                } else {
                    mirrorDiffVertical = 0;
                }
                SectionBackground background = this.sectionBackground;
                if (background == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sectionBackground");
                    background = null;
                }
                background.setOffsetY(-mirrorDiffVertical);
            }
            int placementRight = placementLeft + childSizeWidth;
            int placementBottom = placementTop + childSizeHeight;
            TipConfig.Anchor anchor = this.anchorViewHolder;
            boolean fixedOnAnchor;
            // When there is no anchor holder, the tip is treated as not fixed to an anchor, so it
            // is always laid out.
            if (anchor != null) {
                fixedOnAnchor = anchor.fixedOnAnchor();
            } else {
                fixedOnAnchor = false;
            }

            // A fixed-anchor tip that onMeasure marked as dismissed keeps its previous layout
            // instead of being placed against an off-screen anchor.
            if (!fixedOnAnchor || !this.dismissed) {
                childView.layout(placementLeft, placementTop, placementRight, placementBottom);
            }
        }
    }

    @Override
    @SuppressLint({"RtlHardcoded"})
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View childView = this.getChildAt(0);
        if (childView != null) {
            // This view always takes the full sizes from the incoming specs, whatever their mode;
            // only the child gets constrained specs.
            int screenWidth = MeasureSpec.getSize(widthMeasureSpec);
            int screenHeight = MeasureSpec.getSize(heightMeasureSpec);
            Function0<? extends RectF> provider = this.anchorLocationProvider;
            if (provider == null) {
                Intrinsics.throwUninitializedPropertyAccessException("anchorLocationProvider");
                provider = null;
            }

            RectF anchorLocation = provider.invoke();
            int availableWidth;
            // Cases 3, 5 and 48 are Gravity.LEFT, RIGHT and TOP. LEFT gets the width from the
            // screen's left edge to the anchor's left edge, and RIGHT gets the width to the right
            // of the anchor. Other gravities get maxSizeFraction of the width; for example, 1080
            // times 0.8 gives 864. Every result is capped by maxWidth.
            switch (this.gravity) {
                case 3:
                    availableWidth = Math.min(MathKt.roundToInt(anchorLocation.left), maxWidth);
                    break;
                case 5:
                    availableWidth = Math.min(screenWidth - MathKt.roundToInt(anchorLocation.right), maxWidth);
                    break;
                default:
                    availableWidth = Math.min((int) (screenWidth * maxSizeFraction), maxWidth);
            }
            int availableHeight;
            // TOP gets the space above the anchor, and LEFT and RIGHT get a fraction of the height
            // capped by maxHeight. The default case gets the space below the anchor's bottom, or 0
            // when the anchor's bottom is NaN.
            switch (this.gravity) {
                case 3:
                case 5:
                    availableHeight = Math.min((int) (screenHeight * maxSizeFraction), maxHeight);
                    break;
                case 48:
                    availableHeight = MathKt.roundToInt(anchorLocation.top);
                    break;
                default:
                    availableHeight = Float.isNaN(anchorLocation.bottom)
                            ? 0
                            : screenHeight - MathKt.roundToInt(anchorLocation.bottom);
            }
            TipConfig.Anchor viewHolder = this.anchorViewHolder;
            Integer tipMaxWidth = viewHolder == null ? null : viewHolder.getMaxSize();
            int measuredWidth;
            // 1073741824 is MeasureSpec.EXACTLY and Integer.MIN_VALUE is AT_MOST. When the anchor
            // gives a max size, the width is exact, capped by maxWidth. For TOP and BOTTOM, the
            // width is the available width minus horizontal padding: exact with fitToBounds, at
            // most that value otherwise. For LEFT and RIGHT, the width is at most the available
            // width, with no padding removed.
            if (tipMaxWidth != null) {
                measuredWidth = Math.min(tipMaxWidth, maxWidth);
                measuredWidth = MeasureSpec.makeMeasureSpec(measuredWidth, 1073741824);
            } else if (!(gravity == Gravity.LEFT || gravity == Gravity.RIGHT)) {
                measuredWidth = availableWidth - this.getPaddingLeft() - this.getPaddingRight();
                measuredWidth = MeasureSpec.makeMeasureSpec(measuredWidth, fitToBounds ? 1073741824 : Integer.MIN_VALUE);
            } else {
                measuredWidth = MeasureSpec.makeMeasureSpec(availableWidth, Integer.MIN_VALUE);
            }

            int measuredHeight;
            if (!(gravity == Gravity.LEFT || gravity == Gravity.RIGHT)) {
                viewHolder = this.anchorViewHolder;
                // When flipping is allowed, the height is UNSPECIFIED so the child reports its
                // natural height. The flip checks below compare that height with the space above
                // and below the anchor.
                if (viewHolder != null && viewHolder.isFlipAllowed()) {
                    measuredHeight = MeasureSpec.makeMeasureSpec(0, 0);
                } else {
                    measuredHeight = MeasureSpec.makeMeasureSpec(availableHeight, Integer.MIN_VALUE);
                }
            } else {
                measuredHeight = availableHeight - this.getPaddingTop() - this.getPaddingBottom();
                measuredHeight = MeasureSpec.makeMeasureSpec(measuredHeight, Integer.MIN_VALUE);
            }

            // The child is measured before the dismiss and flip checks because those checks read
            // its measured width and height.
            childView.measure(measuredWidth, measuredHeight);
            this.setMeasuredDimension(screenWidth, screenHeight);
            TipConfig.Anchor anchor = this.anchorViewHolder;
            boolean fixedOnAnchor;
            if (anchor != null) {
                fixedOnAnchor = anchor.fixedOnAnchor();
            } else {
                fixedOnAnchor = false;
            }

            // A fixed anchor counts as gone when its rectangle rounds to zero height, when its
            // bottom or right edge lies outside the screen, or when its left or top edge is
            // negative. Nothing here stops the same check from firing again on a later measure
            // pass.
            if (fixedOnAnchor && (
                    MathKt.roundToInt(anchorLocation.height()) == 0 || anchorLocation.bottom < 0.0F || anchorLocation.bottom > (float) screenHeight || anchorLocation.right < 0.0F || anchorLocation.right > (float) screenWidth || MathKt.roundToInt(anchorLocation.left) < 0 || MathKt.roundToInt(anchorLocation.top) < 0
            )) {
                this.dismissed = true;
                Function1<? super Integer, ?> listener = this.dismissListener;
                if (listener != null) {
                    listener.invoke(6);
                }
            } else {
                anchor = this.anchorViewHolder;
                boolean flipAllowed = anchor != null && anchor.isFlipAllowed();

                if (flipAllowed) {
                    switch (this.gravity) {
                        case 48:
                            // TOP flips to BOTTOM only when all anchor edges are positive, the tip
                            // fits below the anchor and it would overflow above. Example: with
                            // screen height 2000, anchor top 100, anchor bottom 150 and a child
                            // 300 high, 150+300 is below 2000 and 100-300 is below 0, so the tip
                            // flips. The background gravity is then set to the opposite side, TOP.
                            if (anchorLocation.left > 0.0F && anchorLocation.top > 0.0F && anchorLocation.right > 0.0F && anchorLocation.bottom > 0.0F && MathKt.roundToInt(anchorLocation.bottom) + childView.getMeasuredHeight() < screenHeight && MathKt.roundToInt(anchorLocation.top) - childView.getMeasuredHeight() < 0) {

                                gravity = Gravity.BOTTOM;
                                SectionBackground background = this.sectionBackground;
                                if (background == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("sectionBackground");
                                    background = null;
                                }
                                background.setGravity(Gravity.TOP);
                            }
                            break;
                        case 80:
                            // This is the mirror case: BOTTOM flips to TOP when the tip overflows
                            // below the anchor but fits above it. The new gravity stays in the
                            // field, so onLayout and later passes use it.
                            if (anchorLocation.left > 0.0F && anchorLocation.top > 0.0F && anchorLocation.right > 0.0F && anchorLocation.bottom > 0.0F && MathKt.roundToInt(anchorLocation.bottom) + childView.getMeasuredHeight() > screenHeight && MathKt.roundToInt(anchorLocation.top) - childView.getMeasuredHeight() > 0) {

                                this.gravity = Gravity.TOP;
                                SectionBackground background = this.sectionBackground;
                                if (background == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("sectionBackground");
                                    background = null;
                                }
                                background.setGravity(Gravity.BOTTOM);
                            }
                            break;
                    }
                }

                int tipScale;
                boolean tipCrossesHorizontally;

                // For TOP and BOTTOM, tipScale becomes the signed horizontal overflow of a tip
                // centred on the anchor, and the background's X offset is its negation. Example:
                // with width 1080, anchor centerX 1000 and a child 300 wide, 1000+150 exceeds
                // 1080, so tipScale is -70 and offsetX is 70. LEFT and RIGHT leave offsetX
                // unchanged.
                switch (this.gravity) {
                    case 48:
                    case 80:
                        tipScale = 0;
                        tipCrossesHorizontally = ((int) anchorLocation.centerX()) + childView.getMeasuredWidth() / 2 > this.getMeasuredWidth();
                        if (tipCrossesHorizontally) {
                            tipScale = this.getMeasuredWidth() - (int) anchorLocation.centerX() - childView.getMeasuredWidth() / 2;
                        } else {
                            tipCrossesHorizontally = ((int) anchorLocation.centerX()) - childView.getMeasuredWidth() / 2 < 0;
                            if (tipCrossesHorizontally) {
                                int anchorCenterX = (int) anchorLocation.centerX();
                                tipScale = -anchorCenterX + childView.getMeasuredWidth() / 2;
                            }
                        }

                        SectionBackground background = this.sectionBackground;
                        if (background == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sectionBackground");
                            background = null;
                        }
                        background.setOffsetX(-tipScale);
                        break;
                }
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        TipConfig.Anchor anchor = this.anchorViewHolder;
        // A relayout is scheduled only when the anchor holder still references a live view.
        if (anchor != null) {
            WeakReference<View> reference = anchor.getViewReference();
            if (reference != null) {
                View view = reference.get();
                if (view != null) {
                    Handler handler = this.handler;
                    // When this callback runs, it asks for a fresh layout pass, which measures and
                    // places the tip again against the anchor's current rectangle.
                    final class RequestLayout extends Lambda<Unit> implements Function0<Unit> {
                        RequestLayout() {
                            super(0);
                        }

                        @Override
                        public Unit invoke() {
                            TipAnchorView.this.requestLayout();
                            return Unit.INSTANCE;
                        }
                    }
                    RequestLayout relayoutCallback = new RequestLayout();
                    // Clearing the handler first means size changes in quick succession leave only
                    // the latest relayout pending.
                    handler.removeCallbacksAndMessages((Object) null);
                    HandlerRemover remover = new HandlerRemover(handler);
                    // Each size change adds an attach-state listener to the anchor view, wrapping
                    // a HandlerRemover for this handler.
                    view.addOnAttachStateChangeListener(new DetachCallback(view, remover));
                    // If the anchor view is attached, the relayout is posted after 100 ms.
                    // Otherwise the callback is wrapped in a PendingCallback and handed to a
                    // further attach-state listener on that view.
                    if (view.isAttachedToWindow()) {
                        postCallbackDelayed(handler, relayoutCallback);
                    } else {
                        PendingCallback pendingCallback = new PendingCallback(handler, relayoutCallback);
                        view.addOnAttachStateChangeListener(new AttachCallback(view, pendingCallback));
                    }
                }
            }
        }

    }

    public final void setDismissListener(Function1<? super Integer, ?> listener) {
        this.dismissListener = listener;
    }

    /**
     * Translates the child by (anchor centre minus child centre) times (1 minus scaleStart), so
     * its scaled centre sits on the line between the anchor centre and its laid-out centre.
     * Example: with anchor centerX 100, child centerX 300 and scaleStart 0.5, marginX is
     * 100+100-300, which is -100, so the child's centre appears at 200. At scaleStart 1, both
     * translations are 0.
     */
    public final void setTipScale(float scaleStart) {
        View childView = this.getChildAt(0);
        if (childView != null) {
            Function0<? extends RectF> provider = this.anchorLocationProvider;
            if (provider == null) {
                Intrinsics.throwUninitializedPropertyAccessException("anchorLocationProvider");
                provider = null;
            }
            RectF anchorLocation = provider.invoke();
            float anchorCenterX = anchorLocation.centerX();
            float anchorCenterY = anchorLocation.centerY();
            float childCenterX = (float) (childView.getLeft() + childView.getRight()) / (float) 2;
            float childCenterY = (float) (childView.getTop() + childView.getBottom()) / (float) 2;

            float scaleMarginX = (childCenterX - anchorCenterX) * scaleStart;
            float marginX = anchorCenterX + scaleMarginX - childCenterX;
            float scaleMarginY = (childCenterY - anchorCenterY) * scaleStart;
            float marginY = anchorCenterY + scaleMarginY - childCenterY;
            // Only TOP gravity gets this extra downward Y translation: the value DimenUtils.dpToPx
            // returns for 8 with the system resources.
            if (this.gravity == 48) {
                marginY += DimenUtils.dpToPx(Resources.getSystem(), 8);
            }

            childView.setTranslationX(marginX);
            childView.setTranslationY(marginY);
            childView.setScaleX(scaleStart);
            childView.setScaleY(scaleStart);
            childView.invalidate();
        }
    }
}
