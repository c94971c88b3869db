/*
 * Immutable video dimensions with rotation and pixel aspect ratio that round-trip through an
 * Android Bundle. toBundle writes each field under a short key; CREATOR rebuilds the object
 * through fromBundle, which uses the same defaults as the two-argument constructor for any missing
 * key.
 */
package unnamed;

import android.os.Bundle;

public final class VideoSize implements Bundleable {
   /**
    * ZERO has width and height 0, rotation 0 and ratio 1.0 from the two-argument constructor.
    */
   public static final VideoSize ZERO = (new VideoSize(0, 0));
   public static final Creator<VideoSize> CREATOR = (bundle) -> {
      return fromBundle(bundle);
   };
   public final int width;
   public final int height;
   public final int rotationDegrees;
   public final float pixelWidthHeightRatio;

   public VideoSize(int width, int height) {
      this(width, height, 0, 1.0F);
   }

   public VideoSize(int width, int height, int rotationDegrees, float pixelWidthHeightRatio) {
      this.width = width;
      this.height = height;
      this.rotationDegrees = rotationDegrees;
      this.pixelWidthHeightRatio = pixelWidthHeightRatio;
   }

   private static String keyFor(int field) {
      // Field numbers 0 to 3 become keys "0" to "3" in base 36, and toBundle and fromBundle must
      // use the same numbers for each field.
      return Integer.toString(field, 36);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VideoSize)) {
         return false;
      } else {
         VideoSize that = (VideoSize)other;
         return this.width == that.width
            && this.height == that.height
            && this.rotationDegrees == that.rotationDegrees
            && this.pixelWidthHeightRatio == that.pixelWidthHeightRatio;
      }
   }

   private static VideoSize fromBundle(Bundle bundle) {
      // Missing keys fall back to 0, 0, 0 and 1.0, so an empty bundle gives a size equal to ZERO.
      return new VideoSize(bundle.getInt(keyFor(0), 0), bundle.getInt(keyFor(1), 0), bundle.getInt(keyFor(2), 0), bundle.getFloat(keyFor(3), 1.0F));
   }

   @Override
   public int hashCode() {
      // For ZERO: 217 times 31 three times is 6464647, plus 1065353216 (the raw bits of 1.0f),
      // giving 1071817863.
      return (((217 + this.width) * 31 + this.height) * 31 + this.rotationDegrees) * 31 + Float.floatToRawIntBits(this.pixelWidthHeightRatio);
   }

   @Override
   public Bundle toBundle() {
      Bundle bundle = new Bundle();
      bundle.putInt(keyFor(0), this.width);
      bundle.putInt(keyFor(1), this.height);
      bundle.putInt(keyFor(2), this.rotationDegrees);
      bundle.putFloat(keyFor(3), this.pixelWidthHeightRatio);
      return bundle;
   }
}
