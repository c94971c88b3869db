/*
 * Callbacks for a call's connection changes and its reported errors.
 */
package unnamed;

public interface CallEventListener {
    void onCallEvent(VoipCall.CallError event);
    void onConnected();
    void onDisconnected();
}
