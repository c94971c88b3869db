/*
 * Read and write access to one Parcelable value held by the implementer.
 */
package unnamed;

import android.os.Parcelable;

public interface ParcelableHolder {

  Parcelable getParcelable();

  void setParcelable(Parcelable value);
}
