/*
 * Gson-mapped search entity that holds a search action and a search context, with value equality
 * over both fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class TypeSearchItem implements SearchItems.Entity {
   @SerializedName("search_action")
   private SearchAction searchAction;
   @SerializedName("search_context")
   private TypeSearchContextItem searchContext;

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof TypeSearchItem)) {
         return false;
      } else {
         TypeSearchItem item = (TypeSearchItem)other;
         // Intrinsics.areEqual compares without failing on null, so two items whose fields are
         // both null are equal.
         if(!Intrinsics.areEqual(this.searchContext, item.searchContext)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.searchAction, item.searchAction);
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the hashes as 31 * context + action; for example, 31 * 2 + 5 = 67. Both fields
      // must be non-null here, since hashCode is called on each one directly.
      return this.searchContext.hashCode() * 31 + this.searchAction.hashCode();
   }

   @Override
   public String toString() {
      TypeSearchContextItem context = this.searchContext;
      SearchAction action = this.searchAction;
      return "TypeSearchItem(searchContext=" + context + ", searchAction=" + action + ")";
   }
}
