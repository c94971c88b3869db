/*
 * Snapshots an AuthCall's name, enabled flag, field map and timeout when constructed; name, flag
 * and map have getters, while timeout has none.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public class CallData {
    private final String name;
    private final boolean enabled;
    private final Map<String, String> fields;
    private final long timeout;

    public CallData(AuthCall call) {
		// call must be non-null; its getters are read once, here.
		Intrinsics.checkNotNullParameter(call, "call");

		this.name = call.getName();
        this.enabled = call.isEnabled();
        this.fields = call.getFields();
        this.timeout = call.getTimeout();
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final String getName() {
        return this.name;
    }

    public final Map<String, String> getFields() {
        return this.fields;
    }
}
