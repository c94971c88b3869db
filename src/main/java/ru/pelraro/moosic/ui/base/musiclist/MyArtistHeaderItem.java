/*
 * Builds the list header row for an artist. ArtistHeaderData carries the artist with a track count
 * and a recommended-track count, and the shared Factory inflates it into an
 * ArtistHeaderViewHolder. The holder renders the avatar, name, tags and track count, and picks the
 * artist's own tracklist when there are tracks, or else the recommended one. The play button is
 * hidden when both counts are zero. A tap on the play button either restarts the player, when that
 * tracklist is already playing directly or as the root of a shuffle, or fast-plays the tracklist.
 */
package ru.pelraro.moosic.ui.base.musiclist;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.ArtistView;
import ru.pelraro.moosic.model.entities.Shuffler;
import ru.pelraro.moosic.model.types.MyArtistRecommendedTracklist;
import ru.pelraro.moosic.model.types.MyArtistTracklist;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistId;

import unnamed.ArtistClickListener;
import unnamed.ArtistHeaderBinding;
import unnamed.ArtistViewHolder;
import unnamed.App2;
import unnamed.BaseViewHolder4;
import unnamed.ClickTarget;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MusicPlayer;
import unnamed.PlayerBase;
import unnamed.PlayerTrackButton;
import kotlin.text.StringsKt;
import unnamed.TappableItem;
import unnamed.ViewCallbacks;
import unnamed.ViewHolderFactory;

public final class MyArtistHeaderItem {
    public static final class ArtistHeaderData extends TappableItem{
        private final ArtistView artist;
        private final int recommendedCount;
        private final int tracksCount;

        /**
         * The first int is stored as the track count and the second as the recommended count.
         */
        public ArtistHeaderData(ArtistView artist, int i, int i2) {
            super(MyArtistHeaderItem.companion.getFactory(), null, 2, null);
            Intrinsics.checkNotNullParameter(artist, "artist");
            this.artist = artist;
            this.tracksCount = i;
            this.recommendedCount = i2;
        }

        public final int getRecommendedCount() {
            return recommendedCount;
        }

        public final ArtistView getArtist() {
            return artist;
        }

        public final int getTracksCount() {
            return tracksCount;
        }
    }

    public static final class ArtistHeaderViewHolder extends ArtistViewHolder implements MusicPlayer.PlayerStateListener, ViewCallbacks {
        private final ArtistHeaderBinding binding;
        private final PlayerTrackButton playButton;
        private int recommendedCount;
        /**
         * Assigned only in bind2; any read before the first bind throws
         * UninitializedPropertyAccessException.
         */
        private Tracklist tracklist;
        private int tracksCount;

        public ArtistHeaderViewHolder(ArtistHeaderBinding binding, ArtistClickListener callback) {
            super(binding.getRoot(), callback);
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(callback, "callback");
            Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
            this.binding = binding;
            ImageView playPause = binding.playPause;
            Intrinsics.checkNotNullExpressionValue(playPause, "binding.playPause");
            playButton = new PlayerTrackButton(playPause);
            playButton.getButton().setOnClickListener(this);
            binding.actionButton.setOnClickListener(this);
        }

        /**
         * Decides between restarting the current playback and starting this header's tracklist.
         */
        private final void toggleTracklistPlayback() {
            boolean z = true;

            TracklistId tracklistId = App2.getPlayer().getTracklistId();
            Tracklist tracklist = this.tracklist;
            if (tracklist == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tracklist");
                tracklist = null;
            }
            // Compares the player's current tracklist id with this tracklist through equals.
            if (!Intrinsics.areEqual(tracklistId, tracklist)) {
                TracklistId tracklistId2 = App2.getPlayer().getTracklistId();
                // When the player holds a Shuffler, playback counts as this tracklist only if
                // isRoot reports it as the shuffle's root.
                Shuffler shuffler = tracklistId2 instanceof Shuffler ? (Shuffler) tracklistId2 : null;
                if (shuffler != null) {
                    Tracklist tracklist2 = this.tracklist;
                    if (tracklist2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tracklist");
                        tracklist2 = null;
                    }
                    z = shuffler.isRoot(tracklist2);
                } else {
                    z = false;
                }
                if (!z) {
                    PlayerBase player = App2.getPlayer();
                    Tracklist tracklist3 = this.tracklist;
                    if (tracklist3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tracklist");
                        tracklist3 = null;
                    }
                    // Starts the tracklist, passing the listening source that the callback gives
                    // for this row's position.
                    PlayerBase.runFastPlayDefault(player, tracklist3, false, getCallback().getSource(getDataPosition()), null, 8, null);
                    return;
                }
            }
            // Reached when the player is already on this tracklist, either directly or through a
            // shuffle rooted at it.
            App2.getPlayer().restart();
        }

