/*
 * Measures and positions a full-screen banner's views in one of two arrangements, picked by
 * whether the width is less than the height. onMeasure fits the image to the content's aspect
 * ratio, sizes the fixed controls, then calls measureVertical or measureHorizontal, which set most
 * visibilities and size the panels and texts. onLayout repeats the same width-versus-height test
 * and places views from those measured sizes and visibilities, so it relies on a prior measure
 * pass for the same bounds. Each vertical layout and both horizontal branches report to
 * layoutListener whether the content overlaps the image.
 */
package com.my.target;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import unnamed.Banner;
import unnamed.DimenScaler;
import unnamed.ViewLayoutUtils;

@SuppressLint("ViewConstructor")
public class BannerLayout2 extends BannerLayout{

    public BannerLayout2(View view, View view2, AdViewHost.Listener listener, View view3, DimenScaler dimenScaler, Context context) {
        super(view, view2, listener, view3, dimenScaler, context);
    }

    /**
     * Both text views and the info background are hidden here. With side space the side panel is
     * shown and the info panel gets only the width left beside the wider of the media and image
     * views; otherwise the side panel is hidden and the info panel may span the full width, shown
     * over a gradient.
     */
    private void measureHorizontal(int width, int height) {
        upperTextView.setVisibility(View.GONE);
        lowerTextView.setVisibility(GONE);
        infoPanelBackground.setVisibility(GONE);
        infoPanel.setVisibility(View.VISIBLE);
        if (hasSideSpace(width)) {
            sidePanel.setVisibility(View.VISIBLE);
            ViewLayoutUtils.measureView(sidePanel, width, height, View.MeasureSpec.AT_MOST);
            gradientView.setVisibility(GONE);
            // A null mediaView counts as zero width; for example width 1000, image 600 and media
            // 400 leave the info panel at most 400.
            int[] widths = new int[2];
            View view = mediaView;
            widths[0] = (view != null) ? view.getMeasuredWidth() : 0;
            widths[1] = imageView.getMeasuredWidth();
            ViewLayoutUtils.measureView(infoPanel, (width - ViewLayoutUtils.maxOf(widths)), height, View.MeasureSpec.AT_MOST);
        } else {
            sidePanel.setVisibility(GONE);
            gradientView.setVisibility(View.VISIBLE);
            ViewLayoutUtils.measureView(infoPanel, width, height, View.MeasureSpec.AT_MOST);
        }
        // The gradient matches the info panel's measured size exactly.
        ViewLayoutUtils.measureView(gradientView, infoPanel.getMeasuredWidth(), infoPanel.getMeasuredHeight(), View.MeasureSpec.EXACTLY);
    }

