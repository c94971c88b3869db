/*
 * Immutable value for one account: its user id, username, access token, optional secret and
 * trusted hash, lifetime in seconds and creation time in milliseconds. New instances come from the
 * constructor or from copy. Both reject a null uid, username or access token, while secret and
 * trustedHash may be null. copy$default lets a caller replace only some fields by keeping the
 * current value wherever a mask bit is set. equals and hashCode both cover all seven fields, so
 * instances with equal values behave as the same map key.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import com.vk.dto.common.id.UserId;

public final class AccountManagerData {
    private final String accessToken;
    private final long createdMs;
    private final int expiresInSec;
    private final String secret;
    private final String trustedHash;

    private final UserId uid;
    private final String username;

    /**
     * Mask bits follow parameter order: 1 uid, 2 username, 4 accessToken, 8 secret, 16
     * expiresInSec, 32 trustedHash, 64 createdMs. For example, mask 68 (4 + 64) keeps the current
     * token and creation time and takes the other five values from the arguments. The last
     * parameter is never read.
     */
    public static AccountManagerData copy$default(AccountManagerData accountManagerData, UserId uid, String username, String accessToken, String secret, int expiresInSec, String trustedHash, long createdMs, int mask, Object unused) {
        UserId newUid = uid;
        if ((mask & 1) != 0) {
            newUid = accountManagerData.uid;
        }
        String newUsername = username;
        if ((mask & 2) != 0) {
            newUsername = accountManagerData.username;
        }
        String newAccessToken = accessToken;
        if ((mask & 4) != 0) {
            newAccessToken = accountManagerData.accessToken;
        }
        String newSecret = secret;
        if ((mask & 8) != 0) {
            newSecret = accountManagerData.secret;
        }
        String newTrustedHash = trustedHash;
        if ((mask & 32) != 0) {
            newTrustedHash = accountManagerData.trustedHash;
        }
        // expiresInSec and createdMs are resolved inline by the same bit rule. The merged values
        // then pass through copy, so its null checks still apply after the mask is applied.
        return accountManagerData.copy(newUid, newUsername, newAccessToken, newSecret, (mask & 16) != 0 ? accountManagerData.expiresInSec : expiresInSec, newTrustedHash, (mask & 64) != 0 ? accountManagerData.createdMs : createdMs);
    }

    public final AccountManagerData copy(UserId uid, String username, String accessToken, String secret, int expiresInSec, String trustedHash, long createdMs) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        return new AccountManagerData(uid, username, accessToken, secret, expiresInSec, trustedHash, createdMs);
    }

    @Override
    public String toString() {
        return "AccountManagerData(uid=" + this.uid + ", username=" + this.username + ", accessToken=" + this.accessToken + ", secret=" + this.secret + ", expiresInSec=" + this.expiresInSec + ", trustedHash=" + this.trustedHash + ", createdMs=" + this.createdMs + ")";
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order, multiplying by 31 after each one. username and
        // accessToken are folded through HashUtils.combine with the same multiplier.
        int hash = this.uid.hashCode() * 31;
        hash = HashUtils.combine(this.username, hash, 31);
        hash = HashUtils.combine(this.accessToken, hash, 31);
        String secret = this.secret;
        // A null secret contributes 0, so a null secret and an absent hash contribution give the
        // same value at this step.
        hash = (hash + (secret == null ? 0 : secret.hashCode())) * 31;
        // expiresInSec is added as its raw int value. Overflow in this int arithmetic wraps
        // silently.
        hash = (this.expiresInSec + hash) * 31;
        String trustedHash = this.trustedHash;
        hash = (hash + (trustedHash != null ? trustedHash.hashCode() : 0)) * 31;
        // Long.hashCode mixes the high and low 32 bits of createdMs. Nothing is multiplied after
        // this last field.
        return Long.hashCode(this.createdMs) + hash;
    }

    @Override
    public boolean equals(Object obj) {
        // Identical references return true at once. Otherwise every field must match, and
        // Intrinsics.areEqual treats two nulls as equal.
        if (this != obj) {
            if (obj instanceof AccountManagerData) {
                AccountManagerData accountManagerData = (AccountManagerData) obj;
                if (Intrinsics.areEqual(this.uid, accountManagerData.uid) && Intrinsics.areEqual(this.username, accountManagerData.username) && Intrinsics.areEqual(this.accessToken, accountManagerData.accessToken) && Intrinsics.areEqual(this.secret, accountManagerData.secret)) {
                    int i = this.expiresInSec;
                    int i2 = accountManagerData.expiresInSec;
                    if (i == i2 && Intrinsics.areEqual(this.trustedHash, accountManagerData.trustedHash)) {
                        long j = this.createdMs;
                        long j2 = accountManagerData.createdMs;
                        return j == j2;
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * checkNotNullParameter throws before any field is assigned, so an instance never holds a null
     * uid, username or accessToken.
     */
    public AccountManagerData(UserId uid, String username, String accessToken, String secret, int expiresInSec, String trustedHash, long createdMs) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        this.uid = uid;
        this.username = username;
        this.accessToken = accessToken;
        this.secret = secret;
        this.expiresInSec = expiresInSec;
        this.trustedHash = trustedHash;
        this.createdMs = createdMs;
    }

    public final UserId getUid() {
        return this.uid;
    }

    public final String getUsername() {
        return this.username;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getSecret() {
        return this.secret;
    }

    public final int getExpiresInSec() {
        return this.expiresInSec;
    }

    public final String getTrustedHash() {
        return this.trustedHash;
    }

    public final long getCreatedMs() {
        return this.createdMs;
    }
}
