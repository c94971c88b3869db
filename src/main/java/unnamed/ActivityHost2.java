/*
 * Gives a host access to its FragmentActivity and, through default methods that forward to the
 * nested DefaultImpls helpers, adds a tab-selection hook that does nothing and a typed
 * MainActivity lookup.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import ru.pelraro.moosic.ui.main.MainActivity;

public interface ActivityHost2 {
   FragmentActivity getActivity();

   default void onTabSelected(int index) {
       DefaultImpls.onTabSelectedDefault(this, index);
   }

   default MainActivity getMainActivity() {
       return DefaultImpls.getMainActivity(this);
   }

   final class DefaultImpls {
      public static void onTabSelectedDefault(ActivityHost2 $this, int index) {
      }

      public static MainActivity getMainActivity(ActivityHost2 $this) {
         MainActivity mainActivity;
         FragmentActivity activity = $this.getActivity();
         // A null activity, or any activity of another type, fails the instanceof test, so callers
         // get null rather than a ClassCastException.
         if (activity instanceof MainActivity) {
            mainActivity = (MainActivity)activity;
         } else {
            mainActivity = null;
         }

         return mainActivity;
      }
   }
}
