/*
 * Provides the personal radio row in a music list. Data carries no fields, only the shared Factory
 * and the click target mix_smart. The Factory inflates the layout and builds a
 * PersonalRadioHolder, casting the list callback to RadioRootCallback. The holder sets a rounded
 * rings image once in its constructor, leaves binding to PersonalRadioViewHolder, reports mode
 * RADIO and records each handled tap in analytics.
 */
package ru.pelraro.moosic.ui.base.musiclist;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.uma.musicvl.R;

import unnamed.App2;
import unnamed.BaseViewHolder4;
import unnamed.ClickTarget;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemPersonalRadioBinding;
import unnamed.PersonalRadioClustersDialog;
import unnamed.PersonalRadioViewHolder;
import unnamed.RadioRootCallback;
import unnamed.RoundedClipDrawable;
import unnamed.TappableItem;
import unnamed.ViewHolderFactory;

public final class PersonalRadioItem {

    /**
     * Static accessor that Companion.getFactory uses to reach the private shared factory.
     */
    public static final Factory access$getFactory$cp() {
        return factory;
    }

    public static final class Factory extends ViewHolderFactory {

        public Factory() {
            super(R.layout.item_personal_radio);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent, DataSourceCallback callback) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callback, "callback");
            ItemPersonalRadioBinding binding = ItemPersonalRadioBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
            // The list callback must be a RadioRootCallback, or holder creation throws
            // ClassCastException.
            return new PersonalRadioHolder(binding, (RadioRootCallback) callback);
        }
    }

    public static final class PersonalRadioHolder extends PersonalRadioViewHolder {
        /**
         * Fixed to RADIO and returned by getMode, which the base holder can read to tell which
         * origin opened the clusters dialog.
         */
        private final PersonalRadioClustersDialog.Origin type;

        public PersonalRadioHolder(ItemPersonalRadioBinding binding, RadioRootCallback callback) {
            super(binding.getRoot(), callback);
            this.type = PersonalRadioClustersDialog.Origin.RADIO;
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(callback, "callback");
            Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
            // The rings drawable is loaded without a theme and wrapped so that both corner
            // arguments use the same personal radio corner radius from the layout dimensions.
            Drawable plainDrawable = ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.rings_big, null);
            binding.rings.setImageDrawable(new RoundedClipDrawable.RoundedRectDrawable(
                    plainDrawable, App2.getLayoutDimensions().getPersonalRadioCornerRadius(),
                    App2.getLayoutDimensions().getPersonalRadioCornerRadius()));
        }

        @Override
        public void bind(Object data, int position) {
            Intrinsics.checkNotNullParameter(data, "data");
            // Fails fast on an item of another type
            Data radioData = (Data) data;
            // The original data object goes to the base holder unchanged; the cast above only
            // checks its type.
            super.bind(data, position);
        }

        @Override
        public PersonalRadioClustersDialog.Origin getMode() {
            return this.type;
        }

        @Override
        public void handleAction(ClickTarget tap) {
            Intrinsics.checkNotNullParameter(tap, "tap");
            // The mix itself starts in the view holder's click; here the tap is only recorded.
            App2.getAnalytics().getMainTapEvents().trackWidgetTap(tap);
        }
    }

    public static final class Data extends TappableItem {

        public Data() {
            // Has no state of its own; each instance uses the shared factory and the click target
            // mix_smart.
            super(PersonalRadioItem.companion.getFactory(), ClickTarget.mix_smart);
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Factory getFactory() {
            return PersonalRadioItem.access$getFactory$cp();
        }
    }

    /**
     * Initialised before the companion because static fields run in textual order.
     */
    private static final Factory factory = new Factory();

    public static final Companion companion = new Companion(null);
}
