/*
 * Wraps an optional no-argument granted handler as a one-argument callback: on invoke it publishes
 * a Permissions event built from the activity and the granted list it receives, then runs the
 * handler if one was given.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

final class GrantedCallback extends Lambda implements Function1 {
    final FragmentActivity $activity;
    final Function0<Unit> $onGranted;

    GrantedCallback(FragmentActivity activity, Function0<Unit> onGranted) {
        super(1);
        this.$activity = activity;
        this.$onGranted = onGranted;
    }

    @Override
    public final Object invoke(Object o) {
        List grantedPermissions = (List) o;
        // Unlike DeniedCallback, the event holds the list passed in, not the requested array.
        PermissionUtils.getPermissionResults().d(new Permissions($activity, grantedPermissions));
        Function0<Unit> onGranted = $onGranted;
        if (onGranted != null) {
            onGranted.invoke();
        }
        return Unit.INSTANCE;
    }
}
