/*
 * Builds the list header row for an album. AlbumHeaderData wraps an AlbumView and points at the
 * shared Factory, which inflates the item_my_album_header layout into an AlbumHeaderViewHolder.
 * The holder renders the cover, tags and year, and shows a play button only for albums that have
 * tracks. While the holder is attached it listens to the player so that the button follows
 * playback. Clicks on the action button and the play button are logged as promo events and
 * forwarded to the AlbumClickListener, which the factory obtains by casting its callback.
 */
package ru.pelraro.moosic.ui.base.musiclist;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.AlbumView;

import unnamed.AlbumClickListener;
import unnamed.AlbumViewHolder3;
import unnamed.App2;
import unnamed.BaseViewHolder4;
import unnamed.ClickTarget;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemAlbumHeaderBinding;
import unnamed.MusicPlayer;
import unnamed.PlayerTrackButton;
import unnamed.TappableItem;
import unnamed.ViewCallbacks;
import unnamed.ViewHolderFactory;

public final class MyAlbumHeaderItem {
    public static final class AlbumHeaderData extends TappableItem {
        private final AlbumView albumView;

        public AlbumHeaderData(AlbumView albumView) {
            // Hands the shared factory to TappableItem, and goes through the default-argument form
            // for the remaining parameters.
            super(MyAlbumHeaderItem.companion.getFactory(), null, 2, null);
            Intrinsics.checkNotNullParameter(albumView, "data");
            this.albumView = albumView;
        }

        public final AlbumView getAlbumView() {
            return albumView;
        }
    }

    public static final class AlbumHeaderViewHolder extends AlbumViewHolder3 implements MusicPlayer.ReadyListener, MusicPlayer.PlayerStateListener, ViewCallbacks {
        private final ItemAlbumHeaderBinding binding;
        private final PlayerTrackButton playButton;

        public AlbumHeaderViewHolder(ItemAlbumHeaderBinding binding, AlbumClickListener callback) {
            super(binding.getRootView(), callback);
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(callback, "callback");
            Intrinsics.checkNotNullExpressionValue(binding.getRootView(), "binding.root");
            this.binding = binding;
            ImageView playPause = binding.playPause;
            Intrinsics.checkNotNullExpressionValue(playPause, "binding.playPause");
            // Wraps the play/pause ImageView so that it can reflect the player's state for the
            // album it is bound to.
            playButton = new PlayerTrackButton(playPause);
            // The root view, the action button and the play button all route to onClick in this
            // holder.
            getItemView().setOnClickListener(this);
            binding.actionButton.setOnClickListener(this);
            playButton.getButton().setOnClickListener(this);
        }

        @Override
        public void bind2(Object obj, int i) {
            Intrinsics.checkNotNullParameter(obj, "data");
            // Any other data type fails here with a ClassCastException.
            AlbumHeaderData albumHeaderData = (AlbumHeaderData) obj;
            // Binds the AlbumView in the base holder; getAlbumView below reads it back from there.
            super.bind2(albumHeaderData.getAlbumView(), i);
            CharSequence tags = albumHeaderData.getAlbumView().getTags();
            binding.albumTags.setText(tags);
            // When the tags are null or empty, the year is shown alone; otherwise the separator
            // string is prepended so that the year reads as a continuation of the tags, for
            // example tags "Rock" followed by separator and year.
            binding.albumYear.setText((tags != null && tags.length() != 0 ? 0 : 1) != 0 ? getAlbumView().getYear() : getItemView().getContext().getString(R.string.thick_separator_with_spaces) + getAlbumView().getYear());
            App2.getPhotoCache().loadInto(binding.cover, getAlbumView().getCover()).placeholderRes(R.drawable.ic_album_32).roundedCorners((int) App2.getLayoutDimensions().getCoverCornerRadius()).setSize(App2.getLayoutDimensions().getSquareCover()).start();
            // An album with zero tracks gets a hidden play button that is never bound.
            if (getAlbumView().getTracks() > 0) {
                playButton.getButton().setVisibility(View.VISIBLE);
                playButton.bind(getAlbumView());
                return;
            }
            playButton.getButton().setVisibility(View.GONE);
        }

        /**
         * Subscribes to both ready and state events. onViewDetached removes both, so the two calls must
         * pair up or the holder stays registered with the player.
         */
        @Override
        public void onViewAttached() {
            App2.getPlayer().getVoidEvent().plusAssign(this);
            App2.getPlayer().getPositionEvent().plusAssign(this);
            ViewCallbacks.ViewCallbackDefaults.onViewAttached(this);
        }

        @Override
        public void onPlayerStateChanged(MusicPlayer.PlaybackAction playbackAction) {
            // The same track guard as in bind2, so a hidden button is not rebound on player
            // changes.
            if (getAlbumView().getTracks() > 0) {
                playButton.bind(getAlbumView());
            }
        }

        @Override
        public void restoreSavedState(Object obj) {
            ViewCallbacks.ViewCallbackDefaults.restoreSavedState(this, obj);
        }

        @Override
        public void onViewDetached() {
            // Removes the same two subscriptions that onViewAttached adds.
            ViewCallbacks.ViewCallbackDefaults.onViewDetached(this);
            App2.getPlayer().getVoidEvent().minusAssign(this);
            App2.getPlayer().getPositionEvent().minusAssign(this);
        }

        @Override
        public void onClick(View it) {
            // The action button asks the callback to remove the album, and the play button asks it
            // to play the album at this row's position.
            if (Intrinsics.areEqual(it, binding.actionButton)) {
                App2.getAnalytics().getPromoEvents().trackAlbumHeader(ClickTarget.promo_menu, true);
                getCallback().onAlbumRemoveClick(getAlbumView(), getDataPosition());
            } else if (Intrinsics.areEqual(it, playButton.getButton())) {
                App2.getAnalytics().getPromoEvents().trackAlbumHeader(ClickTarget.promo_play, true);
                getCallback().onAlbumPlayClickAt(getAlbumView(), getDataPosition(), null);
            }
        }

        @Override
        public Parcelable getSavedState() {
            return ViewCallbacks.ViewCallbackDefaults.getSavedState(this);
        }

        @Override
        public void onReady() {
            // Rebinds when the player becomes ready, using the same track guard as in bind2.
            if (getAlbumView().getTracks() > 0) {
                playButton.bind(getAlbumView());
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Factory getFactory() {
            return MyAlbumHeaderItem.getFactory();
        }
    }

    public static final class Factory extends ViewHolderFactory {
        public Factory() {
            super(R.layout.item_my_album_header);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent, final DataSourceCallback callback) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callback, "callback");
            ItemAlbumHeaderBinding inflate = ItemAlbumHeaderBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
            return new AlbumHeaderViewHolder(inflate, (AlbumClickListener) callback);
        }
    }

    public static final Factory getFactory() {
        return factory;
    }

    /**
     * Companion.getFactory reads factory at call time, so the order of these two static fields
     * does not affect it.
     */
    public static final Companion companion = new Companion(null);
    private static final Factory factory = new Factory();
}
