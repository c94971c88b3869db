/*
 * Parcelable list of records with a version number, whose items can be added one by one and which
 * writes itself as a headed object with the version as field 1 and the list as field 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class ItemListParcel extends AbstractSafeParcelable {

  public static final Parcelable.Creator<ItemListParcel> CREATOR = new IntListInfoCreator();

  private final int version;

  /**
   * Null until the first addItem call unless the constructor was given a list, so getItems can
   * return null.
   */
  @Nullable private List<ParcelableRecord> items;

  public ItemListParcel(int version, @Nullable List<ParcelableRecord> items) {
    this.version = version;
    this.items = items;
  }

  public final List<ParcelableRecord> getItems() {
    return items;
  }

  public final int getVersion() {
    return version;
  }

  /**
   * Creates the list on first use, so items passed as null can still be appended to.
   */
  public final void addItem(ParcelableRecord item) {
    if (items == null) {
      items = new ArrayList<>();
    }
    items.add(item);
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    final int startPos = ParcelWriter.writeObjectHeader(parcel);

    ParcelWriter.writeInt(parcel, 1, getVersion());
    ParcelWriter.writeParcelableList(parcel, 2, getItems(), false);

    // Takes the start position returned by writeObjectHeader, so it must come after every field is
    // written.
    ParcelWriter.writeHeaderEnd(parcel, startPos);
  }
}
