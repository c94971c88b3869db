/*
 * A RecyclerView holder that keeps the item last bound to it: bind stores the item through setItem
 * and rejects null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T extends Gate> extends RecyclerView.ViewHolder {

    /**
     * Stays null until bind or setItem is first called.
     */
    public T item;

    public BaseViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
    }

    public void bind(T t) {
        Intrinsics.checkNotNullParameter(t, "item");
        setItem(t);
    }

    public final void setItem(T t) {
        Intrinsics.checkNotNullParameter(t, "<set-?>");
        this.item = t;
    }
}
