package unnamed;

public final class OvvStatistic extends CodedException2 {
   private float scale;
   private float ratio;
   private boolean enabled;

   private OvvStatistic(String type, String err, int id) {
      super(type, err, id);
      // scale and ratio stay -1 until their setters run; enabled starts false.
      this.scale = -1.0F;
      this.ratio = -1.0F;
   }

   /**
    * The type is always "ovvStat"; only err and id vary.
    */
   public static OvvStatistic create(String err, int id) {
      return new OvvStatistic("ovvStat", err, id);
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public void setRatio(float ratio) {
      this.ratio = ratio;
   }

   public float getRatio() {
      return this.ratio;
   }

   public void setScale(float scale) {
      this.scale = scale;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public float getScale() {
      return this.scale;
   }
}
