/*
 * Shows an artist from search history as one list row. ArtistData wraps an ArtistView for the
 * shared Factory, which inflates the artist row and builds an ArtistItemViewHolder with the data
 * source callback cast to ArtistClickListener. Binding passes the artist to the ArtistViewHolder
 * superclass and fills name, label and a circular avatar. Taps go to the callback, which the
 * superclass holds and getCallback returns.
 */
package ru.pelraro.moosic.ui.main.search.v2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.ArtistView;

import unnamed.App2;
import unnamed.ArtistClickListener;
import unnamed.ArtistItemBinding2;
import unnamed.ArtistViewHolder;
import unnamed.BaseViewHolder4;
import unnamed.ClickTarget;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TappableItem;
import unnamed.ViewHolderFactory;

public final class SearchHistoryArtistItem {
    public static final Companion companion = new Companion(null);
    /**
     * Shared by every ArtistData, so all artist rows use one layout and one holder creation path.
     */
    private static final Factory factory = new Factory();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Factory getFactory() {
            return SearchHistoryArtistItem.getFactory();
        }
    }

    /**
     * Row item for an artist, tied to the factory and the search_history_block click target; a
     * null artist is rejected.
     */
    public static final class ArtistData extends TappableItem {
        private final ArtistView artist;

        public ArtistData(ArtistView artistView) {
            super(companion.getFactory(), ClickTarget.search_history_block);
            Intrinsics.checkNotNullParameter(artistView, "artist");
            this.artist = artistView;
        }

        public final ArtistView getArtist() {
            return this.artist;
        }
    }

    public static final class ArtistItemViewHolder extends ArtistViewHolder {
        private final ArtistItemBinding2 binding;

        // Checks the arguments before the root view is handed to the superclass constructor.
        private static ConstraintLayout checkedRoot(ArtistItemBinding2 artistItemBinding2, ArtistClickListener artistClickListener) {
            Intrinsics.checkNotNullParameter(artistItemBinding2, "binding");
            Intrinsics.checkNotNullParameter(artistClickListener, "callback");
            ConstraintLayout rootView = artistItemBinding2.getRootView();
            Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
            return rootView;
        }

        /**
         * The callback goes to the superclass and is read back through getCallback. Only the menu
         * button gets this holder as listener here.
         */
        public ArtistItemViewHolder(ArtistItemBinding2 artistItemBinding2, ArtistClickListener artistClickListener) {
            super(checkedRoot(artistItemBinding2, artistClickListener), artistClickListener);
            Intrinsics.checkNotNullParameter(artistItemBinding2, "binding");
            Intrinsics.checkNotNullParameter(artistClickListener, "callback");
            this.binding = artistItemBinding2;
            artistItemBinding2.menuButton.setOnClickListener(this);
        }

        @Override
        public void bind2(Object obj, int i) {
            Intrinsics.checkNotNullParameter(obj, "data");
            if (obj instanceof ArtistData) {
                super.bind2(((ArtistData) obj).getArtist(), i);
                this.binding.name.setText(getArtist().getName());
                ArtistItemBinding2 artistItemBinding2 = this.binding;
                artistItemBinding2.line2.setText(artistItemBinding2.getRootView().getContext().getString(R.string.artist));
                App2.getPhotoCache().loadInto(this.binding.cover, getArtist().getAvatar()).setTags(24.0F, getArtist().getName()).circleCrop().start();
                return;
            }
            throw new ClassCastException("" + obj);
        }

        @Override
        public void onClick(View view) {
            getCallback().onTabSelected(getDataPosition());
            if (Intrinsics.areEqual(view, this.binding.getRootView())) {
                // The two trailing optional arguments are left null.
                getCallback().onArtistClick(getArtist(), getDataPosition(), null, null);
            } else if (Intrinsics.areEqual(view, this.binding.menuButton)) {
                getCallback().showArtistMenu(getArtist(), getDataPosition());
            }
        }
    }

    public static final Factory getFactory() {
        return factory;
    }

    public static final class Factory extends ViewHolderFactory {
        public Factory() {
            super(R.layout.item_search_history_artist);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, DataSourceCallback dataSourceCallback) {
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            Intrinsics.checkNotNullParameter(dataSourceCallback, "callback");
            ArtistItemBinding2 inflate = ArtistItemBinding2.inflate(layoutInflater, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
            return new ArtistItemViewHolder(inflate, (ArtistClickListener) dataSourceCallback);
        }
    }
}
