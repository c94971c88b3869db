/*
 * Renders a featured promo banner for a playlist on the home feed and routes taps on it.
 * PlaylistItemData pairs a PlaylistView with the MusicUnitView that supplies the banner's cover,
 * texts and colors, plus a carousel flag. The shared Factory, reached through the companion,
 * inflates the item_feat_promo_playlist layout and wraps it in a PlaylistViewHolder whose callback
 * is the data source callback cast to EntityActions. bind saves the unit and the carousel flag,
 * binds the parent holder to the playlist, fills and tints the banner, then reports the item as
 * shown. onClick reads the unit and flag saved by the last bind, so a holder must be bound before
 * it is tapped.
 */
package ru.pelraro.moosic.ui.main.home.feat;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.MusicUnit;
import ru.pelraro.moosic.model.entities.MusicUnitView;
import ru.pelraro.moosic.model.entities.PlaylistView;

import unnamed.App2;
import unnamed.BaseViewHolder4;
import unnamed.ClickTarget;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.core.graphics.drawable.DrawableCompat;
import unnamed.EntityActions;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemFeatPromoPlaylistBinding;
import unnamed.PhotoCache;
import unnamed.PhotoColorPalette;
import unnamed.PlaylistBlockItem;
import unnamed.PlaylistEventListener;
import unnamed.PlaylistViewHolder3;
import unnamed.ViewHolderFactory;

public final class FeatPromoPlaylistItem {
    /**
     * Both fields are static, so every PlaylistItemData built through the companion shares the
     * single Factory instance below.
     */
    public static final Companion companion = new Companion(null);
    private static final Factory factory = new Factory();

    public static final Factory getFactory() {
        return factory;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Factory getFactory() {
            return FeatPromoPlaylistItem.getFactory();
        }
    }

    public static final class Factory extends ViewHolderFactory {

        public Factory() {
            super(R.layout.item_feat_promo_playlist);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent, DataSourceCallback callback) {
            Intrinsics.checkNotNullParameter((Object) inflater, "inflater");
            Intrinsics.checkNotNullParameter((Object) parent, "parent");
            Intrinsics.checkNotNullParameter((Object) callback, "callback");
            // Passing false inflates without attaching: the parent only supplies layout params,
            // and the caller attaches the returned view.
            ItemFeatPromoPlaylistBinding inflate = ItemFeatPromoPlaylistBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
            // The cast throws ClassCastException when the callback passed in is not an
            // EntityActions.
            return new PlaylistViewHolder(inflate, (EntityActions) callback);
        }
    }

    public static final class PlaylistViewHolder extends PlaylistViewHolder3 {
        /**
         * Replaced on every bind and null before the first one; each read below goes through a
         * check that throws UninitializedPropertyAccessException while it is still null.
         */
        private MusicUnitView unit;
        private final ItemFeatPromoPlaylistBinding binding;
        /**
         * Starts true, and each bind overwrites it from the item's carousel flag; onClick uses it
         * to choose between the carousel analytics event and onTabSelected.
         */
        private boolean carouselEnabled;

        public PlaylistViewHolder(ItemFeatPromoPlaylistBinding itemFeatPromoPlaylistBinding, EntityActions entityActions) {
            super(itemFeatPromoPlaylistBinding.getRoot(), entityActions);
            Intrinsics.checkNotNullParameter((Object) itemFeatPromoPlaylistBinding, "binding");
            Intrinsics.checkNotNullParameter((Object) entityActions, "callback");
            this.binding = itemFeatPromoPlaylistBinding;
            View background = itemFeatPromoPlaylistBinding.background;
            // mutate gives this view its own drawable state, so the tint set in bind changes only
            // this banner and not other views inflated from the same background resource.
            background.setBackground(DrawableCompat.wrap(background.getBackground()).mutate());
            this.carouselEnabled = true;
        }

