/*
 * Value that pairs a required scope string with a required description; both are checked for null
 * on construction and take part in equals, hashCode and toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ScopeItem {
   private final String scope;
   private String description;

   public ScopeItem(String scope, String description) {
      super();
      Intrinsics.checkNotNullParameter(scope, "scope");
      Intrinsics.checkNotNullParameter(description, "description");
      this.scope = scope;
      this.description = description;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ScopeItem)) {
         return false;
      } else {
         ScopeItem item = (ScopeItem)other;
         if (!Intrinsics.areEqual(this.scope, item.scope)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.description, item.description);
         }
      }
   }

   @Override
   public int hashCode() {
      // Both fields are non-null, so no null guard is needed. Example: scope "a" and description
      // "b" give 97 * 31 + 98 = 3105.
      return this.scope.hashCode() * 31 + this.description.hashCode();
   }

   public final String getScope() {
      return this.scope;
   }

   public final String getDescription() {
      return this.description;
   }

   @Override
   public String toString() {
      return "ScopeItem(scope=" + this.scope + ", description=" + this.description + ')';
   }
}
