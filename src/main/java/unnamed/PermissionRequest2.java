/*
 * Immutable description of one permission request. It holds the required permission names, the
 * full permission list, callbacks that receive the granted or denied names, and the request code
 * used to match the answer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PermissionRequest2 {

    private final String[] requiredPermissions;
    private final String[] allPermissions;
    private final Function1<List<String>, Unit> onGranted;
    private final Function1<List<String>, Unit> onDenied;
    private final int requestCode;

    public PermissionRequest2(String[] requiredPermissions, String[] allPermissions, Function1<? super List<String>, Unit> onGranted, Function1<? super List<String>, Unit> onDenied, int requestCode) {
        // Only the two arrays are checked. Either callback may be null, so callers of getOnGranted
        // and getOnDenied must handle that.
        Intrinsics.checkNotNullParameter(requiredPermissions, "requiredPermissions");
        Intrinsics.checkNotNullParameter(allPermissions, "allPermissions");
        this.requiredPermissions = requiredPermissions;
        this.allPermissions = allPermissions;
        // The raw cast turns the contravariant parameter into Function1<List<String>, Unit>. A
        // function that accepts any supertype of List<String> also accepts the lists it will be
        // given.
        this.onGranted = (Function1<List<String>, Unit>) (Function1) onGranted;
        this.onDenied = (Function1<List<String>, Unit>) (Function1) onDenied;
        this.requestCode = requestCode;
    }

    public final Function1<List<String>, Unit> getOnGranted() {
        return this.onGranted;
    }

    public final int getRequestCode() {
        return this.requestCode;
    }

    /**
     * Returns the stored array itself, so a caller who changes its elements changes this request.
     */
    public final String[] getRequiredPermissions() {
        return this.requiredPermissions;
    }

    public final Function1<List<String>, Unit> getOnDenied() {
        return this.onDenied;
    }

    public final String[] getAllPermissions() {
        return this.allPermissions;
    }
}
