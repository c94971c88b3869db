/*
 * Builds the playlist card for the home featured carousel. PlaylistItemData wraps a PlaylistView
 * and points at the shared Factory, which inflates item_feat_playlist and creates a
 * PlaylistViewHolder. Binding colors the title and subtitle from a palette of the playlist cover
 * and shows the artist name. It then loads the special cover with rounded corners, tints the card
 * background and records the item as shown. A tap runs the base click and then logs a carousel tap
 * with the playlist's server id.
 */
package ru.pelraro.moosic.ui.main.home.feat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.model.entities.ServerBasedEntity;

import unnamed.ClickTarget;
import unnamed.App2;
import unnamed.BaseViewHolder4;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EntityActions;
import unnamed.ImageRequestBuilder;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemFeatPlaylistBinding;
import unnamed.PhotoColorPalette;
import unnamed.PlaylistBlockItem;
import unnamed.PlaylistViewHolder3;
import unnamed.ViewHolderFactory;

public final class FeatPlaylistItem {
    public static final Companion companion = new Companion(null);
    private static final Factory factory = new Factory();

    public static final Factory getFactory() {
        return factory;
    }

    public static final class PlaylistItemData extends PlaylistBlockItem<PlaylistView> {
        public PlaylistItemData(PlaylistView data) {
            super(FeatPlaylistItem.companion.getFactory(), data, null, 4, null);
            Intrinsics.checkNotNullParameter(data, "data");
        }
    }

    public static final class PlaylistViewHolder extends PlaylistViewHolder3 {
        private final ItemFeatPlaylistBinding binding;

        public PlaylistViewHolder(ItemFeatPlaylistBinding binding2, EntityActions callback) {
            super(binding2.getRoot(), callback);
            Intrinsics.checkNotNullParameter(binding2, "binding");
            Intrinsics.checkNotNullParameter(callback, "callback");
            this.binding = binding2;
            // The background is mutated so the per-playlist tint in bind colors only this card.
            binding2.background.getBackground().mutate();
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            // Logged after the base click, using the server id of the bound playlist.
            App2.getAnalytics().getMainTapEvents().trackCarouselTap(unnamed.ClickTarget.carousel, getPlaylist().getServerId());
        }

        @Override
        public void bind(Object data, int position) {
            Intrinsics.checkNotNullParameter(data, "data");
            // data must be a PlaylistItemData. The base bind stores the playlist that getPlaylist
            // reads below.
            PlaylistBlockItem playlistItemData = (PlaylistItemData) data;
            super.bind(playlistItemData.getData(), position);
            // The palette comes from getCover, while the image loaded below is getSpecialCover, so
            // the card colors follow the regular cover.
            PhotoColorPalette photoColorPalette = PhotoColorPalette.Companion.getColorForPhoto(getPlaylist().getCover());
            this.binding.title.setTextColor(photoColorPalette.getColor().getTextColor());
            this.binding.subtitle.setTextColor(photoColorPalette.getColor().getTextColor());
            this.binding.subtitle.setText(getPlaylist().getArtistName());
            // The same layout radius is passed twice to the rounding transform.
            float radius = App2.getLayoutDimensions().getCoverCornerRadius();
            ImageRequestBuilder<ImageView> hv = App2.getPhotoCache().loadInto(this.binding.cover, getPlaylist().getSpecialCover()).setSize(App2.getLayoutDimensions().getFeatCoverSize()).addRoundedCornersDefault().addTransform(radius, radius);
            // The tint applies to the background mutated in the constructor, so it colors this
            // card only. The image request starts only after the tint is set.
            this.binding.background.getBackground().setTint(photoColorPalette.getColor().getColor());
            hv.start();
            // Reported after the view is filled, with the source the callback gives for this
            // position.
            App2.getAnalytics().getTracker().onItemShown((ServerBasedEntity) playlistItemData.getData(), getCallback().getSourceAt(position), null);
        }
    }

    public static final class Factory extends ViewHolderFactory {
        public Factory() {
            super(R.layout.item_feat_playlist);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent, DataSourceCallback callback) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callback, "callback");
            ItemFeatPlaylistBinding inflate = ItemFeatPlaylistBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
            // The callback is cast to EntityActions, so any callback given to this factory must
            // implement it.
            return new PlaylistViewHolder(inflate, (EntityActions) callback);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final Factory getFactory() {
            return FeatPlaylistItem.getFactory();
        }
    }
}
