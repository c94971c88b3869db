/*
 * Supplies the media notification's title, text, subtext, large icon and tap intent from the
 * MusicPlayer state. While isMuted() is true, the title becomes the ad_player_title string and the
 * text and subtext are null. CoverTarget holds the photo currently shown and its bitmap, and
 * getCurrentLargeIcon always returns that bitmap at once. When the photo changes, it starts an
 * asynchronous load through App2's photo cache. When the image arrives, CoverTarget keeps the
 * bitmap, hands it to ExoPlayer's BitmapCallback and posts invalidateCallback.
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
import android.os.Handler;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.AbsTrackImpl;
import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.entities.PlayerTrackView;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.ui.main.MainActivity;

public final class PlayerNotificationProvider implements PlayerNotificationManager.MediaDescriptionAdapter {

    /**
     * State shared by getCurrentLargeIcon and the image loader callbacks; it decides whether a new
     * cover load is needed.
     */
    private final CoverTarget coverTarget;
    /**
     * When true, createCurrentContentIntent logs the current index and track name before it builds
     * the intent.
     */
    private boolean debugLogging;
    private final MusicPlayer playerController;
    private final Context context;
    private final Bitmap placeholderCover;
    private final Function0 invalidateCallback;
    private final int coverSize;

    public PlayerNotificationProvider(Context context, MusicPlayer myPlayer, Function0 invalidateNotificationCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(myPlayer, "myPlayer");
        Intrinsics.checkNotNullParameter(invalidateNotificationCallback, "invalidateNotificationCallback");
        this.context = context;
        this.playerController = myPlayer;
        this.invalidateCallback = invalidateNotificationCallback;

        // Converts 188 dp to pixels; the placeholder, the ad bitmap and the requested load
        // dimensions all use this size, so every icon comes out square and the same size.
        int size = (int) DimenUtils.dpToPx(context.getResources(), 188.0f);
        this.coverSize = size;
        Drawable placeholderDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.placeholder_notification_cover, context.getTheme());

        this.placeholderCover = BitmapUtils.drawableToBitmap(placeholderDrawable, size, size);
        // Must follow the placeholderCover assignment, because the CoverTarget constructor reads
        // placeholderCover and rejects null.
        this.coverTarget = new CoverTarget(context, Photo.Companion.getEMPTY());
    }

    /**
     * Load callback that stores the decoded bitmap in coverTarget; onResourceReady also sets the
     * bitmap and is the path that notifies ExoPlayer.
     */
    private static void onCoverLoaded(PlayerNotificationProvider this$0, Object obj, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(obj, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        this$0.coverTarget.setBitmap(bitmap);
    }

    @Override
    public PendingIntent createCurrentContentIntent(Player player) {
        Intrinsics.checkNotNullParameter(player, "player");
        if (this.debugLogging) {
            int currentIndex = this.playerController.getCurrentIndex();
            PlayerTrackView currentView = this.playerController.getDataSource().getCurrentTrack();
            AbsTrackImpl track;
            String trackName;
            if (currentView != null && (track = currentView.getTrack()) != null) {
                trackName = track.getName();
            } else {
                trackName = null;
            }
            Logger2.logDebug(currentIndex + " " + trackName);
        }
        Intent intent = new Intent(this.context, MainActivity.class);
        intent.setAction("com.uma.musicvl.PLAYER");
        intent.setData(Uri.parse(App2.getDebugApiSet().clientApi + "/id=" + App2.getAppVersion().uniqueId()));
        // Request code 1 with FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT.
        // Because the request code is the same, each call updates the
        // extras of the existing PendingIntent instead of making a new one.
        return PendingIntent.getActivity(this.context, 1, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public String getCurrentContentTitle(Player player) {
        String text;
        Intrinsics.checkNotNullParameter(player, "player");
        // Never returns null: it gives the ad title while muted, otherwise the track's display
        // name, and "" when there is no track or no name.
        if (this.playerController.isMuted()) {
            String string = this.context.getString(R.string.ad_player_title);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.ad_player_title)");
            return string;
        }
        PlayerTrackView currentView = this.playerController.getDataSource().getCurrentTrack();
        if (currentView != null) {
            text = currentView.displayName();
            if (text != null) {
                return text;
            }
        }
        return "";
    }

    @Override
    public String getCurrentContentText(Player player) {
        Intrinsics.checkNotNullParameter(player, "player");
        if (this.playerController.isMuted()) {
            return null;
        }
        // A null result leaves the notification without a content line; this happens while muted
        // or when no track is current.
        PlayerTrackView currentView = this.playerController.getDataSource().getCurrentTrack();
        if (currentView == null) {
            return null;
        }
        return currentView.artistDisplayName();
    }

    @Override
    public String getCurrentSubText(Player player) {
        Intrinsics.checkNotNullParameter(player, "player");
        if (this.playerController.isMuted()) {
            return null;
        }
        // Shows the current tracklist's name, or nothing when no tracklist is set.
        Tracklist tracklist2 = this.playerController.getTracklist();
        if (tracklist2 == null) {
            return null;
        }
        return tracklist2.name();
    }

    @Override
    public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
        Photo cover;
        Bitmap bitmap;
        Intrinsics.checkNotNullParameter(player, "player");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // While muted, the cover comes from getCoverPhoto(). An id of 0 or less is a local image:
        // no load runs, and a bundled bitmap is chosen right here. An id above 0 falls through to
        // the normal load path further down.
        if (this.playerController.isMuted()) {
            cover = this.playerController.getCoverPhoto();
            if (cover.get_id() <= 0) {
                // When the same local photo is already shown, the cached bitmap is reused, so the
                // ad drawable is not converted to a bitmap again.
                if (Intrinsics.areEqual(this.coverTarget.getPhoto(), cover)) {
                    return this.coverTarget.getBitmap();
                }
                CoverTarget coverTarget = this.coverTarget;
                // Uses the plain placeholder when getAudioEffectsEvent() is null, and the ad
                // placeholder drawable scaled to coverSize otherwise.
                if (this.playerController.getAudioEffectsEvent() == null) {
                    bitmap = this.placeholderCover;
                } else {
                    Drawable adDrawable = ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.placeholder_notification_ad, this.context.getTheme());
                    int size = this.coverSize;
                    bitmap = BitmapUtils.drawableToBitmap(adDrawable, size, size);
                    Intrinsics.checkNotNullExpressionValue(bitmap, "toBitmap(ResourcesCompat…ntext.theme), size, size)");
                }
                coverTarget.setBitmap(bitmap);
                this.coverTarget.setPhoto(cover);
                return this.coverTarget.getBitmap();
            }
        } else {
            PlayerTrackView currentView = this.playerController.getDataSource().getCurrentTrack();
            if (currentView == null) {
                cover = null;
            } else {
                cover = currentView.getCover();
            }
            if (cover == null) {
                // Records a null photo, so the next track that has a cover always differs and
                // starts a load.
                this.coverTarget.setBitmap(this.placeholderCover);
                this.coverTarget.setPhoto(cover);
                return this.coverTarget.getBitmap();
            }
        }
        // Only a change of photo starts a load. Repeated calls for the same photo return whatever
        // bitmap is held, the placeholder until the load finishes. For example, on a switch from
        // track A to B, the first call returns the placeholder, and B's cover reaches ExoPlayer
        // later through callback.onBitmap.
        if (!Intrinsics.areEqual(this.coverTarget.getPhoto(), cover)) {
            this.coverTarget.setPhoto(cover);
            this.coverTarget.setBitmap(this.placeholderCover);
            this.coverTarget.setCallback(callback);
            // Clears the tag that the image loader reads back through getTag before the new
            // request is started.
            this.coverTarget.setTag(Unit.INSTANCE, null);
            App2.getPhotoCache().request(this.coverTarget, cover).setDimensions(this.coverSize, this.coverSize).setCallback((source, loadedBitmap) -> {
                onCoverLoaded(this, source, loadedBitmap);
            }).start();
        }
        return this.coverTarget.getBitmap();
    }

    /**
     * Static accessors that let the inner CoverTarget read the outer instance's private fields.
     */
    public static final Bitmap getPlaceholderCover(PlayerNotificationProvider playerNotificationProvider) {
        return playerNotificationProvider.placeholderCover;
    }

    public static final Function0 getInvalidateCallback(PlayerNotificationProvider playerNotificationProvider) {
        return playerNotificationProvider.invalidateCallback;
    }

    /**
     * Image loader target whose view type is Unit, so no real view is bound. It keeps the last
     * bitmap, the photo it belongs to and the ExoPlayer callback that is waiting for it.
     */
    public final class CoverTarget extends ImageLoader.ImageTarget<Unit> {
        private Bitmap bitmap;
        private PlayerNotificationManager.BitmapCallback callback;
        private final Context context;
        private Photo photo;
        private Object tag;

        public CoverTarget(Context context, Photo photo) {
            super(Unit.INSTANCE);
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
            this.photo = photo;
            // The bitmap starts as the placeholder and setBitmap rejects null, so getBitmap never
            // returns null.
            Bitmap coverPlaceholder = PlayerNotificationProvider.getPlaceholderCover(PlayerNotificationProvider.this);
            Intrinsics.checkNotNullExpressionValue(coverPlaceholder, "coverPlaceholder");
            this.bitmap = coverPlaceholder;
        }

        private static void invokeInvalidateCallback(PlayerNotificationProvider this$0) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            PlayerNotificationProvider.getInvalidateCallback(this$0).invoke();
        }

        @Override
        public boolean isReusable() {
            return true;
        }

        @Override
        public void onResourceReady(ImageLoader<Unit> request, Unit view, Drawable drawable, boolean z) {
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(view, "view");
            // When the drawable is not a BitmapDrawable, the previous bitmap is kept, but it is
            // still handed to the callback and the refresh is still posted.
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                Intrinsics.checkNotNullExpressionValue(bitmap, "d.bitmap");
                this.bitmap = bitmap;
            }
            PlayerNotificationManager.BitmapCallback callback = this.callback;
            if (callback != null) {
                callback.onBitmap(this.bitmap);
            }
            Handler handler = PriorityExecutors.mainHandler;
            PlayerNotificationProvider this$0 = PlayerNotificationProvider.this;
            // Refresh the notification a moment after the cover arrives
            handler.postDelayed(() -> {
                invokeInvalidateCallback(this$0);
            }, 1000L);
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
        public void setTag(Unit imageView, Object obj) {
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            this.tag = obj;
        }

        public final Photo getPhoto() {
            return this.photo;
        }

        public final Bitmap getBitmap() {
            return this.bitmap;
        }

        /**
         * Photo may be null; getCurrentLargeIcon stores null when the current track has no cover.
         */
        public final void setPhoto(Photo photo) {
            this.photo = photo;
        }

        public final void setBitmap(Bitmap bitmap) {
            Intrinsics.checkNotNullParameter(bitmap, "<set-?>");
            this.bitmap = bitmap;
        }

        public final void setCallback(PlayerNotificationManager.BitmapCallback callback) {
            this.callback = callback;
        }
    }
}
