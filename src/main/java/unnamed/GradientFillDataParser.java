/*
 * Reads one gradient stroke object from a streaming JSON reader into a GradientFillData. Each key
 * is matched against a fixed name table, and its value is either parsed by ValueParser or read
 * directly; unknown keys are skipped together with their values. The nested gradient color object
 * and the array of dash entries each use their own small key table. Values that are absent stay
 * null or zero, except the one under "o", which defaults to a single keyframe of 100.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class GradientFillDataParser {
    /**
     * The switch cases are positions in this list, so case 0 is "nm", case 1 is "g", and so on up
     * to case 11 "d"; reordering the list changes which branch handles each key.
     */
    private static JsonStreamReader.ReadOptions NAMES = JsonStreamReader.ReadOptions.of("nm", "g", "o", "t", "s", "e", "w", "lc", "lj", "ml", "hd", "d");
    private static final JsonStreamReader.ReadOptions POINT_KEYS = JsonStreamReader.ReadOptions.of("p", "k");
    private static final JsonStreamReader.ReadOptions VALUE_KEYS = JsonStreamReader.ReadOptions.of("n", "v");

    GradientFillDataParser() {
    }

    static GradientFillData parseGradientFill(JsonStreamReader jsonStreamReader, LottieComposition lottieComposition) throws IOException {
        List list = new ArrayList<>();
        float miterLimit = 0.0F;
        String str = null;
        GradientType gradientType = null;
        GradientColors gradientColors = null;
        AnimatablePoint startPoint = null;
        AnimatablePoint endPoint = null;
        AnimatableFloat width = null;
        StrokeShape.LineCap lineCap = null;
        StrokeShape.LineJoin lineJoin = null;
        AnimatableFloat offset = null;
        boolean z = false;
        IntPagingFactory intPagingFactory = null;
        while (jsonStreamReader.hasNext()) {
            switch (jsonStreamReader.selectName(NAMES)) {
                case 0:
                    str = jsonStreamReader.nextString();
                    break;
                case 1: {
                    // The color count from "p" starts at -1 and reaches the keyframe parser only
                    // if "p" comes before "k" in the object.
                    int i = -1;
                    jsonStreamReader.beginObject();
                    while (jsonStreamReader.hasNext()) {
                        int selectName = jsonStreamReader.selectName(POINT_KEYS);
                        if (selectName != 0) {
                            if (selectName != 1) {
                                jsonStreamReader.skipName();
                                jsonStreamReader.skipValue();
                            } else {
                                gradientColors = ValueParser.parseListKeyframes(jsonStreamReader, lottieComposition, i);
                            }
                        } else {
                            i = jsonStreamReader.nextInt();
                        }
                    }
                    jsonStreamReader.endObject();
                    break;
                }
                case 2:
                    intPagingFactory = ValueParser.parseShapeTrim(jsonStreamReader, lottieComposition);
                    break;
                case 3:
                    // Only 1 selects LINEAR; any other number, such as 2, gives RADIAL.
                    if (jsonStreamReader.nextInt() == 1) {
                        gradientType = GradientType.LINEAR;
                    } else {
                        gradientType = GradientType.RADIAL;
                    }
                    break;
                case 4:
                    startPoint = ValueParser.parsePointFKeyframes(jsonStreamReader, lottieComposition);
                    break;
                case 5:
                    endPoint = ValueParser.parsePointFKeyframes(jsonStreamReader, lottieComposition);
                    break;
                case 6:
                    width = ValueParser.parseAnimatableFloat(jsonStreamReader, lottieComposition);
                    break;
                case 7:
                    // The stored number is 1-based: 1 maps to the first LineCap constant and 2 to
                    // the second, while 0 or a number past the end throws
                    // ArrayIndexOutOfBoundsException.
                    lineCap = StrokeShape.LineCap.values()[jsonStreamReader.nextInt() - 1];
                    break;
                case 8:
                    // Uses the same 1-based mapping as the line cap, here onto the LineJoin
                    // constants.
                    lineJoin = StrokeShape.LineJoin.values()[jsonStreamReader.nextInt() - 1];
                    break;
                case 9:
                    // The miter limit stays 0 when "ml" is missing.
                    miterLimit = (float) jsonStreamReader.nextDouble();
                    break;
                case 10:
                    // The value of "hd" becomes the final boolean argument of GradientFillData.
                    z = jsonStreamReader.nextBoolean();
                    break;
                case 11:
                    // Dash pattern entries: "o" is the offset, "d"/"g" are dash and gap lengths.
                    jsonStreamReader.beginArray();
                    while (jsonStreamReader.hasNext()) {
                        jsonStreamReader.beginObject();
                        // Each entry is an object with a name "n" and an animated value "v"; both
                        // fields are reset for every entry, so one entry's value never carries
                        // into the next.
                        String str2 = null;
                        AnimatableFloat value = null;
                        while (jsonStreamReader.hasNext()) {
                            int selectName2 = jsonStreamReader.selectName(VALUE_KEYS);
                            if (selectName2 != 0) {
                                if (selectName2 != 1) {
                                    jsonStreamReader.skipName();
                                    jsonStreamReader.skipValue();
                                } else {
                                    value = ValueParser.parseAnimatableFloat(jsonStreamReader, lottieComposition);
                                }
                            } else {
                                str2 = jsonStreamReader.nextString();
                            }
                        }
                        jsonStreamReader.endObject();
                        if (str2.equals("o")) {
                            offset = value;
                        } else if (str2.equals("d") || str2.equals("g")) {
                            lottieComposition.n(true);
                            list.add(value);
                        }
                    }
                    jsonStreamReader.endArray();
                    // A single dash or gap value is repeated, so a list of [4] becomes [4, 4].
                    if (list.size() == 1) {
                        list.add(list.get(0));
                        break;
                    } else {
                        break;
                    }
                default:
                    jsonStreamReader.skipName();
                    jsonStreamReader.skipValue();
                    break;
            }
        }
        // When "o" is absent, a constant keyframe of 100 is used, so GradientFillData always
        // receives a non-null value here.
        if (intPagingFactory == null) {
            intPagingFactory = new IntPagingFactory(Collections.singletonList(new Keyframe<>(Integer.valueOf(100))));
        }
        return new GradientFillData(str, gradientType, gradientColors, intPagingFactory, startPoint, endPoint, width, lineCap, lineJoin, miterLimit, list, offset, z);
    }
}
