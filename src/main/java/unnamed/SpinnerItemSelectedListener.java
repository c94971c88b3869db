/*
 * Maps each spinner selection to a value and passes it to SearchFilterView.onAgeFromChanged for
 * the owner view.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final SearchFilterView owner;

    SpinnerItemSelectedListener(SearchFilterView filterView) {
        owner = filterView;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // position 0 clears the value, other positions are offset by 13
        if (i > 0) {
            // Example: position 1 becomes 14 and position 5 becomes 18; a negative position is
            // also sent as 0.
            i += 13;
        } else {
            i = 0;
        }
        SearchFilterView.onAgeFromChanged(owner, i);
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
