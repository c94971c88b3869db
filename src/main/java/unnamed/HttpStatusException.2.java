package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class HttpStatusException extends Exception {

    public HttpStatusException(int httpStatusCode, String detailMessage) {
        // The message is built before the null check because super must come first. A null body
        // would read "null" here before the check throws.
        super("Server returned httpStatusCode=" + httpStatusCode + " with body: " + detailMessage);
        Intrinsics.checkNotNullParameter(detailMessage, "detailMessage");
    }
}
