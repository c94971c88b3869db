/*
 * Binds the views of the item_feat_album layout: a FrameLayout root holding a ConstraintLayout
 * background, cover and play/pause images, label, subtitle and title text, and a vinyl view.
 * inflate always inflates detached, adds the view to the parent only when asked, then hands it to
 * bind. bind looks up each required child by id in a fixed order and builds the holder only when
 * all seven are found, otherwise it throws naming the first one missing.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

public final class AlbumItemBinding3 {
   private final FrameLayout rootView;
   public final ConstraintLayout background;
   public final ImageView cover;
   public final TextView label;
   public final ImageView playPause;
   public final TextView subtitle;
   public final TextView title;
   public final View vinyl;

   private AlbumItemBinding3(FrameLayout rootView, ConstraintLayout background, ImageView cover, TextView label, ImageView playPause, TextView subtitle, TextView title, View vinyl) {
      this.rootView = rootView;
      this.background = background;
      this.cover = cover;
      this.label = label;
      this.playPause = playPause;
      this.subtitle = subtitle;
      this.title = title;
      this.vinyl = vinyl;
   }

   public FrameLayout getRootView() {
      return this.rootView;
   }

   public static AlbumItemBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attach false means bind receives the layout root itself rather than the
      // parent; attaching is done by addView below, which needs a non-null parent when
      // attachToParent is true.
      View view = inflater.inflate(R.layout.item_feat_album, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public static AlbumItemBinding3 bind(View rootView) {
      // id is set before each lookup, so when a lookup returns null it still holds that view's id
      // for the exception message.
      int id = R.id.background;
      ConstraintLayout background = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.background);
      if (background != null) {
         id = R.id.cover;
         ImageView cover = (ImageView)ViewBindings.findChildViewById(rootView, R.id.cover);
         if (cover != null) {
            id = R.id.label;
            TextView label = (TextView)ViewBindings.findChildViewById(rootView, R.id.label);
            if (label != null) {
               id = R.id.playPause;
               ImageView playPause = (ImageView)ViewBindings.findChildViewById(rootView, R.id.playPause);
               if (playPause != null) {
                  id = R.id.subtitle;
                  TextView subtitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.subtitle);
                  if (subtitle != null) {
                     id = R.id.title;
                     TextView title = (TextView)ViewBindings.findChildViewById(rootView, R.id.title);
                     if (title != null) {
                        id = R.id.vinyl;
                        View vinyl = ViewBindings.findChildViewById(rootView, R.id.vinyl);
                        if (vinyl != null) {
                           // The root is cast to FrameLayout, so a root of any other type throws
                           // ClassCastException here.
                           return new AlbumItemBinding3((FrameLayout)rootView, background, cover, label, playPause, subtitle, title, vinyl);
                        }
                     }
                  }
               }
            }
         }
      }

      // Example: if background and cover are found but label is not, id holds R.id.label and the
      // message ends with that resource name.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
