/*
 * View binding for the fr_search_results_v1 layout. inflate builds the view tree, and bind looks
 * up the six required child views and wraps them together with the root. The root must be a
 * LinearLayout and also serves as containerLayout. A missing child stops binding with a
 * NullPointerException that names the first view not found.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.uma.musicvl.R;

import ru.pelraro.toolkit.view.VectorAnimatedImageView;

public final class SearchResultsBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView actionButton;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView errorMessage;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final VectorAnimatedImageView progress;

    /**
     * Not looked up by ID: it is the root view cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final AppCompatEditText searchQueryView;

    private SearchResultsBinding(
            @NonNull final LinearLayout rootView,
            @NonNull final ImageView actionButton,
            @NonNull final ImageView backButton,
            @NonNull final TextView errorMessage,
            @NonNull final RecyclerView list,
            @NonNull final VectorAnimatedImageView progress,
            @NonNull final LinearLayout containerLayout,
            @NonNull final AppCompatEditText searchQueryView
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.backButton = backButton;
        this.errorMessage = errorMessage;
        this.list = list;
        this.progress = progress;
        this.containerLayout = containerLayout;
        this.searchQueryView = searchQueryView;
    }

    @NonNull
    public static SearchResultsBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent
    ) {
        // Inflates without attaching, so parent only supplies layout params; attaching, if
        // requested, is done separately below.
        View root = inflater.inflate(R.layout.fr_search_results_v1, parent, false);
        // When attachToParent is true, parent must be non-null despite @Nullable, or addView
        // fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return SearchResultsBinding.bind(root);
    }

    @NonNull
    public static SearchResultsBinding bind(@NonNull final View rootView) {
        // id follows the lookup in progress, so on failure it holds the first missing view; for
        // example, if list is absent the chain falls through with id set to R.id.list.
        int id = R.id.actionButton;
        ImageView actionButton = ViewBindings.findChildViewById(rootView, R.id.actionButton);
        if (actionButton != null) {
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.backButton);
            if (backButton != null) {
                id = R.id.errorMessage;
                TextView errorMessage = ViewBindings.findChildViewById(rootView, R.id.errorMessage);
                if (errorMessage != null) {
                    id = R.id.list;
                    RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.list);
                    if (list != null) {
                        id = R.id.progress;
                        VectorAnimatedImageView progress = ViewBindings.findChildViewById(rootView, R.id.progress);
                        if (progress != null) {
                            // The cast happens before the searchQueryView lookup, so a root that
                            // is not a LinearLayout throws ClassCastException instead of the
                            // missing-view error.
                            LinearLayout containerLayout = (LinearLayout) rootView;
                            id = R.id.searchQueryView;
                            AppCompatEditText searchQueryView = ViewBindings.findChildViewById(rootView, R.id.searchQueryView);
                            if (searchQueryView != null) {
                                return new SearchResultsBinding((LinearLayout) rootView, actionButton,
                                        backButton, errorMessage, list, progress, containerLayout, searchQueryView);
                            }
                        }
                    }
                }
            }
        }
        // Converts the int ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException ex = new NullPointerException("Missing required view with ID: ".concat(missingId));
        throw ex;
    }


    public LinearLayout getRoot() {
        return rootView;
    }
}
