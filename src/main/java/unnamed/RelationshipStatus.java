/*
 * Relationship statuses, each carrying an int code equal to its Gson serialized name. JSON "3"
 * maps to ENGAGED, whose getValue returns 3.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public enum RelationshipStatus implements SnapshotType {
    @SerializedName("0")
    NOT_SPECIFIED(0),
    @SerializedName("1")
    NOT_MARRIED(1),
    @SerializedName("2")
    RELATIONSHIP(2),
    @SerializedName("3")
    ENGAGED(3),
    @SerializedName("4")
    MARRIED(4),
    @SerializedName("5")
    COMPLICATED(5),
    @SerializedName("6")
    ACTIVELY_SEARCHING(6),
    @SerializedName("7")
    IN_LOVE(7);

    private final int value;

    private RelationshipStatus(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
