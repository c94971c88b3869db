/*
 * Builds the small square album cards shown in a horizontal carousel. AlbumData pairs an album
 * with an optional subtitle and hands the shared static Factory to its base item. The Factory
 * inflates the card layout and wraps it in a ViewHolder. ViewHolder.bind then fills the subtitle
 * text, loads the cover and reports the card as shown.
 */
package ru.pelraro.moosic.ui.base.musiclist.carousel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.Album;
import ru.pelraro.moosic.model.entities.AlbumListItemView;

import unnamed.AlbumClickListener;
import unnamed.AlbumItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ViewLayoutKt;
import unnamed.ViewHolderFactory;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemShowTracker;
import unnamed.AlbumViewHolder2;
import unnamed.BaseViewHolder4;
import unnamed.ItemCarouselAlbumBinding;
import unnamed.DataSourceCallback;
import unnamed.App2;
import unnamed.TextFormatter;

public final class CarouselAlbumItem {
    /**
     * The companion is created before the factory field, but it reads that field only through
     * getFactory at call time, so it returns the instance once class initialisation has finished.
     */
    public static final Companion companion = new Companion(null);
    private static final Factory factory = new Factory();

    public static final class ViewHolder extends AlbumViewHolder2 {
        private final ItemCarouselAlbumBinding binding;

        public ViewHolder(ItemCarouselAlbumBinding binding, AlbumClickListener callback) {
            super(binding.getRoot(), callback);
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(callback, "callback");
            Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
            this.binding = binding;
            // Each card is sized once, when the holder is created, to the app-wide card size
            // rather than on every bind.
            ViewLayoutKt.setSize(this.getItemView(), App2.getLayoutDimensions().getCardSize());
        }

        @Override
        public void bind(Object data, int i) {
            Intrinsics.checkNotNullParameter(data, "data");
            // Any other data type makes this cast throw ClassCastException, so this holder must
            // only receive AlbumData.
            AlbumData albumData = (AlbumData) data;
            super.bind(albumData.getData(), i);
            // The explicit mark depends on whether the album's flags contain EXPLICIT. The mask 4
            // makes the $default helper use the declared default for the third argument, so the
            // false passed there is not used.
            this.binding.artist.setText(TextFormatter.withExplicitMark$default(TextFormatter.INSTANCE, albumData.getSubtitle(), albumData.getData().getFlags().contains(Album.Flags.EXPLICIT), false, 4, null));
            // The cover is requested at the square-cover dimensions, which are separate from the
            // card size set on the item view.
            App2.getPhotoCache().loadInto(this.binding.cover, albumData.getData().getCover()).setSize(App2.getLayoutDimensions().getSquareCover()).start();
            // This runs on every bind, including rebinds of recycled holders. It passes the album,
            // the block the callback gives for this position, and null.
            App2.getAnalytics().getTracker().onItemShown(albumData.getData(), this.getCallback().getBlock(i), null);
        }
    }

    public static final class Factory extends ViewHolderFactory {
        public Factory() {
            // The layout id goes to the base factory, while createViewHolder below inflates
            // through the generated binding.
            super(R.layout.item_carousel_album);
        }

        @Override // unnamed.ViewHolderFactory
        public BaseViewHolder4 createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, DataSourceCallback dataSourceCallback) {
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            Intrinsics.checkNotNullParameter(dataSourceCallback, "callback");
            // The view gets the parent's layout params but is not attached; attaching is left to
            // the list that owns the holder.
            ItemCarouselAlbumBinding inflate = ItemCarouselAlbumBinding.inflate(layoutInflater, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
            // A callback that does not implement AlbumClickListener makes this cast throw
            // ClassCastException.
            return new ViewHolder(inflate, (AlbumClickListener)dataSourceCallback);
        }
    }

    /**
     * List item for one album card. The subtitle is stored as given, without a null check, and
     * only ViewHolder.bind reads it.
     */
    public static final class AlbumData extends AlbumItem<AlbumListItemView> {
        private final String subtitle;

        public AlbumData(AlbumListItemView albumListItemView, String str) {
            // The mask 4 with the null leaves the base item's third constructor argument at its
            // declared default.
            super(CarouselAlbumItem.companion.getFactory(), albumListItemView, null, 4, null);
            Intrinsics.checkNotNullParameter(albumListItemView, "data");
            this.subtitle = str;
        }

        public final String getSubtitle() {
            return this.subtitle;
        }
    }

    /**
     * Gives access to the shared Factory; the public constructor that takes the marker only
     * forwards to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Factory getFactory() {
            return CarouselAlbumItem.getFactory();
        }
    }

    /**
     * Returns the single Factory created when the class is initialised.
     */
    public static final Factory getFactory() {
        return factory;
    }
}
