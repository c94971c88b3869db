/*
 * List fragment with a filter field above the list. Once onCreateView inflates the binding,
 * onViewCreated disables pull-to-refresh. When the app bar is enabled, it restores the saved
 * filter text, then connects a Debouncer built with 200 that calls reloadData after text changes.
 * getFilterText gives the field's text with trailing whitespace trimmed. That value is saved under
 * "filter_value". Scrolling hides the keyboard and clears the field's focus, and the clear button
 * empties the field. The binding exists only from onCreateView to onDestroyView.
 */
package ru.pelraro.moosic.ui.base;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DimensUtils;
import unnamed.Debouncer;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListWithFilterBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public abstract class BaseFilterListFragment extends BaseListFragment {

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Hides the keyboard and drops the filter focus once the list is scrolled
     */
    private static final class FilterScrollListener extends RecyclerView.OnScrollListener {
        private final EditText filterField;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            super.onScrollStateChanged(recyclerView, newState);
            // 1 and 2 are RecyclerView's dragging and settling states, so idle does nothing.
            if(newState == 1 || newState == 2) {
                DimensUtils.hideKeyboard((View)recyclerView);
                this.filterField.clearFocus();
            }

        }

        public FilterScrollListener(EditText filter) {
            super();
            Intrinsics.checkNotNullParameter(filter, "filter");
            this.filterField = filter;
        }
    }

    private ListWithFilterBinding binding;
    private Debouncer filterExecutor;

    /**
     * checkNotNull throws if this is called before onCreateView or after onDestroyView has cleared
     * the binding.
     */
    protected final ListWithFilterBinding getBinding() {
        ListWithFilterBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    protected final String getFilterText() {
        // Only trailing whitespace is removed, so leading spaces stay part of the filter.
        return StringsKt.trimEnd((CharSequence) this.getBinding().filterView.filterInput.getText().toString()).toString();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = ListWithFilterBinding.inflate(inflater, container, false);
        CoordinatorLayout root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DimensUtils.hideKeyboard(this.getActivity());
        // Cleared so the views can be released. Later getBinding calls throw until the next
        // onCreateView.
        this.binding = (ListWithFilterBinding)null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // This can run after onDestroyView, when no binding exists, so nothing is saved then.
        if(this.binding != null) {
            outState.putString("filter_value", this.getFilterText());
        }
    }

    @Override
    public boolean scrollToTop() {
        boolean scrolled = super.scrollToTop();
        // The app bar is expanded only when the base class actually scrolled.
        if(scrolled) {
            this.getBinding().appBar.setExpanded(true);
        }

        return scrolled;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.getBinding().refreshLayout.setEnabled(false);
        if(this.getAppBarEnabled()) {
            RecyclerView list = this.getBinding().list;
            EditText filter = this.getBinding().filterView.filterInput;
            Intrinsics.checkNotNullExpressionValue(filter, "binding.filterView.filterInput");
            list.addOnScrollListener(new FilterScrollListener(filter));
            final BaseFilterListFragment fragment = this;
            // Each debounced run calls reloadData on this fragment.
            Function0<Unit> applyFilter = () -> { applyFilter(fragment); return Unit.INSTANCE; };

            this.filterExecutor = new Debouncer(200, applyFilter);
            // The text is restored before the watcher is added, so restoring it does not schedule
            // a reload. Without saved state it is set to null.
            this.getBinding().filterView.filterInput.setText(savedInstanceState != null ? savedInstanceState.getString("filter_value") : null);
            this.getBinding().filterView.filterInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Debouncer executor = BaseFilterListFragment.access$getFilterExecutor$p(BaseFilterListFragment.this);
                    // Throws if a text change arrives before the executor was created.
                    if(executor == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("executor");
                    }

                    executor.schedule(false);
                    FrameLayout clearButton = BaseFilterListFragment.this.getBinding().filterView.closeButton;
                    CharSequence text = BaseFilterListFragment.this.getBinding().filterView.filterInput.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "binding.filterView.filterInput.text");
                    // INVISIBLE keeps the button's layout space while the field is empty, so the
                    // field does not shift.
                    clearButton.setVisibility(text.length() == 0 ? View.INVISIBLE : View.VISIBLE);
                }
            });
            this.getBinding().filterView.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The cleared text goes through the watcher above, which schedules a reload
                    // and hides the button. The keyboard is then shown so typing can continue.
                    onClearClicked(fragment, it);
                }
            });
        }
    }

    /**
     * Gives the anonymous TextWatcher read access to the private executor field.
     */
    public static final Debouncer access$getFilterExecutor$p(BaseFilterListFragment fragment) {
        return fragment.filterExecutor;
    }

    private static final void applyFilter(BaseFilterListFragment fragment) {
        fragment.reloadData();
    }

    private static final void onClearClicked(BaseFilterListFragment fragment, View it) {
        fragment.getBinding().filterView.filterInput.getText().clear();
        DimensUtils.showKeyboard((View)fragment.getBinding().filterView.filterInput);
    }

    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
}
