/*
 * Shows a date heading in a list. It reads "today" or "yesterday" for those two days and a
 * formatted date for any other day. DateDividerData carries a non-null Date and points to the
 * shared Factory, which inflates item_date_divider into a DateDividerViewHolder. Each holder keeps
 * one formatter and two Calendar objects and resets them on every bind, so binding creates no new
 * calendars.
 */
package ru.pelraro.moosic.ui.base.musiclist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.uma.musicvl.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.BaseViewHolder4;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemDateDividerBinding;
import unnamed.TappableItem;
import unnamed.ViewHolderFactory;

public final class DateDividerItem {

    public static final class DateDividerViewHolder extends BaseViewHolder4 {
        private final ItemDateDividerBinding binding;

        /**
         * The pattern gives a two-digit day, the full month name and the full weekday name,
         * written in the Russian language set by the locale.
         */
        private final SimpleDateFormat dateFormat;

        private final Calendar todayCalendar;

        /**
         * Reset to the item's date at the start of each bind.
         */
        private final Calendar dateCalendar;

        public DateDividerViewHolder(ItemDateDividerBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
            this.binding = binding;
            dateFormat = new SimpleDateFormat("dd MMMM, EEEE", new Locale("RU"));
            // todayCalendar is reset to the current time on every bind.
            todayCalendar = Calendar.getInstance();
            dateCalendar = Calendar.getInstance();
        }

        @Override
        public void bind2(Object data, int i) {
            Intrinsics.checkNotNullParameter(data, "data");
            super.bind2(data, i);
            // The cast has no type check, so a different item type throws ClassCastException here.
            DateDividerData item = (DateDividerData) data;

            dateCalendar.setTime(item.getDate());
            todayCalendar.setTimeInMillis(System.currentTimeMillis());
            // Year and day-of-year are compared, first with today and then with the day before.
            boolean today = isSameDay(todayCalendar, dateCalendar);
            // Calendar.add carries the change into the year. On January 1, the day before is
            // December 31 of the previous year, and isSameDay still compares it correctly.
            todayCalendar.add(Calendar.DAY_OF_YEAR, -1);
            boolean yesterday = isSameDay(todayCalendar, dateCalendar);

            // The same day as today shows "today" and the day before shows "yesterday". Any other
            // date shows the formatted date.
            binding.text.setText(today ? itemView.getResources().getString(R.string.today) :
                    yesterday ? itemView.getResources().getString(R.string.yesterday) :
                            dateFormat.format(item.getDate()));
        }

        /**
         * Returns true only when both the year and the day-of-year are equal, so the same day of
         * the year in another year does not match. Both calendars use the default time zone from
         * Calendar.getInstance.
         */
        private static boolean isSameDay(Calendar a, Calendar b) {
            return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                    && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
        }
    }

    public static final class DateDividerData extends TappableItem {

        /**
         * Never null: the constructor rejects a null date.
         */
        private final Date date;

        public DateDividerData(Date date) {
            super(companion.getFactory(), null, 2, null);
            Intrinsics.checkNotNullParameter(date, "date");
            this.date = date;
        }

        public final Date getDate() {
            return this.date;
        }
    }

    public static final class Factory extends ViewHolderFactory {
        public Factory() {
            super(R.layout.item_date_divider);
        }

        @Override
        public BaseViewHolder4 createViewHolder(
                LayoutInflater inflater,
                ViewGroup parent,
                DataSourceCallback callback
        ) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callback, "callback");

            ItemDateDividerBinding binding = ItemDateDividerBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
            return new DateDividerViewHolder(binding);
        }
    }

    private static final Factory factory = new Factory();

    public static final Companion companion = new Companion(null);

    public static final Factory accessFactory() {
        return factory;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Factory getFactory() {
            return DateDividerItem.accessFactory();
        }
    }
}
