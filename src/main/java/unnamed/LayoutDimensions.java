/*
 * Computes every screen measurement once, in the constructor, from the context's resources and
 * display metrics, then serves them through getters as ints, floats or Size pairs. Most values
 * come from dimension resources. Others come from DimenUtils.dpToPx applied to fixed dp numbers.
 * The grid card values are derived from the screen width so that at least two columns fit. Fields
 * are assigned in a fixed order, because later steps read padding, screenSize and miniplayerHeight
 * after they are set. The screen size is captured at construction, so a rotated or resized display
 * needs a new instance.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.uma.musicvl.R;

/**
 * Хранит в себе основные размеры на экране. Включает в себя то, что зависит от дисплея, фиксированные
 * паддинги из дименсов и стандартные размеры.
 */
public final class LayoutDimensions {
    /**
     * An immutable pair of width and height in pixels; the square entries below pass the same
     * value for both.
     */
    public static final class Size {
        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        private final int width;
        private final int height;

        public final int getWidth() {
            return width;
        }

        public final int getHeight() {
            return height;
        }
    }

    /**
     * Kept as the float returned by DimenUtils.dpToPx for 48dp, while most other fields are
     * truncated or read as int pixels.
     */
    private final float minTouchSize;

    public final float getMinTouchSize() {
        return minTouchSize;
    }

    private final int quarterPadding;

    public final int getQuarterPadding() {
        return quarterPadding;
    }

    private final int halfPadding;

    public final int getHalfPadding() {
        return halfPadding;
    }

    private final int padding;

    public final int getPadding() {
        return padding;
    }

    private final int emptyItemHeight;

    public final int getEmptyItemHeight() {
        return emptyItemHeight;
    }

    /**
     * The full display size in pixels, read from DisplayMetrics at construction; the grid card,
     * the wide cover and the screen square are all derived from its width.
     */
    private final Size screenSize;

    public final Size getScreenSize() {
        return screenSize;
    }

    /**
     * Taken from the platform status_bar_height resource when it exists, otherwise from a 24dp
     * fallback; see readStatusBarHeight.
     */
    private final int statusBarHeight;

    public final int getStatusBarHeight() {
        return statusBarHeight;
    }

    private final int actionBarHeight;

    public final int getActionBarHeight() {
        return actionBarHeight;
    }

    private final int bottomPanelHeight;

    public final int getBottomPanelHeight() {
        return bottomPanelHeight;
    }

    private final Size notificationImageSize;

    /**
     * Returns only the width, since the stored Size is built square and its height is the same
     * value.
     */
    public final int getNotificationImageSize() {
        return notificationImageSize.getWidth();
    }

    public final int getNotificationImageSmallSize() {
        return notificationImageSmallSize;
    }

    private final int notificationImageSmallSize;

    /**
     * A square built from one resource value.
     */
    private final Size tracklistCoverSize;

    public final Size getTracklistCoverSize() {
        return tracklistCoverSize;
    }

    private final float tracklistCoverRound;

    public final float getTracklistCoverRound() {
        return tracklistCoverRound;
    }

    private final Size cardSize;

    public final Size getCardSize() {
        return cardSize;
    }

    /**
     * The cover part of a grid card: the card width on both sides, without the 52dp strip that
     * cardSize adds.
     */
    private final Size squareCover;

    public final Size getSquareCover() {
        return squareCover;
    }

    /**
     * Scaled by the grid factor k, so it shrinks or grows with the computed card width.
     */
    private final int smallAlbumSize;

    public final int getSmallAlbumSize() {
        return smallAlbumSize;
    }

    private final Size square80Size;

    public final Size getSquare80Size() {
        return square80Size;
    }

    private final int smallButtonSize;

    public final int getSmallButtonSize() {
        return smallButtonSize;
    }

    private final int miniplayerHeight;

    public final int getMiniplayerHeight() {
        return miniplayerHeight;
    }

    private final Size miniplayerCover;

    private final Size wideCoverSize;

    public final Size getWideCoverSize() {
        return wideCoverSize;
    }

    private final Size entityRadioCover;

    public final Size getEntityRadioCover() {
        return entityRadioCover;
    }

    private final float halfPaddingF;

    public final float getHalfPaddingF() {
        return halfPaddingF;
    }

