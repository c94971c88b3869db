/*
 * Sizes and positions a banner ad's views in one of two arrangements, picked by comparing width
 * with height. When the view is narrower than it is tall, the media sits at the top and the title,
 * description and CTA button are stacked upward from the bottom edge. Otherwise the text views are
 * hidden, the media is anchored at the bottom-left and the content view sits above it. onMeasure
 * and onLayout use the same width-versus-height test, so the views laid out are the ones just
 * measured. The orientation field picks how the content view and cover are sized in each
 * arrangement.
 */
package com.my.target;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import unnamed.Banner;
import unnamed.DimenScaler;
import unnamed.ViewLayoutUtils;

@SuppressLint({"ViewConstructor"})
public class BannerLayoutView extends BannerLayout {
    // 0 when area is set, otherwise 1
    private final int orientation;

    public BannerLayoutView(boolean area, View mainView, View secondaryView, AdViewHost.Listener listener, View controlLayout, DimenScaler dimenScaler, Context context) {
        super(mainView, secondaryView, listener, controlLayout, dimenScaler, context);
        this.orientation = area ? 0 : 1;
    }

    // Landscape pass. Text views and the media background are dropped. The cover is
    // measured to exactly the media's measured size, so the media must be measured first.
    private void measureSideBySide(int w, int h) {
        this.titleView.setVisibility(View.GONE);
        descriptionView.setVisibility(View.GONE);
        this.mediaBackgroundView.setVisibility(View.GONE);
        this.mediaView.setVisibility(View.VISIBLE);
        this.coverView.setVisibility(View.VISIBLE);
        ViewLayoutUtils.measure(this.mediaView, w, h, View.MeasureSpec.AT_MOST);
        ViewLayoutUtils.measure(this.coverView, this.mediaView.getMeasuredWidth(), this.mediaView.getMeasuredHeight(), View.MeasureSpec.EXACTLY);
    }

