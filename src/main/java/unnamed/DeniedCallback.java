/*
 * Adapts a denial result into a one-argument callback. When invoked with the denied list, it first
 * publishes a Permissions event for the activity through PermissionUtils' shared results holder,
 * then passes the denied list to the caller's handler if one was given.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

final class DeniedCallback extends Lambda implements Function1 {
    final FragmentActivity $activity;
    final Function1<List<String>, Unit> $onDenied;
    final String[] $permissions;

    DeniedCallback(FragmentActivity activity, String[] permissions, Function1<? super List<String>, Unit> onDenied) {
        super(1);
        this.$activity = activity;
        this.$permissions = permissions;
        this.$onDenied = (Function1<List<String>, Unit>) (Function1) onDenied;
    }

    @Override
    public final Object invoke(Object o) {
        List deniedPermissions = (List) o;
        // The event is built from the whole requested array, not from the denied entries passed
        // in.
        PermissionUtils.getPermissionResults().d(new Permissions($activity, ArraysKt.t($permissions)));
        Function1<List<String>, Unit> onDenied = $onDenied;
        if (onDenied != null) {
            onDenied.invoke(deniedPermissions);
        }
        return Unit.INSTANCE;
    }
}
