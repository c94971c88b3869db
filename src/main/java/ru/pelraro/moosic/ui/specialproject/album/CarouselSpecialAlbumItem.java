/*
 * Supplies the album card for a special-project carousel. AlbumItemData pairs an album with its
 * SpecialProject. The Factory inflates the card layout and creates AlbumViewHolder. The holder
 * draws the album in the project's text color over a ripple chosen by the project's flags. One
 * Factory is created statically and both getFactory methods return it, so every AlbumItemData
 * refers to the same instance. Each bind also reports the card as shown to analytics.
 */
package ru.pelraro.moosic.ui.specialproject.album;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.Album;
import ru.pelraro.moosic.model.entities.AlbumListItemView;
import ru.pelraro.moosic.model.entities.SpecialProject;

import unnamed.AlbumClickListener;
import unnamed.AlbumItem;
import unnamed.AlbumViewHolder2;
import unnamed.App2;
import unnamed.BaseViewHolder4;
import unnamed.BitmapUtils;
import unnamed.CarouselSpecialAlbumBinding;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TextFormatter;
import unnamed.ViewHolderFactory;
import unnamed.ViewLayoutKt;

public final class CarouselSpecialAlbumItem {
    public static final CarouselSpecialAlbumItem.Companion companion;
    /**
     * Created in the static block after companion; AlbumItemData reads it through
     * companion.getFactory() when it is constructed.
     */
    private static final CarouselSpecialAlbumItem.Factory factory;

    static {
        companion = new CarouselSpecialAlbumItem.Companion(null);
        factory = new CarouselSpecialAlbumItem.Factory();
    }

    public static final CarouselSpecialAlbumItem.Factory getFactory() {
        return CarouselSpecialAlbumItem.factory;
    }


    public static final class AlbumItemData extends AlbumItem<AlbumListItemView> {
        private final SpecialProject specialProject;

        public AlbumItemData(AlbumListItemView albumListItemView, SpecialProject specialProject) {
            // super must run first, so the base constructor receives the album before the null
            // checks below run.
            super(CarouselSpecialAlbumItem.companion.getFactory(), albumListItemView, null, 4, null);
            Intrinsics.checkNotNullParameter(albumListItemView, "data");
            Intrinsics.checkNotNullParameter(specialProject, "specialProject");
            this.specialProject = specialProject;
        }

        public final SpecialProject getSpecialProject() {
            return this.specialProject;
        }
    }

    public static final class AlbumViewHolder extends AlbumViewHolder2 {
        private final CarouselSpecialAlbumBinding binding;
        /**
         * Both ripple drawables are loaded once per holder and reused on every bind.
         */
        private final Drawable darkBackground;
        private final Drawable lightBackground;

        public AlbumViewHolder(CarouselSpecialAlbumBinding binding, AlbumClickListener callback) {
            super(binding.getRoot(), callback);
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(callback, "callback");
            this.binding = binding;
            // Sizes the card to the shared card size once, before any bind.
            ViewLayoutKt.setSize(getItemView(), App2.getLayoutDimensions().getCardSize());
            this.lightBackground = BitmapUtils.getDrawableById(this.getItemView().getContext(),
                    R.drawable.ripple_rect_r8_view_light);
            this.darkBackground = BitmapUtils.getDrawableById(this.getItemView().getContext(),
                    R.drawable.ripple_rect_r8_view_dark);
        }

        @Override
        public void bind2(Object data, int position) {
            Intrinsics.checkNotNullParameter(data, "data");
            // Any data that is not AlbumItemData throws ClassCastException here.
            CarouselSpecialAlbumItem.AlbumItemData item = (AlbumItemData)data;
            // The base holder binds the album itself, not the wrapper.
            super.bind2(item.getData(), position);
            this.binding.title.setTextColor(item.getSpecialProject().getTextColor());
            this.binding.subtitle.setTextColor(item.getSpecialProject().getTextColor());
            // The subtitle uses the project color at 70 percent opacity, so it reads fainter than
            // the title.
            this.binding.subtitle.setAlpha(0.7f);
            // Shows the artist name, marked as explicit when the album flags contain EXPLICIT.
            this.binding.subtitle.setText(TextFormatter.withExplicitMark$default(TextFormatter.INSTANCE, item.getData().getArtistName(),
                    item.getData().getFlags().contains(Album.Flags.EXPLICIT), false, 4, null));
            // Loads the cover at card size, with the album placeholder and the same corner radius
            // on both axes.
            App2.getPhotoCache().loadInto(this.binding.cover, item.getData().getCover())
                    .setSize(App2.getLayoutDimensions().getCardSize())
                    .placeholderRes(R.drawable.ic_album_24)
                    .addTransform(App2.getLayoutDimensions().getAlbumCornerRadius(), App2.getLayoutDimensions().getAlbumCornerRadius()).start();
            // BACKGROUND_IS_DARK picks the dark ripple; without the flag the light one is used.
            this.binding.background.setForeground(item.getSpecialProject().getFlags().contains(SpecialProject.Flags.BACKGROUND_IS_DARK) ? this.darkBackground : this.lightBackground);
            // Runs on every bind, so a card bound again after scrolling is reported again, each
            // time with the project's server id.
            App2.getAnalytics().getTracker().onItemShown(item.getData(), this.getCallback().getStatSource(position), item.getSpecialProject().getServerId());
        }
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final Factory getFactory() {
            return CarouselSpecialAlbumItem.getFactory();
        }
    }

    public static final class Factory extends ViewHolderFactory {
        public Factory() {
            super(R.layout.item_carousel_special_album);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent, DataSourceCallback callback) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callback, "callback");
            CarouselSpecialAlbumBinding binding = CarouselSpecialAlbumBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
            // The list's callback must be an AlbumClickListener; any other type throws
            // ClassCastException.
            AlbumClickListener listener = (AlbumClickListener)callback;
            return new AlbumViewHolder(binding, listener);
        }
    }
}
