/*
 * Identifies an installed app by package name, version name, debug flag and the set of its signing
 * certificates. Each certificate is reduced to a URL-safe Base64 SHA-512 digest. The PackageInfo
 * constructor hashes PackageInfo.signatures and passes the result to the field constructor. Either
 * way, instances compare by value through equals and hashCode, and the order of the signatures
 * does not matter.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;

public class AppSignatureInfo {

    public final String packageName;
    public final String versionName;
    public final Set<String> signatureHashes;
    public final Boolean debug;

    public AppSignatureInfo(PackageInfo from, boolean debug) {
        this(from.packageName, hashSignatures(from.signatures), from.versionName, debug);
    }

    public AppSignatureInfo(String packageName, Set<String> signatureHashes, String versionName,
            boolean debug) {
        this.packageName = packageName;
        this.signatureHashes = signatureHashes;
        this.versionName = versionName;
        this.debug = debug;
    }

    /**
     * Duplicate signatures collapse into one entry. An empty array gives an empty set, and a null
     * array throws NullPointerException in the for-each.
     */
    public static Set<String> hashSignatures(Signature[] signatures) {
        Set<String> result = new HashSet<>();
        for (Signature signature : signatures) {
            result.add(sha512Of(signature));
        }

        return result;
    }

    /**
     * A 64-byte SHA-512 digest encodes to 88 Base64 characters with padding. URL_SAFE uses - and _
     * in place of + and /, and NO_WRAP keeps the result on one line.
     */
    public static String sha512Of(Signature signature) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-512");
            byte[] signatureDigest = digest.digest(signature.toByteArray());
            return Base64.encodeToString(signatureDigest, Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException noAlgorithm) {
            throw new IllegalStateException("Platform does not support" +
                    "SHA-512 hashing");
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (other == null || !(other instanceof AppSignatureInfo)) return false;

        AppSignatureInfo sigInfo = (AppSignatureInfo) other;

        // Only versionName is compared null-safely. A null packageName, debug or signatureHashes
        // throws here.
        return packageName.equals(sigInfo.packageName) &&
                (versionName == null ? sigInfo.versionName == null
                        : versionName.equals(sigInfo.versionName)) &&
                debug.equals(sigInfo.debug) &&
                signatureHashes.equals(sigInfo.signatureHashes);

    }

    @Override
    public int hashCode() {
        final int prime = 92821;
        int result = packageName.hashCode();
        result = prime * result + (versionName == null ? 0 : versionName.hashCode());
        // Unboxes debug, so a null value would throw.
        result = prime * result + (debug ? 1 : 0);

        // The signature hashes are summed rather than chained, so the result does not depend on
        // set iteration order and agrees with Set.equals. For example, hashes 3 and 5 add to 8
        // whichever comes first.
        int signatureHashSum = 0;
        for (String toHash : signatureHashes) {
            signatureHashSum += toHash.hashCode();
        }
        result = prime * result + signatureHashSum;

        return result;
    }
}
