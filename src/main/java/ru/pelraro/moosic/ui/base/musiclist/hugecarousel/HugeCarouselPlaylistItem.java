/*
 * Builds playlist items for the large carousel on the shared HugeCarouselItemBinding.
 * HugePlaylistData wraps a playlist and hands the shared static Factory to its base item. The
 * Factory inflates the binding and casts the list callback to EntityActions. ViewHolder.bind
 * checks the data type, passes the playlist to the base holder, loads its cover and reports it as
 * shown.
 */
package ru.pelraro.moosic.ui.base.musiclist.hugecarousel;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.model.entities.ServerBasedEntity;

import unnamed.HugeCarouselItemBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ViewHolderFactory;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemShowTracker;
import unnamed.BaseViewHolder4;
import unnamed.DataSourceCallback;
import unnamed.PlaylistViewHolder3;
import unnamed.PlaylistEventListener;
import unnamed.EntityActions;
import unnamed.App2;
import unnamed.PlaylistBlockItem;

public final class HugeCarouselPlaylistItem {
    public static final Companion companion = new Companion(null);
    private static final Factory factory = new Factory();

    public static final class ViewHolder extends PlaylistViewHolder3 {
        private final HugeCarouselItemBinding binding;

        public ViewHolder(HugeCarouselItemBinding binding, PlaylistEventListener callback) {
            // The holder is rooted at rootLayout with no size set, so the layout decides the
            // dimensions.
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
            // Any other data type is rejected with a ClassCastException whose message is the
            // data's string form, before anything is bound.
            if (!(data instanceof HugePlaylistData)) {
                throw new ClassCastException("" + data);
            }
            HugePlaylistData hugePlaylistData = (HugePlaylistData) data;
            super.bind(hugePlaylistData.getData(), i);
            // The cover is read through getPlaylist() after super.bind has received the playlist,
            // and it is loaded with no explicit target size.
            App2.getPhotoCache().loadInto(this.binding.coverView, this.getPlaylist().getCover()).start();
            // Reports the playlist with the block the callback gives for this position, on every
            // bind.
            App2.getAnalytics().getTracker().onItemShown((ServerBasedEntity) hugePlaylistData.getData(), this.getCallback().getBlock(i), null);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Factory getFactory() {
            return HugeCarouselPlaylistItem.getFactory();
        }
    }

    public static final class Factory extends ViewHolderFactory {
        public Factory() {
            super(R.layout.item_huge_carousel_playlist);
        }

        @Override // unnamed.ViewHolderFactory
        public BaseViewHolder4 createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, DataSourceCallback dataSourceCallback) {
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            Intrinsics.checkNotNullParameter(dataSourceCallback, "callback");
            HugeCarouselItemBinding inflate = HugeCarouselItemBinding.inflate(layoutInflater, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
            // EntityActions is passed where a PlaylistEventListener is expected, so it must be a
            // subtype of it. A callback that does not implement EntityActions throws
            // ClassCastException.
            return new ViewHolder(inflate, (EntityActions)dataSourceCallback);
        }
    }

    /**
     * Data for one large playlist item. The mask 4 leaves the base item's third constructor
     * argument at its default.
     */
    public static final class HugePlaylistData extends PlaylistBlockItem<PlaylistView> {
        public HugePlaylistData(PlaylistView playlistView) {
            super(HugeCarouselPlaylistItem.companion.getFactory(), playlistView, null, 4, null);
            Intrinsics.checkNotNullParameter(playlistView, "data");
        }
    }

    /**
     * Returns the single Factory created when the class is initialised.
     */
    public static final Factory getFactory() {
        return factory;
    }
}
