/*
 * Holds a JSON response whose fields Gson fills from the key named in each annotation, and gives
 * it value semantics. Getters expose eight of the fields; result and createdAtDisplay are read
 * only by toString, equals and hashCode. Those three methods walk all ten fields in the same
 * order, so two responses are equal only when every field matches, and equal responses hash alike.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class RestoreGetInstantAuthByNotifyInfoResponse {

    /**
     * Because this is a primitive int, a missing "result" key leaves it at 0, while the boxed and
     * String fields stay null.
     */
    @SerializedName("result")
    private int result;

    /**
     * The boxed Integer keeps an absent or JSON-null value as null, so callers of getTimeCreatedAt
     * must handle null.
     */
    @SerializedName("time_created_at")
    private Integer timeCreatedAt;

    /**
     * No getter reads this field; only toString, equals and hashCode use it.
     */
    @SerializedName("created_at_display")
    private String createdAtDisplay;

    @SerializedName("device")
    private String device;

    @SerializedName("status")
    private Integer status;

    @SerializedName("place")
    private String place;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("city")
    private String city;

    @SerializedName("photo")
    private String photo;

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final String getDevice() {
        return this.device;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final String getPlace() {
        return this.place;
    }

    public final Integer getTimeCreatedAt() {
        return this.timeCreatedAt;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getCity() {
        return this.city;
    }

    @Override
    public String toString() {
        // Lists status before device and photo before city, matching the order used by equals and
        // hashCode rather than the declaration order.
        return "RestoreGetInstantAuthByNotifyInfoResponse(result=" +
                result + ", timeCreatedAt=" +
                timeCreatedAt + ", createdAtDisplay=" +
                createdAtDisplay + ", status=" +
                status + ", device=" +
                device + ", place=" +
                place + ", firstName=" +
                firstName + ", lastName=" +
                lastName + ", photo=" +
                photo + ", city=" +
                city + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(obj instanceof RestoreGetInstantAuthByNotifyInfoResponse)) {
            return false;
        }
        RestoreGetInstantAuthByNotifyInfoResponse restoreGetInstantAuthByNotifyInfoResponse =
                (RestoreGetInstantAuthByNotifyInfoResponse) obj;
        // Only the int field is compared with !=. Every other field goes through
        // Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals.
        if (result != restoreGetInstantAuthByNotifyInfoResponse.result) {
            return false;
        }
        if (!Intrinsics.areEqual(timeCreatedAt, restoreGetInstantAuthByNotifyInfoResponse.timeCreatedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(createdAtDisplay, restoreGetInstantAuthByNotifyInfoResponse.createdAtDisplay)) {
            return false;
        }
        if (!Intrinsics.areEqual(status, restoreGetInstantAuthByNotifyInfoResponse.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(device, restoreGetInstantAuthByNotifyInfoResponse.device)) {
            return false;
        }
        if (!Intrinsics.areEqual(place, restoreGetInstantAuthByNotifyInfoResponse.place)) {
            return false;
        }
        if (!Intrinsics.areEqual(firstName, restoreGetInstantAuthByNotifyInfoResponse.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(lastName, restoreGetInstantAuthByNotifyInfoResponse.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(photo, restoreGetInstantAuthByNotifyInfoResponse.photo)) {
            return false;
        }
        if (!Intrinsics.areEqual(city, restoreGetInstantAuthByNotifyInfoResponse.city)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in equals order. Each step adds a field's hash, or 0 for null, and
        // multiplies by 31, and city is added last without a final multiplication. For example,
        // with result 2 and every other field null, the value is 2 × 31^9 wrapped by int overflow.
        int result = this.result * 31;
        Integer timeCreatedAt = this.timeCreatedAt;
        // timeCreatedAtHash stays 0 unless city is non-null, in which case it takes city's hash as
        // the final addend.
        int timeCreatedAtHash = 0;
        int timeCreatedAtResult = (result + (timeCreatedAt != null ? timeCreatedAt.hashCode() : 0)) * 31;
        String createdAtDisplay = this.createdAtDisplay;
        int createdAtDisplayResult = (timeCreatedAtResult + (createdAtDisplay != null ? createdAtDisplay.hashCode() : 0)) * 31;
        Integer status = this.status;
        int statusResult = (createdAtDisplayResult + (status != null ? status.hashCode() : 0)) * 31;
        String device = this.device;
        int deviceResult = (statusResult + (device != null ? device.hashCode() : 0)) * 31;
        String place = this.place;
        int placeResult = (deviceResult + (place != null ? place.hashCode() : 0)) * 31;
        String firstName = this.firstName;
        int firstNameResult = (placeResult + (firstName != null ? firstName.hashCode() : 0)) * 31;
        String lastName = this.lastName;
        int lastNameResult = (firstNameResult + (lastName != null ? lastName.hashCode() : 0)) * 31;
        String photo = this.photo;
        int photoResult = (lastNameResult + (photo != null ? photo.hashCode() : 0)) * 31;
        String city = this.city;
        if (city != null) {
            timeCreatedAtHash = city.hashCode();
        }
        return photoResult + timeCreatedAtHash;
    }
}
