/*
 * Runnable that, when run, dispatches a new Event(4) through the handler RequestWaiter.getHandler
 * returns for its owner.
 */
package unnamed;

final class ActionRunnable implements Runnable {
   final RequestWaiter owner;

   ActionRunnable(RequestWaiter owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      RequestWaiter.getHandler(this.owner).dispatch(new Event(4));
   }
}
