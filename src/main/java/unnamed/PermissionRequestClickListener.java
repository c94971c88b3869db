/*
 * Handles the buttons of a permission-rationale dialog. The positive button asks the host Fragment
 * or Activity to request the permissions in args under their request code. Any other button
 * reports the denial to the host when it implements PermissionDeniedCallbacks, then runs dismiss.
 * The host is typed as Object, and its kind is checked only at click time.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import java.util.Arrays;

public final class PermissionRequestClickListener implements DialogInterface.OnClickListener
{
    private final PermissionRequestArgs args;
    private final Object host;
    private final Function0<Unit> dismiss;
    
    public PermissionRequestClickListener(final Object host, final PermissionRequestArgs args, final Function0<Unit> dismiss) {
        // Only null is rejected here; a host of the wrong type fails later, on a positive click.
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(dismiss, "dismiss");
        this.host = host;
        this.args = args;
        this.dismiss = dismiss;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // -1 is DialogInterface.BUTTON_POSITIVE; negative (-2) and neutral (-3) buttons take the
        // else branch.
        if (which == -1) {
            final Object host = this.host;
            if (host instanceof Fragment) {
                final PermissionRequester<Fragment> requester = PermissionRequester.forFragment((Fragment)this.host);
                final int requestCode = this.args.getRequestCode();
                final String[] permissions = this.args.getPermissions();
                // Passes a copy of the permission array from args, not the array itself.
                requester.requestPermissions(requestCode, Arrays.copyOf(permissions, permissions.length));
            }
            else {
                if (!(host instanceof Activity)) {
                    // Reached only on the positive button with a host that is neither a Fragment
                    // nor an Activity.
                    throw new RuntimeException("Host must be an Activity or Fragment.");
                }
                final PermissionRequester<? extends Activity> requester = PermissionRequester.forActivity((Activity)this.host);
                final int requestCode = this.args.getRequestCode();
                final String[] permissions = this.args.getPermissions();
                requester.requestPermissions(requestCode, Arrays.copyOf(permissions, permissions.length));
            }
        }
        else {
            final Object host = this.host;
            if (host instanceof PermissionDeniedCallbacks) {
                ((PermissionDeniedCallbacks)host).onRationaleDenied(this.args.getRequestCode(), this.args.getPermissions());
            }
            // Runs after the denial callback and only on the non-positive path; the positive path
            // never calls it.
            this.dismiss.invoke();
        }
    }
}
