package unnamed;

import android.content.res.Resources;

import java.text.DateFormat;
import java.util.Date;

/** Stand-in of the VK SDK's time formatter, which the tree lacks: a time in seconds as the device's date and time. */
public final class TimeFormatter {
    public static final TimeFormatter INSTANCE = new TimeFormatter();

    private TimeFormatter() {
    }

    /** Kotlin's default-arguments form; the resources and the flag only choose the SDK's wording, which is not kept. */
    public static String formatTime(TimeFormatter formatter, int seconds, Resources resources, boolean flag, int mask, Object marker) {
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(seconds * 1000L));
    }
}
