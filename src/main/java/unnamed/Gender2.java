package unnamed;
import com.google.gson.annotations.SerializedName;

/**
 * Enum of genders.
 *
 * @property value Integer value available via method [getValue].
 */
public enum Gender2 {
   /**
    * Each serialized string matches the constant's getValue number; keep the two equal when adding
    * values.
    */
   @SerializedName("0")
   ANY(0),
   @SerializedName("1")
   FEMALE(1),
   @SerializedName("2")
   MALE(2);

   private final int value;

   private Gender2(int value) {
      this.value = value;
   }

   public final int getValue() {
      return this.value;
   }
}
