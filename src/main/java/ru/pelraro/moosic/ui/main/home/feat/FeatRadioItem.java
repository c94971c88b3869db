/*
 * Renders a featured radio card on the home feed for a radio root, such as an artist or a music
 * unit. RadioItemData wraps the RadioRootId; the shared Factory inflates the item_feat_radio
 * layout into a RadioViewHolder built on RadioRootHolder. bindCover derives a color palette from
 * the cover photo, stores it in featColor, loads the cover with either a circle crop or rounded
 * corners, and tints the card background. bind fills the description from the root's type, then
 * colors the texts and picks the ring image from featColor, so bindCover must already have run for
 * this holder. onClick defers to the parent holder, then logs a carousel tap.
 */
package ru.pelraro.moosic.ui.main.home.feat;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.ArtistView;
import ru.pelraro.moosic.model.entities.MusicUnitView;
import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.entities.RadioRootId;

import unnamed.App2;
import unnamed.BaseViewHolder4;
import unnamed.ClickTarget;
import unnamed.CoverDrawable;
import unnamed.CrashReporter;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.core.graphics.drawable.DrawableCompat;
import unnamed.EntityActions;
import unnamed.ImageRequestBuilder;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemFeatRadioBinding;
import unnamed.PhotoColorPalette;
import unnamed.RadioRootHolder;
import kotlin.text.StringsKt;
import unnamed.TappableItem;
import unnamed.ViewHolderFactory;

