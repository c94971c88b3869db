/*
 * Carries one permission request to a PermissionFragment. Given the fragment, it packs the
 * required and full permission arrays, the wrapped granted and denied callbacks and the request
 * code into PermissionRequestParams, and asks the fragment to show the rationale text and make the
 * request. PermissionUtils hands it to runWhenFragmentReady, so it runs either at once or after
 * the fragment has been added.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class RationaleCallback extends Lambda implements Function1 {
    final String[] $allPermissions;
    final Function1<List<String>, Unit> $deniedCallback;
    final Function1<List<String>, Unit> $grantedCallback;
    final String[] $requiredPermissions;
    final String $rationaleText;
    final int $requestCode;

    RationaleCallback(String[] requiredPermissions, String[] allPermissions, Function1<? super List<String>, Unit> grantedCallback, Function1<? super List<String>, Unit> deniedCallback, int requestCode, String rationaleText) {
        super(1);
        this.$requiredPermissions = requiredPermissions;
        this.$allPermissions = allPermissions;
        this.$grantedCallback = (Function1<List<String>, Unit>) (Function1) grantedCallback;
        this.$deniedCallback = (Function1<List<String>, Unit>) (Function1) deniedCallback;
        this.$requestCode = requestCode;
        this.$rationaleText = rationaleText;
    }

    @Override
    public final Object invoke(Object o) {
        PermissionFragment fragment = (PermissionFragment) o;
        // The rationale goes alongside the params rather than inside them; PermissionUtils passes
        // an empty string when no rationale applies.
        fragment.showRationaleAndRequest(new PermissionRequestParams($requiredPermissions, $allPermissions, $grantedCallback, $deniedCallback, $requestCode), $rationaleText);
        return Unit.INSTANCE;
    }
}
