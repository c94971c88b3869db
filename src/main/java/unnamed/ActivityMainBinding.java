/*
 * Wraps the activity_main layout's views in one object with a field for each child view. It is
 * built either by inflating the layout or by binding an already inflated root. Both inflate paths
 * inflate without attaching, add the view to the parent themselves when asked, and end in bind.
 * bind looks up each required child in turn and fails at the first one that is absent. The root
 * must be a CoordinatorLayout, and it is exposed both as the private root field and as the public
 * coordinator field.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.uma.musicvl.R;

import ru.pelraro.moosic.ui.base.StatusBarView;

public final class ActivityMainBinding {
   /**
    * Holds the same object as coordinator, because bind passes the cast root for both arguments.
    */
   private final CoordinatorLayout root;
   public final FrameLayout content;
   public final FrameLayout customNotificationHolder;
   public final BottomNavigationView navbar;
   public final TextView noConnectionMessage;
   public final FrameLayout playerHolder;
   public final CoordinatorLayout coordinator;
   public final StatusBarView statusBarBackground;

   private ActivityMainBinding(CoordinatorLayout root, FrameLayout content, FrameLayout customNotificationHolder, BottomNavigationView navbar, TextView noConnectionMessage, FrameLayout playerHolder, CoordinatorLayout coordinator, StatusBarView statusBarBackground) {
      this.root = root;
      this.content = content;
      this.customNotificationHolder = customNotificationHolder;
      this.navbar = navbar;
      this.noConnectionMessage = noConnectionMessage;
      this.playerHolder = playerHolder;
      this.coordinator = coordinator;
      this.statusBarBackground = statusBarBackground;
   }

   public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attach false makes bind receive the layout's own root rather than the
      // parent. Attaching through addView afterwards keeps that, and with attachToParent true and
      // a null parent, addView throws NullPointerException.
      View view = inflater.inflate(R.layout.activity_main, parent, false);
      if(attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public static ActivityMainBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ActivityMainBinding bind(View view) {
      // id always holds the ID being looked up. When a lookup returns null, control falls through
      // to the throw with exactly that ID.
      int id = R.id.content;
      FrameLayout content = (FrameLayout)ViewBindings.findChildViewById(view, R.id.content);
      if(content != null) {
         id = R.id.customNotificationHolder;
         FrameLayout customNotificationHolder = (FrameLayout)ViewBindings.findChildViewById(view, R.id.customNotificationHolder);
         if(customNotificationHolder != null) {
            id = R.id.navbar;
            BottomNavigationView navbar = (BottomNavigationView)ViewBindings.findChildViewById(view, R.id.navbar);
            if(navbar != null) {
               id = R.id.no_connection_message;
               TextView noConnectionMessage = (TextView)ViewBindings.findChildViewById(view, R.id.no_connection_message);
               if(noConnectionMessage != null) {
                  id = R.id.playerHolder;
                  FrameLayout playerHolder = (FrameLayout)ViewBindings.findChildViewById(view, R.id.playerHolder);
                  if(playerHolder != null) {
                     // The root itself is the coordinator, so a root of another type fails here
                     // with ClassCastException instead of the missing-view error.
                     CoordinatorLayout coordinator = (CoordinatorLayout)view;
                     id = R.id.statusBarBackground;
                     StatusBarView statusBarBackground = (StatusBarView)ViewBindings.findChildViewById(view, R.id.statusBarBackground);
                     if(statusBarBackground != null) {
                        return new ActivityMainBinding(coordinator, content, customNotificationHolder, navbar, noConnectionMessage, playerHolder, coordinator, statusBarBackground);
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null. For example, if navbar is absent, id still
      // holds R.id.navbar and the message names that resource.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
