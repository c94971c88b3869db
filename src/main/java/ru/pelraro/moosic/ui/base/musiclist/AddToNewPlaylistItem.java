/*
 * Defines a list row that, when tapped, asks a PlaylistEntityLauncher to show an entity with its
 * source parameters and an optional playlist id. AddToNewPlaylistData carries those three values
 * and links itself to the single shared Factory through the Companion. The list inflates
 * item_add_to_new_playlist through Factory.createViewHolder. On each bind, the holder installs a
 * click listener that hands the bound data to dispatchClick, which forwards it to the launcher.
 * The callback the list gives the factory must be a PlaylistEntityLauncher.
 */
package ru.pelraro.moosic.ui.base.musiclist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.types.EntityId;

import unnamed.AddToPlaylistItemBinding;
import unnamed.BaseViewHolder4;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PlaylistEntityLauncher;
import unnamed.TappableItem;
import unnamed.TracklistSourceParams;
import unnamed.ViewHolderFactory;

public final class AddToNewPlaylistItem {
    public static final class AddToNewPlaylistData extends TappableItem {
        private final TracklistSourceParams statInfo;
        private final EntityId entityId;
        /**
         * Unlike entityId and statInfo, playlistId is never null-checked. It may be null and is
         * passed to showEntity as it is.
         */
        private final PlaylistId playlistId;

        public AddToNewPlaylistData(EntityId entityId, TracklistSourceParams statInfo, PlaylistId playlistId) {
            super(companion.getFactory(), null, 2, null);
            Intrinsics.checkNotNullParameter(entityId, "entityId");
            Intrinsics.checkNotNullParameter(statInfo, "statInfo");

            this.statInfo = statInfo;
            this.entityId = entityId;
            this.playlistId = playlistId;
        }

        public final TracklistSourceParams getStatInfo() {
            return statInfo;
        }

        public final EntityId getEntityId() {
            return entityId;
        }

        public final PlaylistId getPlaylistId() {
            return playlistId;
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
            return AddToNewPlaylistItem.getFactory();
        }
    }

    /**
     * One factory instance serves every data item and the Companion accessor. So all rows of this
     * type share one layout and one way of creating holders.
     */
    private static final Factory factory = new Factory();

    public static final Factory getFactory() {
        return factory;
    }

    public static final class Factory extends ViewHolderFactory {
        public Factory() {
            super(R.layout.item_add_to_new_playlist);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent, DataSourceCallback callback) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callback, "callback");
            AddToPlaylistItemBinding binding = AddToPlaylistItemBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
            // Throws ClassCastException when the list's callback is not a PlaylistEntityLauncher.
            // The failure shows up when the holder is created, not later when a row is clicked.
            PlaylistEntityLauncher playlistCallback = (PlaylistEntityLauncher) callback;

            return new AddToNewPlaylistViewHolder(binding, playlistCallback);
        }
    }

    public static final class AddToNewPlaylistViewHolder extends BaseViewHolder4 {
        private final PlaylistEntityLauncher callback;
        private final AddToPlaylistItemBinding binding;

        public AddToNewPlaylistViewHolder(AddToPlaylistItemBinding binding, PlaylistEntityLauncher callback) {
            // requireRoot runs inside the super call, so binding and callback are null-checked
            // before the base holder is built on the root FrameLayout.
            super(requireRoot(binding, callback));
            this.binding = binding;
            this.callback = callback;
        }
        private static final FrameLayout requireRoot(AddToPlaylistItemBinding binding, PlaylistEntityLauncher callback) {
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(callback, "callback");
            FrameLayout root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }

        @Override
        public void bind2(Object data, int position) {
            Intrinsics.checkNotNullParameter(data, "data");
            // Fails with ClassCastException if data of another item type reaches this holder,
            // before any listener is set.
            AddToNewPlaylistData item = (AddToNewPlaylistData)data;
            super.bind2(item, position);
            // The listener is replaced on every bind, and the lambda captures this bind's data. So
            // a recycled row always reports the item it currently shows, never one it showed
            // before.
            binding.root.setOnClickListener(view -> dispatchClick(this, data, view));
        }
        /**
         * The holder is passed in explicitly. The callback and the three values are read from it
         * and from data only when the click happens.
         */
        private static final void dispatchClick(AddToNewPlaylistViewHolder addToNewPlaylistViewHolder, Object data, View view) {
            Intrinsics.checkNotNullParameter(addToNewPlaylistViewHolder, "this$0");
            Intrinsics.checkNotNullParameter(data, "$data");
            PlaylistEntityLauncher playlistEntityLauncher = addToNewPlaylistViewHolder.callback;
            AddToNewPlaylistData addToNewPlaylistData = (AddToNewPlaylistData)data;
            playlistEntityLauncher.showEntity(addToNewPlaylistData.getEntityId(), addToNewPlaylistData.getStatInfo(), addToNewPlaylistData.getPlaylistId());
        }
    }
}
