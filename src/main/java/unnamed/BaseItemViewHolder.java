/*
 * Holds a settings item in a RecyclerView view holder. bind stores the item through setItem, and
 * getItem returns it afterwards, so bind must run before getItem. Subclasses can extend bind to
 * fill their views.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseItemViewHolder<T extends SettingsItem> extends RecyclerView.ViewHolder {
    public T item;

    public BaseItemViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

    public final T getItem() {
        T value = this.item;

        if (value != null) {
            return value;
        } else {
            // Reading the item before any bind call throws here, so the return after it is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("item");
            return null;
        }
    }

    public final void setItem(T value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.item = value;
    }

    public void bind(T item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.setItem(item);
    }

}
