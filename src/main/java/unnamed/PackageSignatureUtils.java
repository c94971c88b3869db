/*
 * Computes a SHA1 digest of an installed package's signing certificate. It returns null instead of
 * failing when the package has zero or several signatures or when the digest algorithm is
 * unavailable; getMessageDigest supplies the digest object.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PackageSignatureUtils {
    public static MessageDigest getMessageDigest(String algorithm) {
        // Tries the lookup twice, swallowing NoSuchAlgorithmException each time, so callers get
        // null rather than an exception.
        for(int i = 0; i < 2; ++i) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
                if (messageDigest != null) {
                    return messageDigest;
                }
            } catch (NoSuchAlgorithmException e) {
            }
        }

        return null;
    }

    @Deprecated
    public static byte[] getSignatureSha1(Context context, String packageName) throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES, which fills packageInfo.signatures; an unknown
        // package name throws NameNotFoundException to the caller.
        PackageInfo packageInfo = PackageManagers.getPackageManager(context).getPackageInfo(packageName, 64);
        // Only a package with exactly one signature is hashed.
        if (packageInfo.signatures != null && packageInfo.signatures.length == 1) {
            MessageDigest messageDigest = getMessageDigest("SHA1");
            return messageDigest != null ? messageDigest.digest(packageInfo.signatures[0].toByteArray()) : null;
        } else {
            return null;
        }
    }
}
