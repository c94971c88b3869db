package unnamed;
import com.google.gson.annotations.SerializedName;

public enum CollectionBlockType {
   @SerializedName("custom_collection_horizontal_list")
   CUSTOM_COLLECTION_HORIZONTAL_LIST;

   private final String value;

   /**
    * Every constant gets this same value, which matches its SerializedName string.
    */
   CollectionBlockType() {
      this.value = "custom_collection_horizontal_list";
   }

   public final String getValue() {
      return this.value;
   }
}
