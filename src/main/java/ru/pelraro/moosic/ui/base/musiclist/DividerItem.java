/*
 * Makes a blank spacer row whose height is set per item. DividerData holds that height and points
 * to the shared Factory. The Factory creates a DividerViewHolder, which inflates item_divider
 * itself. On each bind, the holder sets its view's height from the item before the base binding
 * runs.
 */
package ru.pelraro.moosic.ui.base.musiclist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.uma.musicvl.R;

import unnamed.BaseViewHolder4;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TappableItem;
import unnamed.ViewHolderFactory;
import unnamed.ViewLayoutKt;

public final class DividerItem {
    public static final class DividerViewHolder extends BaseViewHolder4 {

        private final DataSourceCallback callback;

        public DividerViewHolder(View view, DataSourceCallback callback) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(callback, "callback");
            this.callback = callback;
        }

        public DividerViewHolder(LayoutInflater inflater, ViewGroup parent, DataSourceCallback callback) {
            // Inflates the layout whose id the factory reports as its view type. Passing false
            // leaves the view unattached to parent here.
            this(inflater.inflate(companion.getFactory().getViewType(), parent, false), callback);
        }

        @Override
        public void bind2(Object data, int i) {
            Intrinsics.checkNotNullParameter(data, "data");
            // The cast has no type check, so any other item type throws ClassCastException.
            DividerData item = (DividerData) data;
            // The item's int is passed unchanged to ViewLayoutKt.setHeight. A recycled view
            // therefore always takes the height of the item it now shows.
            ViewLayoutKt.setHeight(getItemView(), item.getHeight());
            super.bind2(data, i);
        }
    }

    public static final class DividerData extends TappableItem {
        private final int height;

        /**
         * The height is stored as given, with no range check, so zero or negative values reach
         * setHeight unchanged.
         */
        public DividerData(int height) {
            super(DividerItem.companion.getFactory(), null, 2, null);
            this.height = height;
        }

        public final int getHeight() {
            return this.height;
        }
    }

    public static final class Factory extends ViewHolderFactory {
        public Factory() {
            super(R.layout.item_divider);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent, DataSourceCallback callback) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callback, "callback");
            return new DividerViewHolder(inflater, parent, callback);
        }
    }

    private static final Factory factory = new Factory();

    public static final Companion companion = new Companion(null);

    public static final Factory accessFactory() {
        return factory;
    }


    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Factory getFactory() {
            return DividerItem.accessFactory();
        }
    }
}
