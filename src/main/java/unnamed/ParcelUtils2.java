/*
 * Reads a String from a Parcel and throws if the parcel or the read value is null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;

public final class ParcelUtils2 {

  public static String readNonNullString(Parcel parcel, String paramName) {
    Intrinsics.checkNotNullParameter(parcel, paramName);
    String s = parcel.readString();
    Intrinsics.checkNotNull(s);
    return s;
  }
}
