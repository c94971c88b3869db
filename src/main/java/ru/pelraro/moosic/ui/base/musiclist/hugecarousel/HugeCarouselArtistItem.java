/*
 * Builds artist items for the large carousel, reusing the HugeCarouselItemBinding that the album
 * and playlist items also use. HugeArtistData wraps an artist and hands the shared static Factory
 * to its base item. The Factory inflates the binding and passes the list callback on.
 * ViewHolder.bind hands the artist to the base holder and sets the title; this bind loads no image
 * and does no show tracking of its own.
 */
package ru.pelraro.moosic.ui.base.musiclist.hugecarousel;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.ArtistView;

import unnamed.HugeCarouselItemBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ArtistViewHolder;
import unnamed.ArtistClickListener;
import unnamed.ArtistItem;
import unnamed.BaseViewHolder4;
import unnamed.ViewHolderFactory;
import kotlin.jvm.internal.Intrinsics;
import unnamed.DataSourceCallback;
import unnamed.EntityActions;

public final class HugeCarouselArtistItem {
    public static final Companion companion = new Companion(null);
    private static final Factory factory = new Factory();

    public static final class ViewHolder extends ArtistViewHolder {
        private final HugeCarouselItemBinding binding;

        public ViewHolder(HugeCarouselItemBinding binding, ArtistClickListener callback) {
            // No size is applied here, so the layout alone decides the item's dimensions.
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
            // Casting to HugeArtistData throws ClassCastException for any other data type.
            super.bind(((HugeArtistData) data).getData(), i);
            // The name is read through getArtist() after super.bind has received the artist; keep
            // that order when editing.
            binding.titleView.setText(getArtist().getName());
        }
    }

    public static final class Factory extends ViewHolderFactory {
        public Factory() {
            super(R.layout.item_huge_carousel_artist);
        }

        @Override // unnamed.ViewHolderFactory
        public BaseViewHolder4 createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, DataSourceCallback dataSourceCallback) {
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            Intrinsics.checkNotNullParameter(dataSourceCallback, "callback");
            HugeCarouselItemBinding inflate = HugeCarouselItemBinding.inflate(layoutInflater, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
            // The callback is cast to EntityActions and passed where an ArtistClickListener is
            // expected, so EntityActions must be a subtype of it. A callback that does not
            // implement EntityActions throws ClassCastException here.
            return new ViewHolder(inflate, (EntityActions)dataSourceCallback);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Factory getFactory() {
            return HugeCarouselArtistItem.getFactory();
        }
    }

    /**
     * Data for one large artist item. The mask 4 leaves the base item's third constructor argument
     * at its default.
     */
    public static final class HugeArtistData extends ArtistItem {
        public HugeArtistData(ArtistView artistView) {
            super(HugeCarouselArtistItem.companion.getFactory(), artistView, null, 4, null);
            Intrinsics.checkNotNullParameter(artistView, "data");
        }
    }

    /**
     * Returns the single Factory created when the class is initialised.
     */
    public static final Factory getFactory() {
        return factory;
    }
}
