/*
 * Wraps the views of the weekly news item layout. inflate builds the layout and hands the root to
 * bind, which looks up the cover, play/pause button, subtitle and title by ID and stores them with
 * the root. Any missing view stops binding with a NullPointerException naming that view's
 * resource.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

import ru.pelraro.moosic.ui.base.views.AspectRatioImageView;

public final class WeeklyNewsItemBinding {
  private final ConstraintLayout rootView;

  public final AspectRatioImageView cover;

  public final ImageView playPause;

  public final TextView subtitle;

  public final TextView title;

  private WeeklyNewsItemBinding(ConstraintLayout rootView, AspectRatioImageView cover,
      ImageView playPause, TextView subtitle, TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.playPause = playPause;
    this.subtitle = subtitle;
    this.title = title;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WeeklyNewsItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the item's own root, which bind needs, while the
    // parent still supplies layout params; attaching is then done by hand.
    View root = inflater.inflate(R.layout.item_weekly_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WeeklyNewsItemBinding bind(View rootView) {
    int id;
    // id holds the ID of the lookup in progress, so a break names the first missing view in the
    // order cover, playPause, subtitle, title.
    missingId: {
      id = R.id.cover;
      AspectRatioImageView cover = ViewBindings.findChildViewById(rootView, R.id.cover);
      if (cover == null) {
        break missingId;
      }

      id = R.id.playPause;
      ImageView playPause = ViewBindings.findChildViewById(rootView, R.id.playPause);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new WeeklyNewsItemBinding((ConstraintLayout) rootView, cover, playPause, subtitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
