/*
 * Shows an album from search history as one list row. AlbumData wraps an AlbumView and points to
 * the shared Factory with the search_history_block click target. The adapter asks that Factory for
 * a holder, which inflates the album row and casts the data source callback to AlbumClickListener.
 * AlbumViewHolder.bind2 stores the album and fills name, label and cover, and onClick reports the
 * row position before passing the tap on to the callback.
 */
package ru.pelraro.moosic.ui.main.search.v2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.AlbumListItemView;
import ru.pelraro.moosic.model.entities.AlbumView;

import unnamed.AlbumClickListener;
import unnamed.App2;
import unnamed.BaseViewHolder4;
import unnamed.ClickTarget;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemSearchHistoryAlbumBinding;
import unnamed.TappableItem;
import unnamed.ViewHolderFactory;

public final class SearchHistoryAlbumItem {
    /**
     * Single instance through which AlbumData reaches the factory; it holds no state of its own.
     */
    public static final Companion companion = new Companion(null);
    /**
     * One Factory is shared by every AlbumData, so all album rows use the same layout and holder
     * creation.
     */
    private static final Factory factory = new Factory();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Factory getFactory() {
            return SearchHistoryAlbumItem.getFactory();
        }
    }

    /**
     * Row item for an album, tied to the factory and the search_history_block click target; the
     * constructor rejects a null album.
     */
    public static final class AlbumData extends TappableItem {
        private final AlbumView album;

        public AlbumData(AlbumView albumView) {
            super(companion.getFactory(), ClickTarget.search_history_block);
            Intrinsics.checkNotNullParameter(albumView, "album");
            this.album = albumView;
        }

        public final AlbumView getAlbum() {
            return this.album;
        }
    }

    public static final class AlbumViewHolder extends BaseViewHolder4 implements View.OnClickListener {
        /**
         * Set on each bind2; reading it through getAlbum before the first bind throws instead of
         * returning null.
         */
        public AlbumListItemView album;
        private final ItemSearchHistoryAlbumBinding binding;
        private final AlbumClickListener callback;

        // Checks the arguments before the root view is handed to the superclass constructor.
        private static ConstraintLayout checkedRoot(ItemSearchHistoryAlbumBinding itemSearchHistoryAlbumBinding, AlbumClickListener albumClickListener) {
            Intrinsics.checkNotNullParameter(itemSearchHistoryAlbumBinding, "binding");
            Intrinsics.checkNotNullParameter(albumClickListener, "callback");
            ConstraintLayout constraintLayout = itemSearchHistoryAlbumBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
            return constraintLayout;
        }

        /**
         * Registers this holder for both the menu button and the whole row, so onClick must tell
         * the two views apart.
         */
        public AlbumViewHolder(ItemSearchHistoryAlbumBinding itemSearchHistoryAlbumBinding, AlbumClickListener albumClickListener) {
            super(checkedRoot(itemSearchHistoryAlbumBinding, albumClickListener));
            Intrinsics.checkNotNullParameter(itemSearchHistoryAlbumBinding, "binding");
            Intrinsics.checkNotNullParameter(albumClickListener, "callback");
            this.binding = itemSearchHistoryAlbumBinding;
            this.callback = albumClickListener;
            itemSearchHistoryAlbumBinding.menuButton.setOnClickListener(this);
            itemSearchHistoryAlbumBinding.getRoot().setOnClickListener(this);
        }

        /**
         * Throws an uninitialized-property exception when no album has been bound yet; the return
         * after it is never reached.
         */
        public final AlbumListItemView getAlbum() {
            AlbumListItemView albumListItemView = this.album;
            if (albumListItemView != null) {
                return albumListItemView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("albumView");
            return null;
        }

        public final void setAlbum(AlbumListItemView albumListItemView) {
            Intrinsics.checkNotNullParameter(albumListItemView, "<set-?>");
            this.album = albumListItemView;
        }

        @Override
        public void bind2(Object obj, int i) {
            Intrinsics.checkNotNullParameter(obj, "data");
            if (obj instanceof AlbumData) {
                super.bind2(((AlbumData) obj).getAlbum(), i);
                setAlbum(((AlbumData) obj).getAlbum());
                this.binding.name.setText(getAlbum().getName());
                ItemSearchHistoryAlbumBinding itemSearchHistoryAlbumBinding = this.binding;
                itemSearchHistoryAlbumBinding.line2.setText(itemSearchHistoryAlbumBinding.getRoot().getContext().getString(R.string.album));
                // The cover is requested square, the list's album cover size, with rounded corners
                // and the album icon as placeholder.
                App2.getPhotoCache().loadInto(this.binding.cover, getAlbum().getCover()).placeholderRes(R.drawable.ic_album_24).roundedCorners((int) App2.getLayoutDimensions().getCoverCornerRadius()).setSize(App2.getLayoutDimensions().getListAlbumCover()).start();
                return;
            }
            throw new ClassCastException("" + obj);
        }

        @Override
        public void onClick(View view) {
            this.callback.onTabSelected(getDataPosition());
            if (Intrinsics.areEqual(view, getItemView())) {
                this.callback.onAlbumShareClick(getAlbum(), getDataPosition());
            } else if (Intrinsics.areEqual(view, this.binding.menuButton)) {
                this.callback.showAlbumMenu(getAlbum(), getDataPosition());
            }
        }
    }

    public static final Factory getFactory() {
        return factory;
    }

    public static final class Factory extends ViewHolderFactory {
        public Factory() {
            super(R.layout.item_search_history_album);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, DataSourceCallback dataSourceCallback) {
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            Intrinsics.checkNotNullParameter(dataSourceCallback, "callback");
            ItemSearchHistoryAlbumBinding inflate = ItemSearchHistoryAlbumBinding.inflate(layoutInflater, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
            return new AlbumViewHolder(inflate, (AlbumClickListener) dataSourceCallback);
        }
    }
}
