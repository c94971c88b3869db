/*
 * Parcelable pair of a required Item user and an optional ModifyInfo, with value-based equality.
 * writeToParcel writes user and then modifyInfo, and CREATOR reads them back in that same order,
 * so the two must change together.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcelable;

import java.io.IOException;

public final class VkFastLoginModifiedUser extends Parcel2.AbstractParcelable {

  public static final Parcel2.Creator<VkFastLoginModifiedUser> CREATOR =
          new Parcel2.Creator() {

            @Override
            public VkFastLoginModifiedUser[] newArray(int size) {
              return new VkFastLoginModifiedUser[size];
            }

            @Override
            public VkFastLoginModifiedUser createFromParcel(Parcel2 parcel2) {
              Intrinsics.checkNotNullParameter(parcel2, "s");
              // The user is read with Item's class loader and must be present; a null read throws
              // here instead of failing later in the constructor.
              Parcelable readNonNullParcelable = parcel2.readParcelable(Item.class.getClassLoader());
              Intrinsics.checkNotNull(readNonNullParcelable);
              Item user = (Item) readNonNullParcelable;
              // modifyInfo is read second and passed to the constructor without a null check,
              // matching its optional field.
              return new VkFastLoginModifiedUser(user, (ModifyInfo) parcel2.readParcelable(ModifyInfo.class.getClassLoader()));
            }
          };
  public static final Companion companion = new Companion(null);
  private final Item user;
  private final ModifyInfo modifyInfo;

  /**
   * Only user is checked for null; modifyInfo may be null, which equals, hashCode and toString all
   * tolerate.
   */
  public VkFastLoginModifiedUser(Item user, ModifyInfo modifyInfo) {
    Intrinsics.checkNotNullParameter(user, "user");
    this.user = user;
    this.modifyInfo = modifyInfo;
  }

  @Override
  public void writeToParcel(Parcel2 parcel2) throws IOException {
    Intrinsics.checkNotNullParameter(parcel2, "s");
    parcel2.writeParcelable(this.user);
    parcel2.writeParcelable(this.modifyInfo);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof VkFastLoginModifiedUser)) {
      return false;
    }
    VkFastLoginModifiedUser user = (VkFastLoginModifiedUser) other;

    if (!Intrinsics.areEqual(this.user, user.user)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.modifyInfo, user.modifyInfo)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows the 31-multiplier scheme: a user hash of 5 with a null modifyInfo gives 5 * 31 + 0 =
    // 155.
    int result = this.user.hashCode();
    int i = result * 31;
    ModifyInfo modifyInfo = this.modifyInfo;
    int hashCode2 = (modifyInfo == null ? 0 : modifyInfo.hashCode());
    i = i + hashCode2;
    return i;
  }

  @Override
  public String toString() {
    Item user = this.user;
    ModifyInfo modifyInfo = this.modifyInfo;
    return "VkFastLoginModifiedUser(" +
            "user=" + user + ", modifyInfo=" + modifyInfo + ")";
  }

  public final ModifyInfo getModifyInfo() {
    return this.modifyInfo;
  }

  /**
   * Companion has no members, and the marker constructor only delegates to the private one.
   */
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
