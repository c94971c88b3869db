/*
 * Gson maps the JSON names key, intents, group_id, subscribe_ids and request_id to the fields of
 * these request parameters. The class gives value equality and a text form over all five fields.
 * Getters are offered for four of them.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class GroupParameters extends BridgeData implements ApiParameters {
   @SerializedName("key")
   private String key;
   @SerializedName("intents")
   private List<String> intents;
   @SerializedName("group_id")
   private long groupId;
   @SerializedName("subscribe_ids")
   private List<Integer> subscribeIds;
   /**
    * requestId has no getter; in this class it is read only by equals, hashCode and toString.
    */
   @SerializedName("request_id")
   private String requestId;

   public final String getKey() {
      return this.key;
   }

   public final List<Integer> getSubscribeIds() {
      return this.subscribeIds;
   }

   public final List<String> getIntents() {
      return this.intents;
   }

   public final long getGroupId() {
      return this.groupId;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GroupParameters)) {
         return false;
      } else {
         GroupParameters that = (GroupParameters)other;
         // The primitive groupId is compared first. The object fields go through
         // Intrinsics.areEqual, where two nulls count as equal.
         if (this.groupId != that.groupId) {
            return false;
         } else if (!Intrinsics.areEqual(this.key, that.key)) {
            return false;
         } else if (!Intrinsics.areEqual(this.intents, that.intents)) {
            return false;
         } else if (!Intrinsics.areEqual(this.subscribeIds, that.subscribeIds)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.requestId, that.requestId);
         }
      }
   }

   @Override
   public int hashCode() {
      // Each step multiplies by 31 before the next field is added, null fields add 0, and int
      // overflow wraps. For example, groupId=1 with all other fields null gives 1*31=31, then 961,
      // 29791, 923521, and the final result is 923521.
      int result = Long.hashCode(this.groupId) * 31;
      result = (result + (this.key == null ? 0 : this.key.hashCode())) * 31;
      result = (result + (this.intents == null ? 0 : this.intents.hashCode())) * 31;
      result = (result + (this.subscribeIds == null ? 0 : this.subscribeIds.hashCode())) * 31;
      return result + (this.requestId != null ? this.requestId.hashCode() : 0);
   }

   @Override
   public String toString() {
      // The text starts with "Parameters", not with the class name.
      return "Parameters(groupId=" + this.groupId + ", key=" + this.key + ", intents=" + this.intents + ", subscribeIds=" + this.subscribeIds + ", requestId=" + this.requestId + ")";
   }
}
