/*
 * Callback interface that receives one Event for each onResult call.
 */
package unnamed;

public interface ResultListener {
   void onResult(Event event);
}
