/*
 * Gson-mapped holder for the id read from the "owner_id" JSON key; equality, hashing and the
 * string form all depend on that id alone.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public final class ClassifiedsViewItem {

  @SerializedName("owner_id")
  private long ownerId;


  @Override public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof ClassifiedsViewItem)) return false;

      ClassifiedsViewItem that = (ClassifiedsViewItem) other;
      return this.ownerId == that.ownerId;
  }

  @Override public int hashCode() {
      // Folds the upper and lower 32 bits of the id together.
      return Long.hashCode(ownerId);
  }

  @Override public String toString() {
      return "TypeClassifiedsOpenCommunityViewItem(ownerId=" + ownerId + ")";
  }
}
