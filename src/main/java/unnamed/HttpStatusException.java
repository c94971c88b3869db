/*
 * IOException carrying an HTTP status code. Every constructor chains into the three-argument one,
 * which stores the code, and a message-only failure records -1 as the code.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class HttpStatusException extends IOException {
    private final int statusCode;

    public HttpStatusException(int i) {
        this("Http request failed with status code: " + i, i);
    }

    public HttpStatusException(String str) {
        this(str, -1);
    }

    public HttpStatusException(String str, int i) {
        this(str, i, null);
    }

    public HttpStatusException(String str, int i, Throwable th) {
        super(str, th);
        this.statusCode = i;
    }

    /**
     * The null check on detailMessage runs only after this(...) has built the message, because
     * Java requires the constructor call to come first.
     */
    public HttpStatusException(int httpStatusCode, String detailMessage) {
        this("Server returned httpStatusCode=" + httpStatusCode + " with body: " + detailMessage, httpStatusCode);
        Intrinsics.checkNotNullParameter(detailMessage, "detailMessage");
    }
}
