/*
 * Immutable state holding a list of UserInfo and the index of the selected one, with copy,
 * equality, hashing and a string form over both fields. Missing values default to an empty list
 * and index 0.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SilentLoginUserState extends ConstructorBase {
    private final List<UserInfo> users;

    /**
     * Nothing checks this against the list bounds, so the default pairs index 0 with an empty
     * list.
     */
    private final int selectedUserIndex;

    public SilentLoginUserState() {
        // Mask 3 sets both bits, so users becomes an empty list and the index becomes 0.
        this(null, 0, 3, null);
    }

    public SilentLoginUserState(List<UserInfo> users, int selectedUserIndex) {
        super(null);
        // users must be non-null, or checkNotNullParameter throws.
        Intrinsics.checkNotNullParameter(users, "users");
        this.users = users;
        this.selectedUserIndex = selectedUserIndex;
    }

    /**
     * A set bit in i11 replaces that argument with this instance's value: 1 keeps users and 2
     * keeps the index. For example, copy$default(s, newList, 0, 2, null) gives newList with s's
     * index.
     */
    public static SilentLoginUserState copy$default(SilentLoginUserState silentLoginUserState, List list, int i10, int i11, Object obj) {
        if ((i11 & 1) != 0) {
            list = silentLoginUserState.users;
        }
        if ((i11 & 2) != 0) {
            i10 = silentLoginUserState.selectedUserIndex;
        }
        return silentLoginUserState.copy(list, i10);
    }

    public final int getSelectedUserIndex() {
        return this.selectedUserIndex;
    }

    public final SilentLoginUserState copy(List<UserInfo> users, int selectedUserIndex) {
        Intrinsics.checkNotNullParameter(users, "users");
        return new SilentLoginUserState(users, selectedUserIndex);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SilentLoginUserState)) {
            return false;
        }
        SilentLoginUserState silentLoginUserState = (SilentLoginUserState) other;
        return Intrinsics.areEqual(this.users, silentLoginUserState.users) && this.selectedUserIndex == silentLoginUserState.selectedUserIndex;
    }

    public final List<UserInfo> getUsers() {
        return this.users;
    }

    public int hashCode() {
        // With the default empty list (hash 1) and index 2, the result is 1 * 31 + 2 = 33.
        return (this.users.hashCode() * 31) + this.selectedUserIndex;
    }

    public String toString() {
        List<UserInfo> list = this.users;
        int i10 = this.selectedUserIndex;
        // The label printed here differs from the class name, so logs show
        // VkSilentLoginStateUserInfo.
        StringBuilder sb = new StringBuilder("VkSilentLoginStateUserInfo(users=");
        sb.append(list);
        sb.append(", selectedUserIndex=");
        sb.append(i10);
        sb.append(")");
        return sb.toString();
    }

    public SilentLoginUserState(List list, int i10, int i11,
            DefaultConstructorMarker defaultConstructorMarker) {
        this((i11 & 1) != 0 ? CollectionsKt.emptyList() : list, (i11 & 2) != 0 ? 0 : i10);
    }
}
