/*
 * Value holder for repost counters that Gson fills from the JSON keys named in its SerializedName
 * annotations. equals, hashCode and toString cover all four fields. count is a primitive and
 * defaults to 0, while the other three are boxed and stay null when their key is missing.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BaseRepostsInfo {
   @SerializedName("count")
   private int count;
   @SerializedName("wall_count")
   private Integer wallCount;
   @SerializedName("mail_count")
   private Integer mailCount;
   @SerializedName("user_reposted")
   private Integer userReposted;

   /**
    * Boxed fields go through Intrinsics.areEqual, so two nulls match and values are compared by
    * content rather than identity.
    */
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof BaseRepostsInfo)) {
         return false;
      } else {
         BaseRepostsInfo info = (BaseRepostsInfo)other;
         if(this.count != info.count) {
            return false;
         } else if(!Intrinsics.areEqual(this.wallCount, info.wallCount)) {
            return false;
         } else if(!Intrinsics.areEqual(this.mailCount, info.mailCount)) {
            return false;
         } else if(!Intrinsics.areEqual(this.userReposted, info.userReposted)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Each field is folded in by multiplying by 31, with null counting as 0. For example, count 2
    * with the rest null gives ((2*31)*31)*31 = 59582.
    */
   public int hashCode() {
      int result = this.count * 31;
      Integer value = this.wallCount;
      result = (result + (value == null?0:value.hashCode())) * 31;
      value = this.mailCount;
      result = (result + (value == null?0:value.hashCode())) * 31;
      value = this.userReposted;
      result += value == null?0:value.hashCode();
      return result;
   }

   public String toString() {
      int count = this.count;
      Integer wallCount = this.wallCount;
      Integer mailCount = this.mailCount;
      Integer userReposted = this.userReposted;
      StringBuilder builder = new StringBuilder();
      builder.append("BaseRepostsInfo(count=");
      builder.append(count);
      builder.append(", wallCount=");
      builder.append(wallCount);
      builder.append(", mailCount=");
      builder.append(mailCount);
      builder.append(", userReposted=");
      builder.append(userReposted);
      builder.append(")");
      return builder.toString();
   }
}