    private void measureVertical(int width, int height) {
        infoPanel.setVisibility(View.VISIBLE);
        infoPanelBackground.setVisibility(View.VISIBLE);
        gradientView.setVisibility(View.VISIBLE);
        sidePanel.setVisibility(GONE);

        // The info panel is narrowed by controlSize, keeping it clear of the top-right corner
        // where the close button or timer sits.
        ViewLayoutUtils.measureView(infoPanel, width - controlSize, height, View.MeasureSpec.AT_MOST);
        // The background spans the full width but takes exactly the info panel's measured height.
        ViewLayoutUtils.measureView(infoPanelBackground, width, infoPanel.getMeasuredHeight(), View.MeasureSpec.EXACTLY);
        // Drop the upper text when the image takes most of the height
        if (((double) imageView.getMeasuredHeight()) * 1.6d > ((double) height)) {
            this.upperTextView.setVisibility(GONE);
            if (!TextUtils.isEmpty(lowerTextView.getText())) {
                lowerTextView.setVisibility(View.VISIBLE);
            }
        } else {
            if (!TextUtils.isEmpty(upperTextView.getText())) {
                upperTextView.setVisibility(View.VISIBLE);
            } else {
                upperTextView.setVisibility(GONE);
            }
            if (TextUtils.isEmpty(lowerTextView.getText())) {
                lowerTextView.setVisibility(GONE);
            } else {
                lowerTextView.setVisibility(View.VISIBLE);
            }
        }

        int doublePadding = padding * 2;
        // The CTA width budget uses the sound and badge widths measured in onMeasure before this
        // call; width 1000, padding 20, sound 60 and badge 40 allow at most 820, while the height
        // is fixed at buttonHeight.
        ctaButton.measure(View.MeasureSpec.makeMeasureSpec(width - padding * 4 - soundButton.getMeasuredWidth() - badgeView.getMeasuredWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(buttonHeight, View.MeasureSpec.EXACTLY));
        ViewLayoutUtils.measureView(upperTextView, width - doublePadding, height - doublePadding, View.MeasureSpec.AT_MOST);
        ViewLayoutUtils.measureView(lowerTextView, width - doublePadding, height - doublePadding, View.MeasureSpec.AT_MOST);
        ViewLayoutUtils.measureView(gradientView, width, height, View.MeasureSpec.EXACTLY);
        ViewLayoutUtils.measureView(closeButton, controlSize, controlSize, View.MeasureSpec.EXACTLY);
    }

    /**
     * Portrait: image on top, CTA pinned buttonBottomMargin above the bottom, text centred in the
     * gap between them, sound and badge in the bottom corners.
     */
    private void layoutVertical(int left, int top, int right, int bottom) {
        if (timerView.getVisibility() == View.VISIBLE) {
            // The timer is measured with controlPadding on each side, so shifting it by padding
            // minus controlPadding lines its icon up with where the close button would sit.
            ViewLayoutUtils.layoutTopRight(timerView, (padding - controlPadding) + top, (right - left) - (padding - controlPadding));
        } else {
            ViewLayoutUtils.layoutTopRight(closeButton, padding + top, (right - left) - padding);
        }
        ViewLayoutUtils.layoutTopLeft(infoPanel, top, left);
        int buttonTop = (bottom - buttonBottomMargin) - ctaButton.getMeasuredHeight();
        int buttonBottom = bottom - buttonBottomMargin;
        int width = right - left;
        ViewLayoutUtils.layoutView(ctaButton, 0, buttonTop, left + width, buttonBottom);
        ViewLayoutUtils.layoutView(imageView, left, top, right, bottom);
        // Text block height: the lower text plus half a padding, plus the upper text and one
        // padding when it is shown.
        int textHeight = lowerTextView.getMeasuredHeight() + (padding / 2);
        if (upperTextView.getVisibility() == View.VISIBLE) {
            textHeight += padding + upperTextView.getMeasuredHeight();
        }
        // Each inset centres its text within the width minus a padding on each side.
        int upperTextInset = ((width - padding * 2) - upperTextView.getMeasuredWidth()) / 2;
        int lowerTextInset = ((width - padding * 2) - lowerTextView.getMeasuredWidth()) / 2;
        int imageBottom = imageView.getBottom();
        int freeSpace = ctaButton.getTop() - imageBottom;
        // If the text fits between the image bottom and the CTA top, the block is centred there;
        // freeSpace 300 and textHeight 100 start it 100 below the image. The lower text sits below
        // the upper text plus textSpacing, but never above textTop.
        if (textHeight < freeSpace) {
            int textTop = imageBottom + ((freeSpace - textHeight) / 2);
            ViewLayoutUtils.layoutTopLeft(upperTextView, textTop, padding + upperTextInset);
            ViewLayoutUtils.layoutTopLeft(lowerTextView, ViewLayoutUtils.maxOf(textTop, upperTextView.getBottom() + textSpacing), lowerTextInset + padding);
        } else {
            // Without room only the lower text is kept, anchored a padding above the CTA; the
            // upper text is collapsed to an empty rectangle.
            ViewLayoutUtils.layoutBottomLeft(lowerTextView, ctaButton.getTop() - padding, lowerTextInset + padding);
            upperTextView.layout(0, 0, 0, 0);
        }
        ViewLayoutUtils.layoutTopLeft(infoPanelBackground, infoPanel.getTop(), infoPanel.getLeft());
        // The gradient starts a padding above the topmost placed text: the upper text if its top
        // is positive, else the lower text, else the CTA.
        ViewLayoutUtils.layoutTopLeft(gradientView, ((upperTextView.getTop() > 0 ? upperTextView.getTop() : lowerTextView.getTop() <= 0 ? ctaButton.getTop() : lowerTextView.getTop()) - padding), left);

        // Overlap is reported only when the gradient covers more than a tenth of the image height;
        // an 800-tall image with the gradient 50 above its bottom gives 50 > 80, false.
        layoutListener.onContentOverlapChanged(imageView.getBottom() - gradientView.getTop() > ((double) imageView.getMeasuredHeight()) * 0.1d);
        ViewLayoutUtils.layoutBottomRight(soundButton, bottom - padding, right - padding);

        ViewLayoutUtils.layoutBottomLeft(badgeView, bottom - padding, padding);
    }

    /**
     * Landscape: with side space the image and panels sit side by side with no overlap; otherwise
     * the image fills the area and the info panel is laid over its bottom.
     */
    private void layoutHorizontal(int left, int top, int right, int bottom) {
        if (timerView.getVisibility() == View.VISIBLE) {
            ViewLayoutUtils.layoutTopRight(timerView, (landscapePadding - controlPadding) + top, (right - left) - (landscapePadding - controlPadding));
        } else {
            ViewLayoutUtils.layoutTopRight(closeButton, landscapePadding + top, (right - left) - landscapePadding);
        }
        if (hasSideSpace(right - left)) {
            ViewLayoutUtils.layoutView(imageView, left, top, imageView.getMeasuredWidth() + left, bottom);
            ViewLayoutUtils.layoutStacked(landscapePadding, (landscapePadding + imageView.getRight()), (controlPadding + ViewLayoutUtils.maxOf(badgeView.getMeasuredHeight(), sidePanel.getMeasuredHeight())), controlPadding, badgeView, sidePanel);
            View view = mediaView;
            ViewLayoutUtils.layoutView(view, left, top, left + (view != null ? view.getMeasuredWidth() : 0), bottom);
            infoPanel.layout(imageView.getRight(), top, right, bottom);
            infoPanelBackground.layout(0, 0, 0, 0);
            layoutListener.onContentOverlapChanged(false);
            // The sound button's right edge sits a padding left of the timer, else of a visible
            // close button, else landscapePadding in from the right.
            int soundButtonRight = timerView.getVisibility() == View.VISIBLE ? (timerView.getLeft() - padding) + controlPadding : closeButton.getVisibility() == View.VISIBLE ? (closeButton.getLeft() - padding) : (right - landscapePadding);
            ViewLayoutUtils.layoutTopRight(soundButton, landscapePadding, soundButtonRight);
            ViewLayoutUtils.layoutTopRight(soundButton, landscapePadding, soundButtonRight);
        } else {
            // Image, media and overlay fill the whole area, the info panel is bottom-aligned with
            // the gradient at its position, and overlap is always reported.
            ViewLayoutUtils.layoutTopLeft(badgeView, landscapePadding, landscapePadding);
            ViewLayoutUtils.layoutBottomLeft(infoPanel, bottom - top, left);
            ViewLayoutUtils.layoutView(imageView, left, top, right, bottom);
            ViewLayoutUtils.layoutView(mediaView, left, top, right, bottom);
            imageOverlay.layout(imageView.getLeft(), imageView.getTop(), imageView.getRight(), imageView.getBottom());
            infoPanelBackground.layout(0, 0, 0, 0);
            ViewLayoutUtils.layoutTopLeft(gradientView, infoPanel.getTop(), infoPanel.getLeft());
            layoutListener.onContentOverlapChanged(true);
            ViewLayoutUtils.layoutBottomRight(soundButton, (infoPanel.getTop() - padding), (right - landscapePadding));
        }
    }

    // Portrait sizes stack the content vertically, others place it side by side
    @Override
    protected void onLayout(boolean oldLayout, int left, int top, int right, int bottom) {
        if ((right - left) < (bottom - top)) {
            layoutVertical(left, top, right, bottom);
        } else {
            layoutHorizontal(left, top, right, bottom);
        }
    }

    @Override
   protected void onMeasure(int widthSpec, int heightSpec) {
        // Spec sizes are used whatever the mode, and the view always takes them as its own size.
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int mediaWidth;
        int mediaHeight;
        // Without positive content dimensions the image may fill the whole area.
        if (contentWidth <= 0 || contentHeight <= 0) {
            mediaWidth = widthSize;
            mediaHeight = heightSize;
        } else {
            float aspectRatio = ((float) contentWidth) / ((float) contentHeight);
            float widthScale = ((float) widthSize) / contentWidth;
            float heightScale = ((float) heightSize) / contentHeight;
            // The image is fitted on the axis with the smaller scale. For content 1600x900 in
            // 1080x1920, widthScale 0.675 is smaller, so the image is 1080 wide and 1080 / 1.78 =
            // 607 tall.
            if (Math.min(widthScale, heightScale) != widthScale || aspectRatio <= 0.0f) {
                mediaWidth = (int) (((float) heightSize) * aspectRatio);
                mediaHeight = heightSize;
            } else {
                mediaHeight = (int) (((float) widthSize) / aspectRatio);
                mediaWidth = widthSize;
            }
        }
        ViewLayoutUtils.measureView(imageView, mediaWidth, mediaHeight, View.MeasureSpec.AT_MOST);
        ViewLayoutUtils.measureView(badgeView, badgeSize, badgeSize, View.MeasureSpec.AT_MOST);
        // Timer and sound button get controlPadding around a controlSize icon, which the layout
        // offsets account for.
        ViewLayoutUtils.measureView(timerView, controlSize +(controlPadding * 2), controlSize + (controlPadding * 2), View.MeasureSpec.EXACTLY);
        ViewLayoutUtils.measureView(closeButton, controlSize, controlSize, View.MeasureSpec.EXACTLY);
        ViewLayoutUtils.measureView(soundButton, controlSize + (controlPadding * 2), controlSize + (controlPadding * 2), View.MeasureSpec.EXACTLY);

        // Same orientation test as onLayout, so the measured arrangement matches the one laid out.
        if (widthSize < heightSize) {
            measureVertical(widthSize, heightSize);
        } else {
            measureHorizontal(widthSize, heightSize);
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public void setBanner(Banner banner) {
        super.setBanner(banner);
        // After the base class applies the banner, the media view and image overlay start hidden.
        if (mediaView != null) {
            mediaView.setVisibility(GONE);
        }
        imageOverlay.setVisibility(GONE);

    }

}
