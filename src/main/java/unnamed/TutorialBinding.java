/*
 * Inflates the tutorial layout without a parent and binds it: bind looks up canvas, info, title
 * and description in turn and throws naming the first one absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.uma.musicvl.R;

/**
 * Binding for the tutorial layout that TutorialActivity shows: the root (also tutorialRoot), the
 * canvas the highlight is drawn on, and the info block with the page's title and text.
 */
public final class TutorialBinding {
   private final FrameLayout root;
   public final FrameLayout tutorialRoot;
   public final View canvas;
   public final LinearLayout info;
   public final TextView title;
   public final TextView description;

   private TutorialBinding(FrameLayout root, View canvas, LinearLayout info, TextView title, TextView description) {
      this.root = root;
      this.tutorialRoot = root;
      this.canvas = canvas;
      this.info = info;
      this.title = title;
      this.description = description;
   }

   public FrameLayout getRoot() {
      return root;
   }

   public static TutorialBinding inflate(LayoutInflater inflater) {
      // No parent is passed, so the root's layout_ attributes get no LayoutParams until a caller
      // adds it.
      return bind(inflater.inflate(R.layout.tutorial, null, false));
   }

   public static TutorialBinding bind(View view) {
      // Each nested check updates id before its lookup, so when a lookup fails id names that view;
      // e.g. a missing info leaves id at R.id.info and the later views are never looked up.
      int id = R.id.canvas;
      View canvas = ViewBindings.findChildViewById(view, id);
      if (canvas != null) {
         id = R.id.info;
         LinearLayout info = ViewBindings.findChildViewById(view, id);
         if (info != null) {
            id = R.id.titleView;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
               id = R.id.description;
               TextView description = ViewBindings.findChildViewById(view, id);
               if (description != null) {
                  // The cast requires the layout's root to be a FrameLayout.
                  return new TutorialBinding((FrameLayout) view, canvas, info, title, description);
               }
            }
         }
      }
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
   }
}
