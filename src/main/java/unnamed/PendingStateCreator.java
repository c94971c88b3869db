/*
 * Rebuilds a FusedLocationRequest from a parcel written as a header-delimited object.
 * createFromParcel reads the object header to learn where the object ends, then reads field
 * headers up to that position and dispatches on each field id. Id 1 is the int mode, 2 a
 * RequestPayload, 4 a PendingIntent, and 3, 5 and 6 are binders. newArray supplies typed arrays
 * for Parcelable.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingStateCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.readObjectHeader(parcel);
      // mode stays 1 when the parcel has no field 1, and any other field that is absent stays
      // null.
      int mode = 1;
      RequestPayload request = null;
      IBinder firstBinder = null;
      PendingIntent pendingIntent = null;
      IBinder secondBinder = null;
      IBinder thirdBinder = null;

      while(parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         int fieldId = ParcelReader.getFieldId(header);
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  if (fieldId != 4) {
                     if (fieldId != 5) {
                        if (fieldId != 6) {
                           // Unknown field ids are skipped using their header, so extra fields do
                           // not stop the read.
                           ParcelReader.skipUnknownField(parcel, header);
                        } else {
                           thirdBinder = ParcelReader.readBinder(parcel, header);
                        }
                     } else {
                        secondBinder = ParcelReader.readBinder(parcel, header);
                     }
                  } else {
                     pendingIntent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                  }
               } else {
                  firstBinder = ParcelReader.readBinder(parcel, header);
               }
            } else {
               request = ParcelReader.readParcelable(parcel, header, RequestPayload.CREATOR);
            }
         } else {
            mode = ParcelReader.readInt(parcel, header);
         }
      }

      ParcelReader.finishObjectHeader(parcel, end);
      return new FusedLocationRequest(mode, request, firstBinder, pendingIntent, secondBinder, thirdBinder);
   }

   @Override
   public final Object[] newArray(int size) {
      return new FusedLocationRequest[size];
   }
}
