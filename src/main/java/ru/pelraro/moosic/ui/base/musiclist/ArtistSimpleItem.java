/*
 * Renders a simple artist row with a name and a circular avatar. ArtistData wraps an ArtistView
 * and a click target. The shared Factory inflates item_simple_artist_list and casts the list
 * callback to ArtistClickListener. bind2 stores the artist in the holder, and onClick reads it
 * back to tell the callback which artist was tapped: the row opens the artist, and the click area
 * opens its menu.
 */
package ru.pelraro.moosic.ui.base.musiclist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.ArtistView;

import unnamed.ArtistClickListener;
import unnamed.BaseViewHolder4;
import unnamed.ClickTarget;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemSimpleArtistListBinding;
import unnamed.TappableItem;
import unnamed.ViewHolderFactory;
import unnamed.App2;

public final class ArtistSimpleItem {
    public static final class ArtistData extends TappableItem {
        private final ArtistView artist;
        /**
         * Both arguments must be non-null. There is no default-argument constructor, so callers
         * always pass a click target.
         */
        public ArtistData(ArtistView data, ClickTarget tap) {
            super(companion.getFactory(), tap);
            Intrinsics.checkNotNullParameter(data, "data");
            Intrinsics.checkNotNullParameter(tap, "tap");
            artist = data;
        }

        public final ArtistView getArtist() {
            return artist;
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
            return ArtistSimpleItem.getFactory();
        }
    }

    private static final Factory factory = new Factory();

    public static final Factory getFactory() {
        return factory;
    }

    public static final class Factory extends ViewHolderFactory {
        public Factory() {
            super(R.layout.item_simple_artist_list);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent, DataSourceCallback callback) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callback, "callback");
            ItemSimpleArtistListBinding binding = ItemSimpleArtistListBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
            // Throws ClassCastException when the list's callback is not an ArtistClickListener.
            ArtistClickListener artistCallback = (ArtistClickListener) callback;

            return new ArtistViewHolder(binding, artistCallback);
        }
    }

    public static final class ArtistViewHolder extends BaseViewHolder4 implements View.OnClickListener {
        private final ArtistClickListener callback;
        private final ItemSimpleArtistListBinding binding;
        /**
         * Set by bind2 and read through getArtist, which throws if the holder has never been
         * bound.
         */
        public ArtistView artist;

        public ArtistViewHolder(ItemSimpleArtistListBinding binding, ArtistClickListener artistCallback) {
            super(requireRoot(binding, artistCallback));
            this.binding = binding;
            this.callback = artistCallback;

            // The row and the click area both send clicks here, and onClick tells them apart by
            // identity.
            getItemView().setOnClickListener(this);
            binding.clickArea.setOnClickListener(this);
        }

        private static final LinearLayout requireRoot(ItemSimpleArtistListBinding binding, ArtistClickListener artistCallback) {
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(artistCallback, "callback");
            LinearLayout root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }

        @Override
        public void bind2(Object data, int position) {
            Intrinsics.checkNotNullParameter(data, "data");
            // The explicit check throws a ClassCastException whose message is the string form of
            // the wrong data.
            if (!(data instanceof ArtistData)) {
                throw new ClassCastException("" + data);
            }
            ArtistData bigData = (ArtistData)data;
            // The base class gets the inner ArtistView, not the ArtistData wrapper.
            super.bind2(bigData.getArtist(), position);
            ArtistView artistView = bigData.getArtist();
            setArtist(artistView);
            binding.title.setText(getArtist().getName());
            // circleCrop makes the avatar round. No placeholder is set, unlike the album covers.
            App2.getPhotoCache().loadInto(binding.avatarView, getArtist().getAvatar()).circleCrop().start();
        }

        public final ArtistView getArtist() {
            ArtistView artistView = artist;
            // The artist is null before the first bind; reading it then throws Kotlin's
            // uninitialized-property exception naming "artist".
            if (artistView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("artist");
                return null;
            }
            return artistView;
        }

        public final void setArtist(ArtistView artistView) {
            // Null is rejected, so after the first bind the field never goes back to null.
            Intrinsics.checkNotNullParameter(artistView, "<set-?>");
            artist = artistView;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            // onArtistItemClick fires first for every click. The row then opens the artist with
            // two null extras, and the click area opens the artist menu; any other view gets only
            // the item click.
            callback.onArtistItemClick(getDataPosition());
            if (Intrinsics.areEqual(v, getItemView())) {
                callback.onArtistClick(getArtist(), getDataPosition(), null, null);
            } else if (Intrinsics.areEqual(v, binding.clickArea)) {
                callback.showArtistMenu(getArtist(), getDataPosition());
            }
        }
    }
}
