/*
 * View binding for the custom banner item layout. inflate creates the layout without attaching it,
 * optionally adds it to the parent, and then passes it to bind. bind looks up five required
 * children by ID and wraps them together with the FrameLayout root. If a child is missing, bind
 * throws NullPointerException naming the resource of the first ID it could not find.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uma.musicvl.R;

import ru.pelraro.moosic.ui.base.views.RoundedImageView;

public final class ItemCustomBannerBinding {
   public final RoundedImageView background;
   public final TextView button;
   public final Button close;
   public final LinearLayout container;
   private final FrameLayout root;
   public final TextView text;

   private ItemCustomBannerBinding(FrameLayout root, RoundedImageView background, TextView button, Button close, LinearLayout container, TextView text) {
      this.root = root;
      this.background = background;
      this.button = button;
      this.close = close;
      this.container = container;
      this.text = text;
   }

   /**
    * Each lookup first records its ID in id, so the exception at the end names the exact child
    * that was missing; the root view must be a FrameLayout or the cast fails.
    */
   public static ItemCustomBannerBinding bind(View view) {
      int id = R.id.backgroundView;
      RoundedImageView background = (RoundedImageView)ViewBindings.findChildViewById(view, R.id.backgroundView);
      if(background != null) {
         id = R.id.button;
         TextView button = (TextView)ViewBindings.findChildViewById(view, R.id.button);
         if(button != null) {
            id = R.id.close;
            Button close = (Button)ViewBindings.findChildViewById(view, R.id.close);
            if(close != null) {
               id = R.id.container;
               LinearLayout container = (LinearLayout)ViewBindings.findChildViewById(view, R.id.container);
               if(container != null) {
                  id = R.id.text;
                  TextView text = (TextView)ViewBindings.findChildViewById(view, R.id.text);
                  if(text != null) {
                     return new ItemCustomBannerBinding((FrameLayout)view, background, button, close, container, text);
                  }
               }
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   public static ItemCustomBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false makes inflate return the item view itself rather than
      // the parent; adding it manually afterwards attaches it, and parent must be non-null when
      // attachToParent is true.
      View view = inflater.inflate(R.layout.item_custom_banner, parent, false);
      if(attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public FrameLayout getRoot() {
      return this.root;
   }
}
