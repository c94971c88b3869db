/*
 * Binds a people-search filter panel to a PeopleSearchParams: three gender tabs, age-from and
 * age-to spinners, and a sex spinner whose choice is stored as relationships. m wires the views
 * and listeners. Each user change goes through a static handler that returns early while
 * getBlockChanges() is true, writes the value into the search params and marks the widget
 * selected. v does the reverse and pushes the stored params back into the widgets. The two age
 * handlers keep the range ordered by moving the other spinner when the bounds cross.
 */
package unnamed;

import com.uma.musicvl.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public final class SearchFilterView extends com.vk.search.view.s<PeopleSearchParams> {
    /**
     * All six views stay null until m finds them, so every use checks for null first.
     */
    private TextView firstTab;
    private TextView secondTab;
    private TextView thirdTab;
    private Spinner ageFromSpinner;
    private Spinner ageToSpinner;
    private Spinner sexSpinner;

    public SearchFilterView(PeopleSearchParams searchParams, Fragment fragment) {
        super(searchParams, fragment);
    }

    @Override
    public PeopleSearchState d() {
        // Wraps the current params in a PeopleSearchState with the flag set to true.
        return new PeopleSearchState(getSearchParams(), true);
    }

    @Override
    public void m(View view) {
        // tabFirst sets gender 0, tabSecond 1 and tabThird 2, all through onSecondTabClick.
        firstTab = (TextView) ViewExtensionsKt.findAndBindClick(view, Ids.tabFirst, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                onSecondTabClick(SearchFilterView.this,0);
                return Unit.INSTANCE;
            }
        });
        
        thirdTab = (TextView) ViewExtensionsKt.findAndBindClick(view, Ids.tabThird, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                onSecondTabClick(SearchFilterView.this, 2);
                return Unit.INSTANCE;
            }
        });
        
        secondTab = (TextView) ViewExtensionsKt.findAndBindClick(view, Ids.tabSecond, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                onSecondTabClick(SearchFilterView.this, 1);
                return Unit.INSTANCE;
            }
        });
        
        ageFromSpinner = view.findViewById(Ids.ageFrom);
        ageToSpinner = view.findViewById(Ids.ageTo);

        // Position 0 of each age list is a hint entry, not an age.
        ArrayAdapter ageFromAdapter = new com.vk.search.view.s.d<>(getActivity());
        ageFromAdapter.add(getContext().getString(Strings.ageFromHint));

        ArrayAdapter ageToAdapter = new com.vk.search.view.s.d<>(getActivity());
        ageToAdapter.add(getContext().getString(Strings.ageToHint));

        // Adds ages 14 to 80, 67 entries in all, so position p holds age p + 13: age 14 is at
        // position 1 and age 80 at position 67.
        for (int i = 14; i < 81; i++) {
            ageFromAdapter.add(getContext().getString(Strings.ageFromValue, i));
            ageToAdapter.add(getContext().getString(Strings.ageToValue, i));
        }

        Spinner spinner = ageFromSpinner;
        if (spinner != null) {
            spinner.setAdapter(ageFromAdapter);
        }

        Spinner spinner2 = ageToSpinner;
        if (spinner2 != null) {
            spinner2.setAdapter(ageToAdapter);
        }

        Spinner fromSpinner = ageFromSpinner;
        if (fromSpinner != null) {
            fromSpinner.setOnItemSelectedListener(new AgeFromListener(this));
        }
        Spinner toSpinner = ageToSpinner;
        if (toSpinner != null) {
            toSpinner.setOnItemSelectedListener(new AgeToListener(this));
        }
        sexSpinner = view.findViewById(Ids.sex);
        initSexSpinner();
        // One theme color is resolved once and applied to all three spinners below.
        int buttonColor = ContextExtKt.resolveThemeColor(getContext(), Attrs.attrBackground);

        // Only a LayerDrawable background that has a tintedLayer layer is tinted; SRC_ATOP keeps
        // that layer's shape but paints it in the color. Any other spinner keeps its look.
        for (Spinner spinner3 : CollectionsKt.listOf(new Spinner[]{ageFromSpinner, ageToSpinner, sexSpinner})) {
            Drawable background = null;
            LayerDrawable layerDrawable;
            if (spinner3 != null) {
                background = spinner3.getBackground();
            }
            if (background instanceof LayerDrawable) {
                layerDrawable = (LayerDrawable) background;
            } else {
                layerDrawable = null;
            }
            if (layerDrawable != null) {
                Drawable findDrawableByLayerId = layerDrawable.findDrawableByLayerId(Ids.tintedLayer);
                if (findDrawableByLayerId != null) {
                    findDrawableByLayerId.setColorFilter(new PorterDuffColorFilter(buttonColor, PorterDuff.Mode.SRC_ATOP));
                }
            }
        }
    }

    public final void initSexSpinner() {
        // Built from values(), so spinner position i is the i-th value, and getItem returns it to
        // onSexChanged.
        SexAdapter sexAdapter = new SexAdapter(true, getContext(), Layouts.sexItem, com.vk.search.models.s.values());
        sexAdapter.setDropDownViewResource(Layouts.sexDropDownItem);
        Spinner spinner4 = sexSpinner;
        if (spinner4 != null) {
            spinner4.setAdapter(sexAdapter);
        }
        Spinner spinner5 = sexSpinner;
        if (spinner5 != null) {
            spinner5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                    onSexChanged(SearchFilterView.this, (com.vk.search.models.s) sexAdapter.getItem(i));
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
    }

    @Override
    protected void v(PeopleSearchParams searchParams) {
        super.v(searchParams);
        selectTab(searchParams.getGender());
        // Ages outside 14..80, such as 0 for unset, select the hint at position 0; age 30 selects
        // position 30 - 13 = 17.
        if (14 <= searchParams.getAgeFrom() && 80 >= searchParams.getAgeFrom()) {
            Spinner spinner = ageFromSpinner;
            if (spinner != null) {
                spinner.setSelection(searchParams.getAgeFrom() - 13);
            }
        } else {
            Spinner spinner2 = ageFromSpinner;
            if (spinner2 != null) {
                spinner2.setSelection(0);
            }
        }
        if (14 <= searchParams.getAgeTo() && 80 >= searchParams.getAgeTo()) {
            Spinner spinner3 = ageToSpinner;
            if (spinner3 != null) {
                spinner3.setSelection(searchParams.getAgeTo() - 13);
            }
        } else {
            Spinner spinner4 = ageToSpinner;
            if (spinner4 != null) {
                spinner4.setSelection(0);
            }
        }
        Spinner spinner5 = sexSpinner;
        if (spinner5 != null) {
            a(spinner5, searchParams.getRelationships());
        }
        r();
    }

    @Override
    public int try__2() {
        // Layout resource for this filter panel.
        return Layouts.searchFilter;
    }

    /**
     * Writes the gender first, then marks at most one tab: 0, 1 and 2 each select one tab, and any
     * other value selects none.
     */
    private final void selectTab(int i) {
        if (getBlockChanges()) {
            return;
        }
        this.getSearchParams().setGender(i);
        TextView textView = firstTab;
        if (textView != null) {
            textView.setSelected(i == 0);
        }
        TextView textView2 = thirdTab;
        if (textView2 != null) {
            textView2.setSelected(i == 2);
        }
        TextView textView3 = secondTab;
        if (textView3 != null) {
            textView3.setSelected(i == 1);
        }
        AbsSpinner absSpinner = sexSpinner;
        // Gender 1 disables the sex adapter and any other value enables it; the adapter is cast to
        // SexAdapter.
        if (absSpinner != null) {
            SpinnerAdapter adapter = absSpinner.getAdapter();
            if (adapter != null) {
                ((SexAdapter)adapter).setEnabled(i != 1);
            }
        }
        r();
    }

    /**
     * If a set upper bound (above 0) is below the new lower bound, the age-to spinner moves to the
     * lower bound's position. For example, with ageTo 20 and ageFrom now 30, position 30 - 13 = 17
     * also means age 30 on the age-to list.
     */
    public static final void onAgeFromChanged(SearchFilterView filterView, int ageFrom) {
        if (filterView.getBlockChanges()) {
            return;
        }
        filterView.getSearchParams().setAgeFrom(ageFrom);
        if (filterView.getSearchParams().getAgeTo() < filterView.getSearchParams().getAgeFrom() && filterView.getSearchParams().getAgeTo() > 0) {
            AdapterView ageToSpinner = filterView.ageToSpinner;
            if (ageToSpinner != null) {
                ageToSpinner.setSelection(filterView.getSearchParams().getAgeFrom() - 13);
            }
        }
        View ageFromView = filterView.ageFromSpinner;
        if (ageFromView != null) {
            // The selected state marks that an age is chosen; 0 counts as no choice.
            ageFromView.setSelected(filterView.getSearchParams().getAgeFrom() != 0);
        }
        filterView.r();
    }

    public static final void onSecondTabClick(SearchFilterView this$0, int gender) {
        this$0.selectTab(gender);
    }

    /**
     * Mirror of onAgeFromChanged: an upper bound below the lower bound pulls the age-from spinner
     * down to it, and an upper bound of 0 leaves the lower bound alone.
     */
    public static final void onAgeToChanged(SearchFilterView filterView, int ageTo) {
        if (filterView.getBlockChanges()) {
            return;
        }
        filterView.getSearchParams().setAgeTo(ageTo);
        if (filterView.getSearchParams().getAgeFrom() > filterView.getSearchParams().getAgeTo() && filterView.getSearchParams().getAgeTo() > 0) {
            AdapterView ageFromSpinner = filterView.ageFromSpinner;
            if (ageFromSpinner != null) {
                ageFromSpinner.setSelection(filterView.getSearchParams().getAgeTo() - 13);
            }
        }
        View ageToView = filterView.ageToSpinner;
        if (ageToView != null) {
            ageToView.setSelected(filterView.getSearchParams().getAgeTo() != 0);
        }
        filterView.r();
    }

    /**
     * A null choice falls back to the default relationship, and the spinner is marked selected
     * only when the stored value differs from that default.
     */
    public static final void onSexChanged(SearchFilterView filterView, com.vk.search.models.s searchParams) {
        if (filterView.getBlockChanges()) {
            return;
        }
        filterView.getSearchParams().setRelationships(((searchParams == null) ? PeopleSearchParams.Companion.getDefaultRelationship() : searchParams));
        View n = filterView.sexSpinner;
        if (n != null) {
            n.setSelected(filterView.getSearchParams().getRelationships() != PeopleSearchParams.Companion.getDefaultRelationship());
        }
        filterView.r();
    }
}