    private final float paddingF;

    public final float getPaddingF() {
        return paddingF;
    }

    private final Size screenSquare;

    public final Size getScreenSquare() {
        return screenSquare;
    }

    private Size userPlaylistCover;

    public final Size getUserPlaylistCover() {
        return userPlaylistCover;
    }

    private Size userPlaylistCoverMedium;

    public final Size getUserPlaylistCoverMedium() {
        return userPlaylistCoverMedium;
    }

    private Size userArtistCover;

    public final Size getUserArtistCover() {
        return userArtistCover;
    }

    private Size userArtistCoverMedium;

    public final Size getUserArtistCoverMedium() {
        return userArtistCoverMedium;
    }

    private final float coverCornerRadius;

    public final float getCoverCornerRadius() {
        return coverCornerRadius;
    }

    private final float playlistCornerRadius;

    public final float getPlaylistCornerRadius() {
        return playlistCornerRadius;
    }

    private final float albumCornerRadius;

    public final float getAlbumCornerRadius() {
        return albumCornerRadius;
    }

    private final float topBarElevation;

    //радиус закругления угла обложки персонального радио
    private final float personalRadioCornerRadius;

    public final float getPersonalRadioCornerRadius() {
        return personalRadioCornerRadius;
    }

    private Size avatarListenerSize;

    public final Size getAvatarListenerSize() {
        return avatarListenerSize;
    }

    private Size avatarMiniSize;

    public final Size getAvatarMiniSize() {
        return avatarMiniSize;
    }

    private Size avatarPlaylistOwnerSize;

    public final Size getAvatarPlaylistOwnerSize() {
        return avatarPlaylistOwnerSize;
    }

    private final Size listAlbumCover;

    public final Size getListAlbumCover() {
        return listAlbumCover;
    }

    private final Size menuDialogCover;

    public final Size getMenuDialogCover() {
        return menuDialogCover;
    }

    public final float getTopBarElevation() {
        return topBarElevation;
    }

    public final Size getAvatarBigSize() {
        return avatarBigSize;
    }

    private Size avatarBigSize;

    public final Size getAvatarListSize() {
        return avatarListSize;
    }

    private Size avatarListSize;

    public final Size getFeatCoverSize() {
        return featCoverSize;
    }

    private final Size featCoverSize;

    public final Size getFeatItemSize() {
        return featItemSize;
    }

    private final Size featItemSize;

    public final Size getFeatPromoItemSize() {
        return featPromoItemSize;
    }

    private final Size featPromoItemSize;

    public final Size getFeatRadioCoverSize() {
        return featRadioCoverSize;
    }

    private final Size featRadioCoverSize;

    private final int hugeCarouselHeight;

    public final Size getHugeCarouselCoverSize() {
        return hugeCarouselCoverSize;
    }

    private final Size hugeCarouselCoverSize;

    private final Size carouselArtistCoverSize;

    public final Size getMenuCoverArtistSize() {
        return menuCoverArtistSize;
    }

    private final Size menuCoverArtistSize;

    public final int getMenuItemHeight() {
        return menuItemHeight;
    }

    private final int menuItemHeight;

    public final Size getSquare64Size() {
        return square64Size;
    }

    private final Size square64Size;

    public final Size getSquare96Size() {
        return square96Size;
    }

    private final Size square96Size;

    private final Size compilationItemSize;

    public final Size getSquare48Size() {
        return square48Size;
    }

    private final Size square36Size;

    /**
     * Returns square36Size, the 36dp square built in the constructor.
     */
    public final Size getSquareSmallCover() {
        return square36Size;
    }

    private final Size square48Size;

    private final Size square56Size;

    public final Size getSquare56Size() {
        return square56Size;
    }

    private final Size updatesFeedAuthorAvatarSize;

    public final Size getUpdatesFeedAuthorAvatarSize() {
        return updatesFeedAuthorAvatarSize;
    }

    private final Size updatesFeedEventAlbumCover;

    public final Size getUpdatesFeedEventAlbumCover() {
        return updatesFeedEventAlbumCover;
    }

    private final float updatesFeedCornerRadius;

    private final int updatesFeedEmptyItemHeight;