public final class FeatRadioItem {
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
            return FeatRadioItem.getFactory();
        }
    }

    public static final class Factory extends ViewHolderFactory {

        public Factory() {
            super(R.layout.item_feat_radio);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent, DataSourceCallback callback) {
            Intrinsics.checkNotNullParameter((Object) inflater, "inflater");
            Intrinsics.checkNotNullParameter((Object) parent, "parent");
            Intrinsics.checkNotNullParameter((Object) callback, "callback");
            ItemFeatRadioBinding inflate = ItemFeatRadioBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
            return new RadioViewHolder(inflate, (EntityActions) callback);
        }
    }

    public static final class RadioViewHolder extends RadioRootHolder {
        /**
         * Assigned only in bindCover; every read in bind throws
         * UninitializedPropertyAccessException while it is still null.
         */
        private PhotoColorPalette featColor;
        private final ItemFeatRadioBinding binding;

        public RadioViewHolder(ItemFeatRadioBinding itemFeatRadioBinding, EntityActions entityActions) {
            super(itemFeatRadioBinding.getRoot(), entityActions);
            Intrinsics.checkNotNullParameter((Object) itemFeatRadioBinding, "binding");
            Intrinsics.checkNotNullParameter((Object) entityActions, "callback");
            this.binding = itemFeatRadioBinding;
            ViewGroup background = itemFeatRadioBinding.background;
            // mutate keeps this card's background separate, so the tint set in bindCover affects
            // only this card.
            background.setBackground(DrawableCompat.wrap(background.getBackground()).mutate());
        }

        @Override
        public void bind(Object data, int i) {
            Intrinsics.checkNotNullParameter(data, "data");
            RadioItemData radioItemData = (RadioItemData) data;
            // The parent holder is bound to the RadioRootId itself, not to the RadioItemData
            // wrapper.
            super.bind(radioItemData.getRoot(), i);
            TextView textView = this.binding.description;
            RadioRootId root2 = radioItemData.getRoot();
            PhotoColorPalette lastPalette = null;
            String str;
            // The description source depends on the root type: artist tags, a music unit's
            // description, or an empty string for any other root.
            if (root2 instanceof ArtistView) {
                String tags = ((ArtistView) root2).getTags();
                // An artist without tags gets null text, which leaves the description empty.
                if (tags != null) {
                    String string = getItemView().getContext().getString(R.string.thick_separator_with_spaces);
                    Intrinsics.checkNotNullExpressionValue(string, "root.context.getString(R\u2026ck_separator_with_spaces)");
                    String string2 = getItemView().getContext().getString(R.string.comma_with_space);
                    Intrinsics.checkNotNullExpressionValue(string2, "root.context.getString(R.string.comma_with_space)");
                    // Every occurrence of the thick separator string in the tags is replaced with
                    // the comma-with-space string, case-sensitively, so tags joined by the first
                    // come out as a comma-separated list.
                    str = StringsKt.replace(tags, string, string2, false);
                } else {
                    str = null;
                }
            } else if (root2 instanceof MusicUnitView) {
                str = ((MusicUnitView) root2).getDescription();
            } else {
                // An unexpected root type is reported to the crash reporter rather than thrown,
                // and binding goes on with empty description text.
                CrashReporter.INSTANCE.recordCrash(new Exception("wtf!? " + radioItemData.getRoot()));
                str = "";
            }
            textView.setText(str);
            TextView textView2 = this.binding.description;
            PhotoColorPalette photoColorPalette = this.featColor;
            if (photoColorPalette == null) {
                Intrinsics.throwUninitializedPropertyAccessException("featColor");
                photoColorPalette = null;
            }
            // The description, label and title all take the text color of the palette from the
            // last bindCover.
            textView2.setTextColor(photoColorPalette.getColor().getTextColor());
            TextView textView3 = this.binding.label;
            PhotoColorPalette photoColorPalette2 = this.featColor;
            if (photoColorPalette2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("featColor");
                photoColorPalette2 = null;
            }
            textView3.setTextColor(photoColorPalette2.getColor().getTextColor());
            TextView textView4 = this.binding.title;
            PhotoColorPalette photoColorPalette3 = this.featColor;
            if (photoColorPalette3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("featColor");
                photoColorPalette3 = null;
            }
            textView4.setTextColor(photoColorPalette3.getColor().getTextColor());
            PhotoColorPalette photoColorPalette4 = this.featColor;
            if (photoColorPalette4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("featColor");
            } else {
                lastPalette = photoColorPalette4;
            }
            // A dark palette selects the light ring background and any other palette selects the
            // dark one.
            if (lastPalette.isDark()) {
                this.binding.ring.setImageResource(R.drawable.bg_item_radio_light);
            } else {
                this.binding.ring.setImageResource(R.drawable.bg_item_radio_dark);
            }
        }

        @Override
        protected void bindCover(Photo photo, boolean z) {
            Intrinsics.checkNotNullParameter((Object) photo, "photo");
            // The palette is recomputed from each new photo before anything else, so the tint
            // below and later reads in bind use this cover's colors.
            this.featColor = PhotoColorPalette.Companion.getColorForPhoto(photo);
            // placeholder drawable shown while the cover is loading
            ImageRequestBuilder<ImageView> source = App2.getPhotoCache().loadInto(this.binding.cover, photo).setSize(App2.getLayoutDimensions().getFeatRadioCoverSize()).setSource(() -> new CoverDrawable(photo, R.drawable.ic_radio_32, 0, true));
            // When z is true the cover is cropped to a circle; otherwise both corner radii are set
            // to the cover corner radius.
            if (z) {
                source.circleCrop();
            } else {
                source.addTransform(App2.getLayoutDimensions().getCoverCornerRadius(), App2.getLayoutDimensions().getCoverCornerRadius());
            }
            Drawable background = this.binding.background.getBackground();
            PhotoColorPalette photoColorPalette = this.featColor;
            if (photoColorPalette == null) {
                Intrinsics.throwUninitializedPropertyAccessException("featColor");
                photoColorPalette = null;
            }
            // The tint is applied before start() issues the image request, so the background color
            // does not wait for the cover to load.
            background.setTint(photoColorPalette.getColor().getColor());
            source.start();
        }

        @Override
        public void onClick(View view) {
            // The parent's click handling runs first, then a carousel tap is logged for the radio
            // root on every click.
            super.onClick(view);
            App2.getAnalytics().getMainTapEvents().trackCarouselTap(ClickTarget.carousel, getRadioRoot().getServerId());
        }
    }

    public static final class RadioItemData extends TappableItem {
        private final RadioRootId root;

        /**
         * The root must be non-null; the parameter check throws immediately for null.
         */
        public RadioItemData(RadioRootId radioRootId) {
            super(FeatRadioItem.companion.getFactory(), null, 2, null);
            Intrinsics.checkNotNullParameter((Object) radioRootId, "data");
            this.root = radioRootId;
        }

        public final RadioRootId getRoot() {
            return this.root;
        }
    }
}
