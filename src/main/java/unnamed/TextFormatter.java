/*
 * Formats text, times, durations, colors and names for display, mostly through Android resources
 * and SimpleDateFormat instances built once when the class loads. The date patterns are created
 * from the application's string resources and the default locale during static initialization, so
 * App2.getApp() must be available before first use. Link handling parses HTML through HtmlCompat,
 * then either adds URL spans and swaps every link for the non-underlining subclass, or strips all
 * URL spans. The relative and update-date texts compare calendar days after clearTime, taking the
 * current time from App2.getTimeSource().
 */
package unnamed;

import androidx.core.text.HtmlCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Patterns;

import com.uma.musicvl.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

import ru.pelraro.moosic.model.entities.MusicTag;

public final class TextFormatter {
    public static final TextFormatter INSTANCE = new TextFormatter();

    /**
     * Lowercase digits indexed by a 4-bit value, used by bytesToHex.
     */
    private static final char[] HEX_DIGITS = new char[] {
            '0', '1', '2','3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };
    /**
     * The pattern and locale are fixed when the class loads; later changes to the default locale
     * are not picked up.
     */
    private static final SimpleDateFormat playlistUpdateFormat = new SimpleDateFormat(
            App2.getApp().getString(R.string.playlist_update_time_format), Locale.getDefault());
    private static final SimpleDateFormat expiryDateFormat = new SimpleDateFormat(
            App2.getApp().getString(R.string.expiry_date_format), Locale.getDefault());
    private static final String atText;
    private static final SimpleDateFormat dayMonthAtTimeFormat;
    private static final SimpleDateFormat dayMonthFormat;
    private static final SimpleDateFormat dayMonthYearAtTimeFormat;
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("H:mm", Locale.getDefault());

    static {
        String at = App2.getApp().getString(R.string.at);
        Intrinsics.checkNotNullExpressionValue(at, "app().getString(R.string.at)");
        atText = at;
        // The localized word is inserted directly into the pattern, so any letters in it are read
        // as pattern letters unless the resource quotes them.
        dayMonthAtTimeFormat = new SimpleDateFormat("d MMMM " + atText + " H:mm", Locale.getDefault());
        dayMonthFormat = new SimpleDateFormat("dd.MM", Locale.getDefault());
        dayMonthYearAtTimeFormat = new SimpleDateFormat("d MMMM yyyy " + atText + " H:mm", Locale.getDefault());
    }

    /**
     * URLSpan's base updateDrawState turns the underline on, so the override calls it first and
     * then turns the underline off.
     */
    public static final class NoUnderlineUrlSpan extends URLSpan {
        public NoUnderlineUrlSpan(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            Intrinsics.checkNotNullParameter(ds, "ds");
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

    private TextFormatter(){}

    // Puts the explicit-content mark before the text, or after it when markAtEnd is set.
    public final CharSequence withExplicitMark(CharSequence text, boolean isExplicit, boolean markAtEnd) {
        // Null text gives null whatever the flags; unmarked text is returned as the same object.
        Object result = null;

        if (text != null) {
            if (isExplicit) {
                if (markAtEnd) {
                    result = TextUtils.concat(text, " ", ((CharSequence) "\ud83c\udd34"));
                } else {
                    result = TextUtils.concat(((CharSequence) "\ud83c\udd34"), " ", text);
                }
            } else {
                result = text;
            }
        }

        return (CharSequence) result;
    }

    /**
     * Kotlin default-argument bridge: the value 4 in mask means markAtEnd was omitted and becomes
     * false. marker is not used.
     */
    public static CharSequence withExplicitMark$default(TextFormatter textFormatter, CharSequence text, boolean isExplicit, boolean markAtEnd, int mask, Object marker) {
        if ((mask & 4) != 0) {
            markAtEnd = false;
        }
        return textFormatter.withExplicitMark(text, isExplicit, markAtEnd);
    }

    /**
     * Zeroes every time-of-day field so two calendars differ only by date; the day difference
     * callers compute depends on this.
     */
    private final void clearTime(Calendar calendar) {
        calendar.set(Calendar.AM_PM, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Negative input gives 00:00. Hours appear only when nonzero and are not padded, while minutes
     * and seconds always have two digits. For example, 3725000 ms gives 1:02:05 and 65000 ms gives
     * 01:05.
     */
    public final CharSequence formatTrackDuration(long millis) {
        if (millis < 0) {
            return "00:00";
        }
        int seconds = (int) (millis / 1000) % 60;
        int minutes = (int) (millis / 60 / 1000) % 60;
        int hours = (int) (millis / 60 / 60 / 1000);
        StringBuilder stringBuilder = new StringBuilder(8);
        if (hours > 0) {
            stringBuilder.append(hours);
            stringBuilder.append(':');
        }
        if (minutes < 10) {
            stringBuilder.append('0');
        }
        stringBuilder.append(minutes);
        stringBuilder.append(':');
        if (seconds < 10) {
            stringBuilder.append('0');
        }
        stringBuilder.append(seconds);
        String result = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
        return result;
    }

    /**
     * Adds a URLSpan over each match of Patterns.WEB_URL, using the matched text as the URL.
     */
    public final void addUrlSpans(Spannable spannable) {
        Intrinsics.checkNotNullParameter(spannable, "spannable");
        Matcher matcher = Patterns.WEB_URL.matcher(spannable);

        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannable.setSpan(new URLSpan(matcher.group(0)), start, end, 33);
        }
    }

    private final void replaceUrlSpans(Spannable spannable) {
        // The span array is taken before the loop, so the NoUnderlineUrlSpan instances added here,
        // which are URLSpans themselves, are not revisited.
        URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        if (spans != null) {
            for (URLSpan uRLSpan : spans) {
                int spanStart = spannable.getSpanStart(uRLSpan);
                int spanEnd = spannable.getSpanEnd(uRLSpan);
                spannable.removeSpan(uRLSpan);
                spannable.setSpan(new NoUnderlineUrlSpan(uRLSpan.getURL()), spanStart, spanEnd, 0);
            }
        }
    }

    /**
     * Null text is treated as empty, and the text is parsed as HTML first. With withLinks, web
     * addresses in the result are linked too and every link loses its underline; otherwise every
     * URL span, HTML anchors included, is removed.
     */
    public final Spanned linkify(String text, boolean withLinks) {
        if (text == null) {
            text = "";
        }

        SpannableString spannedString = new SpannableString(HtmlCompat.fromHtml(text, 0));
        if (withLinks) {
            addUrlSpans(spannedString);
            replaceUrlSpans(spannedString);

        } else {
            Object[] spans = spannedString.getSpans(0, spannedString.length(), URLSpan.class);
            Intrinsics.checkNotNullExpressionValue(spans, "result.getSpans(0, resul…gth, URLSpan::class.java)");
            for (Object span : spans) {
                spannedString.removeSpan((URLSpan) span);
            }
        }

        return spannedString;
    }

    /**
     * Default-argument bridge: the value 2 in mask means withLinks was omitted and becomes false.
     */
    public static Spanned linkify$default(TextFormatter textFormatter, String text, boolean withLinks, int mask, Object marker){
        if ((mask & 2) != 0) {
            withLinks = false;
        }
        return textFormatter.linkify(text, withLinks);
    }

    /**
     * Compares calendar days, not elapsed time, so a time late yesterday still counts as yesterday
     * a few minutes after midnight. A days value of -1 means yesterday and 0 means today; any
     * other value, future days included, puts the dd.MM date into updated_with_date.
     */
    public final String formatUpdateDate(long millis) {
        String result;
        Calendar now = Calendar.getInstance();
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(millis);
        now.setTimeInMillis(App2.getTimeSource().getCurrentTime());
        Intrinsics.checkNotNullExpressionValue(now, "now");
        clearTime(now);
        Intrinsics.checkNotNullExpressionValue(date, "date");
        clearTime(date);
        int days = (int) ((date.getTimeInMillis() - now.getTimeInMillis()) / 86400000);
        if (days == -1) {
            result = App2.getApp().getString(R.string.updated_yesterday);
            Intrinsics.checkNotNullExpressionValue(result, "app().getString(R.string.updated_yesterday)");

        } else if (days == 0) {
            result = App2.getApp().getString(R.string.updated_today);
            Intrinsics.checkNotNullExpressionValue(result, "app().getString(R.string.updated_today)");

        } else {
            StringCompanionObject stringFormatter = StringCompanionObject.INSTANCE;
            result = App2.getApp().getString(R.string.updated_with_date);
            Intrinsics.checkNotNullExpressionValue(result, "app().getString(R.string.updated_with_date)");
            Object[] formatArgs = new Object[]{dayMonthFormat.format(new Date(millis))};
            result = String.format(result, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkNotNullExpressionValue(result, "format(format, *args)");
        }
        return result;
    }

    public final String formatRelativeTime(long millis) {
        String result;
        // Under a minute gives the now string below 10 seconds and a seconds plural otherwise, so
        // 45000 ms gives time_ago_s with 45. Under an hour gives minutes, and one to under four
        // hours gives fixed strings, so 90 minutes gives one_hour_ago. A negative elapsed time,
        // meaning a future time, falls through to the day comparison.
        long elapsed = App2.getTimeSource().getCurrentTime() - millis;
        if (0L <= elapsed && elapsed < 60000L) {
            int seconds = (int) (elapsed / 1000);
            if (seconds < 10) {
                result = App2.getApp().getString(R.string.now);
                Intrinsics.checkNotNullExpressionValue(result, "app().getString(R.string.now)");

            } else {
                result = App2.getApp().getResources().getQuantityString(R.plurals.time_ago_s, seconds, seconds);
                Intrinsics.checkNotNullExpressionValue(result, "app().resources.getQuant…_ago_s, seconds, seconds)");
            }
            return result;

        } else if (elapsed < 3600000L && 60000L <= elapsed) {
            int minutes = (int) (elapsed / 60 / 1000);
            result = App2.getApp().getResources().getQuantityString(R.plurals.time_ago_m, minutes, minutes);
            Intrinsics.checkNotNullExpressionValue(result, "app().resources.getQuant…_ago_m, minutes, minutes)");
            return result;

        } else if (elapsed < 14400000L && 3600000L <= elapsed) {
            int hours = (int) (elapsed / 1000 / 60 / 60);
            if (hours == 1) {
                result = App2.getApp().getString(R.string.one_hour_ago);
                Intrinsics.checkNotNullExpressionValue(result, "app().getString(R.string.one_hour_ago)");
                return result;

            } else if (hours == 2) {
                result = App2.getApp().getString(R.string.two_hours_ago);
                Intrinsics.checkNotNullExpressionValue(result, "app().getString(R.string.two_hours_ago)");
                return result;

            } else if (hours == 3) {
                result = App2.getApp().getString(R.string.three_hours_ago);
                Intrinsics.checkNotNullExpressionValue(result, "app().getString(R.string.three_hours_ago)");
                return result;
            }
        }

        // Days are counted against the same player time used for elapsed.
        Calendar now = Calendar.getInstance();
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(millis);
        now.setTimeInMillis(millis + elapsed);
        Intrinsics.checkNotNullExpressionValue(now, "now");
        clearTime(now);
        Intrinsics.checkNotNullExpressionValue(date, "date");
        clearTime(date);
        // Difference between the two midnights: -1 and 0 show the time as H:mm inside yesterday_at
        // or today_at, while other values show the full date, with the year only when it differs
        // from the current year.
        int days = (int) ((date.getTimeInMillis() - now.getTimeInMillis()) / 86400000);

        if (days == -1) {
            StringCompanionObject stringFormatter = StringCompanionObject.INSTANCE;
            result = App2.getApp().getString(R.string.yesterday_at);
            Intrinsics.checkNotNullExpressionValue(result, "app().getString(R.string.yesterday_at)");
            Object[] formatArgs = new Object[]{timeFormat.format(new Date(millis))};
            String format = String.format(result, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            return format;

        } else if (days == 0) {
            StringCompanionObject stringFormatter2 = StringCompanionObject.INSTANCE;
            result = App2.getApp().getString(R.string.today_at);
            Intrinsics.checkNotNullExpressionValue(result, "app().getString(R.string.today_at)");
            Object[] formatArgs = new Object[]{timeFormat.format(new Date(millis))};
            String format2 = String.format(result, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
            return format2;

        } else {
            String message;
            if (now.get(Calendar.YEAR) == date.get(Calendar.YEAR)) {
                result = dayMonthAtTimeFormat.format(new Date(millis));
                message = "dateTimeAtFormat.format(Date(millis))";

            } else {
                result = dayMonthYearAtTimeFormat.format(new Date(millis));
                message = "dateTimeAtFormatWithYear.format(Date(millis))";
            }

            Intrinsics.checkNotNullExpressionValue(result, message);
            return result;
        }
    }

    /**
     * The caption and date are joined with no separator, so any spacing must come from the caption
     * resource.
     */
    public final String formatPlaylistUpdate(long millis) {
        String str = App2.getApp().getString(R.string.playlist_update_caption);
        Intrinsics.checkNotNullExpressionValue(str, "app().getString(R.string.playlist_update_caption)");
        return str + playlistUpdateFormat.format(new Date(millis));
    }

    /**
     * Seconds are truncated first, then minutes are rounded to the nearest. For example, 5430000
     * ms is 5430 s, or 90.5 minutes, which rounds to 91 and is shown through duration_exact_long
     * as 1 hour and 31 minutes.
     */
    public final CharSequence formatExactDuration(long millis) {
        String result;
        int totalMinutes = kotlin.math.MathKt.roundToInt(((float) (millis / 1000)) / 60.0f);
        int minutes = totalMinutes % 60;
        int hours = totalMinutes / 60;

        if (hours > 0) {
            result = App2.getApp().getString(R.string.duration_exact_long, String.valueOf(hours), String.valueOf(minutes));
        } else {
            result = App2.getApp().getString(R.string.duration_exact_short, String.valueOf(minutes));
        }
        Intrinsics.checkNotNullExpressionValue(result, "{\n            app().getS…tes.toString())\n        }");

        return result;
    }

    /**
     * Zero means no date and gives an empty string instead of the epoch date.
     */
    public final String formatExpiryDate(long time) {
        if (time == 0) {
            return "";
        }

        String str = expiryDateFormat.format(new Date(time));
        Intrinsics.checkNotNullExpressionValue(str, "subscriptionExpiryDateFormat.format(Date(time))");
        return str;
    }

    /**
     * Gives two lowercase hex characters per byte, high nibble first. Masking with 255 turns
     * negative bytes into 0 to 255, so byte -1 becomes ff.
     */
    public final String bytesToHex(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "a");
        char[] chars = new char[(bytes.length * 2)];

        for (int i = 0; i < bytes.length; i++) {
            int value = bytes[i] & 255;
            int index = i * 2;
            chars[index] = HEX_DIGITS[value >> 4];
            chars[index + 1] = HEX_DIGITS[value & 15];
        }
        return new String(chars);
    }

    /**
     * A null or empty list gives an empty string. Entries that TagNameFunction maps to null are
     * dropped before the rest are joined with the separator resource.
     */
    public final String joinTagNames(List<? extends MusicTag> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        String separator = App2.getApp().getString(R.string.thick_separator_with_spaces);
        Intrinsics.checkNotNullExpressionValue(separator, "app().getString(R.string…ck_separator_with_spaces)");
        return SequenceUtilsKt2.filterNotNull(SequenceUtilsKt2.mapList(list, TagNameFunction.INSTANCE)).joinToString(separator);
    }

    /**
     * Only a lowercase first character is title-cased in the given locale, so abc gives Abc. Other
     * first characters and the empty string come back unchanged.
     */
    public final String capitalize(String text, Locale locale) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Intrinsics.checkNotNullParameter(locale, "locale");
        String result;

        if ((text.length() > 0)) {
            char first = text.charAt(0);
            StringBuilder builder = new StringBuilder().append(Character.isLowerCase(first) ? String.valueOf(kotlin.text.CharsKt.titlecase(first, locale)) : String.valueOf(first));
            result = text.substring(1);
            Intrinsics.checkNotNullExpressionValue(result, "this as java.lang.String).substring(startIndex)");
            result = builder.append(result).toString();

        } else {
            result = text;
        }

        return result;
    }

    /**
     * Only the current number, the part before " / ", is colored; for example, 3 and 10 give "3 /
     * 10" with the 3 colored.
     */
    public final Spannable formatColoredRatio(int current, int total, int color) {
        String currentText = String.valueOf(current);
        String totalText = String.valueOf(total);
        SpannableString spannableString = new SpannableString(currentText + " / " + totalText);
        spannableString.setSpan(new ForegroundColorSpan(color), 0, currentText.length(), 33);
        return spannableString;
    }

    /**
     * Formats all eight hex digits and drops the first two, which hold alpha, giving #rrggbb. For
     * example, 0xFF336699 gives #336699.
     */
    public final String colorToHex(int color) {
        String hexString = String.format(Locale.ROOT, "%08x", color);
        Intrinsics.checkNotNullExpressionValue(hexString, "toHexString(color)");
        String substring = hexString.substring(2, 8);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
        return '#' + substring;
    }

    /**
     * Either name may be empty. Both empty gives an empty string, one empty gives the other alone,
     * and when both are present they are joined with one space.
     */
    public final String joinNames(String firstName, String lastName) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");

        if (TextUtils.isEmpty(firstName)) {
            return TextUtils.isEmpty(lastName) ? "" : lastName;
        }

        return !TextUtils.isEmpty(lastName) ? firstName + ' ' + lastName : firstName;
    }
}
