/*
 * Wraps the item_album_list layout and looks up its actionButton child once, so callers reach it
 * and the RelativeLayout root without repeated lookups.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.uma.musicvl.R;

public final class AlbumItemBinding2 {
   public final ImageView actionButton;
   private final RelativeLayout rootView;

   private AlbumItemBinding2(RelativeLayout rootView, ImageView actionButton) {
      this.rootView = rootView;
      this.actionButton = actionButton;
   }

   public static AlbumItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflates with attach set to false and adds the view by hand. The parent must be non-null
      // when attachToParent is true.
      View view = inflater.inflate(R.layout.item_album_list, parent, false);
      if(attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public static AlbumItemBinding2 bind(View view) {
      String resourceName;
      // A missing actionButton fails fast with a NullPointerException naming the resource. A root
      // that is not a RelativeLayout fails at the cast below.
      ImageView button = (ImageView)ViewBindings.findChildViewById(view, R.id.actionButton);
      if(button == null) {
         resourceName = view.getResources().getResourceName(R.id.actionButton);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         return new AlbumItemBinding2((RelativeLayout)view, button);
      }
   }

   public RelativeLayout getRoot() {
      return this.rootView;
   }
}
