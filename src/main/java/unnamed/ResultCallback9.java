/*
 * Listener for item additions and removals, plus a final completion call.
 */
package unnamed;

public interface ResultCallback9 {
   void onItemAdded(ItemAddedEvent event);

   void onComplete();

   void onItemRemoved(ItemRemovedEvent event);
}
