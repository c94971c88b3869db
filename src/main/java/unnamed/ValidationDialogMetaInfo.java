/*
 * Immutable value for a validation dialog holding an optional flag, a sid, a phone mask and an
 * auth flag; a null sid or phoneMask is rejected. Equality covers all four fields, and the hash is
 * built from them in the same order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationDialogMetaInfo {
    private final boolean optional;
    private final String phoneMask;
    private final String sid;
    private final boolean isAuth;

    /**
     * The parameter order differs from the field declaration order: sid comes before phoneMask.
     */
    public ValidationDialogMetaInfo(boolean optional, String sid, String phoneMask, boolean isAuth) {
        Intrinsics.checkNotNullParameter(sid, "sid");
        Intrinsics.checkNotNullParameter(phoneMask, "phoneMask");
        this.optional = optional;
        this.sid = sid;
        this.phoneMask = phoneMask;
        this.isAuth = isAuth;
    }

    public final String getSid() {
        return this.sid;
    }

    public final boolean isAuth() {
        return this.isAuth;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ValidationDialogMetaInfo)) {
            return false;
        }
        ValidationDialogMetaInfo validationDialogMetaInfo = (ValidationDialogMetaInfo) o;
        if (this.optional != validationDialogMetaInfo.optional) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sid, validationDialogMetaInfo.sid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneMask, validationDialogMetaInfo.phoneMask)) {
            return false;
        }
        if (this.isAuth != validationDialogMetaInfo.isAuth) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int optional = this.optional ? 1 : 0;
        // Booleans contribute 1 or 0: with optional true the seed passed to the sid step is 31,
        // and with false it is 0.
        int i = (optional != 0 ? 1 : optional) * 31;
        int combine = HashUtils.combine(this.sid, i, 31);
        int combine2 = HashUtils.combine(this.phoneMask, combine, 31);
        int isAuth = this.isAuth ? 1 : 0;
        // isAuth is added last without a multiplier, so two objects differing only in isAuth have
        // hashes exactly one apart.
        return combine2 + (isAuth == 0 ? isAuth : 1);
    }

    public final String getPhoneMask() {
        return this.phoneMask;
    }

    public final boolean isOptional() {
        return this.optional;
    }

    @Override
    public String toString() {
        return "ValidationDialogMetaInfo(optional=" + this.optional + ", sid=" + this.sid + ", phoneMask=" + this.phoneMask + ", isAuth=" + this.isAuth + ')';
    }
}
