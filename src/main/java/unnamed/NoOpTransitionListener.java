/*
 * Implements the four transition callbacks as empty methods, so a subclass overrides only the
 * events it needs.
 */
package unnamed;

public class NoOpTransitionListener implements TransitionSet.TransitionListener {
   @Override
   public void onTransitionCancel(TransitionSet transition) {
   }

   @Override
   public void onTransitionEnd(TransitionSet transition) {
   }

   @Override
   public void onTransitionPause(TransitionSet transition) {
   }

   @Override
   public void onTransitionStart(TransitionSet transition) {
   }
}
