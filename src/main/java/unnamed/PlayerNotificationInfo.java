/*
 * Supplies the player notification with its title, subtitle, artist, cover bitmap and tap intent,
 * switching to ad content whenever the player reports itself muted. Each getter reads the current
 * track, track list or ad cover from the player at call time. Covers go through one shared
 * CoverTarget that remembers the last requested Photo and its bitmap: getLargeIcon returns that
 * bitmap for an unchanged cover, otherwise returns the placeholder and starts a photo-cache load
 * whose result reaches the notification callback, with the invalidate callback invoked one second
 * later.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.AbsTrackImpl;
import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.entities.PlayerTrackView;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.ui.main.MainActivity;

/**
 * Отображение информации в уведомлении плеера
 *
 * @see MediaNotification.NotificationInfoProvider
 */
public final class PlayerNotificationInfo implements MediaNotification.NotificationInfoProvider {
    private final Context context;
    private final FreePlayer freePlayer;
    private final Function0<Unit> invalidateCallback;
    /**
     * Square edge of every cover bitmap: 188 dp converted to pixels, used for both placeholders
     * and as the load size.
     */
    private final int coverSize;
    private final Bitmap placeholderCover;
    private final CoverTarget coverTarget;

    private boolean debugEnabled;

    public PlayerNotificationInfo(
            Context context,
            FreePlayer myPlayer,
            Function0<Unit> invalidateNotificationCallback
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(myPlayer, "myPlayer");
        Intrinsics.checkNotNullParameter(invalidateNotificationCallback, "invalidateNotificationCallback");
        this.context = context;
        this.freePlayer = myPlayer;
        this.invalidateCallback = invalidateNotificationCallback;

        // placeholderCover must be assigned before coverTarget is created, because the CoverTarget
        // constructor copies it as its initial bitmap and fails on null.
        coverSize = (int) DimenUtils.dpToPx(context.getResources(), 188f);
        placeholderCover = BitmapUtils.drawableToBitmap(
                DrawableUtils2.getDrawable(context.getResources(), R.drawable.placeholder_notification_cover, context.getTheme()),
                coverSize,
                coverSize
        );
        coverTarget = new CoverTarget(context, Photo.Companion.getEMPTY());
    }

    // Open the app on notification tap
    @Override
    public PendingIntent getContentIntent(PlayerHost player) {
        Intrinsics.checkNotNullParameter(player, "player");
        // Debug-only log of the current index and track name; a missing track or name is logged as
        // null.
        if (debugEnabled) {
            final int currentIndex = freePlayer.getCurrentIndex();
            final PlayerTrackView trackView = freePlayer.getDataSource().getCurrentTrack();
            final AbsTrackImpl track = trackView == null ? null : trackView.getTrack();
            final String name = track == null ? null : track.getName();
            Logger2.logDebug(currentIndex + " " + name);
        }

        // The tap opens MainActivity with a fixed action and a data URI made of the clientApi
        // value, "/id=" and the app's unique ID; request code 1 with FLAG_UPDATE_CURRENT makes
        // repeated calls resolve to the same PendingIntent, and FLAG_IMMUTABLE keeps other apps
        // from altering it.
        final Intent intent = new Intent(context, MainActivity.class);
        intent.setAction("com.uma.musicvl.PLAYER");

        final String api = App2.getDebugApiSet().clientApi;
        final Uri uri = Uri.parse(api + "/id=" + App2.getAppVersion().uniqueId());
        intent.setData(uri);

        return PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public String getArtistName(PlayerHost player) {
        Intrinsics.checkNotNullParameter(player, "player");

        // No artist in the muted (ad) state; otherwise null as well when there is no current
        // track.
        if (!freePlayer.isMuted()) {
            final PlayerTrackView track = freePlayer.getDataSource().getCurrentTrack();
            return track == null ? null : track.artistDisplayName();
        }

        return null;
    }


    @Override
    public Bitmap getLargeIcon(PlayerHost player, MediaNotification.NotificationCallback callback) {
        Intrinsics.checkNotNullParameter(player, "player");
        Intrinsics.checkNotNullParameter(callback, "callback");

        final Photo cover;
        // Track branch: when there is no current track or it has no cover, the target is reset to
        // the placeholder with a null cover and returned without any load.
        if (!freePlayer.isMuted()) {
            // Обложка текущего трека, без неё показываем заглушку
            final PlayerTrackView track = freePlayer.getDataSource().getCurrentTrack();
            cover = track == null ? null : track.getCover();
            if (cover == null) {
                coverTarget.setBitmap(placeholderCover);
                coverTarget.setCover(cover);
                return coverTarget.getBitmap3();
            }
        } else {
            // Для рекламы без сохранённой обложки показываем заглушку
            cover = freePlayer.getCoverPhoto();
            // Ad covers with an ID of zero or less start no load: an unchanged cover returns the
            // cached bitmap; otherwise the ad placeholder is drawn when getAudioEffectsEvent is
            // non-null and the normal placeholder when it is null.
            if (cover.get_id() <= 0L) {
                if (Intrinsics.areEqual(coverTarget.getCover(), cover)) {
                    return coverTarget.getBitmap3();
                }
                coverTarget.setBitmap(freePlayer.getAudioEffectsEvent() == null
                        ? placeholderCover
                        : BitmapUtils.drawableToBitmap(
                                DrawableUtils2.getDrawable(context.getResources(), R.drawable.placeholder_notification_ad, context.getTheme()),
                                coverSize,
                                coverSize
                        )
                );

                coverTarget.setCover(cover);
                return coverTarget.getBitmap3();
            }
        }

        // Reached with a non-null track cover or an ad cover with a positive ID; if it equals the
        // cover last requested, the stored bitmap (loaded or still the placeholder) is returned,
        // so repeated refreshes start no duplicate loads.
        if (Intrinsics.areEqual(coverTarget.getCover(), cover)) {
            return coverTarget.getBitmap3();
        }

        // New cover: it is recorded first so later calls see it as current, the placeholder is
        // shown until the load ends, the callback is kept for onBitmapLoaded, and the tag is
        // cleared before the target goes to the loader.
        coverTarget.setCover(cover);
        coverTarget.setBitmap(placeholderCover);
        coverTarget.setCallback(callback);
        coverTarget.setTag(Unit.INSTANCE, null);

        App2.getPhotoCache()
                .load(coverTarget, cover)
                .setDimensions(coverSize, coverSize)
                .setCallback((o, bitmap) -> coverTarget.setBitmap(bitmap))
                .start();

        // Normally still the placeholder here; the loaded cover arrives later through the
        // notification callback.
        return coverTarget.getBitmap3();
    }

    @Override
    public String getTitle(PlayerHost player) {
        Intrinsics.checkNotNullParameter(player, "player");

        // While muted the title is the ad title resource; otherwise the track's display name, or
        // an empty string when there is no track or name, so this never returns null.
        if (freePlayer.isMuted()) {
            String string = context.getString(R.string.ad_player_title);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.ad_player_title)");
            return string;
        }

        PlayerTrackView track = freePlayer.getDataSource().getCurrentTrack();
        String str = track == null ? null : track.displayName();
        return str == null ? "" : str;
    }

