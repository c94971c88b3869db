/*
 * Renders a compact album row with a cover, a subtitle and an action button. AlbumListData is an
 * AlbumItem over an AlbumView with an optional subtitle. The shared Factory inflates
 * item_album_list and casts the list callback to AlbumClickListener. On bind, the row shows the
 * subtitle, or the album's year when there is none, loads the cover and reports the item as shown.
 * On click, the callback is notified, the base class handles the click, and the action button
 * additionally requests removal.
 */
package ru.pelraro.moosic.ui.base.musiclist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.AlbumView;

import unnamed.AlbumClickListener;
import unnamed.AlbumItem;
import unnamed.AlbumItemBinding2;
import unnamed.AlbumViewHolder3;
import unnamed.App2;
import unnamed.BaseViewHolder4;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemShowTracker;
import unnamed.ViewHolderFactory;

public final class AlbumListItem {
    public static final class AlbumListData extends AlbumItem<AlbumView> {
        /**
         * May be null; bind2 then shows the album's year in its place.
         */
        private final String subtitle;

        public AlbumListData(AlbumView data, String str) {
            super(companion.getFactory(), data, null, 4, null);
            Intrinsics.checkNotNullParameter(data, "data");

            subtitle = str;
        }

        public final String getSubtitle() {
            return subtitle;
        }

        public AlbumListData(AlbumView view, String str, int defaultConstructMarker,
                                DefaultConstructorMarker defaultConstructorMarker) {
            // Kotlin default-argument constructor: if bit 2 of the mask is set, the subtitle
            // counts as omitted and becomes null. For example, mask 2 with "x" stores null, so the
            // row shows the year instead.
            this(view, (defaultConstructMarker & 2) != 0 ? null : str);}
    }

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Factory getFactory() {
            return AlbumListItem.getFactory();
        }
    }

    private static final Factory factory = new Factory();

    public static final Factory getFactory() {
        return factory;
    }

    public static final class Factory extends ViewHolderFactory {
        public Factory() {
            super(R.layout.item_album_list);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent, DataSourceCallback callback) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callback, "callback");
            AlbumItemBinding2 binding = AlbumItemBinding2.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
            // Throws ClassCastException when the list's callback is not an AlbumClickListener.
            AlbumClickListener albumCallback = (AlbumClickListener) callback;
            return new AlbumListViewHolder(binding, albumCallback);
        }
    }

    public static final class AlbumListViewHolder extends AlbumViewHolder3 {
        private final AlbumItemBinding2 binding;

        public AlbumListViewHolder(AlbumItemBinding2 binding, AlbumClickListener callback) {
            super(requireRoot(binding, callback), callback);
            this.binding = binding;
            // Only the action button gets a listener in this class; listeners for other views are
            // not set here.
            binding.actionButton.setOnClickListener(this);
        }

        private static final RelativeLayout requireRoot(AlbumItemBinding2 binding, AlbumClickListener callback) {
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(callback, "callback");
            RelativeLayout root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }

        @Override
        public void bind2(Object data, int position) {
            Intrinsics.checkNotNullParameter(data, "data");

            AlbumListData albumListData = (AlbumListData)data;
            // The base class gets the AlbumView through getData, so getAlbumView returns that
            // album for the lines below.
            super.bind2(albumListData.getData(), position);
            // Only null falls back to the year; an empty subtitle string is shown as empty text.
            getBinding().albumSubtitle.setText(albumListData.getSubtitle() != null ? albumListData.getSubtitle() : getAlbumView().getYear());
            // Uses the smaller ic_album_24 placeholder and the same corner radius as the other
            // album covers.
            App2.getPhotoCache().loadInto(getBinding().cover, getAlbumView().getCover()).placeholderRes(R.drawable.ic_album_24).roundedCorners((int) App2.getLayoutDimensions().getCoverCornerRadius()).start();
            // Runs on every bind, sending a show event with the item source for this position.
            App2.getAnalytics().getTracker().onItemShown(albumListData.getData(), getCallback().getItemSource(position), null);
        }

        @Override
        public void onClick(View v) {
            getCallback().onItemClick(getDataPosition());

            // Unlike the big album card, the base handling runs for every click, including the
            // action button. So tapping the action button triggers the base handling first and
            // then the removal request.
            super.onClick(v);

            if (Intrinsics.areEqual(v, binding.actionButton)) {
                getCallback().onAlbumRemoveClick(getAlbumView(), getDataPosition());
            }
        }
    }
}
