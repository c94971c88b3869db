/*
 * Builds media session metadata for whatever the player is on, either a queued music track or an
 * ad, and loads its artwork asynchronously. getMetadata picks the current item, clears cached
 * state when the item changes, and fills title, artist, album, flags and duration. It then starts
 * an image load through ArtworkTarget and adds any bitmap already stored. When the load finishes,
 * ArtworkTarget stores the bitmap and tells the connector to invalidate metadata and playback
 * state, so the next getMetadata call can include the art. The artwork fields are therefore
 * written both by the load callback and by getMetadata.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.media.MediaMetadataCompat;

import ru.pelraro.moosic.model.entities.AbsPlaylist;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.PlayerTrackView;
import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.model.entities.TrackView;

public final class TrackMetadataProvider implements SessionConnector.MetadataComparator
{
    private final PlayerController2 player;
    private final SessionConnector connector;
    /**
     * Last metadata built; cleared when the item changes.
     */
    private MediaMetadataCompat metadata;
    /**
     * Item seen by the previous getMetadata call, compared to detect a change.
     */
    private Object currentItem;
    /**
     * Bitmap stored by ArtworkTarget; null until the current item's load completes, and again
     * after an item change.
     */
    private Bitmap artwork;
    /**
     * Model handed to the image loader through ArtworkTarget.setImage and read back by
     * getArtworkModel.
     */
    private Object artworkModel;
    private final MediaMetadataCompat emptyMetadata;
    
    public TrackMetadataProvider(final PlayerController2 player, final SessionConnector connector) {
        Intrinsics.checkNotNullParameter(player, "player");
        Intrinsics.checkNotNullParameter(connector, "connector");
        this.player = player;
        this.connector = connector;
        final MediaMetadataCompat build = new MediaMetadataCompat.Builder().build();
        Intrinsics.checkNotNull(build);
        this.emptyMetadata = build;
    }
    
    /**
     * Called from ArtworkTarget.onResourceReady with the loaded bitmap, or with null.
     */
    public static final void setArtwork(final TrackMetadataProvider provider, final Bitmap artwork) {
        provider.artwork = artwork;
    }
    
    public final SessionConnector getConnector() {
        return this.connector;
    }
    
    public final Object getArtworkModel() {
        return this.artworkModel;
    }
    
    public final void setArtworkModel(final Object artworkModel) {
        this.artworkModel = artworkModel;
    }
    
    @Override
    public boolean isSameMetadata(final MediaMetadataCompat mediaMetadataCompat, final MediaMetadataCompat mediaMetadataCompat2) {
        return MediaMetadataUtils.areMetadataEqual(this, mediaMetadataCompat, mediaMetadataCompat2);
    }
    
    @Override
    public MediaMetadataCompat getMetadata(final ExoPlayerWrapper exoPlayerWrapper) {
        Intrinsics.checkNotNullParameter(exoPlayerWrapper, "exoPlayer");
        Object musicTrack;
        // An ad in play wins over the queue; with no current track view the item is null.
        if (this.player.isPlayingAd()) {
            musicTrack = this.player.getCurrentAd();
        }
        else {
            final PlayerTrackView trackView = this.player.getQueue().getCurrentTrackView();
            if (trackView != null) {
                musicTrack = trackView.getTrack();
            }
            else {
                musicTrack = null;
            }
        }
        // A new item drops the cached metadata and artwork.
        if (!Intrinsics.areEqual(musicTrack, this.currentItem)) {
            this.metadata = null;
            this.artworkModel = null;
            this.artwork = null;
            this.currentItem = musicTrack;
        }
        final MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        // Only a MusicTrack is looked up in the tracks database; if no view comes back, only
        // duration and any stored artwork are added.
        if (musicTrack instanceof MusicTrack) {
            final TrackView view = App2.getDatabase().getTracks().getTrackView((TrackId)musicTrack);
            if (view != null) {
                final MediaMetadataCompat.Builder string = builder.putString("android.media.metadata.MEDIA_ID", String.valueOf(view.get_id()));
                final String artistName = view.getArtistName();
                final MediaMetadataCompat.Builder string2 = string.putString("android.media.metadata.ARTIST", artistName);
                final String artistName2 = view.getArtistName();
                // The artist name fills both ARTIST and DISPLAY_SUBTITLE, and the track name below
                // fills both TITLE and DISPLAY_TITLE.
                string2.putString("android.media.metadata.DISPLAY_SUBTITLE", artistName2);
                final AbsPlaylist album = view.getAlbum();
                // Album is optional; without one the ALBUM key is left out.
                if (album != null) {
                    final String name = album.getName();
                    builder.putString("android.media.metadata.ALBUM", name);
                }
                // IS_EXPLICIT is written as 1 only for flagged tracks; otherwise the key is
                // absent.
                if (view.getFlags().has(MusicTrack.Flags.EXPLICIT)) {
                    builder.putLong("android.media.IS_EXPLICIT", 1L);
                }
                final MediaMetadataCompat.Builder string3 = builder.putString("android.media.metadata.TITLE", view.getName());
                final String name2 = view.getName();
                string3.putString("android.media.metadata.DISPLAY_TITLE", name2);
                // Fallback producer for the cover load, giving the generic track icon from the
                // player's context.
                final class OnArtworkError extends LambdaBase<Drawable> implements ValueProducer<Drawable>
                {
                    OnArtworkError() {
                        super(0);
                    }
                    
                    @Override
                    public final Drawable invoke() {
                        return DrawableLoader.getDrawable(TrackMetadataProvider.this.getPlayer().getContext(), com.uma.musicvl.R.drawable.ic_track);
                    }
                }
                // The cover is requested square at the notification cover size; the bitmap reaches
                // this provider later through ArtworkTarget, not in this call.
                App2.getPhotoCache().load(new ArtworkTarget(), view.getCover()).resize(AppServices.getDisplayConfig().getNotificationCover().getSize(), AppServices.getDisplayConfig().getNotificationCover().getSize()).withFallback(new OnArtworkError()).start();
            }
        }
        else if (this.player.isPlayingAd()) {
            // Reached when the item is not a MusicTrack and an ad is playing; the ad may be null,
            // which leaves the title null.
            final PlayerQueue2.AdItem ad = this.player.getCurrentAd();
            String title = null;
            if (ad != null) {
                title = ad.title;
            }
            builder.putString("android.media.metadata.TITLE", title);
            builder.putString("android.media.metadata.DISPLAY_TITLE", title);
            // The current time makes each ad build's media id different, even for the same ad.
            builder.putString("android.media.metadata.MEDIA_ID", "AD_" + System.currentTimeMillis());
            final class OnAdArtworkError extends LambdaBase<Drawable> implements ValueProducer<Drawable>
            {
                OnAdArtworkError() {
                    super(0);
                }
                
                @Override
                public final Drawable invoke() {
                    return ResourceDrawables.getDrawable(TrackMetadataProvider.this.getPlayer().getContext().getResources(),
                            com.uma.musicvl.R.drawable.placeholder_notification_ad, TrackMetadataProvider.this.getPlayer().getContext().getTheme());
                }
            }
            // Ad artwork comes from CoverPhotoHelper and is loaded at the same square size, with
            // the ad placeholder as fallback.
            App2.getPhotoCache().load(new ArtworkTarget(), CoverPhotoHelper.instance.loadCoverPhoto(this.player.getCurrentAd())).resize(AppServices.getDisplayConfig().getNotificationCover().getSize(), AppServices.getDisplayConfig().getNotificationCover().getSize()).withFallback(new OnAdArtworkError()).start();
            builder.putLong("android.media.metadata.ADVERTISEMENT", 1L);
        }
        // A zero or negative duration leaves the DURATION key out.
        if (this.player.getDuration() > 0L) {
            builder.putLong("android.media.metadata.DURATION", this.player.getDuration());
        }
        // Right after an item change this is null, so the first metadata for a new item has no art
        // until the load completes.
        final Bitmap artwork = this.artwork;
        if (artwork != null) {
            builder.putBitmap("android.media.metadata.ART", artwork);
        }
        final MediaMetadataCompat metadata = builder.build();
        this.metadata = metadata;
        Intrinsics.checkNotNull(metadata);
        return metadata;
    }
    
    public final PlayerController2 getPlayer() {
        return this.player;
    }
    
    /**
     * Image binding whose view is the UnitValue placeholder; it sends the load result into this
     * provider instead of onto a view.
     */
    public final class ArtworkTarget extends ImageLoader.Binding<UnitValue>
    {
        public ArtworkTarget() {
            super(UnitValue.INSTANCE);
        }
        
        @Override
        public Object getArtworkModel(final UnitValue unit) {
            Intrinsics.checkNotNullParameter(unit, "imageView");
            return TrackMetadataProvider.this.getArtworkModel();
        }
        
        @Override
        public Context getContext(final UnitValue unit) {
            Intrinsics.checkNotNullParameter(unit, "imageView");
            return App2.getApp();
        }
        
        @Override
        public boolean shouldFadeIn() {
            return true;
        }
        
        /**
         * The loader's model is kept on the provider, where getArtworkModel returns it.
         */
        @Override
        public void setImage(final UnitValue unit, final Object artworkModel) {
            Intrinsics.checkNotNullParameter(unit, "imageView");
            TrackMetadataProvider.this.setArtworkModel(artworkModel);
        }
        
        @Override
        public void onResourceReady(final ImageLoader<UnitValue> imageLoader, final UnitValue unit, final Drawable drawable, final boolean loadedImmediately) {
            Intrinsics.checkNotNullParameter(imageLoader, "request");
            Intrinsics.checkNotNullParameter(unit, "view");
            // A BitmapDrawable gives its bitmap directly; any other drawable is rendered at the
            // notification cover size; a null drawable clears the artwork.
            setArtwork(TrackMetadataProvider.this,
                    drawable == null ? null
                    : drawable instanceof BitmapDrawable ? ((BitmapDrawable)drawable).getBitmap()
                    : BitmapUtils2.drawableToBitmap(drawable, AppServices.getDisplayConfig().getNotificationCover().getSize(), AppServices.getDisplayConfig().getNotificationCover().getSize()));
            // Invalidation comes after the bitmap is stored, so a rebuild triggered by it sees the
            // new art.
            TrackMetadataProvider.this.getConnector().invalidateMetadata();
            TrackMetadataProvider.this.getConnector().invalidatePlaybackState();
        }
    }
}