        @Override
        public void bind2(Object obj, int i) {
            Intrinsics.checkNotNullParameter(obj, "data");
            if (!(obj instanceof ArtistHeaderData)) {
                // The cast is checked explicitly, and the exception message is the object's string
                // form.
                throw new ClassCastException("" + obj);
            }
            ArtistHeaderData artistHeaderData = (ArtistHeaderData) obj;
            super.bind2(artistHeaderData.getArtist(), i);
            App2.getPhotoCache().loadInto(binding.cover, getArtist().getAvatar()).circleCrop().start();
            binding.artistName.setText(getArtist().getName());
            binding.tags.setText(getArtist().getTags());
            TextView textView = binding.tags;
            // Uses the Android visibility values 8 (GONE) and 0 (VISIBLE); the tags stay hidden
            // when they are null or blank.
            int i2 = 8;
            if (getArtist().getTags() != null) {
                String tags = getArtist().getTags();
                if (!(tags != null && StringsKt.isBlank(tags))) {
                    i2 = 0;
                }
            }
            textView.setVisibility(i2);
            // A count of zero shows the no_tracks string; otherwise the plural resource is chosen
            // and formatted with the count, for example 5 gives the tracks plural with 5.
            binding.countTracks.setText(artistHeaderData.getTracksCount() == 0 ? App2.getApp().getResources().getString(R.string.no_tracks) : App2.getApp().getResources().getQuantityString(R.plurals.tracks, artistHeaderData.getTracksCount(), Integer.valueOf(artistHeaderData.getTracksCount())));
            // These counts are kept for onPlayerStateChanged, which repeats the visibility guard.
            this.tracksCount = artistHeaderData.getTracksCount();
            this.recommendedCount = artistHeaderData.getRecommendedCount();
            // For example, 0 tracks with 3 recommended selects the recommended tracklist and
            // leaves the button visible.
            this.tracklist = this.tracksCount > 0 ? new MyArtistTracklist(getArtist()) : new MyArtistRecommendedTracklist(getArtist());
            // With nothing to play, the button is hidden and left unbound.
            if (this.tracksCount <= 0 && this.recommendedCount <= 0) {
                playButton.getButton().setVisibility(View.GONE);
                return;
            }
            playButton.getButton().setVisibility(View.VISIBLE);
            PlayerTrackButton playerTrackButton = playButton;
            Tracklist tracklist = this.tracklist;
            if (tracklist == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tracklist");
                tracklist = null;
            }
            playerTrackButton.bind(tracklist);
        }

        @Override
        public void onViewAttached() {
            // Only state events are subscribed here, and onViewDetached removes exactly this
            // subscription.
            App2.getPlayer().getPositionEvent().plusAssign(this);
        }

        @Override
        public void onPlayerStateChanged(MusicPlayer.PlaybackAction playbackAction) {
            // Uses the same guard as bind2, so a hidden button is never rebound.
            if (this.tracksCount > 0 || this.recommendedCount > 0) {
                PlayerTrackButton playerTrackButton = playButton;
                Tracklist tracklist = this.tracklist;
                if (tracklist == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tracklist");
                    tracklist = null;
                }
                playerTrackButton.bind(tracklist);
            }
        }

        @Override
        public void restoreSavedState(Object obj) {
            ViewCallbacks.ViewCallbackDefaults.restoreSavedState(this, obj);
        }

        @Override
        public void onViewDetached() {
            // Removes the single subscription that onViewAttached adds.
            App2.getPlayer().getPositionEvent().minusAssign(this);
        }

        @Override
        public void onClick(View it) {
            // The action button opens the artist menu for this row, and the play button runs
            // toggleTracklistPlayback.
            if (Intrinsics.areEqual(it, binding.actionButton)) {
                App2.getAnalytics().getPromoEvents().trackArtistHeader(ClickTarget.promo_menu, true);
                getCallback().showArtistMenu(getArtist(), getDataPosition());
            } else if (Intrinsics.areEqual(it, playButton.getButton())) {
                App2.getAnalytics().getPromoEvents().trackArtistHeader(ClickTarget.promo_play, true);
                toggleTracklistPlayback();
            } else if (Intrinsics.areEqual(it, getItemView())) {
            }
        }

        @Override
        public Parcelable getSavedState() {
            return ViewCallbacks.ViewCallbackDefaults.getSavedState(this);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Factory getFactory() {
            return MyArtistHeaderItem.getFactory();
        }
    }

    public static final class Factory extends ViewHolderFactory {
        public Factory() {
            super(R.layout.item_my_artist_header);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent, final DataSourceCallback callback) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callback, "callback");
            ArtistHeaderBinding inflate = ArtistHeaderBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
            // The callback must implement ArtistClickListener, because the cast fails otherwise.
            return new ArtistHeaderViewHolder(inflate, (ArtistClickListener) callback);
        }
    }

    public static final Factory getFactory() {
        return factory;
    }

    public static final Companion companion = new Companion(null);
    private static final Factory factory = new Factory();
}
