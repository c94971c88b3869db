package unnamed;

import android.view.View;
import android.widget.AdapterView;

/** Hands the age picked in the people search params' "to" spinner to its view: position 0 is the hint (no age), position p is age p + 13. */
final class AgeToListener implements AdapterView.OnItemSelectedListener {
    private final SearchFilterView filterView;

    AgeToListener(SearchFilterView filterView) {
        this.filterView = filterView;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        SearchFilterView.onAgeToChanged(filterView, position == 0 ? 0 : position + 13);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
