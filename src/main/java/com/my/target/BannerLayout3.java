/*
 * Lays out a banner from a media area (media view or icon), a text block, a call-to-action button
 * and video controls. It uses a portrait arrangement when the view is narrower than it is tall and
 * a landscape one otherwise. setBanner records the media's pixel size in mediaWidth and
 * mediaHeight. onMeasure fits that size into the available space and measures every child, and
 * onLayout then positions the children from their measured sizes, with both passes using the same
 * width-versus-height test. The union of the media and icon bounds gives the click area and the
 * bounds used for the progress bar and the centered image.
 */
package com.my.target;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.Banner;
import unnamed.DimenScaler;
import unnamed.Page;
import unnamed.VideoAdConfig;
import unnamed.VideoData;
import unnamed.ViewLayoutUtils;

/**
 * The class has no (Context, AttributeSet) constructor, so it can only be built in code with its
 * views passed in, not inflated from XML; the lint suppression covers that.
 */
@SuppressLint("ViewConstructor")
public class BannerLayout3 extends BannerLayout
{
    
    public BannerLayout3(
            @Nullable final View content,
            @NonNull final View overlay,
            @Nullable final AdViewHost.Listener listener,
            @Nullable final View controls,
            @NonNull final DimenScaler scaler,
            @NonNull final Context ctx)
    {
        super(content, overlay, listener, controls, scaler, ctx);
        
        // Children draw in the order they are added, so the overlay, added last, draws above the
        // sound toggle, centered image, side view and progress bar.
        addView(soundToggle);
        addView(centeredImage);
        addView(sideView);
        addView(progressBar);
        addView(overlay);
    }
    
    /**
     * Landscape measure pass: it hides the title, description and bottom panel and keeps only the
     * text container. When isWide accepts the width, the text container gets the width left beside
     * the media; for example, width 1920 with media measured 1280 wide leaves 640 as both its
     * width and height limit. Otherwise it may use the full size. contentView is then measured
     * exactly to the text container's size, and the pass relies on onMeasure having measured
     * mediaView and iconView first.
     */
    private void measureLandscape(final int width, final int height)
    {
        titleView.setVisibility(GONE);
        descriptionView.setVisibility(GONE);
        bottomPanel.setVisibility(GONE);
        textContainer.setVisibility(VISIBLE);
        
        if (isWide(width)) {
            wideView.setVisibility(VISIBLE);
            contentView.setVisibility(GONE);
            
            ViewLayoutUtils.measure(wideView, width, height, MeasureSpec.AT_MOST);
            int safePadding = ViewLayoutUtils.max(mediaView != null ? mediaView.getMeasuredWidth() : 0,
                    iconView.getMeasuredWidth());
            int contentSize = width - safePadding;
            ViewLayoutUtils.measure(textContainer, contentSize, contentSize, MeasureSpec.AT_MOST);
        } else {
            wideView.setVisibility(GONE);
            contentView.setVisibility(VISIBLE);
            
            ViewLayoutUtils.measure(textContainer, width, height, MeasureSpec.AT_MOST);
        }
        
        ViewLayoutUtils.measure(contentView, textContainer.getMeasuredWidth(), textContainer.getMeasuredHeight(), MeasureSpec.EXACTLY);
    }
    
