/*
 * Builds album items for the large carousel on the shared HugeCarouselItemBinding. HugeAlbumData
 * wraps an album and hands the shared static Factory to its base item. The Factory inflates the
 * binding and casts the list callback to AlbumClickListener. ViewHolder.bind loads the cover,
 * shows the album's artist name and reports the item as shown.
 */
package ru.pelraro.moosic.ui.base.musiclist.hugecarousel;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.AlbumListItemView;
import ru.pelraro.moosic.model.entities.ServerBasedEntity;

import unnamed.HugeCarouselItemBinding;
import unnamed.AlbumClickListener;
import unnamed.AlbumItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ViewHolderFactory;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemShowTracker;
import unnamed.AlbumViewHolder2;
import unnamed.BaseViewHolder4;
import unnamed.DataSourceCallback;
import unnamed.App2;

public final class HugeCarouselAlbumItem {
    public static final Companion companion = new Companion(null);
    private static final Factory factory = new Factory();

    public static final class ViewHolder extends AlbumViewHolder2 {
        private final HugeCarouselItemBinding binding;

        public ViewHolder(HugeCarouselItemBinding binding, AlbumClickListener callback) {
            // The holder is rooted at rootLayout and no size is set, so unlike the small carousel
            // cards its dimensions come from the layout.
            super(binding.rootLayout, callback);
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(callback, "callback");
            FrameLayout frameLayout = binding.rootLayout;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.root");
            this.binding = binding;
        }

        @Override
        public void bind(Object data, int i) {
            Intrinsics.checkNotNullParameter(data, "data");
            // Any other data type makes this cast throw ClassCastException.
            HugeAlbumData hugeAlbumData = (HugeAlbumData) data;
            super.bind(hugeAlbumData.getData(), i);
            // The cover is loaded without an explicit target size.
            App2.getPhotoCache().loadInto(this.binding.coverView, hugeAlbumData.getData().getCover()).start();
            // The subtitle is the artist name taken from the album itself; there is no separate
            // subtitle field as in the small album card.
            this.binding.subtitleView.setText(hugeAlbumData.getData().getArtistName());
            // Reports the album with the block the callback gives for this position, on every
            // bind.
            App2.getAnalytics().getTracker().onItemShown((ServerBasedEntity) hugeAlbumData.getData(), this.getCallback().getBlock(i), null);
        }
    }

    public static final class Factory extends ViewHolderFactory {
        public Factory() {
            // This layout id goes to the base factory, while createViewHolder inflates
            // HugeCarouselItemBinding, which the artist and playlist items also use.
            super(R.layout.item_huge_carousel_album);
        }

        @Override // unnamed.ViewHolderFactory
        public BaseViewHolder4 createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, DataSourceCallback dataSourceCallback) {
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            Intrinsics.checkNotNullParameter(dataSourceCallback, "callback");
            HugeCarouselItemBinding inflate = HugeCarouselItemBinding.inflate(layoutInflater, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
            // A callback that does not implement AlbumClickListener makes this cast throw
            // ClassCastException.
            return new ViewHolder(inflate, (AlbumClickListener)dataSourceCallback);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Factory getFactory() {
            return HugeCarouselAlbumItem.getFactory();
        }
    }

    /**
     * Data for one large album item. The mask 4 leaves the base item's third constructor argument
     * at its default.
     */
    public static final class HugeAlbumData extends AlbumItem<AlbumListItemView> {
        public HugeAlbumData(AlbumListItemView albumListItemView) {
            super(HugeCarouselAlbumItem.companion.getFactory(), albumListItemView, null, 4, null);
            Intrinsics.checkNotNullParameter(albumListItemView, "data");
        }
    }

    /**
     * Returns the single Factory created when the class is initialised.
     */
    public static final Factory getFactory() {
        return factory;
    }
}
