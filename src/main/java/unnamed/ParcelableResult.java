/*
 * Carries a version code and an account sign-in result through a Parcel in the SafeParcel layout,
 * with CREATOR as the reader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableResult extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ParcelableResult> CREATOR;
  
  final int versionCode;
  
  final AccountSignInResult signInResult;
  
  static {
    CREATOR = new AdvertisingParcelCreator();
  }
  
  ParcelableResult(int versionCode, AccountSignInResult signInResult) {
    this.versionCode = versionCode;
    this.signInResult = signInResult;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The header start is kept so finishObjectHeader can go back and write the total length once
    // both fields are written.
    int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
    // With writeNull false, a null signInResult writes no field 2 at all; ids 1 and 2 are how a
    // reader finds each value, so they must stay fixed.
    SafeParcelWriter.writeParcelable(parcel, 2, this.signInResult, flags, false);
    SafeParcelWriter.finishObjectHeader(parcel, headerStart);
  }
}
