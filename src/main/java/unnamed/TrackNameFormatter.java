/*
 * Builds a human-readable track name from a TrackFormat using string resources. format first
 * decides whether the track is video, audio or other, then joins the matching labels, such as
 * language, role, resolution, channels and bitrate, with the itemList pattern. Empty parts are
 * skipped, and the unknown-track string is used if all parts are empty.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

public class TrackNameFormatter implements Formatter {
    private final Resources resources;

    public TrackNameFormatter(Resources resources) {
        this.resources = ArgumentChecks.checkNotNull(resources);
    }

    private String formatBitrate(TrackFormat format) {
        int i = format.codecBitrate;
        // -1 means unknown and yields "". Otherwise bits per second become millions, so 2500000
        // gives 2.5.
        return i == -1 ? "" : resources.getString(TrackStrings.bitrate, Float.valueOf(i / 1000000.0f));
    }

    private String getLabel(TrackFormat format) {
        return TextUtils.isEmpty(format.label) ? "" : format.label;
    }

    /**
     * Prefers language and role labels and falls back to the format's own label only when both are
     * empty.
     */
    private String buildTrackLabel(TrackFormat format) {
        String joinNonEmpty = joinNonEmpty(getLanguageLabel(format), getRoleLabel(format));
        return TextUtils.isEmpty(joinNonEmpty) ? getLabel(format) : joinNonEmpty;
    }

    /**
     * Returns 2 for video and 1 for audio, the values format tests. It tries the sample MIME type
     * first, then the codec strings, then width or height, then channel count or sample rate, and
     * returns -1 when none is known.
     */
    private static int getTrackType(TrackFormat format) {
        int f = MimeTypeHelper.getTrackType(format.sampleMimeType);
        if (f != -1) {
            return f;
        }
        if (MimeTypeHelper.getVideoMimeType(format.codecs) != null) {
            return 2;
        }
        if (MimeTypeHelper.getAudioMimeType(format.codecs) != null) {
            return 1;
        }
        if (format.height != -1 || format.width != -1) {
            return 2;
        }
        return (format.channelCount == -1 && format.sampleRate == -1) ? -1 : 1;
    }

    private String getChannelLabel(TrackFormat format) {
        int i = format.channelCount;
        // Counts below 1 give "". Counts of 6 or 7 map to the 5.1 string, 8 to the 7.1 string, and
        // 3 to 5 or 9 and above to the generic surround string.
        if (i == -1 || i < 1) {
            return "";
        }
        if (i != 1) {
            if (i != 2) {
                if (i != 6 && i != 7) {
                    if (i != 8) {
                        return resources.getString(TrackStrings.channelSurround);
                    }
                    return resources.getString(TrackStrings.channelSurround71);
                }
                return resources.getString(TrackStrings.channelSurround51);
            }
            return resources.getString(TrackStrings.channelStereo);
        }
        return resources.getString(TrackStrings.channelMono);
    }

    /**
     * Skips empty elements, which must not be null. The first non-empty one starts the result, and
     * each later one is nested through itemList. For example, ("A", "", "B") gives itemList("A",
     * "B").
     */
    private String joinNonEmpty(String... strArr) {
        String str = "";
        for (String str2 : strArr) {
            if (str2.length() > 0) {
                if (TextUtils.isEmpty(str)) {
                    str = str2;
                } else {
                    str = resources.getString(TrackStrings.itemList, str, str2);
                }
            }
        }
        return str;
    }

    private String getResolutionLabel(TrackFormat format) {
        int i = format.width;
        int i2 = format.height;
        // Needs both dimensions; a single known dimension gives "".
        if (i != -1 && i2 != -1) {
            return resources.getString(TrackStrings.resolution, Integer.valueOf(i), Integer.valueOf(i2));
        }
        return "";
    }

    private String getLanguageLabel(TrackFormat format) {
        String str = format.language;
        // "und" is treated as having no language, like an empty tag.
        if (!TextUtils.isEmpty(str) && !"und".equals(str)) {
            // Older API levels lack forLanguageTag, so the Locale constructor is used there
            // instead.
            Locale forLanguageTag = MathUtil.SDK_INT >= 21 ? Locale.forLanguageTag(str) : new Locale(str);
            Locale displayLocale = MathUtil.getDisplayLocale();
            String displayName = forLanguageTag.getDisplayName(displayLocale);
            if (TextUtils.isEmpty(displayName)) {
                return "";
            }
            try {
                // capitalize the first code point of the language name
                int offsetByCodePoints = displayName.offsetByCodePoints(0, 1);
                String first = String.valueOf(displayName.substring(0, offsetByCodePoints).toUpperCase(displayLocale));
                String rest = String.valueOf(displayName.substring(offsetByCodePoints));
                if (rest.length() != 0) {
                    displayName = first.concat(rest);
                } else {
                    displayName = new String(first);
                }
            } catch (IndexOutOfBoundsException unused) {
                // keep the display name unchanged
            }
            return displayName;
        }
        return "";
    }

    private String getRoleLabel(TrackFormat format) {
        // Role bits are appended in a fixed order: alternate (2), supplementary (4), commentary
        // (8), then captions when either bit of 1088 (64 or 1024) is set.
        String str = (format.roleFlags & 2) != 0 ? resources.getString(TrackStrings.roleAlternate) : "";
        if ((format.roleFlags & 4) != 0) {
            str = joinNonEmpty(str, resources.getString(TrackStrings.roleSupplementary));
        }
        if ((format.roleFlags & 8) != 0) {
            str = joinNonEmpty(str, resources.getString(TrackStrings.roleCommentary));
        }
        return (format.roleFlags & 1088) != 0 ? joinNonEmpty(str, resources.getString(TrackStrings.roleCaptions)) : str;
    }

    @Override
    public String format(TrackFormat format) {
        String joinNonEmpty;
        int trackType = getTrackType(format);
        // Video tracks omit language, while audio tracks add channels. Both add the bitrate when
        // it is known.
        if (trackType == 2) {
            joinNonEmpty = joinNonEmpty(getRoleLabel(format), getResolutionLabel(format), formatBitrate(format));
        } else if (trackType == 1) {
            joinNonEmpty = joinNonEmpty(buildTrackLabel(format), getChannelLabel(format), formatBitrate(format));
        } else {
            joinNonEmpty = buildTrackLabel(format);
        }
        return joinNonEmpty.length() == 0 ? this.resources.getString(TrackStrings.unknownTrack) : joinNonEmpty;
    }
}
