/*
 * SparseArray of Parcelable values that can travel through a Parcel. writeToParcel writes the
 * size, then all keys, then all values, and the Parcel constructor reads them back in that order
 * and puts each pair.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public class ParcelableSparseArray extends SparseArray<Parcelable>
    implements Parcelable {

  /**
   * The two-argument form lets the framework supply a class loader for the values; the
   * one-argument form passes null.
   */
  public static final Parcelable.Creator<ParcelableSparseArray> CREATOR =
      new ClassLoaderCreator<ParcelableSparseArray>() {
        @Override
        public ParcelableSparseArray createFromParcel(Parcel source) {
          return new ParcelableSparseArray(source, null);
        }

        @Override
        public ParcelableSparseArray createFromParcel(Parcel source, ClassLoader loader) {
          return new ParcelableSparseArray(source, loader);
        }

        @Override
        public ParcelableSparseArray[] newArray(int size) {
          return new ParcelableSparseArray[size];
        }
      };

  public ParcelableSparseArray(){

  }

  public ParcelableSparseArray(Parcel source, ClassLoader loader) {
    final int size = source.readInt();
    final int[] keys = new int[size];
    // The array is sized from the count read first, which matches the length of the key array that
    // was written.
    source.readIntArray(keys);
    final Parcelable[] values = source.readParcelableArray(loader);

    for (int i = 0; i < size; i++) {
      put(keys[i], values[i]);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    final int size = size();
    final int[] keys = new int[size];
    final Parcelable[] values = new Parcelable[size];

    // keyAt and valueAt walk the entries by the same index, so each key and its value stay at
    // equal positions in the two arrays.
    for (int i = 0; i < size; i++) {
      keys[i] = keyAt(i);
      values[i] = valueAt(i);
    }

    dest.writeInt(size);
    dest.writeIntArray(keys);
    dest.writeParcelableArray(values, flags);
  }
}
