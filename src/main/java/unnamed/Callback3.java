/*
 * A callback with two hooks: one for an error and one for the start.
 */
package unnamed;

public interface Callback3 {

   void onError();

   void onStart();
}
