/*
 * Exception subtype carrying scale, ratio and a flag. Instances come only from create, which fixes
 * the type to "ovvStat".
 */
package unnamed;

public final class OvvStatistic extends CodedException2 {
   private float scale;
   private float ratio;
   private boolean enabled3;

   private OvvStatistic(String type, String err, int id) {
      super(type, err, id);
      // Both values start at -1.0 rather than 0 and keep it until their setters run. enabled3
      // starts false.
      this.scale = -1.0F;
      this.ratio = -1.0F;
   }

   public static OvvStatistic create(String err, int id) {
      return new OvvStatistic("ovvStat", err, id);
   }

   public void setEnabled2(boolean enabled) {
      this.enabled3 = enabled;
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

   public boolean isEnabled2() {
      return this.enabled3;
   }

   public float getScale() {
      return this.scale;
   }
}
