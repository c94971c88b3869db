/*
 * View binding for the music activity item, a FrameLayout root holding a cover image and a title.
 * inflate builds the layout detached, optionally adds it to the parent, and passes it to bind.
 * bind throws NullPointerException naming the first missing child ID.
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

public final class ItemMusicActivityBinding {
   public final ImageView cover;
   private final FrameLayout root;
   public final TextView title;

   private ItemMusicActivityBinding(FrameLayout root, ImageView cover, TextView title) {
      this.root = root;
      this.cover = cover;
      this.title = title;
   }

   /**
    * id is updated before each lookup, so the thrown message names whichever of cover or title was
    * absent; cover is checked first.
    */
   public static ItemMusicActivityBinding bind(View view) {
      int id = R.id.cover;
      ImageView cover = (ImageView)ViewBindings.findChildViewById(view, R.id.cover);
      if(cover != null) {
         id = R.id.title;
         TextView title = (TextView)ViewBindings.findChildViewById(view, R.id.title);
         if(title != null) {
            return new ItemMusicActivityBinding((FrameLayout)view, cover, title);
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   public static ItemMusicActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.item_music_activity, parent, false);
      if(attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public FrameLayout getRoot() {
      return this.root;
   }
}
