/*
 * Builds the media-session metadata that ExoPlayer's MediaSessionConnector asks for. It draws on
 * either the current music track or, while the player is muted, an audio-effects event that is
 * flagged as an advertisement. Each getMetadata call fills the text fields at once and, once per
 * item, starts an asynchronous cover load. ArtLoadTarget stores the resulting bitmap and
 * invalidates the session, so a later getMetadata call includes the art. The fields lastTrack,
 * artKey and artBitmap belong to one item and are reset together whenever the item changes.
 */
package unnamed;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.media.MediaMetadataCompat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.AbsPlaylist;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.PlayerTrackView;
import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.model.entities.TrackView;

public final class MediaMetadataProvider implements MediaSessionConnector.MediaMetadataProvider {
    private final MediaMetadataCompat emptyMetadata;
    /**
     * The item the current art state belongs to, compared on every call with a null-safe equality
     * check to detect a change.
     */
    private Object lastTrack;
    /**
     * Written only through setBitmap from the load callback; it stays null until a cover or
     * fallback drawable arrives.
     */
    private Bitmap artBitmap;
    /**
     * Read and written by ArtLoadTarget's getModel and setModel; while it is null, getMetadata
     * starts a new cover request.
     */
    private Object artKey;
    private MediaMetadataCompat cachedMetadata;

    private final MusicPlayer player;

    private final MediaSessionConnector mediaSessionConnector;

    public MediaMetadataProvider(MusicPlayer player, MediaSessionConnector mediaSessionConnector) {
        Intrinsics.checkNotNullParameter(player, "player");
        Intrinsics.checkNotNullParameter(mediaSessionConnector, "connector");
        this.player = player;
        this.mediaSessionConnector = mediaSessionConnector;

        MediaMetadataCompat build = new MediaMetadataCompat.Builder().build();
        Intrinsics.checkNotNull(build);
        this.emptyMetadata = build;
    }

    @Override
    public MediaMetadataCompat getMetadata(Player exoPlayer) {
        Intrinsics.checkNotNullParameter(exoPlayer, "exoPlayer");
        Object trackInfo;
        // When muted, the item is the audio-effects event rather than the data source's current
        // track, so switching mute state also counts as an item change.
        if (player.isMuted()) {
            trackInfo = this.player.getAudioEffectsEvent();
        } else {
            PlayerTrackView playerTrack = this.player.getDataSource().getCurrentTrack();
            trackInfo = playerTrack != null ? playerTrack.getTrack() : null;
        }

        // A different item is playing: forget the art loaded for the previous one
        if (!Intrinsics.areEqual(trackInfo, this.lastTrack)) {
            // Clearing artKey here lets the branches below start a fresh cover request within this
            // same call.
            this.cachedMetadata = null;
            this.artKey = null;
            this.artBitmap = null;
            this.lastTrack = trackInfo;
        }

        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        if (trackInfo instanceof MusicTrack) {
            // If the database has no view for this id, no text fields or cover request are added,
            // and the result carries only the duration and any art.
            TrackView track = App2.getDatabase().getTrackDao().getTrackView((TrackId) trackInfo);
            if (track != null) {
                // The artist name fills both the artist and the display-subtitle keys.
                builder.putString("android.media.metadata.MEDIA_ID", String.valueOf(track.get_id()))
                        .putString("android.media.metadata.ARTIST", track.getArtistName())
                        .putString("android.media.metadata.DISPLAY_SUBTITLE", track.getArtistName());
                AbsPlaylist album = track.getAlbum();
                if (album != null) {
                    builder.putString("android.media.metadata.ALBUM", album.getName());
                }

                // Explicit tracks are flagged with 1, and other tracks leave the key absent.
                if (track.getFlags().contains(MusicTrack.Flags.EXPLICIT)) {
                    builder.putLong("android.media.IS_EXPLICIT", 1L);
                }

                builder.putString("android.media.metadata.TITLE", track.getName());
                builder.putString("android.media.metadata.DISPLAY_TITLE", track.getName());

                // Supplies the generic track drawable that is passed to the request through
                // setSource.
                final class ArtFallback extends Lambda<Drawable> implements Function0<Drawable> {
                    ArtFallback() {
                        super(0);
                    }

                    @Override
                    public final Drawable invoke() {
                        return AppCompatResources.getDrawable(MediaMetadataProvider.this.getPlayer().getContext(), R.drawable.ic_track);
                    }
                }

                // The cover loads asynchronously, once per item (the request keeps its key in artKey). This build never
                // includes it. It reaches a later build only after ArtLoadTarget.onResourceReady stores the bitmap.
                if (this.artKey == null) {
                    App2.getPhotoCache().request(new ArtLoadTarget(), track.getCover())
                            .setDimensions(App2.getLayoutDimensions().getNotificationImageSize(), App2.getLayoutDimensions().getNotificationImageSize())
                            .setSource(new ArtFallback()).start();
                }
            }
        } else if (player.isMuted()) {
            // The event is read again here, so the title is null when no event is present.
            AudioEffectsEvent event = player.getAudioEffectsEvent();
            String advertisementTitle = event != null ? event.title : null;
            builder.putString("android.media.metadata.TITLE", advertisementTitle);
            builder.putString("android.media.metadata.DISPLAY_TITLE", advertisementTitle);
            // The current time in milliseconds makes the media ID differ on every build, even for
            // the same event.
            builder.putString("android.media.metadata.MEDIA_ID", "AD_" + System.currentTimeMillis());

            final class AdFallback extends Lambda<Drawable> implements Function0<Drawable> {
                AdFallback() {
                    super(0);
                }

                @Override
                public final Drawable invoke() {
                    return ResourcesCompat.getDrawable(MediaMetadataProvider.this.getPlayer().getContext().getResources(), R.drawable.placeholder_notification_ad, MediaMetadataProvider.this.getPlayer().getContext().getTheme());
                }
            }

            if (this.artKey == null) {
                App2.getPhotoCache().request(new ArtLoadTarget(), CoverPhotoHelper.instance.loadCoverPhoto(player.getAudioEffectsEvent()))
                        .setDimensions(App2.getLayoutDimensions().getNotificationImageSize(), App2.getLayoutDimensions().getNotificationImageSize())
                        .setSource(new AdFallback()).start();
            }
            // Marks the metadata as an advertisement with the value 1.
            builder.putLong("android.media.metadata.ADVERTISEMENT", 1L);
        }

        // Every build reports an unknown duration of -1, whichever branch ran.
        builder.putLong("android.media.metadata.DURATION", -1L);
        Bitmap currentArt = this.artBitmap;
        // Art is attached only after a load has finished for the current item, so the first build
        // for a new item has none.
        if (currentArt != null) {
            builder.putBitmap("android.media.metadata.ART", currentArt);
        }

        this.cachedMetadata = builder.build();

        return this.cachedMetadata;
    }

