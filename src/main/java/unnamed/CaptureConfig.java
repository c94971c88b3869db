/*
 * Immutable value carrying a capture frame rate and a temporal layer count, usable both as an
 * Android Parcelable and as a MetadataChain payload. The Parcel code handles the two fields
 * directly. Conversion to bytes, to a message, or into a MediaDetails builder is handed to
 * ResponseUtils together with this instance.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CaptureConfig implements MetadataChain.Payload {
   public static final Parcelable.Creator<CaptureConfig> CREATOR = new Parcelable.Creator<CaptureConfig>() {
      @Override
      public CaptureConfig createFromParcel(Parcel parcel) {
         return new CaptureConfig(parcel);
      }

      @Override
      public CaptureConfig[] newArray(int size) {
         return new CaptureConfig[size];
      }
   };
   public final float frameRate;
   public final int temporalLayerCount;

   public CaptureConfig(float frameRate, int temporalLayerCount) {
      this.frameRate = frameRate;
      this.temporalLayerCount = temporalLayerCount;
   }

   /**
    * Reads in the order writeToParcel writes, float first and int second; reordering either side
    * would load the wrong bytes into each field.
    */
   private CaptureConfig(Parcel parcel) {
      this.frameRate = parcel.readFloat();
      this.temporalLayerCount = parcel.readInt();
   }

   @Override
   public void accept(MediaDetails.Builder builder) {
      ResponseUtils.configure(this, builder);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if(this == other) {
         return true;
      } else if(other != null && CaptureConfig.class == other.getClass()) {
         CaptureConfig that = (CaptureConfig)other;
         // Floats are compared with !=, so two separate instances whose frame rate is NaN are
         // never equal, while 0.0f and -0.0f count as equal.
         if(this.frameRate != that.frameRate || this.temporalLayerCount != that.temporalLayerCount) {
            result = false;
         }

         return result;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // 527 is 17 * 31, a fixed seed. With a rate hash of 5 and 2 layers the result is 31 * (527 +
      // 5) + 2 = 16494.
      return 31 * (527 + FloatHelper.hash(this.frameRate)) + this.temporalLayerCount;
   }

   @Override
   public byte[] toByteArray() {
      return ResponseUtils.getBytes(this);
   }

   @Override
   public String toString() {
      float frameRate = this.frameRate;
      int temporalLayerCount = this.temporalLayerCount;
      return (new StringBuilder(73)).append("smta: captureFrameRate=").append(frameRate).append(", svcTemporalLayerCount=").append(temporalLayerCount).toString();
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeFloat(this.frameRate);
      parcel.writeInt(this.temporalLayerCount);
   }

   @Override
   public StreamFormat toMessage() {
      return ResponseUtils.getBody(this);
   }
}