    /**
     * Portrait measure pass: the text container is limited to the width minus buttonSize, then the
     * bottom panel is measured exactly at full width and at the text container's height, so the
     * text container has to be measured first.
     */
    private void measurePortrait(final int width, final int height)
    {
        textContainer.setVisibility(VISIBLE);
        bottomPanel.setVisibility(VISIBLE);
        contentView.setVisibility(VISIBLE);
        wideView.setVisibility(GONE);
        
        ViewLayoutUtils.measure(textContainer, width - buttonSize, height, MeasureSpec.AT_MOST);
        ViewLayoutUtils.measure(bottomPanel, width, textContainer.getMeasuredHeight(), MeasureSpec.EXACTLY);
        
        // This local imageSize shadows the field of the same name and holds the taller of the
        // measured media and icon heights. If 1.6 times that exceeds the height, the title is
        // hidden: media 1300 tall in a 1920-high view gives 2080 > 1920. At 1200 it gives exactly
        // 1920, which is not greater, so a non-empty title stays visible.
        int imageSize =
                ViewLayoutUtils.max(mediaView != null ? mediaView.getMeasuredHeight() : 0, iconView.getMeasuredHeight());
        if (imageSize * 1.6 > height) {
            titleView.setVisibility(GONE);
            if (!TextUtils.isEmpty(descriptionView.getText()))
                descriptionView.setVisibility(VISIBLE);
        } else {
            if (!TextUtils.isEmpty(titleView.getText()))
                titleView.setVisibility(VISIBLE);
            else
                titleView.setVisibility(GONE);
            
            if (TextUtils.isEmpty(descriptionView.getText()))
                descriptionView.setVisibility(GONE);
            else
                descriptionView.setVisibility(VISIBLE);
        }
        
        // The CTA width limit removes two margins from each side plus the already measured fixed
        // image and play button widths, and its height is forced to ctaHeight. For example, width
        // 1080, margin 20 and two 60-wide controls give 1080 - 80 - 120 = 880.
        int buttonMax = width - margin * 2 - margin * 2;
        buttonMax -= fixedImage.getMeasuredWidth() + playButton.getMeasuredWidth();
        ctaButton.measure(MeasureSpec.makeMeasureSpec(buttonMax, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(ctaHeight, MeasureSpec.EXACTLY));
        // Title and description may use the full width and height minus one margin on each side.
        int availableMax = width - margin * 2;
        int availableHeight = height - margin * 2;
        ViewLayoutUtils.measure(titleView, availableMax, availableHeight, MeasureSpec.AT_MOST);
        ViewLayoutUtils.measure(descriptionView, availableMax, availableHeight, MeasureSpec.AT_MOST);
        
        ViewLayoutUtils.measure(contentView, width, height, MeasureSpec.EXACTLY);
    }
    
    /**
     * Portrait layout: media and icon fill the bounds, the CTA button sits bottomPadding above the
     * bottom, and the title and description are centered between the media and the CTA. bottomBar
     * must already be placed, as onLayout does, because the fixed image and play button are
     * positioned from its top.
     */
    private void layoutPortrait(final int left, final int top, final int right, final int bottom)
    {
        // Only one of the two top controls is positioned from the top and right edges: the ad
        // badge when it is visible, the progress view otherwise.
        if (adBadge.getVisibility() == VISIBLE)
            ViewLayoutUtils.setPositionAt(adBadge, top + margin - smallPadding, right - left - (margin - smallPadding));
        else
            ViewLayoutUtils.setPositionAt(progressView, top + margin, right - left - margin);
        ViewLayoutUtils.placeTopLeft(textContainer, top, left);
        ViewLayoutUtils.layoutBounds(ctaButton, 0, bottom - bottomPadding - ctaButton.getMeasuredHeight(), right,
                bottom - bottomPadding);
        ViewLayoutUtils.layoutBounds(mediaView, left, top, right, bottom);
        // The icon is laid out only when it measured to a non-zero width and height.
        if (iconView.getMeasuredWidth() > 0 && iconView.getMeasuredHeight() > 0)
            ViewLayoutUtils.layoutBounds(iconView, left, top, right, bottom);
        // The click area runs from the media's top-left (0 when there is no media view) to the
        // larger right and bottom edges of the media and the icon.
        int clickLeft = mediaView != null ? mediaView.getLeft() : 0;
        int clickTop = mediaView != null ? mediaView.getTop() : 0;
        int clickRight = ViewLayoutUtils.max(mediaView != null ? mediaView.getRight() : 0, iconView.getRight());
        int clickBottom = ViewLayoutUtils.max(mediaView != null ? mediaView.getBottom() : 0, iconView.getBottom());
        clickArea.layout(clickLeft, clickTop, clickRight, clickBottom);
        
        // calculate title & description placement
        int textBlockMax = margin / 2 + descriptionView.getMeasuredHeight();
        if (titleView.getVisibility() == VISIBLE) textBlockMax += margin + titleView.getMeasuredHeight();
        
        // Each text view is centered within the width minus two margins; for example, width 1080,
        // margin 20 and a title 400 wide give 20 + (1040 - 400) / 2 = 340.
        int titleLeft = margin + (right - left - margin * 2 - titleView.getMeasuredWidth()) / 2;
        int descriptionLeft = margin + (right - left - margin * 2 - descriptionView.getMeasuredWidth()) / 2;
        
        // When the text block fits between the media and the CTA, it is centered in that gap. For
        // example, a gap from 600 to a CTA top of 1400 is 800, so a 200-high block starts at 600 +
        // 300 = 900, and the description goes at least titleSpacing below the title. Otherwise
        // only the description is placed, from one margin above the CTA, and the title collapses
        // to an empty rectangle at the origin.
        int skipBlockFrom = ViewLayoutUtils.max(iconView.getBottom(), clickBottom);
        int spaceBetween = ctaButton.getTop() - skipBlockFrom;
        
        if (textBlockMax < spaceBetween) {
            int titleTop = skipBlockFrom + (spaceBetween - textBlockMax) / 2;
            
            ViewLayoutUtils.placeTopLeft(titleView, titleTop, titleLeft);
            
            titleTop = ViewLayoutUtils.max(titleTop, titleView.getBottom() + titleSpacing);
            ViewLayoutUtils.placeTopLeft(descriptionView, titleTop, descriptionLeft);
            
        } else {
            
            int descTop = ctaButton.getTop() - margin;
            ViewLayoutUtils.placeTop(descriptionView, descTop, descriptionLeft);
            titleView.layout(0, 0, 0, 0);
        }
        
        // content panel starts one margin above the topmost text
        int shadeTop;
        // A top of 0 counts as not placed, which is how the collapsed title shows up, so the
        // choice falls through to the description and then the CTA button.
        if (titleView.getTop() > 0) shadeTop = titleView.getTop();
        else if (descriptionView.getTop() > 0) shadeTop = descriptionView.getTop();
        else shadeTop = ctaButton.getTop();
        
        shadeTop -= margin;
        ViewLayoutUtils.placeTopLeft(bottomPanel, textContainer.getTop(), textContainer.getLeft());
        ViewLayoutUtils.placeTopLeft(contentView, shadeTop, left);
        
        // The sound toggle is aligned to whichever is higher on screen, the content panel's top or
        // the media's bottom, offset by margin minus smallPadding.
        int topPadding = Math.max(clickBottom, iconView.getBottom());
        int toggleTop = Math.min(contentView.getTop(), topPadding);
        toggleTop -= margin - smallPadding;
        int toggleRight = right - (margin - smallPadding);
        ViewLayoutUtils.setVerticalBounds(soundToggle, toggleTop, toggleRight);
        
        // The carousel is enabled only when the icon's bottom lies more than a tenth of its height
        // below the content panel's top; for example, an icon 1000 high ending at 1000 with the
        // panel at 880 gives 120 > 100.
        topPadding = iconView.getBottom() - contentView.getTop();
        trackPagerAdapter.setCarouselEnabled(topPadding > iconView.getMeasuredHeight() * 0.1);
        
        // The fixed image and play button are placed from the bottom bar's top when the bar is
        // visible, and from the bottom edge otherwise.
        int controlTop = bottomBar.getVisibility() == VISIBLE ? bottomBar.getTop() : bottom;
        ViewLayoutUtils.setVerticalBounds(fixedImage, controlTop - margin, right - margin);
        ViewLayoutUtils.placeTop(playButton, controlTop - margin, margin);
    }
    
    /**
     * Landscape layout: when the width is wide, media and icon keep their measured widths at the
     * left, the play button and wideView form a row to their right, and the text container takes
     * the rest. Otherwise media and icon fill the bounds, the text container is placed from the
     * bottom and the carousel is enabled. Corner controls here are inset by playSize instead of
     * margin.
     */
    private void layoutLandscape(final int left, final int top, final int right, final int bottom)
    {
        if (adBadge.getVisibility() == VISIBLE)
            ViewLayoutUtils.setPositionAt(adBadge, top + playSize - smallPadding, right - left - (playSize - smallPadding));
        else
            ViewLayoutUtils.setPositionAt(progressView, top + playSize, right - left - playSize);
        
        if (isWide(right - left)) {
            ViewLayoutUtils.layoutBounds(iconView, left, top, left + iconView.getMeasuredWidth(), bottom);
            ViewLayoutUtils.layoutBounds(mediaView, left, top, left + (mediaView != null ? mediaView.getMeasuredWidth() : 0), bottom);
            int wideLeft = mediaView != null ? mediaView.getLeft() : iconView.getLeft();
            int wideRight = mediaView != null ? mediaView.getRight() : iconView.getRight();
            int wideBottom = mediaView != null ? mediaView.getBottom() : iconView.getBottom();
            int wideTop = mediaView != null ? mediaView.getTop() : iconView.getTop();
            
            int playTop = playSize;
            int playLeft = ViewLayoutUtils.max(wideRight, iconView.getRight()) + playSize;
            int playHeight = ViewLayoutUtils.max(playButton.getMeasuredHeight(), wideView.getMeasuredHeight()) + smallPadding;
            // The row starts playSize below the top and playSize right of the media, and its
            // height is the taller of the play button and wideView plus smallPadding.
            ViewLayoutUtils.layoutRow(playTop, playLeft, playHeight, smallPadding, playButton, wideView);
            
            clickArea.layout(wideLeft, wideTop, wideRight, wideBottom);
            textContainer.layout(ViewLayoutUtils.max(wideRight, iconView.getRight()), top, right, bottom);
            // The bottom panel collapses to an empty rectangle because the landscape measure pass
            // hides it.
            bottomPanel.layout(0, 0, 0, 0);
            
            int shadeLeft = Math.max(iconView.getRight(), wideRight);
            shadeLeft -= playSize - smallPadding;
            int shadeTop = bottom - (playSize - smallPadding);
            ViewLayoutUtils.setVerticalBounds(soundToggle, shadeTop, shadeLeft);
            
            trackPagerAdapter.setCarouselEnabled(false);
            ViewLayoutUtils.placeTopLeft(contentView, bottom, textContainer.getLeft());
            
            // The fixed image goes left of whichever top-right control is visible, or playSize in
            // from the right edge when neither is.
            int controlLeft;
            if (adBadge.getVisibility() == VISIBLE) controlLeft = adBadge.getLeft() - margin + smallPadding;
            else if (progressView.getVisibility() == VISIBLE) controlLeft = progressView.getLeft() - margin;
            else controlLeft = right - playSize;
            ViewLayoutUtils.setPositionAt(fixedImage, playSize, controlLeft);
            
        } else {
            ViewLayoutUtils.placeTopLeft(playButton, playSize, playSize);
            ViewLayoutUtils.placeTop(textContainer, bottom - top, left);
            
            ViewLayoutUtils.layoutBounds(iconView, left, top, right, bottom);
            ViewLayoutUtils.layoutBounds(mediaView, left, top, right, bottom);
            clickArea.layout(iconView.getLeft(), iconView.getTop(), iconView.getRight(), iconView.getBottom());
            bottomPanel.layout(0, 0, 0, 0);
            
            ViewLayoutUtils.placeTopLeft(contentView, textContainer.getTop(), textContainer.getLeft());
            int shadeTop = textContainer.getTop() - (margin - smallPadding);
            int shadeRight = right - (playSize - smallPadding);
            ViewLayoutUtils.setVerticalBounds(soundToggle, shadeTop, shadeRight);
            
            // The fixed image is stacked above the sound toggle, so the toggle has to be
            // positioned first.
            int fixedBottom = soundToggle.getTop() - (margin - smallPadding);
            ViewLayoutUtils.setVerticalBounds(fixedImage, fixedBottom, right - playSize);
            
            trackPagerAdapter.setCarouselEnabled(true);
        }
    }
    
    /**
     * bottomBar is placed before the orientation pass because layoutPortrait reads its top. A
     * square view takes the landscape branch, since only a strictly smaller width counts as
     * portrait.
     */
    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom)
    {
        if (bottomBar.getVisibility() == VISIBLE) ViewLayoutUtils.placeTop(bottomBar, bottom - top, left);
        if ((right - left) < (bottom - top)) layoutPortrait(left, top, right, bottom);
        else layoutLandscape(left, top, right, bottom);
        
        // These are the media-area bounds: the media's top-left (or the icon's when there is no
        // media view), and the larger right and bottom edges of the two. The progress bar and
        // centered image are placed within them.
        int clickLeft = mediaView != null ? mediaView.getLeft() : iconView.getLeft();
        int clickTop = mediaView != null ? mediaView.getTop() : iconView.getTop();
        int clickRight = ViewLayoutUtils.max(mediaView != null ? mediaView.getRight() : 0, iconView.getRight());
        int clickBottom = ViewLayoutUtils.max(mediaView != null ? mediaView.getBottom() : 0, iconView.getBottom());
        if (progressBar.getVisibility() == VISIBLE)
            ViewLayoutUtils.layoutBounds(progressBar, clickLeft, clickTop, clickRight, clickBottom);
        
        if (centeredImage.getVisibility() != VISIBLE) return;
        
        // With a side view, the image and the side view are centered as a pair with one margin
        // between them. For example, width 1000, image 100, margin 20 and side 180 give a left
        // offset of (1000 - 300) / 2 = 350, and both share the image's vertically centered top.
        if (sideView.getVisibility() != VISIBLE) {
            ViewLayoutUtils.layoutBounds(centeredImage, clickLeft, clickTop, clickRight, clickBottom);
        } else {
            int layoutLeft = (clickRight - clickLeft - (centeredImage.getMeasuredWidth() + margin + sideView.getMeasuredWidth())) / 2;
            int toggleTop = (clickBottom - clickTop - centeredImage.getMeasuredHeight()) / 2;
            ViewLayoutUtils.placeTopLeft(centeredImage, clickTop + toggleTop, clickLeft + layoutLeft);
            ViewLayoutUtils.placeTopLeft(sideView, toggleTop + clickTop, centeredImage.getRight() + margin);
        }
    }
    
