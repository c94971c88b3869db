/*
 * View binding for the recently listened playlist item, a FrameLayout root with a cover image, a
 * subtitle and a title. inflate builds the layout detached, optionally adds it to the parent, and
 * hands it to bind. bind requires all three children and throws NullPointerException otherwise.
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

public final class ItemRecentlyListenPlaylistBinding {
   public final ImageView cover;
   private final FrameLayout root;
   public final TextView subtitle;
   public final TextView title;

   private ItemRecentlyListenPlaylistBinding(FrameLayout root, ImageView cover, TextView subtitle, TextView title) {
      this.root = root;
      this.cover = cover;
      this.subtitle = subtitle;
      this.title = title;
   }

   /**
    * Children are looked up in the order cover, subtitle, title, and id tracks the current one, so
    * if several are missing the message names only the first; a root that is not a FrameLayout
    * fails the cast with ClassCastException.
    */
   public static ItemRecentlyListenPlaylistBinding bind(View view) {
      int id = R.id.cover;
      ImageView cover = (ImageView)ViewBindings.findChildViewById(view, R.id.cover);
      if(cover != null) {
         id = R.id.subtitle;
         TextView subtitle = (TextView)ViewBindings.findChildViewById(view, R.id.subtitle);
         if(subtitle != null) {
            id = R.id.title;
            TextView title = (TextView)ViewBindings.findChildViewById(view, R.id.title);
            if(title != null) {
               return new ItemRecentlyListenPlaylistBinding((FrameLayout)view, cover, subtitle, title);
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   public static ItemRecentlyListenPlaylistBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.item_recently_listen_playlist, parent, false);
      if(attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public FrameLayout getRoot() {
      return this.root;
   }
}
