/*
 * Feeds DiffUtil two Block lists, which are stored as given. Items match when their getId values
 * compare equal, and contents match when Intrinsics.areEqual holds, which treats two nulls as
 * equal. Both size methods report the current list sizes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public final class ListDiffCallback extends DiffUtil.Callback {
    private final List<Block> newItems;
    private final List<Block> oldItems;

    public ListDiffCallback(List<? extends Block> oldList, List<? extends Block> newList) {
        super();
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.oldItems = (List<Block>) oldList;
        this.newItems = (List<Block>) newList;
    }

    // Positions one past the end of both lists are treated as matching.
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        boolean result;
        if (oldItemPosition == this.oldItems.size() && newItemPosition == this.newItems.size()) {
            result = true;
            return result;
        }
        return Intrinsics.areEqual(this.oldItems.get(oldItemPosition), this.newItems.get(newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // This follows the same one-past-the-end rule as areContentsTheSame. Any other position
        // outside a list reaches get, which throws IndexOutOfBoundsException.
        boolean bothAtEnd = oldItemPosition == this.oldItems.size() && newItemPosition == this.newItems.size();
        if (bothAtEnd) {
            return true;
        }
        return this.oldItems.get(oldItemPosition).getId() == this.newItems.get(newItemPosition).getId();
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.size();
    }
}