        @Override
        public void bind(Object data, int i) {
            Intrinsics.checkNotNullParameter(data, "data");
            // Any data that is not a PlaylistItemData fails here with ClassCastException.
            PlaylistItemData playlistItemData = (PlaylistItemData) data;
            MusicUnitView unit2 = playlistItemData.getUnit();
            this.unit = unit2;
            MusicUnit musicUnit = null;
            // The unit comes straight from the item data, so this check only guards the field
            // read; the null assignment after the throw is never reached.
            if (unit2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("unit");
                unit2 = null;
            }
            // Read once and applied to the title, subtitle, description and banner type, so all
            // four texts share the unit's color.
            int textColor = unit2.getTextColor();
            this.carouselEnabled = playlistItemData.getCarousel();
            // The parent holder is bound to the wrapped PlaylistView, not to the PlaylistItemData
            // wrapper.
            super.bind(playlistItemData.getData(), i);
            Drawable background = this.binding.background.getBackground();
            PhotoColorPalette.Companion2 companion = PhotoColorPalette.Companion;
            MusicUnitView musicUnitView = this.unit;
            if (musicUnitView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("unit");
                musicUnitView = null;
            }
            // The tint color is taken from the palette that PhotoColorPalette derives from the
            // unit's cover, so each banner's background follows its own cover.
            background.setTint(companion.getColorForPhoto(musicUnitView.getCover()).getColor().getColor());
            PhotoCache photoCache = App2.getPhotoCache();
            ImageView imageView = this.binding.cover;
            MusicUnitView musicUnitView2 = this.unit;
            if (musicUnitView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("unit");
                musicUnitView2 = null;
            }
            // The cover is requested at the feat promo item size, and the same cover corner radius
            // is passed for both radii of the corner transform.
            photoCache.loadInto(imageView, musicUnitView2.getCover()).setSize(App2.getLayoutDimensions().getFeatPromoItemSize()).addRoundedCornersDefault().addTransform(App2.getLayoutDimensions().getCoverCornerRadius(), App2.getLayoutDimensions().getCoverCornerRadius()).start();
            TextView textView = this.binding.title;
            MusicUnit musicUnit1 = this.unit;
            if (musicUnit1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("unit");
                musicUnit1 = null;
            }
            textView.setText(musicUnit1.getTitle());
            this.binding.title.setTextColor(textColor);
            TextView textView2 = this.binding.subtitle;
            MusicUnit musicUnit2 = this.unit;
            if (musicUnit2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("unit");
                musicUnit2 = null;
            }
            textView2.setText(musicUnit2.getBannerSubtitle());
            this.binding.subtitle.setTextColor(textColor);
            MusicUnit musicUnit3 = this.unit;
            if (musicUnit3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("unit");
                musicUnit3 = null;
            }
            CharSequence bannerDescription = musicUnit3.getBannerDescription();
            // The description is shown only for non-null, non-empty text; an empty string hides it
            // just as null does, and GONE also removes the space it would take.
            if (bannerDescription != null && bannerDescription.length() > 0) {
                this.binding.description.setVisibility(View.VISIBLE);
                this.binding.description.setText(bannerDescription);
                this.binding.description.setTextColor(textColor);
            } else {
                this.binding.description.setVisibility(View.GONE);
            }
            TextView textView5 = this.binding.bannerType;
            MusicUnit musicUnit4 = this.unit;
            if (musicUnit4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("unit");
            } else {
                musicUnit = musicUnit4;
            }
            // musicUnit keeps its initial null only on the throwing branch, so the text always
            // comes from the current unit.
            textView5.setText(musicUnit.getBannerType());
            this.binding.bannerType.setTextColor(textColor);
            // Reports the impression with the bound playlist and the callback's block at the same
            // position i; the third argument is passed as null.
            App2.getAnalytics().getTracker().onItemShown(playlistItemData.getData(), getCallback().getBlockAt(i), null);
        }

        @Override
        public void onClick(View view) {
            // Every tap takes exactly one of these two branches before the view is checked, so a
            // tap on any view produces either a carousel event or a tab selection.
            if (this.carouselEnabled) {
                App2.getAnalytics().getMainTapEvents().trackCarouselTap(ClickTarget.carousel, getPlaylist().getServerId());
            } else {
                getCallback().onTabSelected(getDataPosition());
            }
            // Targets are matched by identity: the whole item opens the playlist with its unit,
            // the menu view opens the tracklist menu, and any other view stops after the step
            // above.
            if (Intrinsics.areEqual(view, getItemView())) {
                PlaylistEventListener callback = getCallback();
                PlaylistView playlist2 = getPlaylist();
                int dataPosition = getDataPosition();
                MusicUnitView musicUnitView = this.unit;
                if (musicUnitView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("unit");
                    musicUnitView = null;
                }
                callback.onPlaylistClick(playlist2, dataPosition, musicUnitView);
            } else if (Intrinsics.areEqual(view, this.binding.menu)) {
                getCallback().onTracklistMenuClick(getPlaylist(), getDataPosition());
            }
        }
    }

    public static final class PlaylistItemData extends PlaylistBlockItem<PlaylistView> {
        private final MusicUnitView unit;
        private final boolean carousel;

        public PlaylistItemData(PlaylistView data, MusicUnitView unit2, boolean carousel2) {
            super(FeatPromoPlaylistItem.companion.getFactory(), data, null, 4, null);
            Intrinsics.checkNotNullParameter((Object) data, "data");
            Intrinsics.checkNotNullParameter((Object) unit2, "unit");
            this.unit = unit2;
            this.carousel = carousel2;
        }

        /**
         * Default-argument constructor: bit 4 of the mask replaces z with true. With mask 4,
         * carousel is true whatever z is; with mask 0, z is used as given.
         */
        public PlaylistItemData(PlaylistView playlistView, MusicUnitView musicUnitView, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this(playlistView, musicUnitView, (i & 4) != 0 ? true : z);
        }

        public final boolean getCarousel() {
            return this.carousel;
        }

        public final MusicUnitView getUnit() {
            return this.unit;
        }
    }
}
