/*
 * Helps request Android runtime permissions for an activity. Request methods resolve a
 * FragmentActivity, record each permission in preferences, and return true at once when everything
 * is already held. Otherwise they pass a RationaleCallback to a PermissionFragment that is found
 * on the activity or added to it. Results come back through GrantedCallback and DeniedCallback,
 * which publish Permissions events to the static permissionResults holder before calling the
 * caller's handlers. The $default methods fill skipped arguments based on bits in a mask.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public final class PermissionUtils {
    /**
     * This is the receiver that the static $default helpers are given by their callers.
     */
    public static final PermissionUtils INSTANCE = new PermissionUtils();
    private static final String[] CAMERA_AUDIO_STORAGE = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final String[] CAMERA_AUDIO_STORAGE_LOCATION = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION"};
    private static final String[] COARSE_LOCATION = {"android.permission.ACCESS_COARSE_LOCATION"};
    private static final String[] LOCATION = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    private static final String[] CAMERA = {"android.permission.CAMERA"};
    private static final String[] CALL_LOG_PHONE_STATE = {"android.permission.READ_CALL_LOG", "android.permission.READ_PHONE_STATE"};
    private static final String[] AUDIO = {"android.permission.RECORD_AUDIO"};
    private static final String[] AUDIO_STORAGE = {"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final String[] READ_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * This is READ_STORAGE plus the write permission, so the order is read, then write.
     */
    private static final String[] STORAGE_READ_WRITE = (String[]) ArraysKt.plus(READ_STORAGE, "android.permission.WRITE_EXTERNAL_STORAGE");
    private static final String[] MEDIA_LOCATION = {"android.permission.ACCESS_MEDIA_LOCATION"};
    /**
     * This holds read, write, then media location, in that order.
     */
    private static final String[] STORAGE_MEDIA_LOCATION = (String[]) ArraysKt.plus(STORAGE_READ_WRITE, MEDIA_LOCATION);
    private static final String[] CAMERA_STORAGE_READ = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    private static final String[] CONTACTS_READ = {"android.permission.READ_CONTACTS"};
    private static final String[] CONTACTS_WRITE = {"android.permission.WRITE_CONTACTS"};
    private static final String[] AUDIO_CAMERA_STORAGE = {"android.permission.RECORD_AUDIO", "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final String[] CALENDAR = {"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"};
    private static final String[] STORAGE_WRITE = {"android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final String[] CONTACTS_ACCOUNTS = {"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.GET_ACCOUNTS"};
    private static final String[] CAMERA_PERMISSION = {"android.permission.CAMERA"};
    /**
     * There is one holder for the whole process; every GrantedCallback and DeniedCallback result
     * is published here.
     */
    private static final k44<Permissions> permissionResults = k44.r0();

    private PermissionUtils() {
    }

    /**
     * Each getter returns the static array instance itself, which all callers share.
     */
    public final String[] getCameraPermissions() {
        return CAMERA;
    }

    public final String[] getStoragePermissions() {
        return STORAGE_READ_WRITE;
    }

    public final String[] getContactsPermissions() {
        return CONTACTS_READ;
    }

    public final String[] getLocationPermissions() {
        return LOCATION;
    }

    public final String[] getCoarseLocationPermissions() {
        return COARSE_LOCATION;
    }

    /**
     * The array is copied with Arrays.copyOf before it goes to EasyPermissions as varargs; the
     * answer comes entirely from that library.
     */
    public final boolean hasPermissions(Context context, String[] permissions) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        return EasyPermissions.hasPermissions(context, Arrays.copyOf(permissions, permissions.length));
    }

    /**
     * Creates a builder bound to the fragment and gives it the app-open message, ok and cancel
     * string resources; the caller finishes the builder and issues the request.
     */
    public final pub.devrel.easypermissions.s.new_ createPermissionRequestBuilder(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        pub.devrel.easypermissions.s.new_ builder = new pub.devrel.easypermissions.s.new_(fragment);
        builder.v(R.string.vk_permissions_appopen_message);
        builder.b(R.string.vk_permissions_ok);
        builder.new__3(R.string.vk_permissions_cancel);
        return builder;
    }

    /**
     * Resolves the Context to a FragmentActivity and delegates with mask 64 (0x40), so containerId
     * is null. With a null context, or when no FragmentActivity is found, the activity stays null
     * and the chain returns false without asking or calling any handler.
     */
    public final boolean requestPermissionsWithRationale(Context context, String[] permissions, int rationaleId, int requestCode, Function0<Unit> onGranted, Function1<? super List<String>, Unit> onDenied) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        FragmentActivity activity = null;
        if (context != null) {
            Context baseContext = context;
            boolean isFragmentActivity;
            // unwrap the context until a FragmentActivity is found
            while (true) {
                isFragmentActivity = baseContext instanceof FragmentActivity;
                // The loop stops at the first FragmentActivity or at a Context that is not a
                // ContextWrapper. For example, an Application unwraps to its base Context, which
                // ends the loop with activity left null.
                if (isFragmentActivity || !(baseContext instanceof ContextWrapper)) {
                    break;
                }
                baseContext = ((ContextWrapper) baseContext).getBaseContext();
                Intrinsics.checkNotNullExpressionValue(baseContext, "context.baseContext");
            }
            if (isFragmentActivity) {
                activity = (FragmentActivity) baseContext;
            }
        }
        return requestPermissionsWithRationaleId$default(this, activity, permissions, rationaleId, requestCode, onGranted, onDenied, null, 64, null);
    }

    /**
     * Resolves the activity the same way as requestPermissionsWithRationale but passes rationale
     * id -1, so no text is loaded and the request goes ahead with an empty rationale.
     */
    public final boolean requestPermissionsWithoutCode(Context context, String[] permissions, int requestCode, Function0<Unit> onGranted, Function1<? super List<String>, Unit> onDenied) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        FragmentActivity activity = null;
        if (context != null) {
            Context baseContext = context;
            boolean isFragmentActivity;
            // unwrap the context until a FragmentActivity is found
            while (true) {
                isFragmentActivity = baseContext instanceof FragmentActivity;
                if (isFragmentActivity || !(baseContext instanceof ContextWrapper)) {
                    break;
                }
                baseContext = ((ContextWrapper) baseContext).getBaseContext();
                Intrinsics.checkNotNullExpressionValue(baseContext, "context.baseContext");
            }
            if (isFragmentActivity) {
                activity = (FragmentActivity) baseContext;
            }
        }
        return requestPermissionsWithRationaleId$default(this, activity, permissions, -1, requestCode, onGranted, onDenied, null, 64, null);
    }

    /**
     * Bit 4 defaults requestCode to 0, bit 8 defaults onGranted to null and bit 0x10 defaults
     * onDenied to null; marker is ignored. For example, mask 0x18 keeps requestCode and drops both
     * callbacks.
     */
    public static boolean requestPermissionsWithoutCode$default(PermissionUtils utils, Context context, String[] permissions, int requestCode, Function0 onGranted, Function1 onDenied, int mask, Object marker) {
        return utils.requestPermissionsWithoutCode(context, permissions, (mask & 4) != 0 ? 0 : requestCode, (mask & 8) != 0 ? null : onGranted, (mask & 0x10) != 0 ? null : onDenied);
    }

    /**
     * The rationale is an empty string when there is no activity, when the id is 0 or -1, or when
     * getString yields null. The same array is passed as both the required list and the full list.
     */
    public final boolean requestPermissionsWithRationaleId(FragmentActivity activity, String[] permissions, int rationaleId, int requestCode, Function0<Unit> onGranted, Function1<? super List<String>, Unit> onDenied, Integer containerId) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        String rationaleText;
        if (activity != null) {
            // 0 and -1 mean that no rationale is shown
            if (rationaleId != 0 && rationaleId != -1) {
                rationaleText = activity.getResources().getString(rationaleId);
            } else {
                rationaleText = null;
            }
            if (rationaleText == null) {
                rationaleText = "";
            }
        } else {
            rationaleText = "";
        }
        return requestPermissionsInternal(activity, permissions, permissions, rationaleText, requestCode, onGranted, onDenied, containerId);
    }

    /**
     * Bits 8, 0x10, 0x20 and 0x40 reset requestCode to 0 and onGranted, onDenied and containerId
     * to null; the callers above pass 64, so only containerId falls back to null.
     */
    public static boolean requestPermissionsWithRationaleId$default(PermissionUtils utils, FragmentActivity activity, String[] permissions, int rationaleId, int requestCode, Function0 onGranted, Function1 onDenied, Integer containerId, int mask, Object marker) {
        return utils.requestPermissionsWithRationaleId(activity, permissions, rationaleId, (mask & 8) != 0 ? 0 : requestCode, (mask & 0x10) != 0 ? null : onGranted, (mask & 0x20) != 0 ? null : onDenied, (mask & 0x40) != 0 ? null : containerId);
    }

    /**
     * Runs the callback at once on an existing PermissionFragment. Otherwise it posts to the main
     * looper, where a new fragment is added and the callback runs, so in that case the callback
     * runs later and not on the calling stack.
     */
    private final void runWhenFragmentReady(FragmentActivity activity, Function1<? super PermissionFragment, Unit> run, Integer containerId) {
        PermissionFragment find = PermissionFragment.Companion.findFragment(activity);
        if (find != null) {
            run.invoke(find);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> addPermissionFragmentAndRun(containerId, activity, run));
        }
    }

    /**
     * Records the permissions first. With an empty rationale it asks the framework directly on
     * Marshmallow or later and does nothing on older versions. If every permission is already
     * held, it reports them all as granted. Otherwise it shows a rationale dialog in the child
     * fragment manager with ok and cancel labels, carrying the request code and the permissions.
     */
    @SuppressLint("RestrictedApi")
    public final void requestPermissionsFromFragment(Fragment fragment, int requestCode, String[] permissions, String rationaleText) {
        Intrinsics.checkNotNullParameter(fragment, "host");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(rationaleText, "rationaleText");
        recordDeterminedPermissions(permissions);
        // An empty rationale skips both the already-held check and the dialog.
        boolean noRationale = rationaleText.length() == 0;
        if (noRationale) {
            if (SdkVersion.isAtLeastMarshmallow()) {
                fragment.requestPermissions(permissions, requestCode);
                return;
            }
            return;
        }
        if (EasyPermissions.hasPermissions(fragment.U6(), Arrays.copyOf(permissions, permissions.length))) {
            notifyPermissionsGranted(fragment, requestCode, permissions);
            return;
        }
        Resources resources = fragment.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "host.resources");
        DialogHelper.Shower shower = DialogHelper.INSTANCE;
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "host.childFragmentManager");
        String string = resources.getString(R.string.vk_permissions_ok);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.vk_permissions_ok)");
        String string2 = resources.getString(R.string.vk_permissions_cancel);
        Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.st\u2026ng.vk_permissions_cancel)");
        shower.show(childFragmentManager, new RationaleDialogArgs(rationaleText, string, string2, requestCode, permissions));
    }

    // reports every permission as granted to the host
    private final void notifyPermissionsGranted(Object host, int requestCode, String[] permissions) {
        // Builds one result per permission, each 0, which is PackageManager.PERMISSION_GRANTED.
        int[] grantResults = new int[permissions.length];
        int length = permissions.length;
        for (int i = 0; i < length; i++) {
            grantResults[i] = 0;
        }
        // EasyPermissions receives these all-granted results with the host object as the receiver.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, host);
    }

    /**
     * Collects the entries not yet held, in input order, and returns whether EasyPermissions
     * reports any of them as permanently denied; when all are held, that check runs on an empty
     * list.
     */
    public final boolean requestMissingPermissions(Activity activity, List<String> permissions) {
        Intrinsics.checkNotNullParameter(activity, "host");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        LinkedList<String> missingPermissions = new LinkedList<>();
        for (String str : permissions) {
            if (!EasyPermissions.hasPermissions(activity, str)) {
                missingPermissions.add(str);
            }
        }
        return EasyPermissions.somePermissionPermanentlyDenied(activity, missingPermissions);
    }

    /**
     * Returns false with no callback when activity is null. Otherwise it records all permissions,
     * and if every entry of allPermissions is held it runs onGranted directly, without publishing
     * a result event, and returns true. If any entry is missing it returns false at once, and the
     * request continues asynchronously through a PermissionFragment, with the caller's handlers
     * wrapped in GrantedCallback and DeniedCallback.
     */
    public final boolean requestPermissionsInternal(FragmentActivity activity, String[] requiredPermissions, String[] allPermissions, String rationaleText, int requestCode, Function0<Unit> onGranted, Function1<? super List<String>, Unit> deniedCallback, Integer containerId) {
        Intrinsics.checkNotNullParameter(requiredPermissions, "requiredPermissions");
        Intrinsics.checkNotNullParameter(allPermissions, "allPermissions");
        Intrinsics.checkNotNullParameter(rationaleText, "rationaleText");
        if (activity == null) {
            return false;
        }
        // Recording runs before the held check, so permissions that are already granted are
        // recorded as well.
        recordDeterminedPermissions(allPermissions);
        // Both wrappers are built before the check but are used only on the fragment path.
        GrantedCallback grantedCallback = new GrantedCallback(activity, onGranted);
        DeniedCallback deniedCallback2 = new DeniedCallback(activity, requiredPermissions, deniedCallback);
        if (hasPermissions(activity, allPermissions)) {
            if (onGranted != null) {
                onGranted.invoke();
            }
            return true;
        }
        runWhenFragmentReady(activity, new RationaleCallback(requiredPermissions, allPermissions, grantedCallback, deniedCallback2, requestCode, rationaleText), containerId);
        return false;
    }

    /**
     * Bits 0x10, 0x20, 0x40 and 0x80 default requestCode to 0 and onGranted, onDenied and
     * containerId to null.
     */
    public static boolean requestPermissionsInternal$default(PermissionUtils utils, FragmentActivity activity, String[] requiredPermissions, String[] allPermissions, String rationaleText, int requestCode, Function0 onGranted, Function1 onDenied, Integer containerId, int mask, Object marker) {
        return utils.requestPermissionsInternal(activity, requiredPermissions, allPermissions, rationaleText, (mask & 0x10) != 0 ? 0 : requestCode, (mask & 0x20) != 0 ? null : onGranted, (mask & 0x40) != 0 ? null : onDenied, (mask & 0x80) != 0 ? null : containerId);
    }

    /**
     * Stores the value determined under each permission name in the prefs_determine_name store; a
     * repeated name writes the same key again.
     */
    private final void recordDeterminedPermissions(String[] permissions) {
        for (String str : permissions) {
            Preferences.put("prefs_determine_name", str, "determined");
        }
    }

    /**
     * Returns the shared holder that GrantedCallback and DeniedCallback publish to.
     */
    public static final k44 getPermissionResults() {
        return permissionResults;
    }

    /**
     * Runs from the posted main-looper task. It creates a PermissionFragment for the container id,
     * adds it to the activity's support fragment manager under the tag PermissionFragmentTag, and
     * then passes it to the callback.
     */
    private static final void addPermissionFragmentAndRun(Integer containerViewId, FragmentActivity activity, Function1 run) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(run, "$run");
        PermissionFragment fragment = PermissionFragment.Companion.newInstance(containerViewId);
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "PermissionFragmentTag").q();
        try {
            run.invoke(fragment);
        } catch (Throwable th) {
        }
    }
}
