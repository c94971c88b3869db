/*
 * Base RecyclerView row holder that keeps the item it was last bound to and that item's position
 * in the data, next to the adapter position RecyclerView tracks. Binding stores both through
 * bind2. getData2 then hands the item back, and toString prints both positions for debugging.
 * getRoot and getItemView both return the framework's itemView.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder4 extends RecyclerView.ViewHolder {
    /**
     * Null until the first bind or setData; getData2 throws rather than return null, so prefer it
     * to reading the field.
     */
    public Object data;
    /**
     * -1 until bind2 or setDataPosition sets it, so -1 means this holder has not been given a data
     * position.
     */
    private int dataPosition = -1;

    public BaseViewHolder4(View root) {
        super(root);

        Intrinsics.checkNotNullParameter(root, "root");
    }

    public void bind2(Object item, int itemPosition) {
        Intrinsics.checkNotNullParameter(item, "data");

        this.setData(item);
        this.dataPosition = itemPosition;
    }

    /**
     * The adapter binds through this; rows override it or bind2, which it calls.
     */
    public void bind(Object item, int itemPosition) {
        bind2(item, itemPosition);
    }

    public final Object getData2() {
        // An unset item raises Kotlin's uninitialized-property exception naming "data"; that call
        // always throws, so the Unit return after it is not reached.
        Object currentData = this.data;
        if (currentData != null) {
            return currentData;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("data");
            return Unit.INSTANCE;
        }
    }
    public final int getDataPosition() {
        return this.dataPosition;
    }

    public final View getRoot() {
        return getItemView();
    }

    public final View getItemView() {
        View itemView = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return itemView;
    }

    public final void setData(Object data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    public final void setDataPosition(int dataPosition) {
        this.dataPosition = dataPosition;
    }

    @Override
    public String toString() {
        String result;
        try {
            String className = this.getClass().getName();
            Intrinsics.checkNotNullExpressionValue(className, "javaClass.name");
            // Index just past the last dot, so the substring keeps only the simple name, e.g.
            // "unnamed.RowHolder" gives "RowHolder"; with no dot, lastIndexOf gives -1 and the
            // whole name is kept.
            int startIndex = className.lastIndexOf('.') + 1;
            className = this.getClass().getName();
            Intrinsics.checkNotNullExpressionValue(className, "javaClass.name");
            String simpleName = className.substring(startIndex);
            Intrinsics.checkNotNullExpressionValue(simpleName, "this as java.lang.String).substring(startIndex)");
            // RecyclerView reports -1 here when the holder has no adapter position, for example
            // while detached, so the two printed positions can differ.
            int position = this.getAdapterPosition();
            int dataPos = this.dataPosition;
            result = " " + simpleName + " (pos=" + position + ", dataPos=" + dataPos + ")";
        } catch (Exception e) {
            result = "ERROR-" + this.getClass().getName();
        }

        return result;
    }
}
