/*
 * Builds and binds a carousel row for one playlist. CarouselCompilationPlaylistData wraps a
 * PlaylistView and hands the shared Factory, read through companion, to its base class. That
 * Factory inflates ItemCarouselPlaylistBinding and creates a
 * CarouselCompilationPlaylistViewHolder, casting the list callback to PlaylistEventListener. On
 * bind, the holder stores the playlist, loads the cover, writes the owner's name and reports the
 * item as shown to analytics. Taps on the row or on the playPause image go back to the listener,
 * after the row's position is reported through onTabSelected.
 */
package ru.pelraro.moosic.ui.base.musiclist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.model.entities.ServerBasedEntity;

import unnamed.App2;
import unnamed.BaseViewHolder4;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemCarouselPlaylistBinding;
import unnamed.ItemShowTracker;
import unnamed.PlayerTrackButton;
import unnamed.PlaylistBlockItem;
import unnamed.PlaylistEventListener;
import unnamed.PlaylistViewHolder3;
import unnamed.ViewHolderFactory;

public final class CarouselCompilationPlaylistItem {

    /**
     * One instance of this factory is kept in the static factory field, and every data item passes
     * that instance to its base class. The layout id goes to ViewHolderFactory.
     */
    public static final class Factory extends ViewHolderFactory {
        public Factory() {
            super(R.layout.item_carousel_compilation_playlist_item);
        }

        @Override
        public BaseViewHolder4 createViewHolder(
                LayoutInflater inflater,
                ViewGroup parent,
                DataSourceCallback callback
        ) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callback, "callback");

            ItemCarouselPlaylistBinding binding = ItemCarouselPlaylistBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
            // This cast throws ClassCastException when the list's callback does not implement
            // PlaylistEventListener. The row therefore only works in lists whose callback does.
            PlaylistEventListener listener = (PlaylistEventListener) callback;
            return new CarouselCompilationPlaylistViewHolder(binding, listener);
        }
    }


    public static final class CarouselCompilationPlaylistData extends PlaylistBlockItem<PlaylistView> {
        public CarouselCompilationPlaylistData(PlaylistView data) {
            // Reading companion runs the outer class's static initialisation. The factory field is
            // declared before companion, so the factory already exists when getFactory returns it
            // here.
            super(companion.getFactory(), data, null, 4, null);
            Intrinsics.checkNotNullParameter(data, "data");
        }
    }

    public static final class CarouselCompilationPlaylistViewHolder extends PlaylistViewHolder3 {
        private final ItemCarouselPlaylistBinding binding;
        private final PlaylistEventListener callback;

        /**
         * Wraps the playPause image, so onClick can compare the tapped view against getButton().
         */
        private final PlayerTrackButton playPause;

        public CarouselCompilationPlaylistViewHolder(ItemCarouselPlaylistBinding binding, PlaylistEventListener callback) {
            super(binding.getRoot(), callback);
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(callback, "callback");
            Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
            this.binding = binding;
            this.callback = callback;
            ImageView playPause = binding.playPause;

            Intrinsics.checkNotNullExpressionValue(playPause, "binding.playPause");

            this.playPause = new PlayerTrackButton(playPause);
            // Both the row and the button use this holder as their listener, and onClick tells
            // them apart by the view it receives.
            getItemView().setOnClickListener(this);
            this.playPause.getButton().setOnClickListener(this);
        }

        @Override
        public void bind(Object data, int i) {
            Intrinsics.checkNotNullParameter(data, "data");
            // Any other item type fails here with a ClassCastException whose message is the item's
            // string form.
            if (!(data instanceof CarouselCompilationPlaylistData)) {
                throw new ClassCastException("" + data);
            }
            PlaylistBlockItem item =
                    (CarouselCompilationPlaylistData) data;
            super.bind(item.getData(), i);
            // getPlaylist() below and in onClick reads the playlist stored here, so this call must
            // come before the cover and owner lines.
            setPlaylist((PlaylistView) item.getData());
            App2.getPhotoCache().loadInto(binding.cover, getPlaylist().getCover()).placeholderRes(R.drawable.ic_playlist_32).roundedCorners((int) App2.getLayoutDimensions().getCoverCornerRadius()).setSize(App2.getLayoutDimensions().getSquareCover()).start();

            // First and last name are joined with one space. Java string concatenation turns a
            // null part into the text "null".
            String ownerName = getPlaylist().getOwner().getFirstName() + " " + this.getPlaylist().getOwner().getLastName();
            binding.owner.setText(ownerName);

            // Each bind reports the item as shown, using the source the callback gives for this
            // position.
            App2.getAnalytics().getTracker().onItemShown((ServerBasedEntity) item.getData(), getCallback().getSource(i), null);
        }

        @Override
        protected PlaylistEventListener getCallback() {
            return callback;
        }

        @Override
        public void onClick(View view) {
            // Every tap reports the holder's data position first, whichever view was tapped.
            getCallback().onTabSelected(getDataPosition());
            if (Intrinsics.areEqual(view, getItemView())) {
                // A tap on the row body opens the playlist through the listener's defaults helper.
                PlaylistEventListener.Defaults.onPlaylistClickWithDefaults(getCallback(), getPlaylist(), 0, null, 6, null);
            } else if (Intrinsics.areEqual(view, playPause.getButton())) {
                // A tap on the playPause image calls onTracklistMenuClick with the playlist and
                // its position. A tap on any other view does nothing after onTabSelected.
                getCallback().onTracklistMenuClick(getPlaylist(), getDataPosition());
            }
        }
    }

    private static final Factory factory = new Factory();

    public static final Companion companion = new Companion(null);

    /**
     * Companion.getFactory reaches the single factory through this accessor.
     */
    public static final Factory accessFactory() {
        return factory;
    }

    /**
     * Holds no state of its own. getFactory only returns the static Factory.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Factory getFactory() {
            return CarouselCompilationPlaylistItem.accessFactory();
        }
    }
}
