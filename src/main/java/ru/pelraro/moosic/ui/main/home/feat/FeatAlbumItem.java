/*
 * Builds the album card shown in the home screen's featured carousel. AlbumItemData wraps an
 * AlbumListItemView and points at the shared Factory, which inflates the item_feat_album layout
 * and creates an AlbumViewHolder. On bind, the holder stores the album and derives a color palette
 * from its cover. It uses the palette to tint the text, the card background and the vinyl shape,
 * then loads the cover with a drawable fallback and reports the item as shown. A tap runs the base
 * click and then logs a carousel tap with the album's server id.
 */
package ru.pelraro.moosic.ui.main.home.feat;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.Album;
import ru.pelraro.moosic.model.entities.AlbumListItemView;
import ru.pelraro.moosic.model.entities.ServerBasedEntity;

import unnamed.AlbumItem;
import unnamed.AlbumItemBinding3;
import unnamed.AlbumViewHolder2;
import unnamed.ClickTarget;
import unnamed.App2;
import unnamed.BaseViewHolder4;
import unnamed.CoverDrawable;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.core.graphics.drawable.DrawableCompat;
import unnamed.EntityActions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.PhotoColorPalette;
import unnamed.ThemeColor;
import unnamed.TextFormatter;
import unnamed.ViewHolderFactory;

/**
 * Holds one Factory that every album item shares, reached either through the companion or through
 * getFactory.
 */
public final class FeatAlbumItem {
    public static final Companion companion = new Companion(null);
    private static final Factory factory = new Factory();

    public static final Factory getFactory() {
        return factory;
    }

    public static final class AlbumItemData extends AlbumItem<AlbumListItemView> {
        public AlbumItemData(AlbumListItemView data) {
            super(FeatAlbumItem.companion.getFactory(), data, null, 4, null);
            Intrinsics.checkNotNullParameter(data, "data");
        }
    }

    public static final class AlbumViewHolder extends AlbumViewHolder2 {
        /**
         * getAlbum throws until this field is set, so bind2 stores it before calling anything that
         * reads it.
         */
        public AlbumListItemView album;
        private final AlbumItemBinding3 binding;

        public AlbumViewHolder(AlbumItemBinding3 binding2, EntityActions callback) {
            super(binding2.getRootView(), callback);
            Intrinsics.checkNotNullParameter(binding2, "binding");
            Intrinsics.checkNotNullParameter(callback, "callback");
            this.binding = binding2;
            ViewGroup viewGroup = binding2.background;
            // Both backgrounds are mutated so that the per-album tints set in bind2 change only
            // this card's drawables and not ones shared with other cards.
            viewGroup.setBackground(DrawableCompat.wrap(viewGroup.getBackground()).mutate());
            binding2.vinyl.getBackground().mutate();
        }

        public final AlbumListItemView getAlbum() {
            AlbumListItemView albumListItemView = this.album;
            if (albumListItemView != null) {
                return albumListItemView;
            }
            // Throws when no album has been stored yet. The return after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("album");
            return null;
        }

        public final void setAlbum(AlbumListItemView albumListItemView) {
            Intrinsics.checkNotNullParameter(albumListItemView, "<set-?>");
            this.album = albumListItemView;
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            App2.getAnalytics().getMainTapEvents().trackCarouselTap(unnamed.ClickTarget.carousel, getAlbum().getServerId());
        }

        @Override
        public void bind2(Object data, int position) {
            Intrinsics.checkNotNullParameter(data, "data");
            // data must be an AlbumItemData; any other item type makes this cast throw.
            AlbumItem albumItem = (AlbumItemData) data;
            // The album is stored before the base bind and before every getter below, since each
            // getAlbum call needs it.
            setAlbum(albumItem.getData());
            super.bind2(getAlbum(), position);
            // One palette taken from the cover drives every color on the card. Its text color goes
            // to the three labels, its main color to the background, and one paired color to the
            // vinyl.
            PhotoColorPalette photoColorPalette = PhotoColorPalette.Companion.getColorForPhoto(getAlbum().getCover());
            // The artist name gets an explicit mark only when the album's flags contain EXPLICIT.
            this.binding.subtitle.setText(TextFormatter.withExplicitMark$default(TextFormatter.INSTANCE, getAlbum().getArtistName(), getAlbum().getFlags().contains(Album.Flags.EXPLICIT), false, 4, null));
            this.binding.subtitle.setTextColor(photoColorPalette.getColor().getTextColor());
            this.binding.title.setTextColor(photoColorPalette.getColor().getTextColor());
            this.binding.label.setTextColor(photoColorPalette.getColor().getTextColor());
            // Fallback drawable for the cover image
            final class CoverPlaceholder extends Lambda<Drawable> implements Function0<Drawable> {
                CoverPlaceholder() {
                    super(0);
                }

                @Override
                public final Drawable invoke() {
                    // The album is read when the fallback is invoked, so the drawable uses
                    // whichever album is bound at that moment.
                    return new CoverDrawable(AlbumViewHolder.this.getAlbum().getCover(), R.drawable.ic_album_48, 0, true);
                }
            }
            App2.getPhotoCache().loadInto(this.binding.cover, getAlbum().getCover()).setSize(App2.getLayoutDimensions().getFeatCoverSize()).setSource(new CoverPlaceholder()).start();
            // The vinyl color is picked by taking the album id modulo the number of paired colors.
            // For example, id 7 with 3 paired colors selects index 1.
            this.binding.vinyl.getBackground().setTint(photoColorPalette.getPairedColors().get((int) (getAlbum().get_id() % photoColorPalette.getPairedColors().size())).getColor());
            this.binding.background.getBackground().setTint(photoColorPalette.getColor().getColor());
            // The shown event carries the source that the callback reports for this position.
            App2.getAnalytics().getTracker().onItemShown((ServerBasedEntity) albumItem.getData(), getCallback().getSourceAt(position), null);
        }
    }

    public static final class Factory extends ViewHolderFactory {
        public Factory() {
            super(R.layout.item_feat_album);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent, DataSourceCallback callback) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callback, "callback");
            AlbumItemBinding3 inflate = AlbumItemBinding3.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
            // The callback is cast to EntityActions, so any callback given to this factory must
            // implement it.
            return new AlbumViewHolder(inflate, (EntityActions) callback);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final Factory getFactory() {
            return FeatAlbumItem.getFactory();
        }
    }
}
