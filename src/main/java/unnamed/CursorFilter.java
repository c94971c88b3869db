/*
 * Adapts android.widget.Filter to a CursorCallback. The Filter runs performFiltering on a worker
 * thread to obtain a cursor for the constraint. It then calls publishResults on the UI thread,
 * which swaps that cursor in only when it is new.
 */
package unnamed;

import android.database.Cursor;
import android.widget.Filter;

class CursorFilter extends Filter {
    CursorCallback callback;

    interface CursorCallback {
        Cursor currentCursor();

        Cursor queryCursor(CharSequence charSequence);

        void swapCursor(Cursor cursor);

        CharSequence toLabel(Cursor cursor);
    }

    CursorFilter(CursorCallback cursorCallback) {
        this.callback = cursorCallback;
    }

    @Override
    public CharSequence convertResultToString(Object obj) {
        // Casts the result object, so anything other than a Cursor throws ClassCastException.
        return this.callback.toLabel((Cursor) obj);
    }

    @Override
    protected FilterResults performFiltering(CharSequence charSequence) {
        Cursor queryCursor = this.callback.queryCursor(charSequence);
        FilterResults filterResults = new FilterResults();
        // A null cursor from the callback is published as a count of 0 with null values.
        if (queryCursor != null) {
            filterResults.count = queryCursor.getCount();
        } else {
            queryCursor = null;
            filterResults.count = 0;
        }
        filterResults.values = queryCursor;
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
        Cursor currentCursor = this.callback.currentCursor();
        Object obj = filterResults.values;
        // A null result or the cursor already in use skips the swap, so the current cursor is
        // never swapped with itself.
        if (obj == null || obj == currentCursor) {
            return;
        }
        this.callback.swapCursor((Cursor) obj);
    }
}
