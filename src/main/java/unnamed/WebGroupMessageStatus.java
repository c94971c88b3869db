/*
 * Value holding whether group messages are allowed and a list of intents, with equals, hashCode
 * and toString computed over both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WebGroupMessageStatus {
    private final boolean isAllowed;
    private final List<GroupIntent> intents;

    public WebGroupMessageStatus(boolean isAllowed, List<? extends GroupIntent> intents) {
        Intrinsics.checkNotNullParameter(intents, "intents");
        this.isAllowed = isAllowed;
        // Stores the caller's list itself, so later changes to that list show in this object, its
        // equality and its hash.
        this.intents = (List<GroupIntent>) intents;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WebGroupMessageStatus)) {
            return false;
        }
        final WebGroupMessageStatus webGroupMessageStatus = (WebGroupMessageStatus)o;
        if (this.isAllowed != webGroupMessageStatus.isAllowed) {
            return false;
        }
        if (!Intrinsics.areEqual(this.intents, webGroupMessageStatus.intents)) {
            return false;
        }
        return true;
    }

    /**
     * The flag adds 1 when true and 0 when false, times 31, then the list hash is added. For
     * example, true with an empty list gives 1*31+1 = 32, and false with an empty list gives 1.
     */
    public int hashCode() {
        int n;
        if ((n = (byte)((this.isAllowed ? 1 : 0) * 31)) != 0) {
            n = (byte)1;
        }
        return n * 31 + this.intents.hashCode();
    }

    public final boolean isAllowed() {
        return this.isAllowed;
    }

    public final List<GroupIntent> getIntents() {
        return intents;
    }

    public String toString() {
        return "WebGroupMessageStatus(isAllowed=" + this.isAllowed + ", intents=" + this.intents + ')';
    }
}
