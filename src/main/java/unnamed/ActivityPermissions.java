/*
 * Adapts an Activity to the PermissionDelegate contract: checks and requests both go to
 * PermissionCompat, using the Activity returned by getHost.
 */
package unnamed;

import android.app.Activity;

class ActivityPermissions extends PermissionDelegate<Activity> {
    @Override
    public void requestPermissions(int requestCode, String... perms) {
        // PermissionCompat takes the permissions before the request code, the reverse of this
        // method's parameters.
        PermissionCompat.requestPermissions(this.getHost(), perms, requestCode);
    }

    @Override
    public boolean hasPermission(String perm) {
        return PermissionCompat.hasPermission(this.getHost(), perm);
    }

    public ActivityPermissions(Activity host) {
        super(host);
    }
}
