/*
 * Callback that receives a single Exception through onException.
 */
package unnamed;

public interface ErrorCallback2 {
    void onException(Exception e);
}
