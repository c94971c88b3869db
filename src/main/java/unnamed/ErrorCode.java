/*
 * Maps each constant to a numeric code made by adding BASE to its ordinal, so reordering or
 * inserting constants shifts the codes of all constants that follow.
 */
package unnamed;

public enum ErrorCode {
  BROKEN_VALUE,
  IMPORT_DATA,
  READ_MEDIA,
  DOWNLOAD_TRACK_PERMISSION,
  VOICE_SEARCH,
  PLAY_SERVICES_ERROR;

  public static final int BASE = 2200;
  public static final ErrorCode[] VALUES = values();

  public int code() {
    return this.ordinal() + BASE;
  }

  public static ErrorCode byCode(int code) {
    int index = code - BASE;
    // Codes outside 2200 to 2205, such as 2199 or 2206, fall back to BROKEN_VALUE; 2203 gives
    // index 3, which is DOWNLOAD_TRACK_PERMISSION.
    if (index < 0 || index >= VALUES.length) {
      return BROKEN_VALUE;
    }
    return VALUES[index];
  }
}
