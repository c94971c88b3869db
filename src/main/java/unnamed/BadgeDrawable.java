/*
 * Draws a notification badge, a filled rounded shape with an optional number, placed against an
 * anchor view. Its settings live in the nested Parcelable BadgeState, which create fills from
 * theme attributes and createFromState copies from saved state. Each setter writes that state and,
 * where geometry depends on it, calls updateCenterAndBounds. That method does nothing until
 * updateBadgeCoordinates has supplied an anchor; after that it maps the anchor's rectangle into
 * the badge parent's coordinates, derives centre and half sizes, and resizes the shape that draw
 * paints beneath the centred text. Context, anchor and parent are held weakly, so each use
 * tolerates their loss.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;

public class BadgeDrawable extends Drawable implements TextDrawableHelper.Callback {
    /** The default style resource for badges. */
    private static final int defaultStyleRes = StyleRes.badgeWidget;
    /** The default style attribute for badges. */
    private static final int defaultStyleAttr = AttrRes.badgeStyle;

    /**
     * Held weakly, so every use first checks for null and skips the work (or returns an empty or
     * null text) once the context is gone.
     */
    private final WeakReference<Context> contextRef;
    /**
     * Background shape; its bounds are kept equal to badgeBounds and its corner size to
     * cornerRadius by updateCenterAndBounds.
     */
    private final MaterialShapeDrawable shapeDrawable;
    private final TextDrawableHelper textDrawableHelper;
    /**
     * Badge rectangle in the coordinates of the anchor's parent (or of the custom parent). It
     * stays empty until an anchor is attached, so the intrinsic size reads 0 until then.
     */
    private final Rect badgeBounds;
    /**
     * Radius of a badge with no number; read from a dimension resource and optionally overridden
     * by the style attribute.
     */
    private float badgeRadius;
    /**
     * Space added on each side of the text once the number needs more than one digit, widening the
     * shape into a pill.
     */
    private float badgeWidePadding;
    /**
     * Radius, and half height, of a badge that shows a number.
     */
    private float badgeWithTextRadius;
    private final BadgeState state;

    /**
     * Corner size handed to the shape; equals the half height, so the ends are fully rounded.
     */
    private float cornerRadius;

    /**
     * Half sizes and centre are the outputs of calculateCenterAndBounds, consumed by
     * updateCenterAndBounds and drawText.
     */
    private float halfBadgeWidth;

    private float halfBadgeHeight;

    private float badgeCenterX;

    private float badgeCenterY;

    /**
     * Largest number shown in full; derived from the maximum character count by
     * updateMaxBadgeNumber.
     */
    private int maxBadgeNumber;

    /**
     * Null until updateBadgeCoordinates runs; until then no geometry is computed.
     */
    private WeakReference<View> anchorViewRef;

    /**
     * Parent whose coordinate space the badge uses; either passed in or the FrameLayout built by
     * wrapAnchorInCompatParent.
     */
    private WeakReference<FrameLayout> customBadgeParentRef;

    /**
     * The helper gets this as its callback so text size changes invalidate the badge. The text
     * paint is centre-aligned, which makes drawText's x coordinate the badge centre. Setting the
     * text appearance here runs updateCenterAndBounds, which is a no-op because no anchor exists
     * yet.
     */
    private BadgeDrawable(Context context) {
        contextRef = new WeakReference<>(context);
        ThemeEnforcement.checkTheme(context);

        Resources res = context.getResources();
        badgeBounds = new Rect();
        shapeDrawable = new MaterialShapeDrawable();
        badgeRadius = res.getDimensionPixelSize(DimenRes.badgeRadius);
        badgeWidePadding = res.getDimensionPixelSize(DimenRes.badgeWidePadding);
        badgeWithTextRadius = res.getDimensionPixelSize(DimenRes.badgeWithTextRadius);
        textDrawableHelper = new TextDrawableHelper(this);
        textDrawableHelper.getTextPaint().setTextAlign(Paint.Align.CENTER);
        state = new BadgeState(context);
        setTextAppearanceResource(StyleRes.badgeTextAppearance);
    }

    /**
     * Creates and returns a badge drawable with the default style attribute and style resource.
     *
     * @param context
     *     The Context that will be used to load the drawable's resources, like the text size and
     *     color.
     */
    public static BadgeDrawable create(Context context) {
        return createFromAttributes(context, null, defaultStyleAttr, defaultStyleRes);
    }

    private static BadgeDrawable createFromAttributes(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        // Construction must come first, since applyAttributes writes through setters that need the
        // state and text helper made in the constructor.
        BadgeDrawable badge = new BadgeDrawable(context);
        badge.applyAttributes(context, attrs, defStyleAttr, defStyleRes);
        return badge;
    }

    private static int readColor(
            Context context,
            TypedArray a,
            int index) {
        // Only the default colour of the resolved list is kept, so colour state lists in the style
        // lose their per-state colours.
        return MaterialResources.getColorStateList(context, a, index)
                .getDefaultColor();
    }

    /** Creates a badge drawable from a {@link BadgeState} object. */
    static BadgeDrawable createFromState(Context context, BadgeState state) {
        BadgeDrawable badge = new BadgeDrawable(context);
        badge.applyState(state);
        return badge;
    }

    /**
     * A saved number of -1 means no number. It is skipped rather than passed on, because setNumber
     * clamps below 0 and would turn -1 into a visible 0.
     */
    private void applyState(BadgeState savedState) {
        setMaxCharacterCount(savedState.maxCharacterCount);
        if (savedState.number != -1) {
            setNumber(savedState.number);
        }
        setBadgeBackgroundColor(savedState.backgroundColor);
        setBadgeTextColor(savedState.textColor);
        setBadgeGravity(savedState.gravity);
        setHorizontalOffsetWithoutText(savedState.horizontalOffsetWithoutText);
        setVerticalOffsetWithoutText(savedState.verticalOffsetWithoutText);
        setHorizontalOffsetWithText(savedState.horizontalOffsetWithText);
        setVerticalOffsetWithText(savedState.verticalOffsetWithText);
        setHorizontalPadding(savedState.horizontalPadding);
        setVerticalPadding(savedState.verticalPadding);
        setBadgeVisible(savedState.isVisible);
    }

    private void applyAttributes(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        TypedArray a = ThemeEnforcement.obtainStyledAttributes(
                context, attrs, StyleableRes.badge, defStyleAttr, defStyleRes);
        // The default of 4 characters gives a maxBadgeNumber of 999.
        setMaxCharacterCount(a.getInt(StyleableRes.badgeMaxCharacterCount, 4));
        // The number is only set when the attribute exists, leaving the state's -1 so the badge
        // stays numberless by default.
        if (a.hasValue(StyleableRes.badgeNumber)) {
            setNumber(a.getInt(StyleableRes.badgeNumber, 0));
        }
        setBadgeBackgroundColor(readColor(context, a, StyleableRes.badgeBackgroundColor));
        if (a.hasValue(StyleableRes.badgeTextColor)) {
            setBadgeTextColor(readColor(context, a, StyleableRes.badgeTextColor));
        }
        // 8388661 is TOP | END
        setBadgeGravity(a.getInt(StyleableRes.badgeGravity, 8388661));
        // Offsets without text are set first because the with-text offsets below fall back to
        // them; reversing the order would make the fallbacks read stale values.
        setHorizontalOffsetWithoutText(a.getDimensionPixelOffset(StyleableRes.badgeHorizontalOffset, 0));
        setVerticalOffsetWithoutText(a.getDimensionPixelOffset(StyleableRes.badgeVerticalOffset, 0));
        setHorizontalOffsetWithText(a.getDimensionPixelOffset(
                StyleableRes.badgeHorizontalOffsetWithText, getHorizontalOffsetWithoutText()));
        setVerticalOffsetWithText(a.getDimensionPixelOffset(
                StyleableRes.badgeVerticalOffsetWithText, getVerticalOffsetWithoutText()));
        // Radius and padding overrides replace the resource defaults from the constructor only
        // when the style defines them.
        if (a.hasValue(StyleableRes.badgeRadius)) {
            badgeRadius = a.getDimensionPixelSize(StyleableRes.badgeRadius, (int) badgeRadius);
        }
        if (a.hasValue(StyleableRes.badgeWidePadding)) {
            badgeWidePadding = a.getDimensionPixelSize(StyleableRes.badgeWidePadding, (int) badgeWidePadding);
        }
        if (a.hasValue(StyleableRes.badgeWithTextRadius)) {
            badgeWithTextRadius = a.getDimensionPixelSize(StyleableRes.badgeWithTextRadius, (int) badgeWithTextRadius);
        }
        // The TypedArray is recycled only after the last read.
        a.recycle();
    }

    // Alpha

    @Override
    public void setAlpha(int alpha) {
        // Alpha is kept in the state and applied to the text paint; draw skips all painting when
        // it is 0.
        state.alpha = alpha;
        textDrawableHelper.getTextPaint().setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return state.alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Do nothing for now.
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    // Bounds

    @Override
    public int getIntrinsicWidth() {
        // Reports the last computed badge rectangle, not the bounds set on the drawable.
        return badgeBounds.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return badgeBounds.height();
    }

    // State

    @Override
    public boolean isStateful() {
        return false;
    }

    @Override
    public void draw(Canvas canvas) {
        // Three conditions gate drawing: the drawable's own bounds set by its host must be
        // non-empty, alpha non-zero and the drawable visible. The number is drawn only when one is
        // set.
        if (!getBounds().isEmpty() && getAlpha() != 0 && isVisible()) {
            shapeDrawable.draw(canvas);
            if (hasNumber()) {
                drawText(canvas);
            }
        }
    }

    private void drawText(Canvas canvas) {
        Rect textBounds = new Rect();
        String badgeText = getBadgeText();
        textDrawableHelper.getTextPaint().getTextBounds(badgeText, 0, badgeText.length(), textBounds);
        // The paint is centre-aligned, so x is the badge centre. Adding half the measured text
        // height moves the baseline below the centre so the glyphs sit roughly centred vertically;
        // the height is halved with integer division.
        canvas.drawText(badgeText, badgeCenterX, badgeCenterY + textBounds.height() / 2,
                textDrawableHelper.getTextPaint());
    }

    /**
     * Derives the badge centre and half sizes from the anchor rectangle, already in parent
     * coordinates, and the gravity stored in the state.
     */
    private void calculateCenterAndBounds(Context context, Rect anchorRect, View anchorView) {
        int totalVerticalOffset = getTotalVerticalOffset();
        int verticalGravity = state.gravity;
        // 8388691 is BOTTOM | START, 8388693 is BOTTOM | END
        badgeCenterY = verticalGravity != 8388691 && verticalGravity != 8388693
                ? anchorRect.top + totalVerticalOffset
                : anchorRect.bottom - totalVerticalOffset;

        // calculate the badge size
        float radius;
        // getNumber returns 0 when no number is set, so numberless badges also take this circle
        // branch. Only the radius differs: badgeRadius without a number, badgeWithTextRadius with
        // one.
        if (getNumber() <= 9) {
            if (!hasNumber()) {
                radius = badgeRadius;
            } else {
                radius = badgeWithTextRadius;
            }
            cornerRadius = radius;
            halfBadgeHeight = radius;
        } else {
            halfBadgeHeight = cornerRadius = badgeWithTextRadius;
            String badgeText = getBadgeText();
            // Numbers above 9 keep the text-radius height, but half the width becomes half the
            // measured text width plus the wide padding. For example, text 20 px wide with 4 px
            // padding gives a half width of 14 and a 28 px wide pill.
            radius = textDrawableHelper.getTextWidth(badgeText) / 2.0F + badgeWidePadding;
        }
        halfBadgeWidth = radius;

        // Numbered and numberless badges use different dimension resources for how far the badge
        // overlaps the anchor edge.
        int inset = context.getResources().getDimensionPixelSize(
                hasNumber() ? DimenRes.badgeHorizontalEdgeOffsetWithText : DimenRes.badgeHorizontalEdgeOffset);

        // Calculate the badge center X.
        int totalHorizontalOffset = getTotalHorizontalOffset();
        int horizontalGravity = state.gravity;
        // 8388659 is TOP | START, 8388691 is BOTTOM | START
        badgeCenterX =
                (horizontalGravity != 8388659 && horizontalGravity != 8388691
                        ? ViewCompat.getLayoutDirection(anchorView) != 0
                        : ViewCompat.getLayoutDirection(anchorView) == 0)
                        ? anchorRect.left - halfBadgeWidth + inset + totalHorizontalOffset
                        : anchorRect.right + halfBadgeWidth - inset - totalHorizontalOffset;
    }

    /**
     * Picks the with-text or without-text offset according to whether a number is set, then adds
     * the extra padding; getTotalVerticalOffset below does the same for the vertical axis.
     */
    private int getTotalHorizontalOffset() {
        int unadjustedOffset =
                hasNumber() ? state.horizontalOffsetWithText : state.horizontalOffsetWithoutText;
        return unadjustedOffset + state.horizontalPadding;
    }

    private int getTotalVerticalOffset() {
        int unadjustedOffset =
                hasNumber() ? state.verticalOffsetWithText : state.verticalOffsetWithoutText;
        return unadjustedOffset + state.verticalPadding;
    }

    private void updateMaxBadgeNumber() {
        // The count minus one digits are shown in full: 4 gives 10^3 - 1 = 999 and 1 gives 0. A
        // count of 0 gives pow 0.1, truncated to 0, then -1.
        maxBadgeNumber = (int) Math.pow(10.0, getMaxCharacterCount() - 1.0) - 1;
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        return super.onStateChange(stateSet);
    }

    @Override
    public void onTextSizeChange() {
        // A change of text size alters what drawText measures, so the badge is redrawn.
        invalidateSelf();
    }

    private String getBadgeText() {
        // Numbers within the maximum are formatted with the default locale's NumberFormat. Larger
        // ones come from a string resource given the maximum and "+", and become empty if the
        // context has been collected.
        if (getNumber() <= maxBadgeNumber) {
            return NumberFormat.getInstance().format((long) getNumber());
        } else {
            Context context = contextRef.get();
            if (context == null) {
                return "";
            }

            return context.getString(
                    ResourceIds9.exceedMaxCountFormat, maxBadgeNumber, "+");
        }
    }

    // State

    public BadgeState getBadgeState() {
        return state;
    }

    public void setNumber(int number) {
        // Ensure that the passed-in number is at minimum 0.
        int clampedNumber = Math.max(0, number);
        if (state.number != clampedNumber) {
            state.number = clampedNumber;
            // Marking the text width dirty makes the helper remeasure before
            // calculateCenterAndBounds uses getTextWidth. Nothing is recomputed when the number is
            // unchanged.
            textDrawableHelper.setTextWidthDirty(true);
            updateCenterAndBounds();
            invalidateSelf();
        }
    }

    public int getNumber() {
        if (!hasNumber()) {
            return 0;
        }
        return state.number;
    }

    public boolean hasNumber() {
        return state.number != -1;
    }

    public void setMaxCharacterCount(int maxCharacterCount) {
        // maxBadgeNumber is recomputed before the relayout because getBadgeText, and through it
        // the measured width, depends on it.
        if (state.maxCharacterCount != maxCharacterCount) {
            state.maxCharacterCount = maxCharacterCount;
            updateMaxBadgeNumber();
            textDrawableHelper.setTextWidthDirty(true);
            updateCenterAndBounds();
            invalidateSelf();
        }
    }

    public int getMaxCharacterCount() {
        return state.maxCharacterCount;
    }

    // Tint

    public void setBadgeBackgroundColor(int backgroundColor) {
        // The state always records the colour. The shape's fill is replaced only when its current
        // list is a different object from the one just built, as the comparison is by reference.
        state.backgroundColor = backgroundColor;

        ColorStateList backgroundColorStateList = ColorStateList.valueOf(backgroundColor);
        if (shapeDrawable.getFillColor() != backgroundColorStateList) {
            shapeDrawable.setFillColor(backgroundColorStateList);
            invalidateSelf();
        }
    }

    public void setBadgeTextColor(int badgeTextColor) {
        state.textColor = badgeTextColor;

        // Text paint colours are plain ints, so this comparison skips redundant invalidation.
        if (textDrawableHelper.getTextPaint().getColor() != badgeTextColor) {
            textDrawableHelper.getTextPaint().setColor(badgeTextColor);
            invalidateSelf();
        }
    }

    // Text styling

    private void setTextAppearanceResource(int id) {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }

        setTextAppearance(new TextAppearance(context, id));
    }

    private void setTextAppearance(TextAppearance textAppearance) {
        // Appearances are compared by identity. A new appearance always triggers a relayout, since
        // text size changes the measured width.
        if (textDrawableHelper.getTextAppearance() == textAppearance) {
            return;
        }

        Context context = contextRef.get();
        if (context == null) {
            return;
        }

        textDrawableHelper.setTextAppearance(textAppearance, context);
        updateCenterAndBounds();
    }

    /**
     * A hidden badge has no description. A numbered badge uses the plural resource while the
     * number is within the maximum and the exceeds-max string above it, or null when no plural id
     * is set. A numberless badge returns the stored plain description.
     */
    public CharSequence getContentDescription() {
        if (!isVisible()) {
            return null;
        }
        if (hasNumber()) {
            if (state.contentDescriptionQuantityStrId > 0) {
                Context context = contextRef.get();
                if (context == null) {
                    return null;
                } else if (getNumber() <= maxBadgeNumber) {
                    // A plurals resource.
                    return context
                            .getResources()
                            .getQuantityString(
                                    state.contentDescriptionQuantityStrId, getNumber(), getNumber());
                } else {
                    return context.getString(state.contentDescriptionExceedsMaxStrId, maxBadgeNumber);
                }
            }
            return null;
        }
        return state.contentDescription;
    }

    // Coordinates and bounds

    public void setBadgeGravity(int gravity) {
        // A changed gravity is stored; if an anchor is still alive the badge is repositioned by
        // rerunning updateBadgeCoordinates with the remembered parent, which may be null.
        if (state.gravity != gravity) {
            state.gravity = gravity;
            WeakReference<View> anchorViewRef = this.anchorViewRef;
            if (anchorViewRef != null && anchorViewRef.get() != null) {
                View anchorView = this.anchorViewRef.get();
                WeakReference<FrameLayout> customBadgeParentRef = this.customBadgeParentRef;
                updateBadgeCoordinates(
                        anchorView, customBadgeParentRef != null ? customBadgeParentRef.get() : null);
            }
        }
    }

    /**
     * Returns the same value as getHorizontalOffsetWithoutText.
     */
    public int getHorizontalOffset() {
        return state.horizontalOffsetWithoutText;
    }

    public int getHorizontalOffsetWithoutText() {
        return state.horizontalOffsetWithoutText;
    }

    /**
     * Every offset and padding setter relayouts right away; before an anchor exists that relayout
     * does nothing and the value is used once one is attached.
     */
    public void setHorizontalOffsetWithoutText(int px) {
        state.horizontalOffsetWithoutText = px;
        updateCenterAndBounds();
    }

    public int getVerticalOffsetWithoutText() {
        return state.verticalOffsetWithoutText;
    }

    /**
     * Sets the vertical offset from the edge of the anchor view to the whichever edge of the badge
     * is attached to the anchor view (top if |TOP| gravity, bottom if |BOTTOM| gravity) when the
     * badge has no number.
     */
    public void setVerticalOffsetWithoutText(int px) {
        state.verticalOffsetWithoutText = px;
        updateCenterAndBounds();
    }

    /**
     * Sets the horizontal offset from the edge of the anchor view to the side to which the badge has
     * been attached (left if |START| gravity, right if |END| gravity) when the badge has a number.
     */
    public void setHorizontalOffsetWithText(int px) {
        state.horizontalOffsetWithText = px;
        updateCenterAndBounds();
    }

    /**
     * Sets the vertical offset from the edge of the anchor view to the whichever edge of the badge
     * is attached to the anchor view (top if |TOP| gravity, bottom if |BOTTOM| gravity) when the
     * badge has a number.
     */
    public void setVerticalOffsetWithText(int px) {
        state.verticalOffsetWithText = px;
        updateCenterAndBounds();
    }

    /** Extra horizontal offset added to the badge's horizontal offset. */
    void setHorizontalPadding(int horizontalPadding) {
        state.horizontalPadding = horizontalPadding;
        updateCenterAndBounds();
    }

    /** Extra vertical offset added to the badge's vertical offset. */
    void setVerticalPadding(int verticalPadding) {
        state.verticalPadding = verticalPadding;
        updateCenterAndBounds();
    }

    public void setBadgeVisible(boolean isVisible) {
        // Drawable visibility is changed without restarting animations, and the state copy keeps
        // it for parceling.
        setVisible(isVisible, false);
        state.isVisible = isVisible;

        // When the badge is hidden, the compat parent's container is redrawn.
        if (BadgeUtils.USE_COMPAT_PARENT
                && getCustomBadgeParent() != null
                && !isVisible) {
            ((ViewGroup) getCustomBadgeParent().getParent()).invalidate();
        }
    }

    // Anchor view attachment

    public void updateBadgeCoordinates(View anchorView, FrameLayout customBadgeParent) {
        // The anchor is stored before wrapping, so the call posted by wrapAnchorInCompatParent and
        // later relayouts can find it.
        anchorViewRef = new WeakReference<>(anchorView);
        boolean useCompatParent = BadgeUtils.USE_COMPAT_PARENT;
        // In compat mode with no parent given, a wrapping FrameLayout is built; otherwise the
        // given parent, possibly null, is remembered. Outside compat mode the anchor's parent
        // stops clipping so the badge can extend past the anchor.
        if (useCompatParent && customBadgeParent == null) {
            wrapAnchorInCompatParent(anchorView);
        } else {
            customBadgeParentRef = new WeakReference<>(customBadgeParent);
        }
        if (!useCompatParent) {
            updateAnchorParentToNotClip(anchorView);
        }
        updateCenterAndBounds();
        invalidateSelf();
    }

    /** Wraps the anchor view in a non-clipping FrameLayout that becomes the badge's parent. */
    private void wrapAnchorInCompatParent(final View anchorView) {
        // Wrapping is skipped when the anchor's parent already carries the anchorParent id or is
        // the parent already remembered, so repeated calls do not nest frames.
        ViewGroup anchorViewParent = (ViewGroup) anchorView.getParent();
        if (anchorViewParent == null || anchorViewParent.getId() != ViewIds.anchorParent) {
            WeakReference<FrameLayout> customBadgeParentRef = this.customBadgeParentRef;
            if (customBadgeParentRef == null || customBadgeParentRef.get() != anchorViewParent) {
                // Before the anchor leaves its parent, that parent is told not to clip.
                updateAnchorParentToNotClip(anchorView);
                final FrameLayout frameLayout = new FrameLayout(anchorView.getContext());
                frameLayout.setId(ViewIds.anchorParent);
                frameLayout.setClipChildren(false);
                frameLayout.setClipToPadding(false);
                // The new frame takes over the anchor's layout params and current size, then
                // replaces it at the same child index, so the surrounding layout is kept. The
                // anchor itself becomes MATCH_PARENT (-1) inside the frame.
                frameLayout.setLayoutParams(anchorView.getLayoutParams());
                frameLayout.setMinimumWidth(anchorView.getWidth());
                frameLayout.setMinimumHeight(anchorView.getHeight());
                int anchorIndex = anchorViewParent.indexOfChild(anchorView);
                anchorViewParent.removeViewAt(anchorIndex);
                anchorView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                frameLayout.addView(anchorView);
                anchorViewParent.addView(frameLayout, anchorIndex);
                this.customBadgeParentRef = new WeakReference<>(frameLayout);
                // Coordinates are recomputed after the frame has been laid out, this time passing
                // the frame so the non-null parent branch is taken.
                frameLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        updateBadgeCoordinates(anchorView, frameLayout);
                    }
                });
                return;
            }
        }
    }

    /**
     * The anchor must already have a ViewGroup parent; the cast and the two calls assume one.
     */
    private static void updateAnchorParentToNotClip(View anchorView) {
        ViewGroup anchorViewParent = (ViewGroup) anchorView.getParent();
        anchorViewParent.setClipChildren(false);
        anchorViewParent.setClipToPadding(false);
    }

    private void updateCenterAndBounds() {
        Context context = contextRef.get();
        WeakReference<View> anchorViewRef = this.anchorViewRef;
        ViewGroup customBadgeParent = null;
        View anchorView;
        if (anchorViewRef != null) {
            anchorView = anchorViewRef.get();
        } else {
            anchorView = null;
        }
        // Without a live context and anchor nothing is computed and the old bounds stay.
        if (context != null && anchorView != null) {
            Rect tmpRect = new Rect();
            // The previous bounds are copied so the shape is only resized when they actually
            // change.
            tmpRect.set(badgeBounds);
            Rect anchorRect = new Rect();
            // Retrieves the visible bounds of the anchor view.
            anchorView.getDrawingRect(anchorRect);
            WeakReference<FrameLayout> customBadgeParentRef = this.customBadgeParentRef;
            if (customBadgeParentRef != null) {
                customBadgeParent = customBadgeParentRef.get();
            }
            // With a custom parent, or in compat mode using the anchor's direct parent, the
            // anchor's rectangle is translated into that parent's coordinates. Otherwise it stays
            // in the anchor's own coordinates.
            if (customBadgeParent != null || BadgeUtils.USE_COMPAT_PARENT) {
                // Calculates coordinates relative to the parent.
                (customBadgeParent == null ? (ViewGroup) anchorView.getParent() : customBadgeParent)
                        .offsetDescendantRectToMyCoords(anchorView, anchorRect);
            }
            // Centre and half sizes must be computed before they are turned into badgeBounds and
            // the corner size.
            calculateCenterAndBounds(context, anchorRect, anchorView);
            BadgeUtils.updateBadgeBounds(badgeBounds, badgeCenterX, badgeCenterY, halfBadgeWidth, halfBadgeHeight);
            shapeDrawable.setCornerSize(cornerRadius);
            if (!tmpRect.equals(badgeBounds)) {
                shapeDrawable.setBounds(badgeBounds);
            }
        }
    }

    public FrameLayout getCustomBadgeParent() {
        return customBadgeParentRef != null ? customBadgeParentRef.get() : null;
    }

    /**
     * Parcelable holder of every badge setting, so a badge can be rebuilt with createFromState.
     */
    public static final class BadgeState implements Parcelable {
        public static final Parcelable.Creator<BadgeState> CREATOR = new Parcelable.Creator<BadgeState>() {
            @Override
            public BadgeState[] newArray(int size) {
                return new BadgeState[size];
            }

            @Override
            public BadgeState createFromParcel(Parcel in) {
                return new BadgeState(in);
            }
        };
        /**
         * Alpha starts fully opaque and number at -1, which means no number.
         */
        private int alpha = 255;
        private int number = -1;
        private int textColor;
        private CharSequence contentDescription;
        private int contentDescriptionQuantityStrId;
        private int contentDescriptionExceedsMaxStrId;
        private boolean isVisible;
        private int backgroundColor;
        private int maxCharacterCount;
        private int gravity;
        private int horizontalOffsetWithoutText;
        private int verticalOffsetWithoutText;
        private int horizontalOffsetWithText;
        private int verticalOffsetWithText;
        private int horizontalPadding;
        private int verticalPadding;

        /**
         * Text colour is the default colour of the badge text appearance. The badge starts
         * visible; all other ints stay 0 until attributes or setters fill them.
         */
        public BadgeState(Context context) {
            textColor = new TextAppearance(context, StyleRes.badgeTextAppearance).getTextColor().getDefaultColor();
            contentDescription = context.getString(ResourceIds9.numberlessContentDescription);
            contentDescriptionQuantityStrId = PluralsRes.badgeContentDescription;
            contentDescriptionExceedsMaxStrId = ResourceIds9.exceedMaxContentDescription;
            isVisible = true;
        }

        /**
         * Fields are read in exactly the order writeToParcel writes them; changing either method
         * alone would shift every later value.
         */
        protected BadgeState(Parcel in) {
            backgroundColor = in.readInt();
            textColor = in.readInt();
            alpha = in.readInt();
            number = in.readInt();
            maxCharacterCount = in.readInt();
            contentDescription = in.readString();
            contentDescriptionQuantityStrId = in.readInt();
            gravity = in.readInt();
            horizontalOffsetWithoutText = in.readInt();
            verticalOffsetWithoutText = in.readInt();
            horizontalOffsetWithText = in.readInt();
            verticalOffsetWithText = in.readInt();
            horizontalPadding = in.readInt();
            verticalPadding = in.readInt();
            // Visibility travels as an int, 1 for visible and 0 for hidden.
            isVisible = in.readInt() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(backgroundColor);
            dest.writeInt(textColor);
            dest.writeInt(alpha);
            dest.writeInt(number);
            dest.writeInt(maxCharacterCount);
            dest.writeString(contentDescription.toString());
            dest.writeInt(contentDescriptionQuantityStrId);
            dest.writeInt(gravity);
            dest.writeInt(horizontalOffsetWithoutText);
            dest.writeInt(verticalOffsetWithoutText);
            dest.writeInt(horizontalOffsetWithText);
            dest.writeInt(verticalOffsetWithText);
            dest.writeInt(horizontalPadding);
            dest.writeInt(verticalPadding);
            dest.writeInt(isVisible ? 1 : 0);
        }
    }
}
