/*
 * Gives each package one cache Key built from its installed version code, and memoizes it in a
 * process-wide concurrent map. If the package info cannot be read, the key is built from a random
 * UUID string instead. Callers get the same Key object for a package for the rest of the process,
 * so a new version code is only picked up in a new process.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class AppVersionSignatures {
    private static final ConcurrentMap<String, Key> signatureCache = new ConcurrentHashMap<>();

    /**
     * On a cold cache two threads may both build a signature. putIfAbsent stores only the first
     * one, and both callers return that stored key.
     */
    public static Key getVersionSignature(Context context) {
        String packageName = context.getPackageName();
        ConcurrentMap<String, Key> cache = signatureCache;
        Key result = cache.get(packageName);
        if (result == null) {
            Key signature = createSignature(context);
            result = cache.putIfAbsent(packageName, signature);
            return result != null ? result : signature;
        }
        return result;
    }

    private static Key createSignature(Context context) {
        PackageInfo packageInfo = fetchPackageInfo(context);
        String versionCode = getVersionString(packageInfo);
        return new ObjectKey(versionCode);
    }

    private static String getVersionString(PackageInfo packageInfo) {
        // The UUID fallback gives a different key in each process, so anything cached under it is
        // not reused after a restart.
        return packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
    }

    private static PackageInfo fetchPackageInfo(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
            return null;
        }
    }
}
