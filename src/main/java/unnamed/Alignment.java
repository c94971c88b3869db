/*
 * Enumerates three vertical alignments, each serialized by Gson as its lowercase name and exposing
 * that same string through getValue.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public enum Alignment {
   @SerializedName("top")
   TOP("top"),
   @SerializedName("center")
   CENTER("center"),
   @SerializedName("bottom")
   BOTTOM("bottom");

   private final String value;

   private Alignment(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
