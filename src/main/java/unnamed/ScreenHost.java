/*
 * Screen contract that combines DataSourceCallback and ActivityHost2 with a showMessage hook. Its
 * DefaultImpls helpers forward each inherited default straight to the parent interface's
 * DefaultImpls, so getMainActivity still yields null unless the host's activity is a MainActivity.
 */
package unnamed;

import ru.pelraro.moosic.ui.main.MainActivity;

public interface ScreenHost extends DataSourceCallback, ActivityHost2 {
   void showMessage(String message);

   final class DefaultImpls {
      public static void onRangeChanged(ScreenHost $this, int firstVisible, int lastVisible) {
         DataSourceCallback.DefaultImpls.onRangeChanged($this, firstVisible, lastVisible);
      }

      public static void onIndexChanged(ScreenHost $this, int position) {
         DataSourceCallback.DefaultImpls.onIndexChanged($this, position);
      }

      public static void onAttached(ScreenHost $this) {
         DataSourceCallback.DefaultImpls.onAttached($this);
      }

      public static MainActivity getMainActivity(ScreenHost $this) {
         return ActivityHost2.DefaultImpls.getMainActivity($this);
      }
   }
}
