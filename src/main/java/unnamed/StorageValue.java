/*
 * Key and value string pair read by Gson, with data-class equals, hashCode and toString.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class StorageValue {
  @SerializedName("key")
  private String key;

  @SerializedName("value")
  private String value;

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof StorageValue)) {
      return false;
    }
    StorageValue ge = (StorageValue) other;
    if (!Intrinsics.areEqual(key, ge.key)) {
      return false;
    }
    if (!Intrinsics.areEqual(value, ge.value)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // equals accepts nulls, but this line and the next dereference both fields, so key and value
    // must be non-null here. The result is key.hashCode() * 31 + value.hashCode().
    int i = key.hashCode() * 31;
    return value.hashCode() + i;
  }

  @Override
  public String toString() {
    String str = this.key;
    String str2 = this.value;
    return "StorageValue(key=" + str + ", value=" + str2 + ")";
  }
}
