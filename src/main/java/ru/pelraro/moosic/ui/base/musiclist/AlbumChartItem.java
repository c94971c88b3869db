/*
 * Renders one numbered entry of an album chart. AlbumChartData wraps an AlbumListItemView and
 * points to the shared Factory. The Factory inflates item_album_chart and casts the list callback
 * to AlbumClickListener. On bind, the holder first lets AlbumViewHolder2 fill the common album
 * fields. It then writes the rank from the adapter position, loads the cover with rounded corners,
 * shows the artist name with an explicit mark when the album has that flag, and reports the item
 * to analytics as shown.
 */
package ru.pelraro.moosic.ui.base.musiclist;

import unnamed.DimenUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.Album;
import ru.pelraro.moosic.model.entities.AlbumListItemView;

import unnamed.AlbumChartItemBinding;
import unnamed.AlbumClickListener;
import unnamed.AlbumViewHolder2;
import unnamed.App2;
import unnamed.BaseViewHolder4;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemShowTracker;
import unnamed.TappableItem;
import unnamed.TextFormatter;
import unnamed.ViewHolderFactory;

public final class AlbumChartItem {
    public static final class AlbumChartData extends TappableItem {
        private final AlbumListItemView album;

        public AlbumChartData(AlbumListItemView album) {
            super(companion.getFactory(), null, 2, null);
            Intrinsics.checkNotNullParameter(album, "album");
            this.album = album;
        }

        public final AlbumListItemView getAlbum() {
            return album;
        }
    }

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Factory getFactory() {
            return AlbumChartItem.getFactory();
        }
    }

    private static final Factory factory = new Factory();

    public static final Factory getFactory() {
        return factory;
    }

    public static final class Factory extends ViewHolderFactory {
        public Factory() {
            super(R.layout.item_album_chart);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent, DataSourceCallback callback) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callback, "callback");
            AlbumChartItemBinding binding = AlbumChartItemBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
            // Throws ClassCastException when the list's callback is not an AlbumClickListener.
            AlbumClickListener albumCallback = (AlbumClickListener) callback;

            return new AlbumChartViewHolder(binding, albumCallback);
        }
    }

    public static final class AlbumChartViewHolder extends AlbumViewHolder2 {
        private final AlbumChartItemBinding binding;

        public AlbumChartViewHolder(AlbumChartItemBinding binding, AlbumClickListener albumCallback) {
            super(requireRoot(binding, albumCallback), albumCallback);
            this.binding = binding;
        }

        private static final FrameLayout requireRoot(AlbumChartItemBinding binding, AlbumClickListener albumCallback) {
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(albumCallback, "albumCallback");
            FrameLayout root = binding.getRootView();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }

        @Override
        public void bind2(Object data, int position) {
            Intrinsics.checkNotNullParameter(data, "data");

            AlbumChartData albumChartData = (AlbumChartData)data;
            // The base class gets the wrapped album, not the AlbumChartData wrapper, so it works
            // directly with the AlbumListItemView.
            super.bind2(albumChartData.getAlbum(), position);

            // The rank counts from 1 and comes from the adapter position: position 0 shows "1" and
            // position 9 shows "10". Ranks therefore follow list order, not any field of the
            // album.
            binding.orderView.setText(String.valueOf(position + 1));

            int size = (int)DimenUtils.dpToPx(binding.coverView.getContext().getResources(), 142.0f);
            // The ic_album_32 placeholder shows until the cover loads. The corner radius comes
            // from the app's layout dimensions, cut to an int.
            App2.getPhotoCache().loadInto(binding.coverView, albumChartData.getAlbum().getCover()).placeholderRes(R.drawable.ic_album_32).roundedCorners((int) App2.getLayoutDimensions().getCoverCornerRadius()).start();
            // The explicit flag is true when the album's flags contain EXPLICIT. In Kotlin's
            // default-argument call form, mask 4 marks the third argument as omitted, so the false
            // in its slot is ignored and the callee's default applies.
            binding.artistView.setText(
                    TextFormatter.withExplicitMark$default(
                            TextFormatter.INSTANCE,
                            albumChartData.getAlbum().getArtistName(),
                            albumChartData.getAlbum().getFlags().contains(Album.Flags.EXPLICIT),
                            false,
                            4,
                            null));

            // Runs on every bind, including rebinds of recycled rows. Each time, a show event is
            // sent with the item source the callback gives for this position.
            App2.getAnalytics().getTracker().onItemShown(albumChartData.getAlbum(), getCallback().getItemSource(position), null);
        }
    }
}