    public final MediaSessionConnector getConnector() {
        return this.mediaSessionConnector;
    }

    public final Object getArtKey() {
        return this.artKey;
    }

    public final void setArtKey(Object key) {
        this.artKey = key;
    }

    public final MusicPlayer getPlayer() {
        return this.player;
    }

    /**
     * Routes the loader's model key through the provider's artKey field and hands the finished
     * image back to the provider.
     */
    public final class ArtLoadTarget extends ImageLoader.ImageTarget<Unit> {
        public ArtLoadTarget() {
            super(Unit.INSTANCE);
        }

        @Override
        public Object getModel(Unit imageView) {
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            return MediaMetadataProvider.this.getArtKey();
        }

        @Override
        public boolean isMemoryCacheable() {
            return true;
        }

        @Override
        public void setModel(Unit imageView, Object o) {
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            MediaMetadataProvider.this.setArtKey(o);
        }

        @Override
        public void onResourceReady(ImageLoader<Unit> request, Unit view, Drawable drawable, boolean fromMemory) {
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(view, "view");
            // A BitmapDrawable gives up its bitmap directly, another drawable is rendered at the
            // notification image size, and a null drawable clears the art.
            MediaMetadataProvider.setBitmap(MediaMetadataProvider.this, drawable == null ? null : drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : BitmapUtils.drawableToBitmap(drawable, App2.getLayoutDimensions().getNotificationImageSize(), App2.getLayoutDimensions().getNotificationImageSize()));
            // Invalidating the metadata makes the connector call getMetadata again, which now
            // finds artBitmap set; the playback state is refreshed with it.
            MediaMetadataProvider.this.getConnector().invalidateMediaSessionMetadata();
            MediaMetadataProvider.this.getConnector().invalidateMediaSessionPlaybackState();
        }

        @Override
        public Context getContext(Unit imageView) {
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            // No real view backs this target, so the application context is used.
            return App2.getApp();
        }
    }

    /**
     * Static so the inner ArtLoadTarget can set the private artBitmap field.
     */
    public static final void setBitmap(MediaMetadataProvider provider, Bitmap bitmap) {
        provider.artBitmap = bitmap;
    }
}