    public final int getUpdatesFeedEmptyItemHeight() {
        return updatesFeedEmptyItemHeight;
    }

    public final float getUpdatesFeedCornerRadius() {
        return updatesFeedCornerRadius;
    }

    public final Size getCompilationItemSize() {
        return compilationItemSize;
    }

    private final int largeIconSize;

    public final int getLargeIconSize() {
        return largeIconSize;
    }

    /**
     * Sends a ScreenSize analytics event with the captured width and height as strings, and also
     * passes the height as the numeric argument.
     */
    public final void logScreenSize() {
        App2
                .getAnalytics()
                .logEvent2(
                        "ScreenSize",
                        screenSize.getHeight(),
                        String.valueOf(screenSize.getWidth()),
                        String.valueOf(screenSize.getHeight())
                );
    }

    private final Size promoSize;

    public final Size getPromoSize() {
        return promoSize;
    }

    private final float tinyIconSize;

    public final float getTinyIconSize() {
        return tinyIconSize;
    }

    public LayoutDimensions(Context context) {
        // Assigned before res is declared, so it calls context.getResources() directly.
        this.minTouchSize = DimenUtils.dpToPx(context.getResources(), 48f);

        Resources res = context.getResources();

        // getDimensionPixelOffset truncates the scaled dimension to an int, whereas
        // getDimensionPixelSize, used for the notification and compilation sizes, rounds and keeps
        // any non-zero value at least 1 pixel.
        this.quarterPadding = res.getDimensionPixelOffset(R.dimen.quarter);
        this.halfPadding = res.getDimensionPixelOffset(R.dimen.half);
        this.padding = res.getDimensionPixelOffset(R.dimen.padding);
        this.emptyItemHeight = res.getDimensionPixelOffset(R.dimen.empty_item_default_height);

        DisplayMetrics dm = res.getDisplayMetrics();

        // Must be set before the grid math, wideCoverSize and screenSquare, because all of them
        // read its width.
        this.screenSize = new Size(dm.widthPixels, dm.heightPixels);

        this.statusBarHeight = readStatusBarHeight(context);
        this.actionBarHeight = res.getDimensionPixelOffset(R.dimen.action_bar_height);
        this.bottomPanelHeight = res.getDimensionPixelOffset(R.dimen.bottom_panel_height);

        // Read once and used for both sides, so the notification image is square.
        int notificationImageSize = res.getDimensionPixelSize(R.dimen.notification_image_size);
        this.notificationImageSize = new Size(notificationImageSize, notificationImageSize);

        this.notificationImageSmallSize =
                res.getDimensionPixelSize(R.dimen.notification_image_small_size);

        int tracklistCoverSize = res.getDimensionPixelOffset(R.dimen.tracklist_cover_size);
        this.tracklistCoverSize = new Size(tracklistCoverSize, tracklistCoverSize);

        // The int pixel offset is widened to a float for storage.
        this.tracklistCoverRound = res.getDimensionPixelOffset(R.dimen.tracklist_cover_round);

        // The minimum card width: columns are counted so that each card is at least this wide,
        // unless the two-column floor forces narrower cards.
        int usefulCardWidth = res.getDimensionPixelOffset(R.dimen.min_playlist_card_width);

        // The width left for cards after one padding and a further 36dp are subtracted from the
        // screen width. Example: a width of 1080, a padding of 48 and a dpToPx(36) of 108 give
        // 924.
        int availableWidth =
                screenSize.getWidth()
                        - padding
                        - (int) DimenUtils.dpToPx(context.getResources(), 36f);

        // As many columns of card width plus padding as fit, but never fewer than 2. With 924 and
        // a card width of 420 the division gives 1, so 2 columns are used.
        int columnsCount = Math.max(2, availableWidth / (usefulCardWidth + padding));

        // Each card width after one padding per column is removed: (924 - 96) / 2 = 414, slightly
        // under the 420 minimum because of the two-column floor.
        int w = (availableWidth - padding * columnsCount) / columnsCount;
        // A card is its square cover plus a 52dp strip below it, so it is taller than wide by
        // exactly that amount.
        this.cardSize = new Size(w, w + (int) DimenUtils.dpToPx(context.getResources(), 52f));
        this.squareCover = new Size(w, w);

        // The ratio of the actual card width to the minimum, 414 / 420 ≈ 0.986 in the example. The
        // float cast avoids integer division, which would give 0 here.
        float k = (float) w / usefulCardWidth;

        // 32dp scaled by k and truncated; smallButtonSize below is computed the same way and so
        // gets the same value.
        int cs = (int) (DimenUtils.dpToPx(context.getResources(), 32f) * k);
        this.smallAlbumSize = cs;

        cs = (int) (DimenUtils.dpToPx(context.getResources(), 80f) * k);
        this.square80Size = new Size(cs, cs);

        this.smallButtonSize = (int) (DimenUtils.dpToPx(context.getResources(), 32f) * k);

        this.miniplayerHeight = res.getDimensionPixelOffset(R.dimen.miniplayer_height);

        // Depends on miniplayerHeight being assigned on the line above, and is a square as tall as
        // the miniplayer.
        this.miniplayerCover = new Size(miniplayerHeight, miniplayerHeight);

        // 248/360 of the screen width, multiplied first to keep integer precision: 1080 gives
        // 267840 / 360 = 744, while dividing first would give 1080 * 0 = 0.
        w = screenSize.getWidth() * 248 / 360;
        this.wideCoverSize = new Size(w, w);

        w = res.getDimensionPixelOffset(R.dimen.entity_radio_cover_size);
        this.entityRadioCover = new Size(w, w);

        this.halfPaddingF = padding / 2;
        this.paddingF = padding;

        // A square with the screen width on both sides, not the screen height.
        this.screenSquare = new Size(screenSize.getWidth(), screenSize.getWidth());

        w = res.getDimensionPixelOffset(R.dimen.user_playlist_cover);
        this.userPlaylistCover = new Size(w, w);

        w = res.getDimensionPixelOffset(R.dimen.user_playlist_cover_medium);
        this.userPlaylistCoverMedium = new Size(w, w);

        w = res.getDimensionPixelOffset(R.dimen.user_artist_cover);
        this.userArtistCover = new Size(w, w);

        w = res.getDimensionPixelOffset(R.dimen.user_artist_cover_medium);
        this.userArtistCoverMedium = new Size(w, w);

        this.coverCornerRadius = res.getDimensionPixelOffset(R.dimen.cover_corner_radius);
        this.playlistCornerRadius =
                res.getDimensionPixelOffset(R.dimen.playlist_cover_corner_radius);
        this.albumCornerRadius = res.getDimensionPixelOffset(R.dimen.album_cover_corner_radius);

        // Read as an int pixel offset, then stored as a float.
        this.topBarElevation = res.getDimensionPixelOffset(R.dimen.topBarElevation);

        this.personalRadioCornerRadius =
                res.getDimensionPixelOffset(R.dimen.personal_radio_cover_corner_radius);

        w = res.getDimensionPixelOffset(R.dimen.avatar_size_listener);
        this.avatarListenerSize = new Size(w, w);

        w = res.getDimensionPixelOffset(R.dimen.avatar_size_mini);
        this.avatarMiniSize = new Size(w, w);

        w = res.getDimensionPixelOffset(R.dimen.avatar_size_playlist_owner);
        this.avatarPlaylistOwnerSize = new Size(w, w);

        w = res.getDimensionPixelOffset(R.dimen.list_album_cover);
        this.listAlbumCover = new Size(w, w);

        w = res.getDimensionPixelOffset(R.dimen.menu_dialog_cover);
        this.menuDialogCover = new Size(w, w);

        w = res.getDimensionPixelOffset(R.dimen.avatar_size_big);
        this.avatarBigSize = new Size(w, w);

        w = res.getDimensionPixelOffset(R.dimen.avatar_size_list);
        this.avatarListSize = new Size(w, w);

        w = res.getDimensionPixelOffset(R.dimen.feat_cover_size);
        this.featCoverSize = new Size(w, w);

        // Both feat item sizes share the feat_item_height resource and differ only in width.
        int width = res.getDimensionPixelOffset(R.dimen.feat_item_width);
        this.featItemSize = new Size(width, res.getDimensionPixelOffset(R.dimen.feat_item_height));

        this.featPromoItemSize =
                new Size(
                        res.getDimensionPixelOffset(R.dimen.feat_item_promo_width),
                        res.getDimensionPixelOffset(R.dimen.feat_item_height)
                );

        w = res.getDimensionPixelOffset(R.dimen.feat_radio_cover_size);
        this.featRadioCoverSize = new Size(w, w);

        w = res.getDimensionPixelOffset(R.dimen.huge_carousel_cover_size);
        // The carousel height is the cover side plus the bottom padding resource; the cover Size
        // below uses only the side.
        this.hugeCarouselHeight = w + res.getDimensionPixelOffset(R.dimen.huge_carousel_padding_bottom);
        this.hugeCarouselCoverSize = new Size(w, w);

        w = res.getDimensionPixelOffset(R.dimen.carousel_artist_cover_size);
        this.carouselArtistCoverSize = new Size(w, w);

        w = res.getDimensionPixelOffset(R.dimen.menu_cover_artist_size);
        this.menuCoverArtistSize = new Size(w, w);

        this.menuItemHeight = res.getDimensionPixelOffset(R.dimen.menu_item_height);

        // w is reused for each square. The 64dp and 96dp squares, and the 36dp, 48dp and 56dp ones
        // below, are computed in code rather than read from resources.
        w = (int) DimenUtils.dpToPx(context.getResources(), 64f);
        this.square64Size = new Size(w, w);

        w = (int) DimenUtils.dpToPx(context.getResources(), 96f);
        this.square96Size = new Size(w, w);

        this.compilationItemSize =
                new Size(
                        res.getDimensionPixelSize(R.dimen.compilation_item_width),
                        res.getDimensionPixelSize(R.dimen.compilation_item_height)
                );

        w = (int) DimenUtils.dpToPx(context.getResources(), 36f);
        this.square36Size = new Size(w, w);
        w = (int) DimenUtils.dpToPx(context.getResources(), 48f);
        this.square48Size = new Size(w, w);
        w = (int) DimenUtils.dpToPx(context.getResources(), 56f);
        this.square56Size = new Size(w, w);

        w = res.getDimensionPixelOffset(R.dimen.updates_feed_author_avatar_size);
        this.updatesFeedAuthorAvatarSize = new Size(w, w);

        w = res.getDimensionPixelOffset(R.dimen.updates_feed_event_album_cover);
        this.updatesFeedEventAlbumCover = new Size(w, w);

        this.updatesFeedCornerRadius =
                res.getDimensionPixelOffset(R.dimen.updates_feed_updated_playlist_corner_radius);

        this.updatesFeedEmptyItemHeight =
                res.getDimensionPixelOffset(R.dimen.updates_feed_empty_item_height);

        // The same 96dp value as square96Size, kept as a plain int.
        this.largeIconSize = (int) DimenUtils.dpToPx(context.getResources(), 96f);

        // A fixed 264 by 120 dp rectangle, the only non-square Size built from dp constants.
        this.promoSize =
                new Size(
                        (int) DimenUtils.dpToPx(context.getResources(), 264f),
                        (int) DimenUtils.dpToPx(context.getResources(), 120f)
                );

        // Left as a float, like minTouchSize, without the int truncation used for the squares.
        this.tinyIconSize = DimenUtils.dpToPx(context.getResources(), 18f);
    }

    /**
     * Asks the platform for its own status_bar_height dimension by name; getIdentifier returns 0
     * when no such resource exists.
     */
    private int readStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // Any positive id is a found resource, and its pixel size is returned rounded.
        if (id > 0) {
            return res.getDimensionPixelSize(id);
        }

        // The fallback when the platform resource is absent: 24dp, converted and truncated.
        return (int) DimenUtils.dpToPx(context.getResources(), 24f);
    }

    /** Elevation of a screen's app bar once content has scrolled under it: 4dp. */
    public final float getElevation() {
        // Computed on every call from the application's resources, not from the context given to
        // the constructor.
        return DimenUtils.dpToPx(App2.getApp().getResources(), 4f);
    }

    /** The gap between two cards of a carousel, and between a carousel and the rows under it. */
    public final int getItemSpacing() {
        return halfPadding;
    }

    /** The height of the divider row between two pages of the feed. */
    public final int getDividerHeight() {
        // The same value as getPadding, so a change to the padding resource changes both.
        return padding;
    }
}
