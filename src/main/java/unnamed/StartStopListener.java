/*
 * Deprecated callback interface for start and stop notifications.
 */
package unnamed;

public
@java.lang.Deprecated
interface StartStopListener {
    void onStart();

    void onStop();
}
