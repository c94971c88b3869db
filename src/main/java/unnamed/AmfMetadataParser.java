/*
 * Parses a script-data body named "onMetaData" by reading typed values recursively into maps,
 * lists, numbers, booleans, strings and dates. doValidate checks the leading type byte and the
 * name, reads the top-level ECMA array, then copies a positive duration and the paired keyframe
 * times and file positions into fields. readValue dispatches on a one-byte type code, and the
 * object and array readers call back into it, so nesting is handled by recursion over one shared
 * buffer position. Results are read through the getters after doValidate runs, and doValidate
 * returns false on every path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AmfMetadataParser extends Validator {
  /**
   * Kept at this value unless the metadata holds a duration greater than zero.
   */
  private long durationUs = -9223372036854775807L;
  /**
   * The times and positions arrays always have equal length, and both are emptied again if any
   * keyframe entry is not a number.
   */
  private long[] keyframeTimesUs = new long[0];
  private long[] keyframePositions = new long[0];

  public AmfMetadataParser() {
    super(new ExtractorOutputSink());
  }

  /**
   * Reads a two-byte unsigned length and then that many bytes, leaving the buffer just past them;
   * the String is decoded with the platform default charset.
   */
  private static String readString(ParsableByteArray metadataBuffer) {
    int stringSize = metadataBuffer.readUnsignedShort();
    int stringOffset = metadataBuffer.getPosition();
    metadataBuffer.skipBytes((stringSize));
    return new String(metadataBuffer.getData(), stringOffset, stringSize);
  }

  private static int readType(ParsableByteArray data) {
    return data.readUnsignedByte();
  }

  /**
   * Reads key, type and value triples until a key is followed by type 9; a type that readValue
   * does not handle yields null, and that entry is left out of the map.
   */
  private static HashMap<String, Object> readObject(ParsableByteArray metadataBuffer) {
    HashMap<String, Object> result = new HashMap<>();
    while (true) {
      String key = readString(metadataBuffer);
      int type = readType(metadataBuffer);
      if (type == 9) { // Object end marker
        break;
      }
      Object value = readValue(metadataBuffer, type);
      if (value != null) {
        result.put(key, value);
      }
    }
    return result;
  }

  private static HashMap<String, Object> readEcmaArray(ParsableByteArray metadataBuffer) {
    int count = metadataBuffer.readUnsignedIntToInt();
    // The initial capacity is capped by the bytes left, so a large count read from the data cannot
    // size the map beyond what the buffer could hold.
    HashMap<String, Object> result = new HashMap<>(Math.min(count, metadataBuffer.bytesLeft()));
    for (int i = 0; i < count; i++) {
      String key = readString(metadataBuffer);
      int type = readType(metadataBuffer);
      Object value = readValue(metadataBuffer, type);
      if (value != null) {
        result.put(key, value);
      }
    }
    return result;
  }

  private static Date readDate(ParsableByteArray data) {
    // The stored number is taken as milliseconds, and the cast to long drops any fraction.
    Date date = new Date((long) AmfMetadataParser.readNumber(data).doubleValue());
    data.skipBytes(2); // Skips the two bytes that follow the date value.
    return date;
  }

  /**
   * Values here have no keys; nulls from unhandled types are skipped, so the list can be shorter
   * than count.
   */
  private static ArrayList<Object> readStrictArray(ParsableByteArray metadataBuffer) {
    int count = metadataBuffer.readUnsignedIntToInt();
    ArrayList<Object> result = new ArrayList<>(Math.min(count, metadataBuffer.bytesLeft()));
    for (int i = 0; i < count; i++) {
      int type = readType(metadataBuffer);
      Object value = readValue(metadataBuffer, type);
      if (value != null) {
        result.add(value);
      }
    }
    return result;
  }

  private static Double readNumber(ParsableByteArray metadataBuffer) {
    // The eight bytes read as a long are reinterpreted as IEEE 754 double bits.
    return Double.longBitsToDouble(metadataBuffer.readLong());
  }

  private static Boolean readBoolean(ParsableByteArray metadataBuffer) {
    int value = metadataBuffer.readUnsignedByte();
    // Only the byte 1 maps to true; any other value, such as 2, gives false.
    return value == 1;
  }

  /**
   * Type codes not listed return null, and every caller drops such values.
   */
  private static Object readValue(ParsableByteArray data, int type) {
    switch (type) {
      case 0:
        return readNumber(data);
      case 1:
        return readBoolean(data);
      case 2:
        return readString(data);
      case 3:
        return readObject(data);
      case 8:
        return readEcmaArray(data);
      case 10:
        return readStrictArray(data);
      case 11:
        return readDate(data);
      default:
        return null;
    }
  }

  @Override
  protected boolean checkPrerequisites(ParsableByteArray data) {
    return true;
  }

  @Override
  protected boolean doValidate(ParsableByteArray data, long mediaDurationUs) {
    // The body must open with a string-type (2) name.
    if (readType(data) != 2) {
      return false;
    }

    String tag = readString(data);
    if (!"onMetaData".equals(tag)) {
      return false;
    }

    // At least one byte must follow the name for the metadata array to be read.
    int scriptDataSize = data.bytesLeft();
    if (scriptDataSize == 0) {
      return false;
    }

    int type = readType(data);
    if (type != 8) {
      return false;
    }

    HashMap<String, Object> metadata = readEcmaArray(data);
    Object durationValue = metadata.get("duration");
    if (durationValue instanceof Double) {
      double durationSeconds = (double) durationValue;
      if (durationSeconds > 0.0) {
        // Converts seconds to microseconds, e.g. 12.5 s gives 12500000.
        durationUs = (long) (durationSeconds * 1E06);
      }
    }
    Object keyFrameValue = metadata.get("keyframes");
    if (keyFrameValue instanceof Map) {
      Map<?, ?> keyFrameMap = (Map<?, ?>) keyFrameValue;
      Object positions = keyFrameMap.get("filepositions");
      Object times = keyFrameMap.get("times");
      if (positions instanceof List && times instanceof List) {
        List<?> positionsList = (List<?>) positions;
        List<?> timesList = (List<?>) times;
        // Pairs are formed only up to the shorter list, so a time or position with no partner is
        // ignored.
        int keyFrameCount = Math.min(timesList.size(), positionsList.size());
        keyframeTimesUs = new long[keyFrameCount];
        keyframePositions = new long[keyFrameCount];
        for (int i = 0; i < keyFrameCount; i++) {
          Object position = positionsList.get(i);
          Object timeSeconds = timesList.get(i);
          if (!(timeSeconds instanceof Double) || !(position instanceof Double)) {
            // A single non-number entry discards every keyframe read so far and leaves both arrays
            // empty.
            keyframeTimesUs = new long[0];
            keyframePositions = new long[0];
            return false;
          }
          // E.g. a time of 2.25 s and a position of 4096.0 give 2250000 µs and byte offset 4096.
          keyframeTimesUs[i] = (long) ((double) (Double) timeSeconds * 1E06);
          keyframePositions[i] = ((Double) position).longValue();
        }
      }
    }
    return false;
  }

  public long getDurationUs() {
    return durationUs;
  }

  public long[] getKeyframeTimesUs() {
    return keyframeTimesUs;
  }

  public long[] getKeyframePositions() {
    return keyframePositions;
  }
}
