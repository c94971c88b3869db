/*
 * Callback that receives error and informational messages as plain strings.
 */
package unnamed;

public interface StringListener {
    void onError(String error);

    void onInfo(String info);
}
