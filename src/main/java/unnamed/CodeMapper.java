/*
 * Unlisted formats give 0. Format 3 gives 4 only for configuration 32, and formats 1 and 65534
 * defer to MathUtil.toValue.
 */
package unnamed;

public final class CodeMapper {
  public static int mapCode(int audioFormat, int channelConfiguration) {
    if (audioFormat != 1) {
      if (audioFormat == 3) {
        return channelConfiguration == 32 ? 4 : 0;
      }
      if (audioFormat != 65534) {
        return 0;
      }
    }
    return MathUtil.toValue(channelConfiguration);
  }
}
