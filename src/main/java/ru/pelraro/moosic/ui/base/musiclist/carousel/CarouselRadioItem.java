/*
 * Builds radio cards for a horizontal carousel, where a card can stand for any RadioRootId, for
 * example an artist or a music tag. RadioData keeps that root and hands the shared static Factory
 * to its base item. The Factory inflates the card and casts the list callback to
 * RadioRootCallback. The ViewHolder fixes the card width and the cover sizes at creation; bind
 * passes the root to the base holder and fills the subtitle. The bindCover override loads the
 * cover as either a circle or a rounded square.
 */
package ru.pelraro.moosic.ui.base.musiclist.carousel;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.ArtistView;
import ru.pelraro.moosic.model.entities.MusicTag;
import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.entities.RadioRootId;

import unnamed.TappableItem;
import unnamed.RadioRootHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ViewLayoutKt;
import unnamed.ImageRequestBuilder;
import unnamed.ViewHolderFactory;
import kotlin.jvm.internal.Intrinsics;
import unnamed.BaseViewHolder4;
import unnamed.DataSourceCallback;
import unnamed.ItemCarouselRadioBinding;
import unnamed.RadioRootCallback;
import unnamed.App2;

public final class CarouselRadioItem {
    public static final Companion companion = new Companion(null);
    private static final Factory factory = new Factory();

    public static final class ViewHolder extends RadioRootHolder {
        private final ItemCarouselRadioBinding binding;

        public ViewHolder(ItemCarouselRadioBinding binding, RadioRootCallback callback) {
            super(binding.getRoot(), callback);
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(callback, "callback");
            FrameLayout frameLayout = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.root");
            this.binding = binding;
            // Only the width is fixed here, unlike the album and playlist cards, so the card's
            // height is left to its layout.
            ViewLayoutKt.setWidth(this.getItemView(), App2.getLayoutDimensions().getCardSize().getWidth());
            ImageView imageView = binding.cover;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.cover");
            // The cover image and its background frame get separate sizes: the image uses the
            // radio cover size and the frame uses the square cover size.
            ViewLayoutKt.setSize(imageView, App2.getLayoutDimensions().getEntityRadioCover());
            FrameLayout frameLayout2 = binding.coverBackground;
            Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.coverBackground");
            ViewLayoutKt.setSize(frameLayout2, App2.getLayoutDimensions().getSquareCover());
        }

        @Override
        protected void bindCover(Photo photo, boolean z) {
            Intrinsics.checkNotNullParameter(photo, "photo");
            // The radio drawable is shown as a placeholder, and the photo is requested at the same
            // radio cover size that the constructor gave the view.
            ImageRequestBuilder<ImageView> resize = App2.getPhotoCache().loadInto(this.binding.cover, photo).setSize(App2.getLayoutDimensions().getEntityRadioCover()).placeholderRes(R.drawable.ic_radio_32);
            // z picks the shape. True crops the image to a circle; false rounds the corners,
            // passing the personal radio corner radius for both arguments.
            if (z) {
                resize.circleCrop();
            } else {
                resize.addTransform(App2.getLayoutDimensions().getPersonalRadioCornerRadius(), App2.getLayoutDimensions().getPersonalRadioCornerRadius());
            }
            // The request is started only after the shape step, so the chosen transform is part of
            // it.
            resize.start();
        }

        @Override
        public void bind(Object data, int i) {
            Intrinsics.checkNotNullParameter(data, "data");
            // Any other data type makes this cast throw ClassCastException.
            RadioData radioData = (RadioData) data;
            super.bind(radioData.getRadioRoot(), i);
            RadioRootId radioRoot = radioData.getRadioRoot();
            // Only artists and music tags supply relevant artist names; any other root sets an
            // empty string. That empty string also replaces text left from an earlier bind of a
            // recycled holder. For example, a MusicTag root shows its getRelevantArtistsNames()
            // value, while a root of another type shows nothing.
            this.binding.subtitle.setText(radioRoot instanceof ArtistView ? ((ArtistView) radioRoot).getRelevantArtistsNames() : radioRoot instanceof MusicTag ? ((MusicTag) radioRoot).getRelevantArtistsNames() : "");
        }
    }

    /**
     * Item for one radio card. Its base type is TappableItem rather than an entity item, so the
     * root is kept here and read by ViewHolder.bind.
     */
    public static final class RadioData extends TappableItem {
        private final RadioRootId radioRoot;

        public RadioData(RadioRootId radioRootId) {
            // The mask 2 with the null leaves the base item's second constructor argument at its
            // declared default.
            super(CarouselRadioItem.companion.getFactory(), null, 2, null);
            Intrinsics.checkNotNullParameter(radioRootId, "data");
            this.radioRoot = radioRootId;
        }

        public final RadioRootId getRadioRoot() {
            return this.radioRoot;
        }
    }

    public static final class Factory extends ViewHolderFactory {
        public Factory() {
            super(R.layout.item_carousel_radio);
        }

        @Override // unnamed.ViewHolderFactory
        public BaseViewHolder4 createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, DataSourceCallback dataSourceCallback) {
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            Intrinsics.checkNotNullParameter(dataSourceCallback, "callback");
            ItemCarouselRadioBinding inflate = ItemCarouselRadioBinding.inflate(layoutInflater, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
            // A callback that does not implement RadioRootCallback makes this cast throw
            // ClassCastException.
            return new ViewHolder(inflate, (RadioRootCallback)dataSourceCallback);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Factory getFactory() {
            return CarouselRadioItem.getFactory();
        }
    }

    /**
     * Returns the single Factory created when the class is initialised.
     */
    public static final Factory getFactory() {
        return factory;
    }
}
