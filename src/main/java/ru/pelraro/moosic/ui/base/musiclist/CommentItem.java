/*
 * Shows a list row with up to two text lines, a title and a subtitle. Data holds both optional
 * strings and points to the shared Factory. The Factory inflates item_comment_row into a
 * CommentViewHolder. On bind, the holder shows each line that has text and hides each line that is
 * null, so a row can show zero, one or two lines.
 */
package ru.pelraro.moosic.ui.base.musiclist;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import com.uma.musicvl.R;

import unnamed.BaseViewHolder4;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemCommentRowBinding;
import unnamed.TappableItem;
import unnamed.ViewHolderFactory;

public final class CommentItem {
    /**
     * One Factory instance, in the static factory field, is shared by every Data item through
     * Companion.getFactory.
     */
    public static final class Factory extends ViewHolderFactory {
        public Factory() {
            super(R.layout.item_comment_row);
        }

        @Override
        public BaseViewHolder4 createViewHolder(
                LayoutInflater inflater,
                ViewGroup parent,
                DataSourceCallback callback
        ) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callback, "callback");

            ItemCommentRowBinding binding = ItemCommentRowBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
            // Unlike the playlist rows, this holder takes only the binding and keeps no reference
            // to the callback.
            return new CommentViewHolder(binding);
        }
    }


    /**
     * Both strings may be null. A null value means that line is hidden when the row is bound.
     */
    public static final class Data extends TappableItem {
        private final String subtitle;
        private final String title;

        /**
         * Mask 3 sets both default bits, so title and subtitle are both null. The bound row then
         * has both lines hidden.
         */
        public Data() {
            this(null, null, 3, null);
        }

        public Data(String title, String subtitle) {
            // Passing the shared factory makes the list build this item with the item_comment_row
            // layout.
            super(companion.getFactory(), null, 2, null);
            this.title = title;
            this.subtitle = subtitle;
        }

        /**
         * Bit 1 of i replaces title with null, and bit 2 replaces subtitle with null. For example,
         * i = 2 keeps the given title and sets the subtitle to null.
         */
        public /* synthetic */ Data(String str, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2);
        }

        public final String getSubtitle() {
            return this.subtitle;
        }

        public final String getTitle() {
            return this.title;
        }
    }

    public static final class CommentViewHolder extends BaseViewHolder4 {
        private final ItemCommentRowBinding binding;

        public CommentViewHolder(ItemCommentRowBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
            this.binding = binding;
        }

        @Override
        public void bind2(Object data, int i) {
            Intrinsics.checkNotNullParameter(data, "data");
            // The type is checked before super.bind2 runs, so a wrong item fails before any base
            // binding happens.
            if (!(data instanceof Data)) {
                throw new ClassCastException(String.valueOf(data));
            }
            super.bind2(data, i);
            Data item = (Data) data;
            // A null title sets the view GONE so it takes no space, and a non-null one
            // restores it to VISIBLE. Both branches are needed because recycled views keep
            // their last visibility.
            if (item.getTitle() != null) {
                this.binding.titleView.setText(item.getTitle());
                this.binding.titleView.setVisibility(View.VISIBLE);
            } else {
                this.binding.titleView.setVisibility(View.GONE);
            }
            // The subtitle follows the same show-or-hide rule as the title. The early return skips
            // the GONE line whenever a subtitle is shown.
            if (item.getSubtitle() != null) {
                this.binding.subtitleView.setText(item.getSubtitle());
                this.binding.subtitleView.setVisibility(View.VISIBLE);
                return;
            }
            this.binding.subtitleView.setVisibility(View.GONE);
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
            return CommentItem.accessFactory();
        }
    }
}
