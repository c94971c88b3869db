/*
 * Wraps the confirm_dialog layout: a title, a message, a checkbox and cancel and positive buttons
 * under a LinearLayout root. inflate creates the tree and bind looks up the five views in order.
 * The one-argument inflate is a shorthand that attaches to nothing.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uma.musicvl.R;

/**
 * Binding for the confirm_dialog layout. bind guarantees every field is non-null or throws.
 */
public final class ConfirmDialogBinding {
   private final LinearLayout root;
   public final Button cancelButton;
   public final CheckBox checkbox;
   public final TextView message;
   public final Button positiveButton;
   public final TextView title;

   private ConfirmDialogBinding(LinearLayout root, Button cancelButton, CheckBox checkbox, TextView message, Button positiveButton, TextView title) {
      this.root = root;
      this.cancelButton = cancelButton;
      this.checkbox = checkbox;
      this.message = message;
      this.positiveButton = positiveButton;
      this.title = title;
   }

   public LinearLayout getRoot() {
      return this.root;
   }

   public static ConfirmDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToParent false returns the dialog's own root, which bind then casts.
      View view = inflater.inflate(R.layout.confirm_dialog, parent, false);
      // Attaching is only done on request, and it needs a non-null parent then.
      if(attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   /**
    * A null parent and false means the view is built detached, with no parent layout params
    * applied.
    */
   public static ConfirmDialogBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ConfirmDialogBinding bind(View view) {
      // id always names the view being looked up, so the exception reports the first one missing.
      int id = R.id.cancelButton;
      // The literal id passed here matches the one just stored in id, so the two must be kept in
      // step if a view is renamed.
      Button cancelButton = (Button)ViewBindings.findChildViewById(view, R.id.cancelButton);
      if(cancelButton != null) {
         id = R.id.checkbox;
         CheckBox checkbox = (CheckBox)ViewBindings.findChildViewById(view, R.id.checkbox);
         if(checkbox != null) {
            id = R.id.message;
            TextView message = (TextView)ViewBindings.findChildViewById(view, R.id.message);
            if(message != null) {
               id = R.id.positiveButton;
               Button positiveButton = (Button)ViewBindings.findChildViewById(view, R.id.positiveButton);
               if(positiveButton != null) {
                  id = R.id.title;
                  TextView title = (TextView)ViewBindings.findChildViewById(view, R.id.title);
                  if(title != null) {
                     // The root must be a LinearLayout, or this cast throws ClassCastException.
                     return new ConfirmDialogBinding((LinearLayout)view, cancelButton, checkbox, message, positiveButton, title);
                  }
               }
            }
         }
      }

      // getResourceName gives the readable "package:id/name" form of the failing id for the
      // message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
