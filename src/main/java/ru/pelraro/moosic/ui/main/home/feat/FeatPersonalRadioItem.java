/*
 * Builds the personal radio card in the home featured carousel. Data carries no entity, only the
 * shared Factory. The Factory inflates item_feat_personal_radio and creates a
 * PersonalRadioViewHolder wired to a RadioRootCallback. The holder leaves binding and click
 * handling to its base class and reports HOME as the dialog origin. It adds analytics: carousel
 * taps without a server id, plus a tap with whatever target the base passes to handleAction.
 */
package ru.pelraro.moosic.ui.main.home.feat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.uma.musicvl.R;

import unnamed.ClickTarget;
import unnamed.App2;
import unnamed.BaseViewHolder4;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PersonalRadioClustersDialog;
import unnamed.PersonalRadioItemBinding;
import unnamed.RadioRootCallback;
import unnamed.TappableItem;
import unnamed.ViewHolderFactory;

public final class FeatPersonalRadioItem {
    public static final Companion companion = new Companion(null);
    private static final Factory factory = new Factory();

    public static final Factory getFactory() {
        return factory;
    }

    public static final class Data extends TappableItem {
        /**
         * Passes only the factory. The item holds no entity data, so every radio card binds from
         * the same empty item.
         */
        public Data() {
            super(FeatPersonalRadioItem.companion.getFactory(), null, 2, null);
        }
    }

    public static final class Factory extends ViewHolderFactory {
        public Factory() {
            super(R.layout.item_feat_personal_radio);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent, DataSourceCallback callback) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callback, "callback");
            PersonalRadioItemBinding inflate = PersonalRadioItemBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
            // The callback must implement RadioRootCallback, or this cast throws.
            return new PersonalRadioViewHolder(inflate, (RadioRootCallback) callback);
        }
    }

    public static final class PersonalRadioViewHolder extends unnamed.PersonalRadioViewHolder {
        /**
         * getMode returns this value, telling the base holder that the radio clusters dialog is
         * opened from home.
         */
        private final PersonalRadioClustersDialog.Origin source = PersonalRadioClustersDialog.Origin.HOME;

        public PersonalRadioViewHolder(PersonalRadioItemBinding binding, RadioRootCallback callback) {
            super(binding.getRoot(), callback);
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(callback, "callback");
        }

        @Override
        public PersonalRadioClustersDialog.Origin getMode() {
            return this.source;
        }

        @Override
        public void handleAction(unnamed.ClickTarget tap) {
            Intrinsics.checkNotNullParameter(tap, "tap");
            // Logs the given target with a null id, since the radio card has no entity.
            App2.getAnalytics().getMainTapEvents().trackCarouselTap(tap, null);
        }

        @Override
        public void bind2(Object data, int position) {
            Intrinsics.checkNotNullParameter(data, "data");
            // The cast to Data checks the item type before the base bind runs.
            super.bind2((Data) data, position);
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            // Logged after the base click, with carousel as the target and no id.
            App2.getAnalytics().getMainTapEvents().trackCarouselTap(unnamed.ClickTarget.carousel, null);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final Factory getFactory() {
            return FeatPersonalRadioItem.getFactory();
        }
    }
}
