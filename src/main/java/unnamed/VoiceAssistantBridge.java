/*
 * Declares a voice-assistant event callback that takes the event as a string, marked with
 * @JavascriptInterface.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public interface VoiceAssistantBridge {
    @JavascriptInterface
    void VKWebAppVoiceAssistantPerformEvent(String event);
}
