/*
 * A timed item that also carries a required description. It passes the timestamp and request id to
 * TimedItem with both boolean flags set to true and null as the last argument.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RequestWithDescription extends TimedItem {
    private final NoInstanceBase description;

    public RequestWithDescription(long timestampNs, String requestId, NoInstanceBase description) {
        super(timestampNs, requestId, true, true, null);
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        Intrinsics.checkNotNullParameter(description, "description");
        this.description = description;
    }

    public final NoInstanceBase getDescription() {
        return this.description;
    }
}
