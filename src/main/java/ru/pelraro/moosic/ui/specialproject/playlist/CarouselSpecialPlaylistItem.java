/*
 * Supplies the playlist card for a special-project carousel. PlaylistItemData pairs a playlist
 * with its SpecialProject. A single static Factory inflates the card layout and creates
 * PlaylistViewHolder. The holder draws the cover, owner name, project text color and background.
 * bind stores the playlist with setPlaylist and onClick reads it back, so clicks act on the
 * playlist from the latest bind. The holder is the click listener for both the card and its
 * play/pause button, and it sends each click to the PlaylistEventListener it was given.
 */
package ru.pelraro.moosic.ui.specialproject.playlist;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.model.entities.SpecialProject;

import unnamed.App2;
import unnamed.BaseViewHolder4;
import unnamed.BitmapUtils;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PlayerTrackButton;
import unnamed.PlaylistBlockItem;
import unnamed.PlaylistCarouselBinding;
import unnamed.PlaylistEventListener;
import unnamed.PlaylistViewHolder3;
import unnamed.ViewHolderFactory;

public final class CarouselSpecialPlaylistItem {
    public static final CarouselSpecialPlaylistItem.Companion companion;
    /**
     * A single factory made at class init; PlaylistItemData reaches it through
     * companion.getFactory().
     */
    private static final CarouselSpecialPlaylistItem.Factory factory;

    static {
        companion = new CarouselSpecialPlaylistItem.Companion(null);
        factory = new CarouselSpecialPlaylistItem.Factory();
    }

    public static final CarouselSpecialPlaylistItem.Factory getFactory() {
        return CarouselSpecialPlaylistItem.factory;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final CarouselSpecialPlaylistItem.Factory getFactory() {
            return CarouselSpecialPlaylistItem.getFactory();
        }
    }

    public static final class Factory extends ViewHolderFactory {
        public Factory() {
            super(R.layout.item_carousel_special_playlist);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent,
                                                DataSourceCallback callback) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callback, "callback");
            PlaylistCarouselBinding binding = PlaylistCarouselBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
            // The list's callback must be a PlaylistEventListener, or this cast throws
            // ClassCastException.
            PlaylistEventListener listener = (PlaylistEventListener)callback;
            return new CarouselSpecialPlaylistItem.PlaylistViewHolder(binding, listener);
        }
    }

    public static final class PlaylistItemData extends PlaylistBlockItem<PlaylistView> {
        private final SpecialProject specialProject;

        public PlaylistItemData(PlaylistView playlistView, SpecialProject specialProject) {
            // super runs first, so the base constructor receives the playlist before the null
            // checks below.
            super(CarouselSpecialPlaylistItem.companion.getFactory(), playlistView, null, 4, null);
            Intrinsics.checkNotNullParameter(playlistView, "data");
            Intrinsics.checkNotNullParameter(specialProject, "specialProject");
            this.specialProject = specialProject;
        }

        public final SpecialProject getSpecialProject() {
            return this.specialProject;
        }
    }

    public static final class PlaylistViewHolder extends PlaylistViewHolder3 {
        private final PlaylistCarouselBinding binding;
        /**
         * getCallback returns this field with the PlaylistEventListener type.
         */
        private final PlaylistEventListener callback;
        private final Drawable darkBackground;
        private final Drawable lightBackground;
        private final PlayerTrackButton playPauseButton;

        public PlaylistViewHolder(PlaylistCarouselBinding binding, PlaylistEventListener callback) {
            super(binding.getRoot(), callback);
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(callback, "callback");
            this.binding = binding;
            this.callback = callback;
            ImageView playPause = binding.playPause;
            Intrinsics.checkNotNullExpressionValue(playPause, "binding.playPause");
            // Wraps the play/pause image; onClick compares the clicked view with this wrapper's
            // button.
            this.playPauseButton = new PlayerTrackButton(playPause);
            this.lightBackground = BitmapUtils.getDrawableById(this.getItemView().getContext(),
                    R.drawable.ripple_rect_r8_view_light);
            this.darkBackground = BitmapUtils.getDrawableById(this.getItemView().getContext(),
                    R.drawable.ripple_rect_r8_view_dark);
            // The holder itself listens to both the card and the button, and onClick tells them
            // apart by which view was clicked.
            this.getItemView().setOnClickListener(this);
            this.playPauseButton.getButton().setOnClickListener(this);
        }

        @Override
        public void bind(Object data, int position) {
            Intrinsics.checkNotNullParameter(data, "data");
            // Only PlaylistItemData is bound; any other value changes nothing and reaches the
            // throw below.
            boolean isItemData = data instanceof PlaylistItemData;
            if(isItemData) {
                CarouselSpecialPlaylistItem.PlaylistItemData item = (PlaylistItemData)data;
                super.bind(item.getData(), position);
                // The stored playlist is what onClick later passes to the callback.
                this.setPlaylist(item.getData());
                // The cover loads at card size, with the playlist placeholder and the playlist
                // corner radius on both axes.
                App2.getPhotoCache().loadInto(this.binding.cover, this.getPlaylist().getCover())
                        .setSize(App2.getLayoutDimensions().getCardSize()).placeholderRes(R.drawable.ic_playlist_32)
                        .addTransform(App2.getLayoutDimensions().getPlaylistCornerRadius(), App2.getLayoutDimensions().getPlaylistCornerRadius()).start();
                // First and last name are joined by one space. An empty last name leaves a
                // trailing space, and a null part prints as null.
                String ownerName = this.getPlaylist().getOwner().getFirstName() + " " + this.getPlaylist().getOwner().getLastName();
                this.binding.subtitle.setText((CharSequence)ownerName);
                this.binding.title.setTextColor(item.getSpecialProject().getTextColor());
                this.binding.subtitle.setTextColor(item.getSpecialProject().getTextColor());
                // The subtitle takes the project color at 70 percent opacity.
                this.binding.subtitle.setAlpha(0.7f);
                // Dark ripple when the project has BACKGROUND_IS_DARK, light ripple otherwise.
                this.binding.background.setForeground(item.getSpecialProject().getFlags().contains(SpecialProject.Flags.BACKGROUND_IS_DARK) ? this.darkBackground : this.lightBackground);
                // Reported on every bind, with the project's server id, so rebinding after a
                // scroll reports the card again.
                App2.getAnalytics().getTracker().onItemShown(item.getData(), this.getCallback().getStatSource(position), item.getSpecialProject().getServerId());
            }

            if(!isItemData) {
                // The message is the data's string form, which names the unexpected value in the
                // exception.
                String message = String.valueOf(data);
                throw new ClassCastException(message);
            }
        }

        @Override
        protected PlaylistEventListener getCallback() {
            return this.callback;
        }

        /**
         * Every click first reports the item position through onItemClick. Then the card opens the
         * playlist and the play/pause button goes to onTracklistMenuClick, while any other view
         * gets only the first call.
         */
        public void onClick(View v) {
            this.getCallback().onItemClick(this.getDataPosition());
            if(Intrinsics.areEqual(v, this.getItemView())) {
                PlaylistEventListener.Defaults.onPlaylistClickWithDefaults(this.getCallback(), this.getPlaylist(), 0, null, 6, null);
                return;
            } else if(Intrinsics.areEqual(v, this.playPauseButton.getButton())) {
                this.getCallback().onTracklistMenuClick(this.getPlaylist(), this.getDataPosition());
                return;
            }
        }
    }
}
