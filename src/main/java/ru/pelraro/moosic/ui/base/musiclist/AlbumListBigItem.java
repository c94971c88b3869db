/*
 * Renders a large album card with a cover, a year and record-label line, a play/pause button and
 * an action button. AlbumBigData wraps an AlbumView plus a click target. The shared Factory
 * inflates item_big_album and hands the AlbumClickListener callback to AlbumBigViewHolder. The
 * holder listens for clicks on the card, the action button and the play button, and sends each to
 * a different callback method. While attached, it also listens to player events, so the play/pause
 * button is rebound to the album whenever the player becomes ready or changes state.
 */
package ru.pelraro.moosic.ui.base.musiclist;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.AlbumView;
import ru.pelraro.moosic.model.entities.RecordLabel;

import unnamed.AlbumClickListener;
import unnamed.AlbumViewHolder3;
import unnamed.App2;
import unnamed.BaseViewHolder4;
import unnamed.ClickTarget;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemBigAlbumBinding;
import unnamed.MusicPlayer;
import unnamed.PlayerTrackButton;
import unnamed.TappableItem;
import unnamed.ViewCallbacks;
import unnamed.ViewHolderFactory;

public final class AlbumListBigItem {
    public static final class AlbumBigData extends TappableItem {
        private final AlbumView album;
        /**
         * Both the album and the click target must be non-null.
         */
        public AlbumBigData(AlbumView data, ClickTarget tap) {
            super(companion.getFactory(), tap);
            Intrinsics.checkNotNullParameter(data, "data");
            Intrinsics.checkNotNullParameter(tap, "tap");
            album = data;
        }
        /**
         * Kotlin default-argument constructor: if bit 2 of the mask is set, the tap counts as
         * omitted and ClickTarget.None is used. With mask 2 any tap passed becomes None; with mask
         * 0 the given tap is kept.
         */
        public AlbumBigData(AlbumView view,
                            ClickTarget tap, int defaultConstructMarker,
                            DefaultConstructorMarker defaultConstructorMarker) {
            this(view, (defaultConstructMarker & 2) != 0 ? ClickTarget.None : tap);}

        public final AlbumView getAlbum() {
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
            return AlbumListBigItem.getFactory();
        }
    }

    private static final Factory factory = new Factory();

    public static final Factory getFactory() {
        return factory;
    }

    public static final class Factory extends ViewHolderFactory {
        public Factory() {
            super(R.layout.item_big_album);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent, DataSourceCallback callback) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callback, "callback");
            ItemBigAlbumBinding binding = ItemBigAlbumBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
            AlbumClickListener albumCallback = (AlbumClickListener) callback;

            return new AlbumBigViewHolder(binding, albumCallback);
        }
    }

    public static final class AlbumBigViewHolder extends AlbumViewHolder3 implements ViewCallbacks, MusicPlayer.ReadyListener, MusicPlayer.PlayerStateListener {
        private final ItemBigAlbumBinding binding;
        /**
         * Wraps the playPause image view. Each call to bind with the album refreshes how the
         * button looks.
         */
        private final PlayerTrackButton playPauseHelper;

        public AlbumBigViewHolder(ItemBigAlbumBinding binding, AlbumClickListener callback) {
            super(requireRoot(binding, callback), callback);
            this.binding = binding;
            ImageView imageView = binding.playPause;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.playPause");
            this.playPauseHelper = new PlayerTrackButton(imageView);

            // All three views use this holder as their listener, and onClick tells them apart by
            // identity.
            getItemView().setOnClickListener(this);
            binding.actionButton.setOnClickListener(this);
            this.playPauseHelper.getButton().setOnClickListener(this);
        }
        private static final RelativeLayout requireRoot(ItemBigAlbumBinding binding, AlbumClickListener callback) {
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(callback, "callback");
            RelativeLayout root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }

        @Override
        public void bind2(Object data, int position) {
            Intrinsics.checkNotNullParameter(data, "data");
            AlbumBigData bigData = (AlbumBigData) data;
            super.bind2(bigData.getAlbum(), position);
            RecordLabel recordLabel = bigData.getAlbum().getRecordLabel();
            CharSequence name = recordLabel.getName();
            // The label name is appended only when it is present
            binding.recordLabelView.setText(name != null && name.length() != 0 ?
                    getAlbumView().getYear() + itemView.getContext().getString(R.string.thick_separator_with_spaces) + recordLabel.getName() :
                    getAlbumView().getYear());

            // Uses the same ic_album_32 placeholder and rounded corners as the other album covers.
            App2.getPhotoCache().loadInto(binding.coverView, getAlbumView().getCover()).placeholderRes(R.drawable.ic_album_32).roundedCorners((int) App2.getLayoutDimensions().getCoverCornerRadius()).start();

            // Binding on every bind makes the button match the new album right away, without
            // waiting for a player event.
            playPauseHelper.bind(getAlbumView());
        }

        @Override
        public void onViewAttached() {
            // Subscribes to both event streams. Each onViewAttached must be matched by a onViewDetached that
            // removes the holder; otherwise the holder keeps receiving events after it leaves the
            // screen.
            App2.getPlayer().getVoidEvent().plusAssign(this);
            App2.getPlayer().getPositionEvent().plusAssign(this);
            // The default attach hook runs only after both subscriptions are in place.
            ViewCallbacks.ViewCallbackDefaults.onViewAttached(this);
        }

        @Override
        public void onPlayerStateChanged(MusicPlayer.PlaybackAction action) {
            // Any playback action triggers a full rebind; the action value itself is never
            // checked.
            playPauseHelper.bind(getAlbumView());
        }

        @Override
        public void restoreSavedState(Object state) {
            ViewCallbacks.ViewCallbackDefaults.restoreSavedState(this, state);
        }

        @Override
        public void onViewDetached() {
            // Unsubscribes from the same two streams that onViewAttached joined.
            ViewCallbacks.ViewCallbackDefaults.onViewDetached(this);
            App2.getPlayer().getVoidEvent().minusAssign(this);
            App2.getPlayer().getPositionEvent().minusAssign(this);
        }

        @Override
        public void onClick(View v) {
            // onItemClick fires first for every click, whichever view was tapped. After that,
            // exactly one branch runs: the action button requests removal, the play button
            // requests playback with a null last argument, and any other view, such as the card,
            // goes to the base class.
            getCallback().onItemClick(getDataPosition());
            if (Intrinsics.areEqual(v, binding.actionButton)) {
                getCallback().onAlbumRemoveClick(getAlbumView(), getDataPosition());
            } else if (Intrinsics.areEqual(v, playPauseHelper.getButton())) {
                getCallback().onAlbumPlayClickAt(getAlbumView(), getDataPosition(), null);
            } else {
                super.onClick(v);
            }
        }

        @Override
        public Parcelable getSavedState() {
            // Saved state comes entirely from the ViewCallbacks defaults; this holder adds nothing
            // of its own.
            return ViewCallbacks.ViewCallbackDefaults.getSavedState(this);
        }

        @Override
        public void onReady() {
            // When the player reports it is ready, the button is rebound so it shows the player's
            // current state for this album.
            playPauseHelper.bind(getAlbumView());
        }
    }
}
