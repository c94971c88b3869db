/*
 * Gson-mapped questionnaire record with an entry point, an unauthenticated id, a questionnaire
 * type and a list of untyped fields, plus value equality, hashing and a string form over all four.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class VkConnectQuestionnaire implements Events.Entity {

    @SerializedName("entry_point")
    private String entryPoint;

    @SerializedName("unauth_id")
    private String unauthId;

    @SerializedName("questionnaire_type")
    private QuestionnaireType questionnaireType;

    @SerializedName("fields")
    private List<Object> fields;

    /**
     * Only one type exists; LOYALTY is read from and written as the JSON string "loyalty".
     */
    public enum QuestionnaireType {
        @SerializedName("loyalty") LOYALTY
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VkConnectQuestionnaire)) {
            return false;
        }
        VkConnectQuestionnaire other = (VkConnectQuestionnaire) obj;
        if (!Intrinsics.areEqual(this.entryPoint, other.entryPoint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unauthId, other.unauthId)) {
            return false;
        }
        // Enum constants are singletons, so an identity comparison is enough, and it also handles
        // null on either side.
        if (this.questionnaireType != other.questionnaireType) {
            return false;
        }
        // List equality is element by element in order, so the same fields in a different order
        // make the objects unequal.
        if (!Intrinsics.areEqual(this.fields, other.fields)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each null field adds 0, and the running value is multiplied by 31 before each next field
        // in the order entryPoint, unauthId, questionnaireType, fields; if all four are null the
        // result is 0.
        int hashCode = (this.entryPoint == null ? 0 : this.entryPoint.hashCode()) * 31;
        String str = this.unauthId;
        int i = 0;
        int hashCode2 = (((hashCode + (str == null ? 0 : str.hashCode())) * 31) + (this.questionnaireType == null ? 0 : this.questionnaireType.hashCode())) * 31;
        List<Object> list = this.fields;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        String str = this.entryPoint;
        String str2 = this.unauthId;
        QuestionnaireType questionnaireType = this.questionnaireType;
        List<Object> list = this.fields;
        return "TypeVkConnectQuestionnaire(entryPoint=" + str + ", unauthId=" + str2 + ", questionnaireType=" + questionnaireType + ", fields=" + list + ')';
    }
}
