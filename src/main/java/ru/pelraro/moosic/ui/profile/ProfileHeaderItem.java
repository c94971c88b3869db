/*
 * Defines the profile header list item: a data item holding a person view, one shared factory for
 * the item_profile_header layout, and a view holder that shows the avatar and full name. Each data
 * item hands the shared factory to its TappableItem base. createViewHolder inflates the binding
 * into a ViewHolder, and bind reads the person view back out of the data item.
 */
package ru.pelraro.moosic.ui.profile;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.PersonView;

import unnamed.App2;
import unnamed.BaseViewHolder4;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ProfileHeaderBinding;
import unnamed.TappableItem;
import unnamed.ViewHolderFactory;

public final class ProfileHeaderItem {
    public static final Companion companion = new Companion(null);
    /**
     * A single factory instance shared by all header data items and returned by
     * Companion.getFactory.
     */
    private static final Factory factory = new Factory();

    public static final class ProfileHeaderItemData extends TappableItem {
        private PersonView personView;

        /**
         * Protected on a final class, so only code in this package can create one.
         */
        protected ProfileHeaderItemData(PersonView personView) {
            super(ProfileHeaderItem.companion.getFactory(), null, 2, null);
            this.personView = personView;
        }

        public final PersonView getPersonView() {
            return this.personView;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Factory getFactory() {
            return ProfileHeaderItem.factory;
        }
    }

    public static final class Factory extends ViewHolderFactory {
        public Factory() {
            super(R.layout.item_profile_header);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent, DataSourceCallback callback) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callback, "callback");
            // attachToParent is false, so parent only supplies layout parameters and the view is
            // not added to it here.
            ProfileHeaderBinding inflate = ProfileHeaderBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
            return new ViewHolder(inflate, callback);
        }
    }

    public static final class ViewHolder extends BaseViewHolder4 {
        private final ProfileHeaderBinding binding;
        private final DataSourceCallback callback;

        public ViewHolder(ProfileHeaderBinding binding, DataSourceCallback callback) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(callback, "callback");
            this.binding = binding;
            this.callback = callback;
        }

        @Override
        public void bind(Object data, int position) {
            Intrinsics.checkNotNullParameter(data, "data");
            // Any other data type fails with ClassCastException, whose message is the data's
            // string form.
            if (!(data instanceof ProfileHeaderItemData)) {
                throw new ClassCastException("" + data);
            }
            ProfileHeaderItemData itemData = (ProfileHeaderItemData) data;
            // The base bind receives the person view, not the wrapping data item.
            super.bind(itemData.getPersonView(), position);
            // The placeholder shows until the avatar loads; the image is cropped to a circle.
            App2.getPhotoCache().loadInto(this.binding.avatar, itemData.getPersonView().getAvatar()).placeholderRes(R.drawable.placeholder_avatar_136).circleCrop().start();
            // Example: first name "A" and last name "B" give "A B".
            this.binding.name.setText(itemData.getPersonView().getFirstName() + " " + itemData.getPersonView().getLastName());
        }
    }

}
