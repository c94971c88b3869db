/*
 * Hooks for drawing a RecyclerView item view beneath and above the list while it is offset by dX
 * and dY. Further hooks run when the view is selected or cleared.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface TouchUiCallback {

    void onDraw(Canvas c, RecyclerView recyclerView, View viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive);

    void onDrawOver(Canvas c, RecyclerView recyclerView, View viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive);

    void onSelected(View viewHolder);
    void onClear(View viewHolder);
}
