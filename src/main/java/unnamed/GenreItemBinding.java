/*
 * Binds the genre carousel item layout, a LinearLayout root holding an icon and a title, to typed
 * fields. inflate builds the view and calls bind, which looks up both children and throws if
 * either is absent.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.uma.musicvl.R;

public final class GenreItemBinding {

  private final LinearLayout rootView;
  public final AppCompatImageView genreIcon;
  public final TextView genreTitle;

  private GenreItemBinding(LinearLayout linearLayout, AppCompatImageView appCompatImageView, TextView textView) {
    this.rootView = linearLayout;
    this.genreIcon = appCompatImageView;
    this.genreTitle = textView;
  }

  public static GenreItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
    // attachToParent is false so bind sees the inflated root itself; attaching happens below only
    // when z is true, which then needs a non-null parent.
    View inflate = layoutInflater.inflate(R.layout.item_carousel_genre, viewGroup, false);
    if (z) {
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }

  public static GenreItemBinding bind(View view) {
    // i records the id being looked up, so the exception names the first missing view.
    int i = R.id.genreIcon;
    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.genreIcon);
    if (appCompatImageView != null) {
      i = R.id.genreTitle;
      TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.genreTitle);
      if (textView != null) {
        return new GenreItemBinding((LinearLayout) view, appCompatImageView, textView);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
