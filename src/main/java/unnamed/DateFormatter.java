/*
 * Formats a time given in seconds since the epoch as a localized date string built from string
 * resources: day of month, a month name from one of two string arrays, and sometimes the year. The
 * flags pick the template and the month-name array.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;

import java.util.Calendar;

public final class DateFormatter {
    public static final DateFormatter INSTANCE = new DateFormatter();
    
    private static final ThreadLocal<Calendar> calendar = new ThreadLocal<Calendar>() {
        @Override // java.lang.ThreadLocal
        protected Calendar initialValue() {
            Calendar instance = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
            return instance;
        }
    };
    
    private DateFormatter() {
    }
    
    private final String formatRelative(Context context, int seconds, boolean z, boolean z2) {
        String relativeDateString;
        // A fresh Calendar is used; the current year is read from it before its time is
        // overwritten below.
        Calendar calendar2 = Calendar.getInstance();
        int i = calendar2.get(1);
        Resources resources = context.getResources();
        // Multiplying by 1000L makes the product a long, so it cannot overflow int: 3,000,000 s
        // becomes 3,000,000,000 ms, which is above the int maximum.
        calendar2.setTimeInMillis(seconds * 1000L);
        // The template with the year is chosen when the date falls in a different year than now or
        // z2 is set; otherwise the day-and-month template is used.
        if (calendar2.get(1) != i || z2) {
            // With z false and z2 true the DIALOG_LAYOUT array is used, otherwise ITEM_LAYOUT;
            // Calendar fields 5, 2 and 1 are day of month, zero-based month and year, and min caps
            // the month index at 11.
            relativeDateString = resources.getString(StyleResources2.styleIdPrimary, Integer.valueOf(calendar2.get(5)), resources.getStringArray((!z && z2) ? LayoutIds2.DIALOG_LAYOUT : LayoutIds2.ITEM_LAYOUT)[Math.min(calendar2.get(2), 11)], Integer.valueOf(calendar2.get(1)));
        } else {
            // Same year: z true selects ITEM_LAYOUT and z false selects DIALOG_LAYOUT.
            relativeDateString = resources.getString(StyleResources2.styleIdSecondary, Integer.valueOf(calendar2.get(5)), resources.getStringArray(z ? LayoutIds2.ITEM_LAYOUT : LayoutIds2.DIALOG_LAYOUT)[Math.min(calendar2.get(2), 11)]);
        }
        return relativeDateString;
    }
    
    // always formats with the year included
    public final String format(Context context, int i, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter(context, "context");
        return formatRelative(context, i, z, true);
    }
}
