/*
 * Builds the artist card for the home featured carousel, with a play/pause button that follows the
 * player. ArtistItemData wraps an ArtistView and points at the shared Factory, which inflates
 * item_feat_artist and creates an ArtistViewHolder. Binding sets the name, a tag line, a rounded
 * avatar and palette tints, then binds the button to the artist. While attached, the holder
 * listens to two player events and rebinds the button on each one; onViewDetached removes both
 * listeners. Taps either play the artist or fall through to the base click, and every tap is
 * logged as a carousel tap.
 */
package ru.pelraro.moosic.ui.main.home.feat;

import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.ArtistView;

import unnamed.App2;
import unnamed.ArtistClickListener;
import unnamed.ArtistItem;
import unnamed.ClickTarget;
import unnamed.BaseViewHolder4;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.core.graphics.drawable.DrawableCompat;
import unnamed.EntityActions;
import unnamed.ImageRequestBuilder;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemFeatArtistBinding;
import unnamed.PhotoColorPalette;
import unnamed.MusicPlayer;
import unnamed.PlayerTrackButton;
import kotlin.text.StringsKt;
import unnamed.ThemeColor;
import unnamed.ViewCallbacks;
import unnamed.ViewHolderFactory;

public final class FeatArtistItem {
    public static final Companion companion = new Companion(null);
    private static final Factory factory = new Factory();

    public static final Factory getFactory() {
        return factory;
    }

    public static final class ArtistItemData extends ArtistItem {
        public ArtistItemData(ArtistView data) {
            super(FeatArtistItem.companion.getFactory(), data, null, 4, null);
            Intrinsics.checkNotNullParameter(data, "data");
        }
    }

    public static final class ArtistViewHolder extends unnamed.ArtistViewHolder implements ViewCallbacks, MusicPlayer.ReadyListener, MusicPlayer.PlayerStateListener {
        private final ItemFeatArtistBinding binding;
        private final ArtistClickListener listener;
        /**
         * Wraps the playPause image. Its click listener is this holder, so button taps arrive in
         * onClick.
         */
        private final PlayerTrackButton playPauseButton;

        public ArtistViewHolder(ItemFeatArtistBinding binding2, ArtistClickListener callback) {
            super(binding2.getRoot(), callback);
            Intrinsics.checkNotNullParameter(binding2, "binding");
            Intrinsics.checkNotNullParameter(callback, "callback");
            this.binding = binding2;
            this.listener = callback;
            ImageView imageView = binding2.playPause;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.playPause");
            PlayerTrackButton playerTrackButton = new PlayerTrackButton(imageView);
            this.playPauseButton = playerTrackButton;
            playerTrackButton.getButton().setOnClickListener(this);
            Drawable drawable = binding2.corner.getBackground();
            // The corner background is wrapped and mutated so that the tint set in bind2 stays on
            // this card only.
            binding2.corner.setBackground(DrawableCompat.wrap(drawable).mutate());
        }

        @Override
        protected ArtistClickListener getCallback() {
            // Returns the listener given to the constructor, which onClick uses to start playing
            // the artist.
            return this.listener;
        }

        @Override
        public void bind2(Object data, int position) {
            Intrinsics.checkNotNullParameter(data, "data");
            // data must be an ArtistItemData. The base bind stores the artist that getArtist
            // returns below.
            ArtistItem albumData = (ArtistItemData) data;
            super.bind2(albumData.getData(), position);
            PhotoColorPalette photoColorPalette = PhotoColorPalette.Companion.getColorForPhoto(getArtist().getAvatar());
            this.binding.title.setText(getArtist().getName());
            TextView textView = this.binding.subtitle;
            String tags = getArtist().getTags();
            // When tags are null, tagsText stays null and the subtitle shows no text.
            String tagsText = null;
            if (tags != null) {
                String string = getItemView().getContext().getString(R.string.thick_separator_with_spaces);
                Intrinsics.checkNotNullExpressionValue(string, "root.context.getString(R…ck_separator_with_spaces)");
                String string2 = getItemView().getContext().getString(R.string.comma_with_space);
                Intrinsics.checkNotNullExpressionValue(string2, "root.context.getString(R.string.comma_with_space)");
                // Each thick separator in the tag string is replaced by a comma with a space. The
                // match is case-sensitive.
                tagsText = StringsKt.replace(tags, string, string2, false);
            }
            textView.setText(tagsText);
            ImageRequestBuilder<ImageView> hv = App2.getPhotoCache().loadInto(this.binding.cover, getArtist().getAvatar()).setSize(App2.getLayoutDimensions().getFeatCoverSize()).addRoundedCornersDefault().addTransform(App2.getLayoutDimensions().getCoverCornerRadius(), App2.getLayoutDimensions().getCoverCornerRadius());
            this.binding.background.getBackground().setTint(photoColorPalette.getColor().getColor());
            // Uses the same pick as the album card: the artist id modulo the number of paired
            // colors. For example, id 10 with 4 colors uses index 2.
            this.binding.corner.getBackground().setTint(photoColorPalette.getPairedColors().get((int) (getArtist().get_id() % photoColorPalette.getPairedColors().size())).getColor());
            hv.start();
            // The button is bound last, after the base bind has set the artist it reads.
            this.playPauseButton.bind(albumData.getData());
        }

        @Override
        public void onViewAttached() {
            // Registers for player state and ready events. Each onViewAttached needs a matching onViewDetached,
            // or the holder stays in both listener lists.
            App2.getPlayer().getPositionEvent().plusAssign(this);
            App2.getPlayer().getVoidEvent().plusAssign(this);
        }

        @Override
        public void onPlayerStateChanged(MusicPlayer.PlaybackAction state) {
            // Every playback state change rebinds the button to the currently bound artist, so the
            // button reflects the new state.
            this.playPauseButton.bind(getArtist());
        }

        @Override
        public void restoreSavedState(Object data) {
            // Delegates to the ViewCallbacks default instead of restoring any holder-specific
            // state.
            ViewCallbacks.ViewCallbackDefaults.restoreSavedState(this, data);
        }

        @Override
        public void onViewDetached() {
            // Removes the same two registrations that onViewAttached adds.
            App2.getPlayer().getPositionEvent().minusAssign(this);
            App2.getPlayer().getVoidEvent().minusAssign(this);
        }

        @Override
        public void onClick(View view) {
            // The play/pause button plays the artist. Any other view falls through to the base
            // click, and the carousel tap is tracked in both cases.
            if (Intrinsics.areEqual(view, this.playPauseButton.getButton())) {
                getCallback().onArtistPlay(getArtist(), getDataPosition());
            } else {
                super.onClick(view);
            }
            App2.getAnalytics().getMainTapEvents().trackCarouselTap(unnamed.ClickTarget.carousel, getArtist().getServerId());
        }

        @Override
        public Parcelable getSavedState() {
            return ViewCallbacks.ViewCallbackDefaults.getSavedState(this);
        }

        @Override
        public void onReady() {
            // Once the player reports ready, the button is rebound to the current artist.
            this.playPauseButton.bind(getArtist());
        }
    }

    public static final class Factory extends ViewHolderFactory {
        public Factory() {
            super(R.layout.item_feat_artist);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent, DataSourceCallback callback) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callback, "callback");
            ItemFeatArtistBinding inflate = ItemFeatArtistBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
            // The callback is cast to EntityActions before it is handed to the holder.
            return new ArtistViewHolder(inflate, (EntityActions) callback);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final Factory getFactory() {
            return FeatArtistItem.getFactory();
        }
    }
}
