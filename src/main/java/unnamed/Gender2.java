package unnamed;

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
   @SerializedValue("0")
   ANY(0),
   @SerializedValue("1")
   FEMALE(1),
   @SerializedValue("2")
   MALE(2);

   private final int value;

   private Gender2(int value) {
      this.value = value;
   }

   public final int getValue() {
      return this.value;
   }
}
