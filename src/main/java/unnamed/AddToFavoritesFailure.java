/*
 * Gson-mapped navigation command describing a failed add-to-favorites request, with a type tag and
 * an optional client error serialized under "data". Equality, hash code and string form are all
 * computed from those two fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AddToFavoritesFailure implements NavigationCommand {
   @SerializedName("type")
   private final String type;
   @SerializedName("data")
   private final ClientError clientError;

   /**
    * Mask 3 sets both bits, so type takes its default name and clientError becomes null.
    */
   public AddToFavoritesFailure() {
      this(null, null, 3, null);
   }

   public AddToFavoritesFailure(String type, ClientError clientError) {
      this.type = type;
      this.clientError = clientError;
   }

   // Default-arguments constructor: each set bit in mask selects the default value
   public AddToFavoritesFailure(String type, ClientError clientError, int mask, DefaultConstructorMarker marker) {
      // For example, mask 1 replaces type but keeps the passed clientError, while mask 2 keeps
      // type and drops the error.
      this((mask & 1) != 0 ? "VKWebAppAddToFavoritesFailed" : type, (mask & 2) != 0 ? null : clientError);
   }

   @Override
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof AddToFavoritesFailure)) {
         return false;
      } else {
         AddToFavoritesFailure other = (AddToFavoritesFailure)o;
         if(!Intrinsics.areEqual(this.type, other.type)) {
            return false;
         } else if(!Intrinsics.areEqual(this.clientError, other.clientError)) {
            return false;
         }

         return true;
      }
   }

   @Override
   public int hashCode() {
      int errorHash = 0;
      String type = this.type;
      int typeHash;
      if(type != null) {
         typeHash = type.hashCode();
      } else {
         typeHash = 0;
      }

      ClientError clientError = this.clientError;
      if(clientError != null) {
         errorHash = clientError.hashCode();
      }

      // A null field contributes 0, so an instance with both fields null hashes to 0, which stays
      // consistent with equals treating two nulls as equal.
      return typeHash * 31 + errorHash;
   }

   @Override
   public String toString() {
      return "Error(type=" + this.type + ", clientError=" + this.clientError + ")";
   }
}
