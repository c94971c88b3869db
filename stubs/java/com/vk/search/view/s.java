package com.vk.search.view;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.fragment.app.Fragment;

/**
 * Stand-in of the VK SDK's search-params sheet view, which the tree lacks: inflates its subclass's layout
 * (try__2), lets it bind its views (m) and shows the params in them (v). Changes are blocked while the views are
 * bound, so the listeners' first calls leave the params as they are. The members keep the names the SDK's callers
 * give them.
 */
public abstract class s<P> extends VkBaseSearchParamsView<P> {
    private final Fragment fragment;
    private boolean blockChanges = true;

    protected s(P searchParams, Fragment fragment) {
        super(fragment.requireContext(), searchParams);
        this.fragment = fragment;
        View view = LayoutInflater.from(getContext()).inflate(try__2(), this, true);
        m(view);
        blockChanges = false;
        v(searchParams);
    }

    /** The layout of the params' views. */
    public abstract int try__2();

    /** Finds and binds the params' views. */
    public abstract void m(View view);

    /** Shows the params in the views. */
    protected void v(P searchParams) {
    }

    /** Refreshes the view after a change; this plain sheet shows nothing beyond the views its subclass binds. */
    public void r() {
    }

    /** Selects the item in the spinner. */
    public void a(Spinner spinner, Object item) {
        SpinnerAdapter adapter = spinner.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == item) {
                spinner.setSelection(i);
                return;
            }
        }
    }

    /** A result of an activity the sheet opened; this sheet opens none. */
    public void x(int requestCode, int resultCode, Intent data) {
    }

    public final boolean getBlockChanges() {
        return blockChanges;
    }

    public final Activity getActivity() {
        return fragment.requireActivity();
    }

    /** A spinner's adapter of plain text items. */
    public static class d<T> extends ArrayAdapter<T> {
        public d(Activity activity) {
            super(activity, android.R.layout.simple_spinner_item);
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }
    }
}
