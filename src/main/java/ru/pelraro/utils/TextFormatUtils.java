/*
 * Turns timestamps, durations, tags, names, colours and HTML into display text, reading most
 * wording from App2 string resources. Date formatters are built once in the static initializer
 * from resources and the default locale. formatRelativeTime and formatUpdatedDate compare calendar
 * days after clearTime moves both dates to midnight. toLinkedText parses HTML, then either strips
 * every link or adds web-URL links and swaps every URLSpan for the underline-free
 * URLSpanNoUnderline.
 */
package ru.pelraro.utils;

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

import unnamed.App2;
import kotlin.collections.CollectionsKt;
import androidx.core.text.HtmlCompat;

public final class TextFormatUtils {
    public static final TextFormatUtils INSTANCE = new TextFormatUtils();

    /**
     * Indexed by a nibble value from 0 to 15 in bytesToHex.
     */
    private static final char[] HEX_DIGITS = new char[]{
        '0', '1', '2', '3',
        '4', '5', '6', '7',
        '8', '9', 'a', 'b',
        'c', 'd', 'e', 'f'};

    private static final SimpleDateFormat playlistUpdateTimeFormat;
    private static final SimpleDateFormat expiryDateFormat;
    private static final SimpleDateFormat timeFormat;
    /**
     * Localized word placed between the date and the time in the two date-time patterns.
     */
    private static final String atText;
    private static final SimpleDateFormat dateTimeAtFormat;
    private static final SimpleDateFormat dateFormat;
    private static final SimpleDateFormat dateTimeAtYearFormat;

    private TextFormatUtils() {
    }

    static {
        // The formatters are built once, when the class loads, so App2.getApp() must already be
        // usable at that point.
        playlistUpdateTimeFormat = new SimpleDateFormat(App2.getApp().getString(R.string.playlist_update_time_format), Locale.getDefault());
        expiryDateFormat = new SimpleDateFormat(App2.getApp().getString(R.string.expiry_date_format), Locale.getDefault());
        timeFormat = new SimpleDateFormat("H:mm", Locale.getDefault());
        String lcat = App2.getApp().getString(R.string.at);
        atText = lcat;
        dateTimeAtFormat = new SimpleDateFormat("d MMMM " + atText + " H:mm", Locale.getDefault());
        dateFormat = new SimpleDateFormat("dd.MM", Locale.getDefault());
        dateTimeAtYearFormat = new SimpleDateFormat("d MMMM yyyy " + atText + " H:mm", Locale.getDefault());
    }

    public final String formatPlaylistUpdate(long time) {
        String updated = App2.getApp().getString(R.string.playlist_update_caption);
        // The caption and the formatted time are joined with no separator.
        return updated + playlistUpdateTimeFormat.format(new Date(time));
    }

    public final String formatTags(List<? extends MusicTag> tags) {
        boolean isEmpty = tags == null ? true : tags.isEmpty();
        // Null or empty lists give "". Otherwise names are joined with " • " (char 8226 is the
        // bullet), with empty prefix and suffix; limit -1 means no limit, so "..." never appears.
        // Tags Rock and Pop give "Rock • Pop".
        return isEmpty ? "" :
        CollectionsKt.joinToString(tags, " " + (char) 8226 + " ", "", "", -1, "...", TagNameExtractor.INSTANCE);
    }

    /**
     * Kotlin default-argument bridge: mask bit 4 stands for the third parameter, so when set, add
     * takes its default of false; the last Object is not read.
     */
    public static CharSequence
    addExplicitBadge$default(TextFormatUtils textFormatUtils, CharSequence charSequence, boolean enab, boolean add, int n, Object object) {
        if ((n & 4) != 0) {
            add = false;
        }
        return textFormatUtils.addExplicitBadge(charSequence, enab, add);
    }

    public final CharSequence
    addExplicitBadge(CharSequence seq, boolean mode, boolean add) {
        CharSequence str;
        if (seq == null) {
            str = null;
        } else if (mode) {
            // U+1F134 (squared latin capital letter E) marks explicit content
            if (add) {
                str = TextUtils.concat(seq, " ", "\uD83C\uDD34");
            } else {
                str = TextUtils.concat("\uD83C\uDD34", " ", seq);
            }
        } else {
            str = seq;
        }
        return str;
    }

    public final String formatExpiryDate(long time) {
        // Zero is treated as no date and gives an empty string.
        return time == 0 ? "" : expiryDateFormat.format(new Date(time));
    }

