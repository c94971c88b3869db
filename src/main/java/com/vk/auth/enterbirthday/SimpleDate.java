/*
 * Stores a calendar date as three ints: day of month, a zero-based month as java.util.Calendar
 * uses it, and year. It converts the date to a Calendar, a Date, epoch milliseconds or seconds, or
 * a dotted text form. Every conversion goes through getCalendar, so all of them share its
 * time-of-day and leniency behaviour. The date is sent as an Android Parcelable whose three ints
 * are written and read in day, month, year order.
 */
package com.vk.auth.enterbirthday;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SimpleDate implements Parcelable {
    public static final Companion Companion = new Companion(null);
    public static final Creator<SimpleDate> CREATOR = new Creator<SimpleDate>() {
        @Override
        public SimpleDate createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "source");
            // Reads the three ints in the order writeToParcel writes them, which is also the
            // constructor's parameter order. Reordering either side silently swaps fields.
            return new SimpleDate(parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public SimpleDate[] newArray(int i) {
            return new SimpleDate[i];
        }
    };

    private final int year;

    private final int month;
    private final int dayOfMonth;

    public int describeContents() {
        return 0;
    }

    /**
     * Values are stored unchecked. The month must be zero-based (0 for January) for getCalendar
     * and formatDate to agree.
     */
    public SimpleDate(int dayOfMonth, int month, int year) {
        this.dayOfMonth = dayOfMonth;
        this.month = month;
        this.year = year;
    }

    public final int getDayOfMonth() {
        return this.dayOfMonth;
    }

    public final int getMonth() {
        return this.month;
    }

    public final int getYear() {
        return this.year;
    }

    public final Calendar getCalendar() {
        // getInstance starts at the current moment, and set(y, m, d) leaves hour, minute, second
        // and millisecond as they are. Two calls for the same date can therefore give different
        // millisecond values.
        Calendar instance = Calendar.getInstance();
        // The default Calendar is lenient, so out-of-range values roll over. For example, day 30,
        // month 1 (February), year 2021 becomes 2 March 2021.
        instance.set(this.year, this.month, this.dayOfMonth);
        Intrinsics.checkNotNullExpressionValue(instance, "calendar");
        return instance;
    }

    public final long getTimeInMillis() {
        return getCalendar().getTimeInMillis();
    }

    public final Date asDate() {
        return new Date(getTimeInMillis());
    }

    public final long getTimeInSeconds() {
        // Integer division drops the remainder, so 1999 ms gives 1 s.
        return getTimeInMillis() / 1000;
    }

    /** Formats as day.month.year with a 1-based month. */
    public final String formatDate() {
        return this.dayOfMonth + "." + (this.month + 1) + "." + this.year;
    }

    public SimpleDate(Calendar calendar) {
        // Calendar fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR, so the month stays
        // zero-based exactly as getCalendar expects.
        this(calendar.get(5), calendar.get(2), calendar.get(1));
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeInt(this.dayOfMonth);
        parcel.writeInt(this.month);
        parcel.writeInt(this.year);
    }

    public String toString() {
        return "SimpleDate(dayOfMonth=" + this.dayOfMonth + ", month=" + this.month + ", year=" + this.year + ")";
    }

    public int hashCode() {
        // Example: day 1, month 0, year 2000 gives (1*31 + 0)*31 + 2000 = 2961.
        return (((this.dayOfMonth * 31) + this.month) * 31) + this.year;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SimpleDate)) {
            return false;
        }
        SimpleDate simpleDate = (SimpleDate) obj;
        if (this.dayOfMonth != simpleDate.dayOfMonth) {
            return false;
        }
        if (this.month != simpleDate.month) {
            return false;
        }
        return this.year == simpleDate.year;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
