package unnamed;

public enum Alignment {
   @SerializedValue("top")
   TOP("top"),
   @SerializedValue("center")
   CENTER("center"),
   @SerializedValue("bottom")
   BOTTOM("bottom");

   /**
    * Must match the SerializedValue string on each constant. Change both together.
    */
   private final String value;

   private Alignment(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
