/*
 * Rebuilds an AccountSignInResult from a parcel of tagged fields. The header read gives the
 * position where the object ends, and the loop reads one tagged field at a time until it reaches
 * that position. Field ids 1 to 4 fill two ints, an Account and a GoogleSignInAccount; any field
 * that never appears keeps 0 or null.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInResponseCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int field1Value = 0;
        int validateObjectHeader = ParcelReader.readHeader(parcel);
        Account account = null;
        int field3Value = 0;
        GoogleSignInAccount googleSignInAccount = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = ParcelReader.readTag(parcel);
            switch (ParcelReader.getFieldId(readHeader)) {
                case 1:
                    field1Value = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    account = ParcelReader.readParcelable(parcel, readHeader, Account.CREATOR);
                    break;
                case 3:
                    field3Value = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 4:
                    googleSignInAccount = ParcelReader.readParcelable(parcel, readHeader, GoogleSignInAccount.CREATOR);
                    break;
                default:
                    // Fields with other ids are stepped over so the loop keeps advancing toward
                    // the end position.
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        ParcelReader.validateObjectEnd(parcel, validateObjectHeader);
        return new AccountSignInResult(field1Value, account, field3Value, googleSignInAccount);
    }

    @Override
    public final Object[] newArray(int i) {
        // Array factory required by Parcelable.Creator; its elements start as null.
        return new AccountSignInResult[i];
    }
}
