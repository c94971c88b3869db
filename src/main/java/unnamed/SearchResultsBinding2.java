/*
 * Binds the views of one layout to typed fields. inflate creates the layout, and bind looks up
 * each required child by id, failing on the first one missing. The root is a LinearLayout and also
 * serves as contentLayout. All fields are final and set once by the private constructor, so a
 * binding can only come from bind.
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

public final class SearchResultsBinding2 {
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
   * Same object as the root view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout searchHistoryPlaceholder;

  @NonNull
  public final AppCompatEditText searchQueryView;

  private SearchResultsBinding2(@NonNull LinearLayout rootView, @NonNull ImageView actionButton,
      @NonNull ImageView backButton, @NonNull TextView errorMessage, @NonNull RecyclerView list,
      @NonNull VectorAnimatedImageView progress, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout searchHistoryPlaceholder,
      @NonNull AppCompatEditText searchQueryView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.errorMessage = errorMessage;
    this.list = list;
    this.progress = progress;
    this.contentLayout = contentLayout;
    this.searchHistoryPlaceholder = searchHistoryPlaceholder;
    this.searchQueryView = searchQueryView;
  }

  @NonNull
  public static SearchResultsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent itself when asked; parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.fr_search_results_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsBinding2 bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this block leaves id naming the first
    // view not found.
    missingId: {
      id = R.id.actionButton;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      VectorAnimatedImageView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root view itself, cast to LinearLayout, not a looked-up child.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.searchHistoryPlaceholder;
      LinearLayout searchHistoryPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryPlaceholder == null) {
        break missingId;
      }

      id = R.id.searchQueryView;
      AppCompatEditText searchQueryView = ViewBindings.findChildViewById(rootView, id);
      if (searchQueryView == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root is passed as both rootView and contentLayout.
      return new SearchResultsBinding2((LinearLayout) rootView, actionButton, backButton,
          errorMessage, list, progress, contentLayout, searchHistoryPlaceholder, searchQueryView);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * Returns the root LinearLayout that was inflated or bound.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
