/*
 * Binds a LinearLayout item holding a pill button and a subtitle text view. bind checks pillButton
 * first, then subtitle, and throws a NullPointerException naming the first one that is missing.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uma.musicvl.R;

public final class ItemSpecialSubtitleBinding {
   public final TextView pillButton;
   private final LinearLayout rootView;
   public final TextView subtitle;

   private ItemSpecialSubtitleBinding(LinearLayout rootView, TextView pillButton, TextView subtitle) {
      this.rootView = rootView;
      this.pillButton = pillButton;
      this.subtitle = subtitle;
   }

   public static ItemSpecialSubtitleBinding bind(View rootView) {
      int id = R.id.pillButton;
      TextView pillButton = (TextView)ViewBindings.findChildViewById(rootView, R.id.pillButton);
      if (pillButton != null) {
         id = R.id.subtitle;
         TextView subtitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.subtitle);
         if (subtitle != null) {
            // The root must be a LinearLayout, or this cast fails.
            return new ItemSpecialSubtitleBinding((LinearLayout)rootView, pillButton, subtitle);
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static ItemSpecialSubtitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The view is inflated detached and added by hand, so bind always gets the item's own root,
      // never the parent.
      View root = inflater.inflate(R.layout.item_special_subtitle, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public LinearLayout getRoot() {
      return this.rootView;
   }
}
