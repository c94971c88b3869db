/*
 * Adapts a wrapped AppCompatActivity to permission requests, passing each request and rationale
 * check to PermissionHelper with the activity from getValue(); requestCode arrives first but is
 * passed last.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

class ActivityMessageSink extends ValueWrapper<AppCompatActivity> {
    public ActivityMessageSink(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public void requestPermissions(int requestCode, String... permissions) {
        PermissionHelper.requestPermissions(getValue(), permissions, requestCode);
    }

    @Override
    public boolean shouldShowRationale(String permission) {
        return PermissionHelper.shouldShowRationale(getValue(), permission);
    }
}
