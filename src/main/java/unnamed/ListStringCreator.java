/*
 * Rebuilds a ParcelableStringList from a parcel by reading a string list and a string, each
 * selected by a field header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ListStringCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    String str = null;
    int validateObjectHeader = nn4.w(parcel);
    ArrayList arrayList = null;
    // The end position comes from nn4.w; the loop reads headers until the parcel position reaches
    // it.
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = nn4.q(parcel);
      // Case 1 fills the list and case 2 fills the string; headers for any other field go to
      // nn4.g. Fields that never appear stay null.
      switch (nn4.r(readHeader)) {
        case 1:
          arrayList = nn4.v(parcel, readHeader);
          break;
        case 2:
          str = nn4.d(parcel, readHeader);
          break;
        default:
          nn4.g(parcel, readHeader);
          break;
      }
    }
    nn4.m(parcel, validateObjectHeader);
    return new ParcelableStringList(arrayList, str);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ParcelableStringList[size];
  }
}
