/*
 * Gson-mapped like state made of a flag and a GroupLikeFriends object, with value-style equality
 * over both fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GroupLikeItem {
   @SerializedName("is_liked")
   private boolean isLiked;
   @SerializedName("friends")
   private GroupLikeFriends friends;

   /**
    * friends is compared with Intrinsics.areEqual, so two null friends count as equal.
    */
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof GroupLikeItem)) {
         return false;
      } else {
         GroupLikeItem item = (GroupLikeItem)other;
         if(this.isLiked != item.isLiked) {
            return false;
         } else if(!Intrinsics.areEqual(this.friends, item.friends)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * The flag contributes 1 or 0. A liked item hashes to 31 plus friends.hashCode(), and an
    * unliked one to friends.hashCode() alone.
    */
   public int hashCode() {
      boolean liked = this.isLiked;
      int likedHash = 1;
      if(!liked) {
         likedHash = 0;
      }

      return likedHash * 31 + this.friends.hashCode();
   }

   public String toString() {
      boolean liked = this.isLiked;
      GroupLikeFriends friends = this.friends;
      StringBuilder builder = new StringBuilder();
      builder.append("GroupsGroupLikeItem(isLiked=");
      builder.append(liked);
      builder.append(", friends=");
      builder.append(friends);
      builder.append(")");
      return builder.toString();
   }
}
