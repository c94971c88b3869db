// Stand-in for the base layout of the fullscreen banners of the myTarget ad SDK (com.my.target:mytarget-sdk, not
// served here): it makes the views its layouts measure and place, with plain sizes. No ad is served, so no banner is
// ever shown in it.
package com.my.target;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.Banner;
import unnamed.DimenScaler;
import unnamed.ViewLayoutUtils;

public abstract class BannerLayout extends ViewGroup implements View.OnClickListener {
    protected final AdViewHost.Listener layoutListener;
    protected final View mediaView;
    protected final View contentView;
    protected final TrackPagerAdapter trackPagerAdapter = new TrackPagerAdapter();

    protected final TextView titleView;
    protected final TextView descriptionView;
    protected final TextView upperTextView;
    protected final TextView lowerTextView;
    protected final TextView adLabelView;
    protected final Button ctaButton;
    protected final ImageView iconView;
    protected final ImageView imageView;
    protected final ImageView centeredImage;
    protected final ImageView fixedImage;
    protected final ImageView cornerIconView;
    protected final ImageView badgeView;
    protected final SoundToggle soundToggle;
    protected final View closeButton;
    protected final View closeProgressView;
    protected final View timerView;
    protected final View progressView;
    protected final View progressBar;
    protected final View adBadge;
    protected final View textContainer;
    protected final View infoPanel;
    protected final View infoPanelBackground;
    protected final View gradientView;
    protected final View coverView;
    protected final View mediaBackgroundView;
    protected final View wideView;
    protected final View soundButton;
    protected final View sideView;
    protected final View sidePanel;
    protected final View playButton;
    protected final View bottomPanel;
    protected final View bottomBar;
    protected final View clickArea;
    protected final View imageOverlay;

    protected final int padding;
    protected final int smallPadding;
    protected final int margin;
    protected final int landscapePadding;
    protected final int controlPadding;
    protected final int cornerMargin;
    protected final int bottomPadding;
    protected final int buttonBottomMargin;
    protected final int titleSpacing;
    protected final int textSpacing;
    protected final int iconSize;
    protected final int iconInset;
    protected final int playSize;
    protected final int playButtonSize;
    protected final int controlSize;
    protected final int buttonSize;
    protected final int badgeSize;
    protected final int buttonHeight;
    protected final int ctaHeight;
    protected final int ctaButtonHeight;
    protected final int bottomBarHeight;
    protected int imageSize;
    protected int contentWidth;
    protected int contentHeight;
    protected int mediaWidth;
    protected int mediaHeight;
    protected int progress;

    protected final Bitmap soundOnIcon;
    protected final Bitmap soundOffIcon;
    protected final Bitmap imagePlaceholder;

    protected BannerLayout(View mediaView, View overlay, AdViewHost.Listener listener, View contentView,
                           DimenScaler dimenScaler, Context context) {
        super(context);
        this.mediaView = mediaView;
        this.contentView = contentView;
        this.layoutListener = listener;
        titleView = add(new TextView(context));
        descriptionView = add(new TextView(context));
        upperTextView = add(new TextView(context));
        lowerTextView = add(new TextView(context));
        adLabelView = add(new TextView(context));
        ctaButton = add(new Button(context));
        iconView = add(new ImageView(context));
        imageView = add(new ImageView(context));
        centeredImage = add(new ImageView(context));
        fixedImage = add(new ImageView(context));
        cornerIconView = add(new ImageView(context));
        badgeView = add(new ImageView(context));
        soundToggle = add(new SoundToggle(context));
        closeButton = add(new View(context));
        closeProgressView = add(new View(context));
        timerView = add(new View(context));
        progressView = add(new View(context));
        progressBar = add(new View(context));
        adBadge = add(new View(context));
        textContainer = add(new View(context));
        infoPanel = add(new View(context));
        infoPanelBackground = add(new View(context));
        gradientView = add(new View(context));
        coverView = add(new View(context));
        mediaBackgroundView = add(new View(context));
        wideView = add(new View(context));
        soundButton = add(new View(context));
        sideView = add(new View(context));
        sidePanel = add(new View(context));
        playButton = add(new View(context));
        bottomPanel = add(new View(context));
        bottomBar = add(new View(context));
        clickArea = add(new View(context));
        imageOverlay = add(new View(context));
        if (mediaView != null) {
            addView(mediaView);
        }
        if (contentView != null) {
            addView(contentView);
        }
        ViewLayoutUtils dp = ViewLayoutUtils.from(context);
        padding = dp.scale(12);
        smallPadding = dp.scale(4);
        margin = dp.scale(16);
        landscapePadding = dp.scale(24);
        controlPadding = dp.scale(6);
        cornerMargin = dp.scale(8);
        bottomPadding = dp.scale(12);
        buttonBottomMargin = dp.scale(16);
        titleSpacing = dp.scale(8);
        textSpacing = dp.scale(4);
        iconSize = dp.scale(40);
        iconInset = dp.scale(4);
        playSize = dp.scale(16);
        playButtonSize = dp.scale(64);
        controlSize = dp.scale(32);
        buttonSize = dp.scale(32);
        badgeSize = dp.scale(24);
        buttonHeight = dp.scale(48);
        ctaHeight = dp.scale(48);
        ctaButtonHeight = dp.scale(48);
        bottomBarHeight = dp.scale(4);
        soundOnIcon = Bitmap.createBitmap(buttonSize, buttonSize, Bitmap.Config.ARGB_8888);
        soundOffIcon = Bitmap.createBitmap(buttonSize, buttonSize, Bitmap.Config.ARGB_8888);
        imagePlaceholder = Bitmap.createBitmap(buttonSize, buttonSize, Bitmap.Config.ARGB_8888);
    }

    private <V extends View> V add(V view) {
        addView(view);
        return view;
    }

    /** Room for the media and the texts side by side. */
    protected boolean hasSideSpace(int width) {
        return isWide(width);
    }

    protected boolean isWide(int width) {
        return width >= ViewLayoutUtils.from(getContext()).scale(600);
    }

    public void setBanner(Banner banner) {
    }

    @Override
    public void onClick(View view) {
    }

    /** The sound on/off button of a video banner. */
    public static final class SoundToggle extends android.widget.ImageButton {
        public SoundToggle(Context context) {
            super(context);
        }

        public void setIcon(Bitmap icon, boolean animated) {
            setImageBitmap(icon);
        }
    }
}
