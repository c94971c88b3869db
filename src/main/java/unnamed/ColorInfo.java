/*
 * Holds an immutable color description (space, range, transfer and optional HDR static info bytes)
 * that round-trips through a Bundle via toBundle() and CREATOR. Two static helpers translate
 * incoming integer codes to this class's codes and return -1 for anything unlisted. Equality and
 * hashing cover all four fields, with the byte array compared by content.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;

import org.checkerframework.dataflow.qual.Pure;

public final class ColorInfo implements Bundleable {

  public final int colorSpace;

  public final int colorRange;

  public final int colorTransfer;

  public final byte[] hdrStaticInfo;

  @Pure
  public static int mapPrimaries(int primaries) {
    switch (primaries) {
      case 1:
        return 1;
      case 4:
      case 5:
      case 6:
      case 7:
        return 2;
      case 9:
        return 6;
      default:
        return -1;
    }
  }

  @Pure
  public static int mapTransfer(int transfer) {
    switch (transfer) {
      case 1:
      case 6:
      case 7:
        return 3;
      case 16:
        return 6;
      case 18:
        return 7;
      default:
        return -1;
    }
  }

  public ColorInfo(
      int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
    this.colorSpace = colorSpace;
    this.colorRange = colorRange;
    this.colorTransfer = colorTransfer;
    this.hdrStaticInfo = hdrStaticInfo;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || ColorInfo.class != obj.getClass()) {
      return false;
    }
    ColorInfo other = (ColorInfo) obj;
    return colorSpace == other.colorSpace
        && colorRange == other.colorRange
        && colorTransfer == other.colorTransfer
        && Arrays.equals(hdrStaticInfo, other.hdrStaticInfo);
  }

  /**
   * Keys are field indexes written in base 36, so indexes 0 to 3 become the keys "0" to "3".
   * toBundle and fromBundle must use the same index for each field.
   */
  private static String keyFor(int field) {
    return Integer.toString(field, Character.MAX_RADIX);
  }
  private int hashCodeCache;
  @Override
  public int hashCode() {
    // The hash is computed once and cached. A result that happens to be 0 looks the same as "not
    // yet computed", so it is recomputed on every call.
    if (hashCodeCache == 0) {
      int result = 17;
      result = 31 * result + colorSpace;
      result = 31 * result + colorRange;
      result = 31 * result + colorTransfer;
      result = 31 * result + Arrays.hashCode(hdrStaticInfo);
      hashCodeCache = result;
    }
    return hashCodeCache;
  }

  @Override
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putInt(keyFor(0), colorSpace);
    bundle.putInt(keyFor(1), colorRange);
    bundle.putInt(keyFor(2), colorTransfer);
    bundle.putByteArray(keyFor(3), hdrStaticInfo);
    return bundle;
  }

  public static final Bundleable.Creator<ColorInfo> CREATOR = ColorInfo::fromBundle;

  private static ColorInfo fromBundle(Bundle bundle) {
    // Missing int keys read back as -1 and a missing byte array as null, so a partial Bundle still
    // yields an object.
    return new ColorInfo(
        bundle.getInt(keyFor(0), -1),
        bundle.getInt(keyFor(1), -1),
        bundle.getInt(keyFor(2), -1),
        bundle.getByteArray(keyFor(3)));
  }

  @Override
  public String toString() {
    // Prints only whether HDR info is present, not its bytes.
    return "ColorInfo(" + this.colorSpace + ", " + this.colorRange + ", " + this.colorTransfer + ", " + (this.hdrStaticInfo != null) + ")";
  }
}