    // Portrait pass. The media gets the width minus iconSize. The background is measured to the
    // full width at the media's measured height, so the media must be measured first. Title and
    // description are shown only when their text is non-empty.
    private void measureStacked(int iw, int ih) {
        this.mediaView.setVisibility(View.VISIBLE);
        this.mediaBackgroundView.setVisibility(View.VISIBLE);
        ViewLayoutUtils.measure(this.mediaView, iw - this.iconSize, ih, View.MeasureSpec.AT_MOST);
        ViewLayoutUtils.measure(this.mediaBackgroundView, iw, this.mediaView.getMeasuredHeight(), View.MeasureSpec.EXACTLY);
        if (!TextUtils.isEmpty(this.titleView.getText())) {
            this.titleView.setVisibility(View.VISIBLE);
        } else {
            this.titleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(this.descriptionView.getText())) {
            this.descriptionView.setVisibility(View.VISIBLE);
        } else {
            this.descriptionView.setVisibility(View.GONE);
        }
        if (this.orientation == 0) {
            // The CTA width is capped by the width left after four paddings, the corner icon and
            // the ad label. For example, iw 1080, padding 16, icon 48 and label 100 give 1080 - 64
            // - 48 - 100 = 868; the height is fixed at ctaButtonHeight.
            int textWidth = ((iw - (this.padding * 4)) - this.cornerIconView.getMeasuredWidth()) - this.adLabelView.getMeasuredWidth();
            this.ctaButton.measure(View.MeasureSpec.makeMeasureSpec(textWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(this.ctaButtonHeight, View.MeasureSpec.EXACTLY));
            ViewLayoutUtils.measure(this.titleView, (iw - (this.padding * 2)) - 0, (ih - (this.padding * 2)) - 0, View.MeasureSpec.AT_MOST);
            ViewLayoutUtils.measure(this.descriptionView, (iw - (this.padding * 2)) - 0, (ih - (this.padding * 2)) - 0, View.MeasureSpec.AT_MOST);
            // In mode 0 the cover spans the whole area exactly; in mode 1 it is hidden below.
            this.coverView.setVisibility(View.VISIBLE);
            ViewLayoutUtils.measure(this.coverView, iw, ih, View.MeasureSpec.EXACTLY);
            return;
        }
        this.coverView.setVisibility(View.GONE);
    }

    // Portrait placement runs bottom-up: CTA, then description, then title, each reading the top
    // of the view placed before it, so the order of these calls matters.
    private void layoutPortrait(int x1, int y1, int x2, int y2) {
        // Visibility 0 is VISIBLE. The progress view is measured iconInset larger on each side
        // than the close button, so it is moved up and right by iconInset to share the button's
        // centre.
        if (this.closeProgressView.getVisibility() == 0) {
            ViewLayoutUtils.layoutTopRight(this.closeProgressView, (y1 + this.padding) - this.iconInset, (x2 - x1) - (this.padding - this.iconInset));
        } else {
            ViewLayoutUtils.layoutTopRight(this.closeButton, y1 + this.padding, (x2 - x1) - this.padding);
        }
        ViewLayoutUtils.layoutTopLeft(this.mediaView, y1, x1);
        int imageBottom = y2;
        // The CTA's bottom sits one padding above the ad label's measured height.
        int buttonBottom = (y2 - this.adLabelView.getMeasuredHeight()) - this.padding;
        ViewLayoutUtils.layoutWithin(this.ctaButton, 0, buttonBottom - this.ctaButton.getMeasuredHeight(), x2, buttonBottom);
        if (this.orientation == 1) {
            ViewLayoutUtils.layoutWithin(this.contentView, x1, this.mediaView.getBottom(), x2, y2);
        }
        int imageBottom2 = this.ctaButton.getTop() - this.padding;
        ViewLayoutUtils.layoutWithin(this.descriptionView, 0, imageBottom2 - this.descriptionView.getMeasuredHeight(), x2, imageBottom2);
        // When the description is gone, the title sits one padding above the slot the description
        // would have used.
        int textBottom = (this.descriptionView.getVisibility() == 0 ? this.descriptionView.getTop() : imageBottom2) - this.padding;
        ViewLayoutUtils.layoutWithin(this.titleView, 0, textBottom - this.titleView.getMeasuredHeight(), x2, textBottom);
        // In mode 0 the content view ends at the description's top, and the cover then starts at
        // the content's bottom instead of at y2.
        if (this.orientation == 0) {
            ViewLayoutUtils.layoutWithin(this.contentView, x1, this.mediaView.getBottom(), x2, this.descriptionView.getTop());
            if (this.contentView != null) {
                imageBottom = this.contentView.getBottom();
            }
        }
        // The background shares the media's top-left corner, so it lines up under the media.
        ViewLayoutUtils.layoutTopLeft(this.mediaBackgroundView, this.mediaView.getTop(), this.mediaView.getLeft());
        ViewLayoutUtils.layoutTopLeft(this.coverView, imageBottom, x1);
        ViewLayoutUtils.layoutBottomRight(this.cornerIconView, y2 - this.padding, x2 - this.padding);
        ViewLayoutUtils.layoutBottomLeft(this.adLabelView, y2 - this.cornerMargin, this.cornerMargin);
    }

    // Landscape placement: the media is anchored at the bottom-left and the content view ends at
    // the media's top. The background, hidden in this mode, is given a zero-size frame. The cover
    // starts at the content's bottom, or at y2 when there is no content view.
    private void layoutLandscape(int x1, int y1, int x2, int y2) {
        if (this.closeProgressView.getVisibility() == 0) {
            ViewLayoutUtils.layoutTopRight(this.closeProgressView, y1 + (this.cornerMargin - this.iconInset), (x2 - x1) - (this.cornerMargin - this.iconInset));
        } else {
            ViewLayoutUtils.layoutTopRight(this.closeButton, y1 + this.cornerMargin, (x2 - x1) - this.cornerMargin);
        }
        ViewLayoutUtils.layoutBottomLeft(this.mediaView, y2, x1);
        ViewLayoutUtils.layoutBottomLeft(this.contentView, this.mediaView.getTop(), 0);
        this.mediaBackgroundView.layout(0, 0, 0, 0);
        ViewLayoutUtils.layoutTopLeft(this.coverView, this.contentView != null ? this.contentView.getBottom() : y2, 0);
        ViewLayoutUtils.layoutBottomRight(this.cornerIconView, this.mediaView.getTop() - this.padding, x2 - this.cornerMargin);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // A square area counts as landscape, which matches the w < h test in onMeasure.
        if (r - l < b - t) {
            layoutPortrait(l, t, r, b);
        } else {
            layoutLandscape(l, t, r, b);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the spec sizes are used, and setMeasuredDimension at the end claims exactly w by h
        // whatever the spec modes.
        int w = View.MeasureSpec.getSize(widthMeasureSpec);
        int h = View.MeasureSpec.getSize(heightMeasureSpec);
        if (w < h) {
            measureStacked(w, h);
            if (this.orientation == 1) {
                // Mode 1: the content view gets the height below the media background less two
                // paddings. For example, h 1920, background 600 and padding 16 give at most 1288.
                ViewLayoutUtils.measure(this.contentView, w, ((h - this.mediaBackgroundView.getMeasuredHeight()) - (this.padding * 2)) - 0, View.MeasureSpec.AT_MOST);
            } else if (this.orientation == 0) {
                // Mode 0: the content view gets what remains after the media, title, CTA and
                // description heights and eight paddings.
                ViewLayoutUtils.measure(this.contentView, w, (((((h - this.mediaView.getMeasuredHeight()) - this.titleView.getMeasuredHeight()) - this.ctaButton.getMeasuredHeight()) - this.descriptionView.getMeasuredHeight()) - (this.padding * 8)) - 0, View.MeasureSpec.AT_MOST);
            }
        } else {
            measureSideBySide(w, h);
            // Landscape: the content view fills exactly the height above the media, less two
            // paddings.
            ViewLayoutUtils.measure(this.contentView, w, ((h - this.mediaView.getMeasuredHeight()) - (this.padding * 2)) - 0, View.MeasureSpec.EXACTLY);
        }
        // The close button is iconSize square. The progress and corner icon views add iconInset on
        // every side, which the layout offsets rely on.
        ViewLayoutUtils.measure(this.closeButton, this.iconSize, this.iconSize, View.MeasureSpec.EXACTLY);
        ViewLayoutUtils.measure(this.closeProgressView, this.iconSize + (this.iconInset * 2), this.iconSize + (this.iconInset * 2), View.MeasureSpec.EXACTLY);
        ViewLayoutUtils.measure(this.cornerIconView, this.iconSize + (this.iconInset * 2), this.iconSize + (this.iconInset * 2), View.MeasureSpec.EXACTLY);
        setMeasuredDimension(w, h);
    }

    // Runs the base binding first, then re-shows the content view when one exists.
    @Override
    public void setBanner(Banner banner) {
        super.setBanner(banner);
        TrackPagerAdapter.setEnabled(true);
        if (this.contentView != null) {
            this.contentView.setVisibility(View.VISIBLE);
        }
    }
}