    @Override
    public String getSubtitle(PlayerHost player) {
        Intrinsics.checkNotNullParameter(player, "player");

        // No subtitle while muted; otherwise the current track list's name, or null when there is
        // no track list.
        if (freePlayer.isMuted()) {
            return null;
        }
        final Tracklist tracklist = freePlayer.getTracklist();
        return tracklist == null ? null : tracklist.name();
    }

    /**
     * Image-loader target keyed by Unit instead of a view; it holds the bitmap shown in the
     * notification, the Photo that bitmap belongs to, the notification callback and the loader's
     * tag.
     */
    public final class CoverTarget extends ImageLoader.ImageTarget<Unit> {
        private final Context context;

        private Bitmap bitmap;

        private MediaNotification.NotificationCallback callback;

        private Photo cover;

        private Object tag;

        public CoverTarget(Context context, Photo cover) {
            super(Unit.INSTANCE);

            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
            this.cover = cover;
            Bitmap bitmap2 = placeholderCover;
            Intrinsics.checkNotNullExpressionValue(bitmap2, "coverPlaceholder");
            this.bitmap = bitmap2;
        }

        @Override
        public Context getContext(Unit imageView) {
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            return this.context;
        }

        @Override
        public Object getTag(Unit imageView) {
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            return this.tag;
        }

        @Override
        public void setTag(Unit imageView, Object tag) {
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            this.tag = tag;
        }

        @Override
        public boolean isRetainable() {
            return true;
        }

        @Override
        public void onBitmapLoaded(ImageLoader<Unit> request, Unit view, Drawable drawable, boolean z) {
            Bitmap bitmap2;
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(view, "view");

            // Only a BitmapDrawable replaces the bitmap; any other drawable keeps the current one,
            // which the callback then receives again.
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap3 = ((BitmapDrawable) drawable).getBitmap();
                Intrinsics.checkNotNullExpressionValue(bitmap3, "d.bitmap");
                bitmap2 = bitmap3;
            } else {
                bitmap2 = this.bitmap;
            }

            this.bitmap = bitmap2;
            MediaNotification.NotificationCallback notificationCallback = this.callback;
            if (notificationCallback != null) {
                notificationCallback.onCoverReady(bitmap2);
            }

            // Обновляем уведомление через секунду
            PriorityExecutors.mainHandler.postDelayed(() -> {
                // Runs on the main handler one second after the callback got the bitmap; each
                // finished load posts its own invalidation.
                invalidateCallback.invoke();
            }, 1000L);
        }

        public final Photo getCover() {
            return this.cover;
        }

        public final void setCover(Photo cover) {
            this.cover = cover;
        }

        public final Bitmap getBitmap3() {
            return this.bitmap;
        }

        /**
         * Rejects null, so the target's bitmap is never null after construction.
         */
        public final void setBitmap(Bitmap bitmap2) {
            Intrinsics.checkNotNullParameter(bitmap2, "<set-?>");
            this.bitmap = bitmap2;
        }

        public final void setCallback(MediaNotification.NotificationCallback notificationCallback) {
            this.callback = notificationCallback;
        }
    }
}
