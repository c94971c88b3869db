/*
 * Shows a playlist from search history as one list row. PlaylistData wraps a PlaylistView for the
 * shared Factory, which inflates the playlist row and builds a PlaylistViewHolder with the data
 * source callback cast to PlaylistEventListener. bind2 stores the playlist and fills name, label
 * and cover. onClick reports the position, then opens the playlist from a row tap or calls
 * onPlaylistDeleteClick from the menu button.
 */
package ru.pelraro.moosic.ui.main.search.v2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.PlaylistView;

import unnamed.App2;
import unnamed.BaseViewHolder4;
import unnamed.ClickTarget;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemSearchHistoryPlaylistBinding;
import unnamed.PlaylistEventListener;
import unnamed.TappableItem;
import unnamed.ViewHolderFactory;

public final class SearchHistoryPlaylistItem {
    /**
     * Single instance through which PlaylistData reaches the factory; it holds no state.
     */
    public static final Companion companion = new Companion(null);
    /**
     * One Factory is shared by every PlaylistData, so all playlist rows use the same layout and
     * holder creation.
     */
    private static final Factory factory = new Factory();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Factory getFactory() {
            return SearchHistoryPlaylistItem.getFactory();
        }
    }

    /**
     * Row item for a playlist, tied to the factory and the search_history_block click target; a
     * null playlist is rejected.
     */
    public static final class PlaylistData extends TappableItem {
        private final PlaylistView playlist;

        public PlaylistData(PlaylistView playlistView) {
            super(companion.getFactory(), ClickTarget.search_history_block);
            Intrinsics.checkNotNullParameter(playlistView, "playlist");
            this.playlist = playlistView;
        }

        public final PlaylistView getPlaylist() {
            return this.playlist;
        }
    }

    public static final class PlaylistViewHolder extends BaseViewHolder4 implements View.OnClickListener {
        private final ItemSearchHistoryPlaylistBinding binding;
        private final PlaylistEventListener callback;
        /**
         * Set on each bind2; reading it through getPlaylist before the first bind throws instead
         * of returning null.
         */
        public PlaylistView playlist;

        // Checks the arguments before the root view is handed to the superclass constructor.
        private static ConstraintLayout checkedRoot(ItemSearchHistoryPlaylistBinding itemSearchHistoryPlaylistBinding, PlaylistEventListener playlistEventListener) {
            Intrinsics.checkNotNullParameter(itemSearchHistoryPlaylistBinding, "binding");
            Intrinsics.checkNotNullParameter(playlistEventListener, "callback");
            ConstraintLayout constraintLayout = itemSearchHistoryPlaylistBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
            return constraintLayout;
        }

        /**
         * Registers this holder on both the menu button and the whole row, so onClick must tell
         * the two views apart.
         */
        public PlaylistViewHolder(ItemSearchHistoryPlaylistBinding itemSearchHistoryPlaylistBinding, PlaylistEventListener playlistEventListener) {
            super(checkedRoot(itemSearchHistoryPlaylistBinding, playlistEventListener));
            Intrinsics.checkNotNullParameter(itemSearchHistoryPlaylistBinding, "binding");
            Intrinsics.checkNotNullParameter(playlistEventListener, "callback");
            this.binding = itemSearchHistoryPlaylistBinding;
            this.callback = playlistEventListener;
            itemSearchHistoryPlaylistBinding.menuButton.setOnClickListener(this);
            itemSearchHistoryPlaylistBinding.getRoot().setOnClickListener(this);
        }

        /**
         * Throws an uninitialized-property exception when nothing has been bound yet; the return
         * after it is never reached.
         */
        public final PlaylistView getPlaylist() {
            PlaylistView playlistView = this.playlist;
            if (playlistView != null) {
                return playlistView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("playlist");
            return null;
        }

        public final void setPlaylist(PlaylistView playlistView) {
            Intrinsics.checkNotNullParameter(playlistView, "<set-?>");
            this.playlist = playlistView;
        }

        @Override
        public void bind2(Object obj, int i) {
            Intrinsics.checkNotNullParameter(obj, "data");
            if (obj instanceof PlaylistData) {
                super.bind2(((PlaylistData) obj).getPlaylist(), i);
                setPlaylist(((PlaylistData) obj).getPlaylist());
                this.binding.name.setText(getPlaylist().getName());
                ItemSearchHistoryPlaylistBinding itemSearchHistoryPlaylistBinding = this.binding;
                itemSearchHistoryPlaylistBinding.line2.setText(itemSearchHistoryPlaylistBinding.getRoot().getContext().getString(R.string.playlist));
                // The cover is requested square, the list's album cover size, with rounded corners
                // and the playlist icon as placeholder.
                App2.getPhotoCache().loadInto(this.binding.cover, getPlaylist().getCover()).placeholderRes(R.drawable.ic_playlist).roundedCorners((int) App2.getLayoutDimensions().getCoverCornerRadius()).setSize(App2.getLayoutDimensions().getListAlbumCover()).start();
                return;
            }
            throw new ClassCastException("" + obj);
        }

        @Override
        public void onClick(View view) {
            this.callback.onTabSelected(getDataPosition());
            if (Intrinsics.areEqual(view, getItemView())) {
                // Mask 4 leaves the trailing optional argument at its default.
                PlaylistEventListener.Defaults.onPlaylistClickWithDefaults(this.callback, getPlaylist(), getDataPosition(), null, 4, null);
            } else if (Intrinsics.areEqual(view, this.binding.menuButton)) {
                this.callback.onPlaylistDeleteClick(getPlaylist(), getDataPosition());
            }
        }
    }

    public static final Factory getFactory() {
        return factory;
    }

    public static final class Factory extends ViewHolderFactory {
        public Factory() {
            super(R.layout.item_search_history_playlist);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, DataSourceCallback dataSourceCallback) {
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            Intrinsics.checkNotNullParameter(dataSourceCallback, "callback");
            ItemSearchHistoryPlaylistBinding inflate = ItemSearchHistoryPlaylistBinding.inflate(layoutInflater, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
            return new PlaylistViewHolder(inflate, (PlaylistEventListener) dataSourceCallback);
        }
    }
}
