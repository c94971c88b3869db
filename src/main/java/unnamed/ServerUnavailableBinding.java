/*
 * View binding for the server-unavailable screen. inflate creates the layout, and bind looks up
 * the button, description, logo and title children by id, failing with the name of the first one
 * that is missing. The root view is cast to ConstraintLayout and serves as both root and layout.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

public final class ServerUnavailableBinding {
   private final ConstraintLayout root;
   public final TextView button;
   public final ConstraintLayout layout;
   public final TextView description;
   public final AppCompatImageView logo;
   public final TextView title;

   public ConstraintLayout getRoot() {
      return this.root;
   }

   private ServerUnavailableBinding(ConstraintLayout rootView, TextView button, ConstraintLayout layout, TextView description, AppCompatImageView logo, TextView title) {
      this.root = rootView;
      this.button = button;
      this.layout = layout;
      this.description = description;
      this.logo = logo;
      this.title = title;
   }

   public static ServerUnavailableBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static ServerUnavailableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Always inflates detached and then adds the view itself, so bind receives the inflated root
      // rather than the parent. parent must be non-null whenever attachToParent is true.
      View root = inflater.inflate(R.layout.activity_server_unavailable, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static ServerUnavailableBinding bind(View rootView) {
      // id is updated before each lookup, so on failure it names the view that was not found; e.g.
      // with button and description present but no logo, the message names R.id.logo.
      int id = R.id.button;
      TextView button = (TextView)ViewBindings.findChildViewById(rootView, R.id.button);
      if (button != null) {
         // The root itself must be a ConstraintLayout; another type fails with ClassCastException.
         ConstraintLayout layout = (ConstraintLayout)rootView;
         id = R.id.description;
         TextView description = (TextView)ViewBindings.findChildViewById(rootView, R.id.description);
         if (description != null) {
            id = R.id.logo;
            AppCompatImageView logo = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.logo);
            if (logo != null) {
               id = R.id.title;
               TextView title = (TextView)ViewBindings.findChildViewById(rootView, R.id.title);
               if (title != null) {
                  return new ServerUnavailableBinding(layout, button, layout, description, logo, title);
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
