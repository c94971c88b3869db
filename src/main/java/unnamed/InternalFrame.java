/*
 * Carries domain, description and value strings in a Parcelable TextPayload built with "----".
 * Instances are written with writeToParcel and rebuilt through CREATOR, which calls the Parcel
 * constructor. Equality and hashing use all three strings.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class InternalFrame extends TextPayload {

  public static final Parcelable.Creator<InternalFrame> CREATOR =
      new Parcelable.Creator<InternalFrame>() {

        @Override
        public InternalFrame createFromParcel(Parcel in) {
          return new InternalFrame(in);
        }

        @Override
        public InternalFrame[] newArray(int size) {
          return new InternalFrame[size];
        }
      };

  public final String domain;

  public final String description;

  public final String value;

  public InternalFrame(String domain, String description, String value) {
    super("----");
    this.domain = domain;
    this.description = description;
    this.value = value;
  }

  /**
   * Reads the strings in domain, description, value order. A string written as null reads back as
   * null and is stored as-is.
   */
  InternalFrame(Parcel in) {
    super("----");
    domain = in.readString();
    description = in.readString();
    value = in.readString();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || InternalFrame.class != obj.getClass()) {
      return false;
    }
    InternalFrame other = (InternalFrame) obj;
    return !MathUtil.equal(description, other.description)
        || !MathUtil.equal(domain, other.domain)
        || !MathUtil.equal(value, other.value) ? false : true;
  }

  @Override
  public int hashCode() {
    int result = 17;
    // Null fields contribute 0, so frames with null strings can still be hashed.
    result = 31 * result + (domain != null ? domain.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (value != null ? value.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // value is left out of the printed form, so two unequal frames can print alike.
    return text + ": domain=" + domain + ", description=" + description;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Same order as read back by the Parcel constructor.
    dest.writeString(domain);
    dest.writeString(description);
    dest.writeString(value);
  }
}
