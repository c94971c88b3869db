/*
 * View binding for a search bar layout whose root ConstraintLayout also serves as the container.
 * bind finds the close button, the filter input and the stroke view by ID in that order. It throws
 * a NullPointerException naming the first one that is missing.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

public final class SearchBarBinding {
    public final FrameLayout closeButton;
    public final ConstraintLayout container;
    public final EditText filterInput;
    private final ConstraintLayout rootView;
    public final View strokeView;

    private SearchBarBinding(ConstraintLayout rootView, FrameLayout closeButton, EditText filterInput, ConstraintLayout container, View strokeView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.filterInput = filterInput;
        this.container = container;
        this.strokeView = strokeView;
    }

    public static SearchBarBinding bind(View view) {
        // i tracks the ID being looked up so the failure message names the first missing view.
        int i = R.id.close;
        FrameLayout closeButton = (FrameLayout) ViewBindings.findChildViewById(view, R.id.close);
        if (closeButton != null) {
            i = R.id.filter;
            EditText filterInput = (EditText) ViewBindings.findChildViewById(view, R.id.filter);
            if (filterInput != null) {
                // The root itself is the container, so rootView and container end up as the same
                // object; the cast runs only after the close button and filter input were found.
                ConstraintLayout container = (ConstraintLayout) view;
                i = R.id.stroke;
                View strokeView = ViewBindings.findChildViewById(view, R.id.stroke);
                if (strokeView != null) {
                    return new SearchBarBinding(container, closeButton, filterInput, container, strokeView);
                }
            }
        }
        // The name comes from the ID held in i at the moment the chain stopped.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
