/*
 * View binding for a list item layout with background and cover images, a subtitle and a tag
 * title. inflate builds the view tree from the layout resource and hands it to bind, which finds
 * the four children by id and wraps them with the FrameLayout root.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.uma.musicvl.R;

public final class ItemRecentlyListenTagRadioBinding {
  private final FrameLayout rootView;

  public final ImageView bg;

  public final ImageView cover;

  public final TextView subtitle;

  public final TextView tagTitle;

  private ItemRecentlyListenTagRadioBinding(FrameLayout rootView, ImageView bg,
      ImageView cover, TextView subtitle, TextView tagTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.cover = cover;
    this.subtitle = subtitle;
    this.tagTitle = tagTitle;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemRecentlyListenTagRadioBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root rather than the parent, and the view
    // is added by hand afterwards; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recently_listen_tag_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRecentlyListenTagRadioBinding bind(View rootView) {
    int id;
    // Lookups run in the order bg, cover, subtitle, tagTitle; the first one that returns null
    // stops the search, and its id is reported.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tagTitle;
      TextView tagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagTitle == null) {
        break missingId;
      }

      return new ItemRecentlyListenTagRadioBinding((FrameLayout) rootView, bg, cover, subtitle,
          tagTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
