/*
 * Sets a view's transition visibility. On API 28 it defers to ca6.v; elsewhere it calls
 * View.setTransitionVisibility directly.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

class ViewTransitionHelper extends ca6 {
    /**
     * Static, so a single NoSuchMethodError turns the direct call off for every instance, and
     * later calls on non-28 devices then do nothing.
     */
    private static boolean transitionVisibilitySupported = true;

    @Override
    @SuppressLint("NewApi")
    public void v(View view, int visibility) {
      if (Build.VERSION.SDK_INT == 28) {
         super.v(view, visibility);
      } else if (transitionVisibilitySupported) {
         try {
            view.setTransitionVisibility(visibility);
         } catch (NoSuchMethodError e) {
            // Stop trying once the method turns out to be missing.
            transitionVisibilitySupported = false;
         }
      }

   }
}
