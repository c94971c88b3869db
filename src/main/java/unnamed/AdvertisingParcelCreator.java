/*
 * Rebuilds a ParcelableResult from a parcel written as id-tagged fields inside a header that gives
 * the end position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdvertisingParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel p) {
        Parcel in = p;
        int end = ParcelReader.beginHeader(in);
        int statusCode = 0;
        AccountSignInResult signInAccount = null;
        // Fields may come in any order. Id 1 is the status code and id 2 is the sign-in account.
        // An absent field keeps its default of 0 or null.
        while (in.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(in);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    statusCode = ParcelReader.readInt(in, header);
                    break;
                case 2:
                    signInAccount = ParcelReader.readParcelable(in, header, AccountSignInResult.CREATOR);
                    break;
                default:
                    // Fields with any other id go to skipUnknownField, so they do not end the loop
                    // or change the result.
                    ParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        ParcelReader.finishHeader(in, end);
        return new ParcelableResult(statusCode, signInAccount);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableResult[size];
    }
}
