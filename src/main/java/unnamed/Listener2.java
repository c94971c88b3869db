/*
 * Callback that receives a single AskPasswordData result.
 */
package unnamed;

public interface Listener2 {
    void onResult(AskPasswordData data);
}
