/*
 * Represents a backend reply as a result code plus a wait before the next request. The success
 * factory stores the caller's wait in milliseconds, while both error factories store -1.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class BackendResponse {
    public static BackendResponse success(long nextRequestWaitMillis) {
        return new BackendResponseImpl(Code.OK, nextRequestWaitMillis);
    }

    public static BackendResponse transientError() {
        return new BackendResponseImpl(Code.TRANSIENT_ERROR, -1L);
    }

    public static BackendResponse fatalError() {
        return new BackendResponseImpl(Code.FATAL_ERROR, -1L);
    }

    public abstract Code getCode();

    public abstract long getNextRequestWaitMillis();

    /**
     * The two error kinds are kept apart so callers can treat transient and fatal failures
     * differently.
     */
    public enum Code {
        OK,

        TRANSIENT_ERROR,

        FATAL_ERROR
    }
}
