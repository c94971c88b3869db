/*
 * Zero-argument callback that first navigates the QueueController to firstSource. Then, when a
 * screen is open or a second screen was given, it applies the mode and items update, closes the
 * current screen and navigates to secondSource.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

final class QueueUpdateAction extends Lambda implements Function0 {
   final AuthScreen firstSource;
   final AuthScreen secondSource;
   final ScreenConfig.Mode config;
   final ArrayList<QueueItem> items;

   QueueUpdateAction(AuthScreen firstSource, AuthScreen secondSource, ScreenConfig.Mode config, ArrayList<QueueItem> items) {
      super(0);
      this.firstSource = firstSource;
      this.secondSource = secondSource;
      this.config = config;
      this.items = items;
   }

   @Override
   public final Object invoke() {
      QueueController controller = QueueController.INSTANCE;
      QueueController.navigateTo(controller, this.firstSource);
      // If nothing is shown and secondSource is null, only the first navigation happens.
      if(controller.getNavigator().getCurrentScreen() != null || this.secondSource != null) {
         QueueController.applyUpdate(controller, this.config, this.secondSource, this.items);
         controller.getNavigator().close();
         QueueController.navigateTo(controller, this.secondSource);
      }

      return Unit.INSTANCE;
   }
}
