/*
 * A Gson-mapped minimal user record: id, deactivated, first and last name, hidden, the
 * closed-profile flags and is_cached. No constructor or getters appear, so values arrive only
 * through deserialization. equals, hashCode and toString cover all eight fields in declaration
 * order.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import com.vk.dto.common.id.UserId;

public final class UsersUserMin {
    /**
     * User ID
     */
    @SerializedName("id")
    private UserId id;

    @SerializedName("deactivated")
    private String deactivated;

    /**
     * User first name
     */
    @SerializedName("first_name")
    private String firstName;

    @SerializedName("hidden")
    private Integer hidden;

    /**
     * User last name
     */
    @SerializedName("last_name")
    private String lastName;

    /**
     * Shows, whether the current user can access this closed profile.
     */
    @SerializedName("can_access_closed")
    private Boolean canAccessClosed;

    /**
     * Whether the profile is closed.
     */
    @SerializedName("is_closed")
    private Boolean isClosed;

    @SerializedName("is_cached")
    private Boolean isCached;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UsersUserMin)) {
            return false;
        }
        UsersUserMin other = (UsersUserMin)o;
        // Every field goes through Intrinsics.areEqual, so two nulls match. Boxed Integer and
        // Boolean values compare by value through equals, and the first differing field returns
        // false.
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        } else if (!Intrinsics.areEqual(this.deactivated, other.deactivated)) {
            return false;
        } else if (!Intrinsics.areEqual(this.firstName, other.firstName)) {
            return false;
        } else if (!Intrinsics.areEqual(this.hidden, other.hidden)) {
            return false;
        } else if (!Intrinsics.areEqual(this.lastName, other.lastName)) {
            return false;
        } else if (!Intrinsics.areEqual(this.canAccessClosed, other.canAccessClosed)) {
            return false;
        } else if (!Intrinsics.areEqual(this.isClosed, other.isClosed)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.isCached, other.isCached);
        }
    }

    @Override
    public int hashCode() {
        // id is hashed directly. Each later field adds its hash, or 0 when null, and the running
        // total is multiplied by 31 before the next field. The result is ((id*31 + deactivated)*31
        // + firstName)... + isCached.
        int idHash = this.id.hashCode();
        int result = 31 * idHash;
        int cachedHash = 0;
        String text = this.deactivated;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.firstName;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        Object value = this.hidden;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        text = this.lastName;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        value = this.canAccessClosed;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.isClosed;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.isCached;
        // isCached is added last without a following multiply, so a null isCached leaves the total
        // unchanged.
        if (value != null) {
            cachedHash = value.hashCode();
        }

        return result + cachedHash;
    }

    @Override
    public String toString() {
        UserId id = this.id;
        String deactivated = this.deactivated;
        String firstName = this.firstName;
        Integer hidden = this.hidden;
        String lastName = this.lastName;
        Boolean canAccessClosed = this.canAccessClosed;
        Boolean isClosed = this.isClosed;
        Boolean isCached = this.isCached;
        return "UsersUserMin(id=" + id + ", deactivated=" + deactivated + ", firstName=" + firstName + ", hidden=" + hidden + ", lastName=" + lastName + ", canAccessClosed=" + canAccessClosed + ", isClosed=" + isClosed + ", isCached=" + isCached + ")";
    }
}
