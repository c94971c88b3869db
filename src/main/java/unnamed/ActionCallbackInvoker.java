/*
 * When run, forwards its stored recommendation action to the controller's SheetController through
 * onRecommendationAction and returns Unit; BottomSheetController passes one as the confirm
 * callback of the recommendation hint it shows.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Deferred;

final class ActionCallbackInvoker extends Lambda implements Function0 {
   final BottomSheetController controller;
   final RecommendationAction action;

   ActionCallbackInvoker(BottomSheetController controller, RecommendationAction action) {
      super(0);
      this.controller = controller;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      BottomSheetController.getSheetController(this.controller).onRecommendationAction(this.action);
      return Unit.INSTANCE;
   }
}
