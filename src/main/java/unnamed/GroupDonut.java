/*
 * Gson-mapped value object for a group's donut data, with annotations naming each field's JSON key
 * and hand-written equals, hashCode and toString over all five fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GroupDonut {
    @SerializedName("is_don")
    private boolean isDon;
    @SerializedName("wall")
    private DonutWallState wall;
    @SerializedName("description")
    private DonutDescription description;
    @SerializedName("status")
    private Status2 status;
    @SerializedName("payment_link")
    private BaseLinkButtonAction paymentLink;

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GroupDonut)) {
            return false;
        }

        GroupDonut group = (GroupDonut) object;
        if (isDon != group.isDon) {
            return false;
        } else if (!Intrinsics.areEqual(wall, group.wall)) {
            return false;
        } else if (!Intrinsics.areEqual(description, group.description)) {
            return false;
        } else if (status != group.status) {
            return false;
        } else if (!Intrinsics.areEqual(paymentLink, group.paymentLink)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, seeding with 1 for isDon true
        // and 0 for false; a null description, status or paymentLink adds 0.
        return (((((isDon ? 1 : 0) * 31 + wall.hashCode()) * 31 + (description == null ? 0 : description.hashCode())) * 31 + (status == null ? 0 : status.hashCode())) * 31 + (paymentLink != null ? paymentLink.hashCode() : 0));
    }

    @Override
    public String toString() {
        return ("GroupsGroupDonut(isDon=" + isDon + ", wall=" + wall + ", description=" + description + ", status=" + status + ", paymentLink=" + paymentLink + ")");
    }

    public enum Status2 {
        @SerializedName("active")
        ACTIVE("active"),
        @SerializedName("expiring")
        EXPIRING("expiring");

        private final String value;

        Status2(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }
}
