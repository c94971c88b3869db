/*
 * Immutable pair of a result and a callback taking a Throwable, with value equality over both
 * fields, so instances built from equal parts compare equal and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CancellableResult {
    public final Object result;
    public final kp1<Throwable, cz5> onCancellation;

    public CancellableResult(Object result, kp1<? super Throwable, cz5> onCancellation) {
        this.result = result;
        this.onCancellation = (kp1<Throwable, cz5>) onCancellation;
    }

    public final String toString() {
        return "CompletedWithCancellation(result=" + this.result + ", onCancellation=" + this.onCancellation + ")";
    }

    public final int hashCode() {
        int hashCode;
        Object obj = this.result;
        int i = 0;
        if (obj != null) {
            hashCode = obj.hashCode();
        } else {
            hashCode = 0;
        }
        kp1<Throwable, cz5> callback = this.onCancellation;
        if (callback != null) {
            i = callback.hashCode();
        }
        // Example: a result hash of 7 and a callback hash of 2 give 7 * 31 + 2 = 219, and a null
        // field counts as 0.
        return hashCode * 31 + i;
    }

    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof CancellableResult) {
                CancellableResult other = (CancellableResult) object;
                // Intrinsics.areEqual counts two nulls as equal, so fields that are null on both
                // sides still match.
                if (Intrinsics.areEqual(this.result, other.result) && Intrinsics.areEqual(this.onCancellation, other.onCancellation)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
