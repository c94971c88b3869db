/*
 * RecyclerView ViewHolder whose item view is a SpacerView.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacerItemDecoration extends RecyclerView.ViewHolder {

    SpacerItemDecoration(SpacerView spacerView) {
        super(spacerView);
    }
}
