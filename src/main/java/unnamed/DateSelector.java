/*
 * Declares what a date selection of type S must offer: whether it is complete, the days or day
 * ranges chosen, the selection value, its text-input view, taps on single days, and its
 * accessibility text and theme. It extends Parcelable so that a selection can be written into a
 * parcel.
 */
package unnamed;

import kotlin.Pair;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;

/**
 * Defines a selection made with a date selector.
 */
public interface DateSelector<S> extends Parcelable {

    boolean isSelectionComplete();

    Collection<Long> getSelectedDays();

    Collection<Pair<Long, Long>> getSelectedRanges();

    S getSelection();

    View onCreateTextView(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            Bundle savedInstanceState,
            com.google.android.material.datepicker.s textInputFormat,
            OnSelectionChangedListener<S> onSelectionChangedListener);

    /**
     * Takes one day as a long; how that changes the selection is left to implementations.
     */
    void select(long selection);

    String getSelectionContentDescription(Context context);

    int getDefaultThemeResId(Context context);
}
