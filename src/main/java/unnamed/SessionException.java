/*
 * Checked exception that carries a session id; the constructor rejects a null id.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SessionException extends Exception {
    private final String sessionId;

    public SessionException(String sessionId) {
        // No message or cause is set; callers read the id through getSessionId.
        super();
        Intrinsics.checkNotNullParameter(sessionId, "sid");
        this.sessionId = sessionId;
    }

    public final String getSessionId() {
        return this.sessionId;
    }
}
