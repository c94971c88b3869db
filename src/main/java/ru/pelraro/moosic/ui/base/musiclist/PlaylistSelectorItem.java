/*
 * Shows a plain playlist row with no play button or player listeners, for lists where a playlist
 * is picked. PlaylistSelectorData wraps a PlaylistView and ties it to the shared Factory. The
 * Factory inflates the item_playlist_list_simple layout and builds a PlaylistSelectorHolder,
 * casting the list callback to PlaylistEventListener. On bind the holder unwraps the playlist and
 * leaves all display and click handling to PlaylistViewHolder2.
 */
package ru.pelraro.moosic.ui.base.musiclist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.PlaylistView;

import unnamed.BaseViewHolder4;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemPlaylistListSimpleBinding;
import unnamed.PlaylistEventListener;
import unnamed.PlaylistViewHolder2;
import unnamed.TappableItem;
import unnamed.ViewHolderFactory;

public final class PlaylistSelectorItem {

    /**
     * Static accessor for the private shared factory, used by Companion.getFactory.
     */
    public static final Factory access$getFactory$cp() {
        return factory;
    }

    public static final class Factory extends ViewHolderFactory {

        public Factory() {
            super(R.layout.item_playlist_list_simple);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent, DataSourceCallback callback) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callback, "callback");
            ItemPlaylistListSimpleBinding binding = ItemPlaylistListSimpleBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
            // The list callback must be a PlaylistEventListener, or creating the holder throws
            // ClassCastException.
            return new PlaylistSelectorHolder(binding, (PlaylistEventListener) callback);
        }
    }

    /**
     * Not final, so it can be subclassed; it adds nothing beyond unwrapping the item in bind.
     */
    public static class PlaylistSelectorHolder extends PlaylistViewHolder2 {

        public PlaylistSelectorHolder(ItemPlaylistListSimpleBinding binding, PlaylistEventListener callback) {
            super(binding.getRoot(), callback);
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(callback, "callback");
            Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
        }

        @Override
        public void bind(Object data, int position) {
            Intrinsics.checkNotNullParameter(data, "data");
            // The cast throws ClassCastException for any other item type, and the base holder
            // receives the bare PlaylistView.
            super.bind(((PlaylistSelectorData) data).getData(), position);
        }
    }

    public static final class PlaylistSelectorData extends TappableItem {
        private final PlaylistView data;

        public PlaylistSelectorData(PlaylistView data) {
            // Calls the synthetic default-argument constructor with mask 2, so the null tap is
            // ignored and TappableItem's default click target applies.
            super(PlaylistSelectorItem.companion.getFactory(), null, 2, null);
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
        }

        /**
         * Returns the wrapped playlist that bind hands to the base holder.
         */
        public final PlaylistView getData() {
            return this.data;
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Factory getFactory() {
            return PlaylistSelectorItem.access$getFactory$cp();
        }
    }

    /**
     * Initialised before the companion because static fields run in textual order.
     */
    private static final Factory factory = new Factory();

    public static final Companion companion = new Companion(null);
}
