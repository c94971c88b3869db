/*
 * Renders a featured banner for a special project on the home feed and opens that project when the
 * banner is tapped. SpecialProjectItemData pairs a SpecialProject with the MusicUnitView that
 * supplies the banner's cover, texts and text color, plus a carousel flag. The shared Factory
 * inflates the item_feat_special_project layout into a SpecialProjectViewHolder, which sets itself
 * as its item view's click listener. bind stores the unit and the project, binds the parent holder
 * to the project, tints the background from the cover palette, then fills the texts, hiding any
 * whose value is empty. onClick logs either a carousel tap or a tab selection, then asks the main
 * activity to open the stored project, so the holder must be bound first.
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
import ru.pelraro.moosic.model.entities.ServerBasedEntity;
import ru.pelraro.moosic.model.entities.SpecialProject;
import ru.pelraro.moosic.ui.main.MainActivity;

import unnamed.App2;
import unnamed.Analytics;
import unnamed.BaseViewHolder4;
import unnamed.ClickTarget;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.core.graphics.drawable.DrawableCompat;
import unnamed.EntityActions;
import unnamed.FeatSpecialProjectBinding;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PhotoCache;
import unnamed.PhotoColorPalette;
import unnamed.TappableItem;
import unnamed.ViewHolderFactory;

public final class FeatPromoSpecialItem {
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
            return FeatPromoSpecialItem.getFactory();
        }
    }

    public static final class Factory extends ViewHolderFactory {
        public Factory() {
            super(R.layout.item_feat_special_project);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, DataSourceCallback dataSourceCallback) {
            Intrinsics.checkNotNullParameter((Object) layoutInflater, "inflater");
            Intrinsics.checkNotNullParameter((Object) viewGroup, "parent");
            Intrinsics.checkNotNullParameter((Object) dataSourceCallback, "callback");
            FeatSpecialProjectBinding inflate = FeatSpecialProjectBinding.inflate(layoutInflater, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
            // The cast throws ClassCastException when the callback is not an EntityActions; only
            // that interface's methods are used later.
            return new SpecialProjectViewHolder(inflate, (EntityActions) dataSourceCallback);
        }
    }

    public static final class SpecialProjectViewHolder extends BaseViewHolder4 implements View.OnClickListener {
        /**
         * Both fields are null until the first bind and are replaced on every bind; each read goes
         * through a check that throws while the field is null.
         */
        private SpecialProject project;
        private MusicUnitView unit;
        private final FeatSpecialProjectBinding binding;
        private final EntityActions callback;
        /**
         * Starts true and is overwritten on each bind from the item's carousel flag; onClick reads
         * it to pick the analytics path.
         */
        private boolean carouselEnabled;

        public SpecialProjectViewHolder(FeatSpecialProjectBinding featSpecialProjectBinding, EntityActions entityActions) {
            super(featSpecialProjectBinding.getRootView());
            Intrinsics.checkNotNullParameter((Object) featSpecialProjectBinding, "binding");
            Intrinsics.checkNotNullParameter((Object) entityActions, "callback");
            this.binding = featSpecialProjectBinding;
            this.callback = entityActions;
            // The only click listener set here is on the item view, so onClick's item-view branch
            // is the one taps on the banner reach.
            getItemView().setOnClickListener(this);
            ViewGroup background = featSpecialProjectBinding.background;
            // mutate gives this holder's background its own drawable state, so the tint set in
            // bind does not spread to other views using the same resource.
            background.setBackground(DrawableCompat.wrap(background.getBackground()).mutate());
            this.carouselEnabled = true;
        }

        @Override
        public void bind(Object data, int i) {
            Intrinsics.checkNotNullParameter(data, "data");
            // Any data that is not a SpecialProjectItemData fails here with ClassCastException.
            SpecialProjectItemData specialProjectItemData = (SpecialProjectItemData) data;
            // Both fields are assigned before any read, so the checks below only throw if the item
            // data itself carried null.
            this.unit = specialProjectItemData.getUnit();
            this.project = specialProjectItemData.getProject();
            MusicUnit musicUnit = this.unit;
            MusicUnit lastUnit = null;
            if (musicUnit == null) {
                Intrinsics.throwUninitializedPropertyAccessException("unit");
                musicUnit = null;
            }
            // One color, read before anything else is bound, is applied to the title, subtitle,
            // description and label alike.
            int textColor = musicUnit.getTextColor();
            this.carouselEnabled = specialProjectItemData.getCarousel();
            // The parent holder receives the SpecialProject, not the wrapper item.
            super.bind(specialProjectItemData.getProject(), i);
            Drawable background = this.binding.background.getBackground();
            PhotoColorPalette.Companion2 companion = PhotoColorPalette.Companion;
            MusicUnitView musicUnitView2 = this.unit;
            if (musicUnitView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("unit");
                musicUnitView2 = null;
            }
            // The background tint comes from the palette PhotoColorPalette computes for the unit's
            // cover.
            background.setTint(companion.getColorForPhoto(musicUnitView2.getCover()).getColor().getColor());
            PhotoCache photoCache = App2.getPhotoCache();
            ImageView imageView = this.binding.cover;
            MusicUnitView musicUnitView3 = this.unit;
            if (musicUnitView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("unit");
                musicUnitView3 = null;
            }
            // Cover loads large with rounded corners of the cover corner radius.
            photoCache.loadInto(imageView, musicUnitView3.getCover()).setSize(App2.getLayoutDimensions().getFeatPromoItemSize()).addRoundedCornersDefault().addTransform(App2.getLayoutDimensions().getCoverCornerRadius(), App2.getLayoutDimensions().getCoverCornerRadius()).start();
            TextView textView = this.binding.title;
            MusicUnit musicUnit4 = this.unit;
            if (musicUnit4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("unit");
                musicUnit4 = null;
            }
            textView.setText(musicUnit4.getTitle());
            this.binding.title.setTextColor(textColor);
            MusicUnit musicUnit5 = this.unit;
            if (musicUnit5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("unit");
                musicUnit5 = null;
            }
            CharSequence bannerSubtitle = musicUnit5.getBannerSubtitle();
            // A null or empty subtitle hides the view with GONE; otherwise it is shown, filled and
            // colored.
            if (bannerSubtitle == null || bannerSubtitle.length() == 0) {
                this.binding.bannerSubtitle.setVisibility(View.GONE);
            } else {
                this.binding.bannerSubtitle.setVisibility(View.VISIBLE);
                TextView textView3 = this.binding.bannerSubtitle;
                MusicUnit musicUnit6 = this.unit;
                if (musicUnit6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("unit");
                    musicUnit6 = null;
                }
                textView3.setText(musicUnit6.getBannerSubtitle());
                this.binding.bannerSubtitle.setTextColor(textColor);
            }
            MusicUnit musicUnit7 = this.unit;
            if (musicUnit7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("unit");
                musicUnit7 = null;
            }
            CharSequence bannerDescription = musicUnit7.getBannerDescription();
            // The description follows the same rule: null or empty hides it, any other text is
            // shown in the unit's text color.
            if (bannerDescription == null || bannerDescription.length() == 0) {
                this.binding.bannerDescription.setVisibility(View.GONE);
            } else {
                this.binding.bannerDescription.setVisibility(View.VISIBLE);
                TextView textView6 = this.binding.bannerDescription;
                MusicUnit musicUnit8 = this.unit;
                if (musicUnit8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("unit");
                    musicUnit8 = null;
                }
                textView6.setText(musicUnit8.getBannerDescription());
                this.binding.bannerDescription.setTextColor(textColor);
            }
            MusicUnit musicUnit9 = this.unit;
            if (musicUnit9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("unit");
                musicUnit9 = null;
            }
            CharSequence bannerType = musicUnit9.getBannerType();
            // The label shows the unit's banner type and follows the same rule; for example, an
            // empty banner type makes bannerTypeEmpty true and the label is hidden.
            boolean bannerTypeEmpty = bannerType == null || bannerType.length() == 0;
            TextView label = this.binding.label;
            if (bannerTypeEmpty) {
                label.setVisibility(View.GONE);
            } else {
                label.setVisibility(View.VISIBLE);
                TextView textView9 = this.binding.label;
                MusicUnit musicUnit10 = this.unit;
                if (musicUnit10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("unit");
                } else {
                    // lastUnit stays null only on the throwing branch, so the label always reads
                    // from the current unit.
                    lastUnit = musicUnit10;
                }
                textView9.setText(lastUnit.getBannerType());
                this.binding.label.setTextColor(textColor);
            }
        }

        @Override
        public void onClick(View view) {
            // The flag is copied once, so the analytics branch chosen here is fixed for the whole
            // tap.
            boolean z = this.carouselEnabled;
            SpecialProject specialProject = null;
            if (z) {
                Analytics.MainTapEvents mainTapEvents = App2.getAnalytics().getMainTapEvents();
                ClickTarget carousel = ClickTarget.carousel;
                ServerBasedEntity entity = this.project;
                // While the project is still unset, this throws, and the error names it
                // "specialProject" rather than the field name.
                if (entity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("specialProject");
                    entity = null;
                }
                mainTapEvents.trackCarouselTap(carousel, entity.getServerId());
            } else {
                // In non-carousel mode the tap is reported as a tab selection at this holder's
                // data position instead of a carousel event.
                this.callback.onTabSelected(getDataPosition());
            }
            // Only a tap on the item view opens the project; the analytics step above runs for a
            // tap on any view.
            if (Intrinsics.areEqual(view, getItemView())) {
                MainActivity mainActivity = this.callback.getMainActivity();
                // When the callback has no MainActivity, nothing is opened, and only the analytics
                // step takes effect.
                if (mainActivity != null) {
                    SpecialProject specialProject2 = this.project;
                    if (specialProject2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("specialProject");
                    } else {
                        specialProject = specialProject2;
                    }
                    mainActivity.openSpecialProject(specialProject);
                }
            }
        }
    }

    public static final class SpecialProjectItemData extends TappableItem {
        private final SpecialProject data;
        private final MusicUnitView unit;
        private final boolean carousel;

        public SpecialProjectItemData(SpecialProject specialProject, MusicUnitView musicUnitView, boolean z) {
            super(FeatPromoSpecialItem.companion.getFactory(), null, 2, null);
            Intrinsics.checkNotNullParameter((Object) specialProject, "data");
            Intrinsics.checkNotNullParameter((Object) musicUnitView, "unit");
            this.data = specialProject;
            this.unit = musicUnitView;
            this.carousel = z;
        }

        /**
         * Default-argument constructor: bit 4 of the mask forces carousel to true. Mask 4 with z
         * false still gives true; mask 0 keeps z.
         */
        public SpecialProjectItemData(SpecialProject specialProject, MusicUnitView musicUnitView, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this(specialProject, musicUnitView, (i & 4) != 0 ? true : z);
        }

        public final boolean getCarousel() {
            return this.carousel;
        }

        /**
         * Returns the data field, which holds the SpecialProject given to the constructor.
         */
        public final SpecialProject getProject() {
            return this.data;
        }

        public final MusicUnitView getUnit() {
            return this.unit;
        }
    }
}