    /**
     * width and height are measure specs; only their sizes are read, and the view takes those full
     * sizes. Media and icon are fitted to the media's aspect ratio along the tighter axis. For
     * example, 1600x900 media in 1080x1920 gives scaleX 0.675 below scaleY 2.13, so the height
     * limit becomes 1080 / 1.78 = 607 and the width stays 1080. With no positive media size, the
     * full space is used.
     */
    @Override
    protected void onMeasure(final int width, final int height)
    {
        int maxWidth = MeasureSpec.getSize(width);
        int maxHeight = MeasureSpec.getSize(height);
        int mediaMaxWidth = maxWidth;
        int mediaMaxHeight = maxHeight;
        
        if (mediaWidth > 0 && mediaHeight > 0) {
            float mediaAratio = (float) mediaWidth / (float) mediaHeight;
            float scaleX = (float) maxWidth / (float) mediaWidth;
            float scaleY = (float) maxHeight / (float) mediaHeight;
            
            if (Math.min(scaleX, scaleY) == scaleX && mediaAratio > 0.0f) {
                mediaMaxHeight = (int) (maxWidth / mediaAratio);
            } else {
                mediaMaxWidth = (int) (maxHeight * mediaAratio);
            }
        }
        
        ViewLayoutUtils.measure(mediaView, mediaMaxWidth, mediaMaxHeight, MeasureSpec.AT_MOST);
        ViewLayoutUtils.measure(iconView, mediaMaxWidth, mediaMaxHeight, MeasureSpec.AT_MOST);
        
        ViewLayoutUtils.measure(clickArea, mediaMaxWidth, mediaMaxHeight, MeasureSpec.EXACTLY);
        // Fixed-size controls are measured before the orientation pass, which reads the play
        // button and fixed image widths.
        ViewLayoutUtils.measure(playButton, playButtonSize, playButtonSize, MeasureSpec.AT_MOST);
        
        ViewLayoutUtils.measure(soundToggle, buttonSize + smallPadding * 2, buttonSize + smallPadding * 2, MeasureSpec.EXACTLY);
        ViewLayoutUtils.measure(adBadge, buttonSize + smallPadding * 2, buttonSize + smallPadding * 2, MeasureSpec.EXACTLY);
        ViewLayoutUtils.measure(progressView, buttonSize, buttonSize, MeasureSpec.EXACTLY);
        ViewLayoutUtils.measure(fixedImage, buttonSize + smallPadding * 2, buttonSize + smallPadding * 2, MeasureSpec.EXACTLY);
        
        if (maxWidth < maxHeight) measurePortrait(maxWidth, maxHeight);
        else measureLandscape(maxWidth, maxHeight);
        
        // The centered image and progress bar use the imageSize field. The side view may take up
        // to the full width, at exactly the image's height.
        if (centeredImage.getVisibility() == VISIBLE) {
            ViewLayoutUtils.measure(centeredImage, imageSize, imageSize, MeasureSpec.EXACTLY);
            if (sideView.getVisibility() == VISIBLE) {
                sideView.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(centeredImage.getMeasuredHeight(), MeasureSpec.EXACTLY));
            }
        }
        
