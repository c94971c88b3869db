/*
 * A cursor adapter that inflates every row from one layout resource, for both normal and drop-down
 * views. The class is abstract, so a subclass completes it.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class LayoutCursorAdapter extends CursorAdapter {
    private int layoutResId;
    private int dropDownLayoutResId;
    private LayoutInflater inflater;

    @Deprecated
    public LayoutCursorAdapter(Context context, int item_layout, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutResId = item_layout;
        // The drop-down layout starts as the item layout, and nothing in this class changes either
        // one.
        dropDownLayoutResId = item_layout;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Passing the parent with attach set to false gives the row the parent's layout params,
        // and the adapter's container adds the row itself.
        return inflater.inflate(layoutResId, parent, false);
    }

    @Override
    public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
        return inflater.inflate(dropDownLayoutResId, parent, false);
    }
}