    /**
     * "Ann" and "Lee" give "Ann Lee", and a single non-empty part is returned alone.
     */
    public final String joinFullName(String firstName, String lastName) {
        boolean firstEmpty = TextUtils.isEmpty(firstName);
        if (firstEmpty) {
            return TextUtils.isEmpty(lastName) ? "" : lastName;
        }
        return !TextUtils.isEmpty(lastName) ? (firstName + " " + lastName) : firstName;
    }

    public final void linkifyUrls(Spannable spannable) {
        Matcher matcher = Patterns.WEB_URL.matcher(spannable);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            URLSpan span = new URLSpan(matcher.group(0));
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the matched text itself becomes the
            // link target.
            spannable.setSpan(span, start, end, 33);
        }
    }

    public final CharSequence formatDuration(long time) {
        // Whole seconds are rounded to minutes, which then carry into hours. 3,725,000 ms gives
        // 1 hour 2 minutes, and 7,180,000 ms gives 2 hours 0 minutes.
        int totalMinutes = Math.round((float) (time / 1000) / 60);
        int minutes = totalMinutes % 60;
        int hours = totalMinutes / 60;
        // Under an hour only minutes are shown, so 1,800,000 ms uses the short resource with 30.
        String formatted = (hours > 0)
            ? App2.getApp().getString(R.string.duration_exact_long, String.valueOf(hours), String.valueOf(minutes))
            : App2.getApp().getString(R.string.duration_exact_short, String.valueOf(minutes));
        return formatted;
    }

    /**
     * Negative times show "00:00". Hours appear only when nonzero and unpadded, while minutes and
     * seconds are two digits: 3,725,000 ms gives "1:02:05", and 65,000 ms gives "01:05".
     */
    public final CharSequence formatTrackTime(long time) {
        if (time < 0) {
            return "00:00";
        }

        int seconds = (int) (time / 1000) % 60;
        int minutes = (int) (time / 60 / 1000) % 60;
        int hours = (int) (time / 60 / 60 / 1000);

        StringBuilder sb = new StringBuilder(8);
        if (hours > 0) {
            sb.append(hours);
            sb.append(':');
        }
        if (minutes < 10) {
            sb.append('0');
        }
        sb.append(minutes);
        sb.append(':');
        if (seconds < 10) {
            sb.append('0');
        }
        sb.append(seconds);

        return sb.toString();
    }

    /**
     * Kotlin default-argument bridge: mask bit 2 stands for linkify, which defaults to false.
     */
    public static Spanned toLinkedText$default(TextFormatUtils textFormatUtils, String text, boolean linkify, int n, Object object) {
        if ((n & 2) != 0) {
            linkify = false;
        }
        return textFormatUtils.toLinkedText(text, linkify);
    }

    public final Spanned toLinkedText(String text, boolean linkify) {
        if (text == null) {
            text = "";
        }
        // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY; the copy into a SpannableString makes spans
        // removable and addable.
        Spannable result = new SpannableString(HtmlCompat.fromHtml(text, 0));
        if (linkify) {
            // Linkifying comes first, so links found in plain text are also swapped for
            // underline-free spans.
            linkifyUrls(result);
            replaceUrlSpans(result);
        } else {
            // Without linkify, every URLSpan, including those from HTML anchors, is removed and
            // the text is left unlinked.
            Object[] arr = (Object[])result.getSpans(0, result.length(), URLSpan.class);
            for (Object span : arr) {
                result.removeSpan(span);
            }
        }
        return (Spanned) result;
    }

    private final void replaceUrlSpans(Spannable spannable) {
        URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        if (spans != null) {
            for (URLSpan span : spans) {
                int start = spannable.getSpanStart(span);
                int end = spannable.getSpanEnd(span);
                spannable.removeSpan(span);
                // The new span covers the same range as the removed one.
                spannable.setSpan(new URLSpanNoUnderline(span.getURL()), start, end, 0);
            }
        }
    }

    /**
     * Bands by age: under 10 s gives "now", 10–59 s counts seconds, 1–59 min counts minutes, and
     * 1–3 h uses fixed strings. Older or future times fall through to a calendar-day comparison. A
     * diff of 90,000 ms gives 1 minute.
     */
    public final String formatRelativeTime(long millis) {
        long diff = App2.getTimeSource().now() - millis;
        if (0 <= diff && diff < 60000) {
            int seconds = (int) (diff / 1000);
            if (seconds < 10) {
                return App2.getApp().getString(R.string.now);
            }
            return App2.getApp().getResources().getQuantityString(R.plurals.time_ago_s, seconds, seconds);
        }
        if (diff < 3600000 && 60000 <= diff) {
            int minutes = (int) (diff / 60 / 1000);
            return App2.getApp().getResources().getQuantityString(R.plurals.time_ago_m, minutes, minutes);
        }
        if (diff < 14400000 && 3600000 <= diff) {
            int hours = (int) ((diff / 1000) / 60 / 60);
            switch (hours) {
                case 1:
                    return App2.getApp().getString(R.string.one_hour_ago);
                case 2:
                    return App2.getApp().getString(R.string.two_hours_ago);
                case 3:
                    return App2.getApp().getString(R.string.three_hours_ago);
            }
        }
        Calendar nowCal = Calendar.getInstance();
        Calendar someDate = Calendar.getInstance();
        someDate.setTimeInMillis(millis);
        // millis + diff equals the now value read above, so both comparisons use a single clock
        // reading.
        nowCal.setTimeInMillis(millis + diff);
        this.clearTime(nowCal);
        this.clearTime(someDate);
        // Negative for past days: -1 is yesterday and 0 is today, after both dates were moved to
        // midnight.
        int daysAgo = (int) ((someDate.getTimeInMillis() - nowCal.getTimeInMillis()) / 86400000);
        switch (daysAgo) {
            case -1:
                String yesterdayTime = App2.getApp().getString(R.string.yesterdayAt);
                return String.format(yesterdayTime, Arrays.copyOf(new Object[]{timeFormat.format(new Date(millis))}, 1));
            case 0:
                String todayTime = App2.getApp().getString(R.string.todayAt);
                return String.format(todayTime, Arrays.copyOf(new Object[]{timeFormat.format(new Date(millis))}, 1));
            default:
                // Field 1 is Calendar.YEAR; the year is printed only when it differs from the
                // current one.
                boolean currentYear = nowCal.get(1) == someDate.get(1);
                return currentYear ? dateTimeAtFormat.format(new Date(millis)) :
                                     dateTimeAtYearFormat.format(new Date(millis));
        }
    }

    /**
     * Fields 9, 11, 12, 13 and 14 are AM_PM, HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so the
     * calendar lands on midnight of its day.
     */
    private final void clearTime(Calendar calendar) {
        calendar.set(9, 0);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
    }

    public final String bytesToHex(byte[] a) {
        char[] chars = new char[a.length * 2];
        int n = a.length;
        for (int i = 0; i < n; ++i) {
            byte value = a[i];
            int pos = i * 2;
            // The mask keeps negative bytes in range: 0xA0 (-96) shifted gives -6, and & 15 gives
            // 10, so 'a'. Bytes 0x0F and 0xA0 give "0fa0".
            chars[pos] = HEX_DIGITS[value >> 4 & 15];
            chars[pos + 1] = HEX_DIGITS[value & 15];
        }
        return new String(chars);
    }

    /**
     * Colours only the current number, so 3 and 10 give "3 / 10" with "3" coloured; flag 33 is
     * SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public final Spannable formatCountWithColor(int current, int total, int colorNow) {
        String currentStr = String.valueOf(current);
        String totalStr = String.valueOf(total);
        SpannableString result = new SpannableString(currentStr + " / " + totalStr);
        ForegroundColorSpan span = new ForegroundColorSpan(colorNow);
        result.setSpan(span, 0, currentStr.length(), 33);
        return result;
    }

    public final String colorToHex(int color) {
        // Padded to eight hex digits, so a low alpha keeps the colour digits in place. 0xFF336699
        // gives "#336699".
        String hexColor = String.format(Locale.ROOT, "%08x", color);
        // drop the alpha byte
        String result = hexColor.substring(2, 8);
        return "#" + result;
    }

    public final String formatUpdatedDate(long timestamp) {
        String r1;
        Calendar nowCal = Calendar.getInstance();
        Calendar someDate = Calendar.getInstance();
        someDate.setTimeInMillis(timestamp);
        nowCal.setTimeInMillis(App2.getTimeSource().now());
        this.clearTime(nowCal);
        this.clearTime(someDate);
        long between = someDate.getTimeInMillis() - nowCal.getTimeInMillis();
        // Today gives 0 and yesterday gives -1; any other day, future days included, uses the
        // dd.MM date.
        int daysAgo = (int) (between / 86400000);
        switch (daysAgo) {
            case -1: {
                r1 = App2.getApp().getString(R.string.updatedYesterday);
                break;
            }
            case 0: {
                r1 = App2.getApp().getString(R.string.updatedToday);
                break;
            }
            default: {
                String updatedTime = App2.getApp().getString(R.string.updatedWithDate);
                r1 = String.format(updatedTime, Arrays.copyOf(new Object[]{dateFormat.format(new Date(timestamp))}, 1));
            }
        }
        return r1;
    }

    /**
     * Keeps URLSpan click handling but draws without an underline.
     */
    public static final class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String stringURL) {
            super(stringURL);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super is called first, since it turns the underline on before it is cleared here.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }
}
