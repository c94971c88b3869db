/*
 * Reads one number through cn2.try__2 and scales it to a whole Integer.
 */
package unnamed;

import java.io.IOException;

public class DimensionScaler implements l66<Integer> {
   public static final DimensionScaler INSTANCE = new DimensionScaler();

   private DimensionScaler() {
   }

   @Override
   public Integer s(qm2 reader, float scale) throws IOException {
      // The float product is rounded to the nearest int, with halves going up, so 3 × 1.5 = 4.5
      // gives 5.
      return Math.round(cn2.try__2(reader) * scale);
   }
}
