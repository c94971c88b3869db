/*
 * Wraps an activity's integer result code and optional Intent so the pair can be sent through a
 * Parcel. writeToParcel writes the code, then a 0 or 1 presence flag, then the Intent when there
 * is one. The Parcel constructor, reached through CREATOR, reads the same fields in the same
 * order, so the two must be changed together.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public final class ActivityResult implements Parcelable {
   public static final Parcelable.Creator<ActivityResult> CREATOR = new Parcelable.Creator<ActivityResult>() {
      @Override
      public ActivityResult createFromParcel(Parcel source) {
         return new ActivityResult(source);
      }

      @Override
      public ActivityResult[] newArray(int size) {
         return new ActivityResult[size];
      }
   };
   private final int resultCode;
   private final Intent data;

   public ActivityResult(int resultCode, Intent data) {
      this.resultCode = resultCode;
      this.data = data;
   }

   ActivityResult(Parcel parcel) {
      this.resultCode = parcel.readInt();
      // A flag of 0 means no Intent was written, so data stays null; any other value reads the
      // Intent that follows.
      this.data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public int getResultCode() {
      return this.resultCode;
   }

   public Intent getData() {
      return this.data;
   }

   @Override
   public String toString() {
      return "ActivityResult{resultCode=" + resultCodeToString(this.resultCode) + ", data=" + this.data + "}";
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(this.resultCode);
      dest.writeInt(this.data == null ? 0 : 1);
      if (this.data != null) {
         this.data.writeToParcel(dest, flags);
      }

   }

   // Only 0 and -1 get names; any other code, such as 1, comes back as its decimal text "1".
   public static String resultCodeToString(int resultCode) {
      switch (resultCode) {
         case 0:
            return "RESULT_CANCELED";
         case -1:
            return "RESULT_OK";
         default:
            return String.valueOf(resultCode);
      }
   }
}
