/*
 * Callbacks for a web app: a named event with ForegroundInfo data, or an error message.
 */
package unnamed;

import androidx.work.ForegroundInfo;

public interface WebAppListener {
    void onEvent(String eventName, ForegroundInfo data);
    void onError(String error);
}
