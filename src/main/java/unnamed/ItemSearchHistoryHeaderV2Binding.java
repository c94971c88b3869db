/*
 * Wraps the item_search_history_header_v2 layout and exposes its root FrameLayout and a clear
 * button. The inflate overloads forward the inflated root to bind. bind checks the root for null,
 * looks up the clear button, and throws an exception naming the button's id if it is absent.
 */
package unnamed;

import android.widget.Button;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.uma.musicvl.R;

/** Binding for the item_search_history_header_v2 layout: bind finds every view or throws. */
public final class ItemSearchHistoryHeaderV2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button clearButton;

    private ItemSearchHistoryHeaderV2Binding(FrameLayout rootView, Button clearButton) {
        this.rootView = rootView;
        this.clearButton = clearButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchHistoryHeaderV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchHistoryHeaderV2Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent gives the root layout params without attaching it. When attachToParent is true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_search_history_header_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchHistoryHeaderV2Binding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Only one view is looked up, so its id is used directly rather than kept in a variable
        // for the error path.
        Button clearButton = ViewBindings.findChildViewById(rootView, R.id.clearButton);
        if (clearButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.clearButton)));
        }
        // The cast requires the root to be a FrameLayout and throws ClassCastException otherwise.
        return new ItemSearchHistoryHeaderV2Binding((FrameLayout) rootView, clearButton);
    }
}
