/*
 * Inflates or binds the search-query item layout and exposes its single TextView together with its
 * LinearLayout root. inflate builds the view and then hands it to bind, which resolves the child.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uma.musicvl.R;

public final class SearchQueryBinding {
    private final LinearLayout rootView;
    public final TextView searchQueryView;

    private SearchQueryBinding(LinearLayout rootView, TextView searchQueryView) {
        this.rootView = rootView;
        this.searchQueryView = searchQueryView;
    }

    public static SearchQueryBinding inflate(
         LayoutInflater layoutInflater,  ViewGroup parent, boolean attachToParent
    ) {
        // Inflated with attachToParent false so layout params come from parent, then added by hand
        // only when requested; in that case parent must be non-null.
        View root = layoutInflater.inflate(R.layout.item_search_query, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchQueryBinding bind( View rootView) {
        int id;
        TextView searchQueryView = (TextView) ViewBindings.findChildViewById(rootView,R.id.searchQueryView);
        // A missing child throws with the resource name of the expected id instead of returning a
        // binding with a null view.
        if (searchQueryView == null) {
            id = R.id.searchQueryView;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new SearchQueryBinding((LinearLayout) rootView, searchQueryView);
    }

    
    public LinearLayout getRootView() {
        return this.rootView;
    }
}