        ViewLayoutUtils.measure(progressBar, imageSize, imageSize, MeasureSpec.EXACTLY);
        ViewLayoutUtils.measure(bottomBar, maxWidth, bottomBarHeight, MeasureSpec.EXACTLY);
        setMeasuredDimension(maxWidth, maxHeight);
    }
    
    /**
     * Only banners with a video config turn on the bottom bar and sound toggle and attach the
     * click listeners; other banners keep just what super.setBanner sets up.
     */
    @Override
    public void setBanner(final Banner ad)
    {
        super.setBanner(ad);
        
        VideoAdConfig<VideoData> config = ad.getVideoConfig();
        if (config == null) return;
        
        bottomBar.setVisibility(VISIBLE);
        soundToggle.setVisibility(VISIBLE);
        soundToggle.setOnClickListener(this);
        
        // A looping video starts with the sound-off icon and description; any other video starts
        // with sound-on.
        if (config.isLoop()) {
            soundToggle.setIcon(soundOffIcon, false);
            soundToggle.setContentDescription("sound_off");
        } else {
            soundToggle.setIcon(soundOnIcon, false);
            soundToggle.setContentDescription("sound_on");
        }
        
        centeredImage.setImageBitmap(imagePlaceholder);
        progress = 0;
        if (mediaView != null) mediaView.setOnClickListener(this);
        clickArea.setOnClickListener(this);
        
        // The media size comes from the first source with both dimensions positive, in this order:
        // video source, companion slot, the image's declared size, then its bitmap. onMeasure
        // ignores a size that is zero or negative.
        VideoData source = config.getVideoSource();
        Page companion = config.getCompanionSlot();
        if (source != null) {
            mediaWidth = source.getWidth();
            mediaHeight = source.getHeight();
        }
        if ((mediaWidth <= 0 || mediaHeight <= 0) && companion != null) {
            mediaWidth = companion.getWidth();
            mediaHeight = companion.getHeight();
        }
        
        if (mediaWidth <= 0 || mediaHeight <= 0) {
            Page img = ad.getImage();
            if (img != null) {
                mediaWidth = img.getWidth();
                mediaHeight = img.getHeight();
                
                if (mediaWidth <= 0 || mediaHeight <= 0) {
                    Bitmap imgBmp = img.getBitmap();
                    if (imgBmp != null) {
                        mediaWidth = imgBmp.getWidth();
                        mediaHeight = imgBmp.getHeight();
                    }
                }
            }
        }
    }
    
}
