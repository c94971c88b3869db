/*
 * Binds the views of the item_search_history_album layout: a cover, two text views and a menu
 * button under a ConstraintLayout root. inflate builds the layout and hands it to bind, which
 * looks up each child by id and throws if any of them is absent.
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

public final class ItemSearchHistoryAlbumBinding {
   public final ImageView cover;
   public final TextView line2;
   public final ImageView menuButton;
   public final TextView name;
   private final ConstraintLayout rootView;

   private ItemSearchHistoryAlbumBinding(ConstraintLayout rootView, ImageView cover, TextView line2, ImageView menuButton, TextView name) {
      this.rootView = rootView;
      this.cover = cover;
      this.line2 = line2;
      this.menuButton = menuButton;
      this.name = name;
   }

   public static ItemSearchHistoryAlbumBinding bind(View rootView) {
      // id always holds the id being looked up, and the lookups stop at the first null, so after a
      // failure it names the missing view in the exception message.
      int id = R.id.cover;
      ImageView cover = (ImageView)ViewBindings.findChildViewById(rootView, R.id.cover);
      if (cover != null) {
         id = R.id.line2;
         TextView line2 = (TextView)ViewBindings.findChildViewById(rootView, R.id.line2);
         if (line2 != null) {
            id = R.id.menuButton;
            ImageView menuButton = (ImageView)ViewBindings.findChildViewById(rootView, R.id.menuButton);
            if (menuButton != null) {
               id = R.id.name;
               TextView name = (TextView)ViewBindings.findChildViewById(rootView, R.id.name);
               if (name != null) {
                  // rootView must itself be a ConstraintLayout, or this cast throws
                  // ClassCastException.
                  return new ItemSearchHistoryAlbumBinding((ConstraintLayout)rootView, cover, line2, menuButton, name);
               }
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static ItemSearchHistoryAlbumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToParent false returns the item root rather than the parent, and
      // addView then attaches it. parent must be non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.item_search_history_album, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
