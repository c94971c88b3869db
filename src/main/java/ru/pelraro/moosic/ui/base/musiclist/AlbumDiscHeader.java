/*
 * Produces the header row that splits an album's tracks by disc. DiscHeaderData holds only the
 * disc number. The shared Factory inflates item_album_disc_header and builds a
 * DiscHeaderViewHolder from the binding alone. On bind, the number is inserted into the
 * disc_number string resource and shown in the header's text view.
 */
package ru.pelraro.moosic.ui.base.musiclist;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.uma.musicvl.R;

import unnamed.BaseViewHolder4;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemAlbumDiscHeaderBinding;
import unnamed.TappableItem;
import unnamed.ViewHolderFactory;

public final class AlbumDiscHeader {
    public static final class DiscHeaderData extends TappableItem {
        /**
         * The number is not range-checked, so 0 or a negative value reaches the text as it is.
         */
        private final int discNumber;
        public DiscHeaderData(int discNumber) {
            super(companion.getFactory(), null, 2, null);
            this.discNumber = discNumber;
        }
        public final int getDiscNumber() {return discNumber;}
    }

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Factory getFactory() {
            return AlbumDiscHeader.getFactory();
        }
    }

    private static final Factory factory = new Factory();

    public static final Factory getFactory() {
        return factory;
    }

    public static final class Factory extends ViewHolderFactory {

        public Factory() {
            super(R.layout.item_album_disc_header);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent, DataSourceCallback callback) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callback, "callback");
            ItemAlbumDiscHeaderBinding binding = ItemAlbumDiscHeaderBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
            // The callback is null-checked above, but the holder is built from the binding only.
            DiscHeaderViewHolder discHeaderViewHolder = new DiscHeaderViewHolder(binding);

            return discHeaderViewHolder;
        }
    }

    public static final class DiscHeaderViewHolder extends BaseViewHolder4 {
        private final ItemAlbumDiscHeaderBinding binding;

        public DiscHeaderViewHolder(ItemAlbumDiscHeaderBinding binding) {
            super(requireRoot(binding));
            this.binding = binding;
        }

        private static final FrameLayout requireRoot(ItemAlbumDiscHeaderBinding binding) {
            Intrinsics.checkNotNullParameter(binding, "binding");
            FrameLayout root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }

        @Override
        public void bind2(Object data, int position) {
            Intrinsics.checkNotNullParameter(data, "data");
            // The base bind gets the DiscHeaderData wrapper itself, unlike the album holders,
            // which pass the inner entity.
            super.bind2(data, position);
            DiscHeaderData discHeaderData = (DiscHeaderData) data;
            // For example, disc number 2 becomes the string "2" and is given as the format
            // argument to disc_number. The placeholder in the resource therefore receives text,
            // not an int.
            String string = itemView.getResources().getString(R.string.disc_number, String.valueOf(discHeaderData.getDiscNumber()));
            binding.text.setText(string);
        }
    }
}
