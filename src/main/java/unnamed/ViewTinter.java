/*
 * Abstracts view coloring: theme color lookup by attribute, background and text colors, image
 * tints with an alpha or PorterDuff mode, status bar styling, and adding and removing TintListener
 * observers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public interface ViewTinter {
   void addListener(ViewTinter.TintListener listener);

   Context getContext();

   int getThemeColor(int attr);

   void removeListener(ViewTinter.TintListener listener);

   void setBackgroundColor(View view, int color);

   void setStatusBarStyle(Activity activity);

   void setTextColor(TextView textView, int color);

   void setTint(ImageView imageView, int color, int alpha);

   void setTintMode(ImageView imageView, int color, PorterDuff.Mode mode);

   /**
    * Declares no methods, so this type itself carries no callbacks to listeners.
    */
   public interface TintListener {
   }
}
