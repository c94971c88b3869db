/*
 * Binds the views of the item_my_playlist_header layout, a RelativeLayout root with an action
 * button image and a play/pause image. inflate inflates detached, adds to the parent only when
 * asked, and passes the view to bind, which looks up both children by id and throws naming the
 * first one missing.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.uma.musicvl.R;

public final class PlaylistHeaderBinding {
   private final RelativeLayout rootView;
   public final ImageView actionButton;
   public final ImageView playPause;

   private PlaylistHeaderBinding(RelativeLayout rootView, ImageView actionButton, ImageView playPause) {
      this.rootView = rootView;
      this.actionButton = actionButton;
      this.playPause = playPause;
   }

   public RelativeLayout getRootView() {
      return this.rootView;
   }

   public static PlaylistHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated unattached so bind gets the layout root, which the constructor call casts to
      // RelativeLayout.
      View view = inflater.inflate(R.layout.item_my_playlist_header, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public static PlaylistHeaderBinding bind(View rootView) {
      // id is updated before each lookup so the exception names the view not found, e.g.
      // R.id.playPause when only the action button exists.
      int id = R.id.actionButton;
      ImageView actionButton = (ImageView)ViewBindings.findChildViewById(rootView, R.id.actionButton);
      if (actionButton != null) {
         id = R.id.playPause;
         ImageView playPause = (ImageView)ViewBindings.findChildViewById(rootView, R.id.playPause);
         if (playPause != null) {
            return new PlaylistHeaderBinding((RelativeLayout)rootView, actionButton, playPause);
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
