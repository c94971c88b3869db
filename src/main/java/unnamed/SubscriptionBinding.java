/*
 * Wraps an already inflated subscription view, a FrameLayout root with seven required children:
 * six TextViews and one LinearLayout container. bind is the only entry point, with no inflate
 * helper, so callers inflate the layout themselves and pass in its root.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uma.musicvl.R;

public final class SubscriptionBinding {
   public final TextView cancelSubscription;
   public final LinearLayout container;
   public final TextView dates;
   public final TextView help;
   public final TextView manageSubscription;
   private final FrameLayout root;
   public final TextView subscriptionTitle;
   public final TextView text;

   private SubscriptionBinding(FrameLayout root, TextView cancelSubscription, LinearLayout container, TextView dates, TextView help, TextView manageSubscription, TextView subscriptionTitle, TextView text) {
      this.root = root;
      this.cancelSubscription = cancelSubscription;
      this.container = container;
      this.dates = dates;
      this.help = help;
      this.manageSubscription = manageSubscription;
      this.subscriptionTitle = subscriptionTitle;
      this.text = text;
   }

   /**
    * Lookups run in field order, cancelSubscription through text, and id is updated before each
    * one, so the exception names the first absent child; all seven must exist or binding fails.
    */
   public static SubscriptionBinding bind(View view) {
      // id starts at the first child's ID, so the message is right even when the very first lookup
      // fails.
      int id = R.id.cancelSubscription;
      TextView cancelSubscription = (TextView)ViewBindings.findChildViewById(view, R.id.cancelSubscription);
      if(cancelSubscription != null) {
         id = R.id.container;
         LinearLayout container = (LinearLayout)ViewBindings.findChildViewById(view, R.id.container);
         if(container != null) {
            id = R.id.dates;
            TextView dates = (TextView)ViewBindings.findChildViewById(view, R.id.dates);
            if(dates != null) {
               id = R.id.help;
               TextView help = (TextView)ViewBindings.findChildViewById(view, R.id.help);
               if(help != null) {
                  id = R.id.manageSubscription;
                  TextView manageSubscription = (TextView)ViewBindings.findChildViewById(view, R.id.manageSubscription);
                  if(manageSubscription != null) {
                     id = R.id.subscriptionTitle;
                     TextView subscriptionTitle = (TextView)ViewBindings.findChildViewById(view, R.id.subscriptionTitle);
                     if(subscriptionTitle != null) {
                        id = R.id.text;
                        TextView text = (TextView)ViewBindings.findChildViewById(view, R.id.text);
                        if(text != null) {
                           // Casting view to FrameLayout throws ClassCastException if the root is
                           // another type, even after every child has been found.
                           return new SubscriptionBinding((FrameLayout)view, cancelSubscription, container, dates, help, manageSubscription, subscriptionTitle, text);
                        }
                     }
                  }
               }
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }
}
