/*
 * Rebuilds a ParcelableRecord from a Parcel in safe-parcel format. After validating the object
 * header, it reads tagged fields until the parcel position reaches the object's end, storing each
 * known field id in its own local and skipping unknown ids, then checks that reading stopped
 * exactly at the end. Fields absent from the parcel keep their defaults: zero, null, or -1 for
 * field 9.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SessionParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      long firstLong = 0L;
      long secondLong = 0L;
      int firstInt = 0;
      int secondInt = 0;
      int thirdInt = 0;
      String firstString = null;
      String secondString = null;
      int fourthInt = 0;
      // Field 9 defaults to -1, not 0, when the parcel does not contain it.
      int fifthInt = -1;
      // Returns the end position of this object's data, which bounds the loop below.
      int end = SafeParcelReader.validateObjectHeader(parcel);

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         // The field id taken from the header chooses which local receives the value.
         switch(SafeParcelReader.getFieldId(header)) {
            case 1:
               firstInt = SafeParcelReader.readInt(parcel, header);
               break;
            case 2:
               secondInt = SafeParcelReader.readInt(parcel, header);
               break;
            case 3:
               thirdInt = SafeParcelReader.readInt(parcel, header);
               break;
            case 4:
               firstLong = SafeParcelReader.readLong(parcel, header);
               break;
            case 5:
               secondLong = SafeParcelReader.readLong(parcel, header);
               break;
            case 6:
               firstString = SafeParcelReader.createString(parcel, header);
               break;
            case 7:
               secondString = SafeParcelReader.createString(parcel, header);
               break;
            case 8:
               fourthInt = SafeParcelReader.readInt(parcel, header);
               break;
            case 9:
               fifthInt = SafeParcelReader.readInt(parcel, header);
               break;
            default:
               // Unknown ids are skipped instead of rejected, so a parcel that carries extra
               // fields still loads.
               SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Confirms that the read position landed exactly on end after the loop.
      SafeParcelReader.ensureAtEnd(parcel, end);
      // Constructor arguments follow field id order, 1 through 9.
      return new ParcelableRecord(firstInt, secondInt, thirdInt, firstLong, secondLong, firstString, secondString, fourthInt, fifthInt);
   }

   @Override
   public final Object[] newArray(int size) {
      // Array of the given size with null slots, as Parcelable.Creator requires.
      return new ParcelableRecord[size];
   }
}
