/*
 * Rebuilds an np7 from a Parcel by looping over entries until the data position reaches the end
 * position w, then constructs np7 from two ints and an Intent.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableIntentCreator implements Parcelable.Creator<np7> {
    @Override // android.os.Parcelable.Creator
    public final np7 createFromParcel(Parcel parcel) {
        int w = nn4.w(parcel);
        int i = 0;
        Intent intent = null;
        int i2 = 0;
        while (parcel.dataPosition() < w) {
            int q = nn4.q(parcel);
            int r = nn4.r(q);
            // Field number 1 fills the first int, 2 the second int and 3 the Intent through
            // Intent.CREATOR; any other number goes to nn4.g, and fields that never appear keep 0
            // or null.
            if (r != 1) {
                if (r != 2) {
                    if (r != 3) {
                        nn4.g(parcel, q);
                    } else {
                        intent = nn4.b(parcel, q, Intent.CREATOR);
                    }
                } else {
                    i2 = nn4.c(parcel, q);
                }
            } else {
                i = nn4.c(parcel, q);
            }
        }
        nn4.m(parcel, w);
        return new np7(i, i2, intent);
    }

    @Override // android.os.Parcelable.Creator
    public final np7[] newArray(int i) {
        return new np7[i];
    }
}
