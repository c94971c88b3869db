/*
 * Makes an empty placeholder row whose height comes from its item. EmptyData carries the height
 * and points to the shared Factory. That Factory creates an EmptyViewHolder, which inflates
 * item_empty on its own. On each bind, the holder resizes its view to the item's height before
 * calling the base bind.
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

public final class EmptyItem {
    public static final class EmptyViewHolder extends BaseViewHolder4 {

        private final DataSourceCallback callback;

        public EmptyViewHolder(View view, DataSourceCallback callback) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(callback, "callback");
            this.callback = callback;
        }

        public EmptyViewHolder(LayoutInflater inflater, ViewGroup parent, DataSourceCallback callback) {
            // The layout id comes from the shared factory's view type. The view is inflated
            // without being attached to parent.
            this(inflater.inflate(companion.getFactory().getViewType(), parent, false), callback);
        }

        @Override
        public void bind2(Object data, int i) {
            Intrinsics.checkNotNullParameter(data, "data");
            // No type check is made, so binding another item type throws ClassCastException here.
            EmptyData item = (EmptyData) data;
            // The height is applied on every bind, so a reused view never keeps an earlier item's
            // height.
            ViewLayoutKt.setHeight(getItemView(), item.getHeight());
            super.bind2(data, i);
        }
    }

    public static final class Factory extends ViewHolderFactory {
        public Factory() {
            super(R.layout.item_empty);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent, DataSourceCallback callback) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callback, "callback");
            return new EmptyViewHolder(inflater, parent, callback);
        }
    }


    public static final class EmptyData extends TappableItem {
        private final int height;

        /**
         * Any int is accepted. Zero and negative values are not checked and go straight to
         * setHeight.
         */
        public EmptyData(int height) {
            super(EmptyItem.companion.getFactory(), null, 2, null);
            this.height = height;
        }

        public final int getHeight() {
            return this.height;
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
            return EmptyItem.accessFactory();
        }
    }
}
