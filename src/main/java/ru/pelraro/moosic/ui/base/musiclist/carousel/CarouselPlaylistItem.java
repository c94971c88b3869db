/*
 * Builds playlist cards for a horizontal carousel, each showing the playlist cover plus the
 * owner's avatar as a round icon. PlaylistData wraps a playlist and hands the shared static
 * Factory to its base item. The Factory inflates the card and casts the list callback to
 * PlaylistEventListener. ViewHolder.bind loads both images, sets the icon's accessibility text and
 * reports the card as shown, reading the playlist back through getPlaylist() after passing it to
 * super.bind.
 */
package ru.pelraro.moosic.ui.base.musiclist.carousel;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.uma.musicvl.R;

import java.util.Arrays;

import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.model.entities.ServerBasedEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ViewLayoutKt;
import unnamed.ViewHolderFactory;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemShowTracker;
import unnamed.CoverDrawable;
import unnamed.BaseViewHolder4;
import unnamed.DataSourceCallback;
import unnamed.PlaylistViewHolder3;
import unnamed.PlaylistEventListener;
import unnamed.ItemCarouselPlaylistBinding;
import unnamed.PlaylistBlockItem;
import unnamed.App2;

public final class CarouselPlaylistItem {
    public static final Companion companion = new Companion(null);
    private static final Factory factory = new Factory();

    public static final class ViewHolder extends PlaylistViewHolder3 {
        private final ItemCarouselPlaylistBinding binding;

        public ViewHolder(ItemCarouselPlaylistBinding binding, PlaylistEventListener callback) {
            super(binding.getRoot(), callback);
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(callback, "callback");
            Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
            this.binding = binding;
            // The card is sized once at creation to the app-wide card size.
            ViewLayoutKt.setSize(this.getItemView(), App2.getLayoutDimensions().getCardSize());
        }

        @Override
        public void bind(Object data, int i) {
            Intrinsics.checkNotNullParameter(data, "data");
            // Any other data type is rejected up front with a ClassCastException whose message is
            // the data's string form.
            if (!(data instanceof PlaylistData)) {
                throw new ClassCastException("" + data);
            }
            PlaylistData playlistData = (PlaylistData) data;
            super.bind(playlistData.getData(), i);
            // This line and the owner lookups below go through getPlaylist(), which is read only
            // after super.bind has been given the same playlist, so keep that order when moving
            // lines.
            App2.getPhotoCache().loadInto(this.binding.cover, this.getPlaylist().getCover()).setSize(App2.getLayoutDimensions().getSquareCover()).start();
            ImageView imageView = this.binding.icon;
            String string = App2.getApp().getString(R.string.author_formatted);
            Intrinsics.checkNotNullExpressionValue(string, "app().getString(R.string.author_formatted)");
            // Fills the localized author template with the owner's full name, formatted in the
            // default locale. For example, a template of the form "by %s" gives "by " followed by
            // that name.
            String format = String.format(string, Arrays.copyOf(new Object[]{this.getPlaylist().getOwner().getFullName()}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            // The icon shows only an avatar, so this text is the description screen readers get
            // for it.
            imageView.setContentDescription(format);
            // Unlike the square cover above, the avatar is cropped to a circle and loaded without
            // an explicit size.
            App2.getPhotoCache().loadInto(this.binding.icon, this.getPlaylist().getOwner().getAvatar()).circleCrop().start();
            // Reports the playlist with the block the callback gives for this position, on every
            // bind.
            App2.getAnalytics().getTracker().onItemShown((ServerBasedEntity) playlistData.getData(), this.getCallback().getBlock(i), null);
        }
    }

    /**
     * Card data for one playlist; it adds nothing beyond what the base item keeps.
     */
    public static final class PlaylistData extends PlaylistBlockItem<PlaylistView> {
        public PlaylistData(PlaylistView playlistView) {
            // The mask 4 with the null leaves the base item's third constructor argument at its
            // declared default.
            super(CarouselPlaylistItem.companion.getFactory(), playlistView, null, 4, null);
            Intrinsics.checkNotNullParameter(playlistView, "data");
        }
    }

    public static final class Factory extends ViewHolderFactory {
        public Factory() {
            super(R.layout.item_carousel_playlist);
        }

        @Override // unnamed.ViewHolderFactory
        public BaseViewHolder4 createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, DataSourceCallback dataSourceCallback) {
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            Intrinsics.checkNotNullParameter(dataSourceCallback, "callback");
            ItemCarouselPlaylistBinding inflate = ItemCarouselPlaylistBinding.inflate(layoutInflater, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
            // A callback that does not implement PlaylistEventListener makes this cast throw
            // ClassCastException.
            return new ViewHolder(inflate, (PlaylistEventListener)dataSourceCallback);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Factory getFactory() {
            return CarouselPlaylistItem.getFactory();
        }
    }

    /**
     * Returns the single Factory created when the class is initialised.
     */
    public static final Factory getFactory() {
        return factory;
    }
}
