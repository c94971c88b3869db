package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
* Utility for launching Play Store pages or other applications on the device.
*/
public final class StoreLauncher {
	public static final StoreLauncher INSTANCE = new StoreLauncher();

	private StoreLauncher() {
	}

	/**
	* Opens the Play Store page for the given package, falling back to a web URL
	* when the Play Store app is unavailable. Returns `false` if the store cannot
	* be opened either.
	*/
	public final boolean openInStore(Context context, String packageName) {
		// The application context is used, so the started activity does not depend on the caller's
		// activity or window.
		Context appContext = context.getApplicationContext();
		try {
			// FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
			// application context rather than an Activity.
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			appContext.startActivity(intent);
		} catch (ActivityNotFoundException marketAnfe) {
			try {
				// Reached only when nothing handles the market: URI; a browser can still open this
				// http page.
				Intent fallback = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				appContext.startActivity(fallback);
			} catch (ActivityNotFoundException webAnfe) {
				// Both attempts failed, so nothing was started.
				return false;
			}
		}
		return true;
	}

	/**
	* Launches the app with the given [packageName]. If it has no launch intent and
	* [fallbackToStore] is set, opens its store page instead.
	*
	* @return true if an activity was started, false if [packageName] is blank, equals this app's
	* own package, or nothing could be opened.
	*/
	public final boolean openApp(Context context, String packageName, boolean fallbackToStore) {
		Context appContext = context.getApplicationContext();
		if (StringsKt.isBlank(packageName) || Intrinsics.areEqual(packageName, appContext.getPackageName())) {
			return false;
		}
		PackageManager packageManager = appContext.getPackageManager();
		Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
		if (launchIntent != null) {
			appContext.startActivity(launchIntent);
			return true;
		} else if (fallbackToStore) {
			// openInStore takes the application context again, so passing appContext here gives
			// the same result.
			return openInStore(appContext, packageName);
		} else {
			return false;
		}
	}
}
