/*
 * Stores a possibly partial birthday as three nullable Integers for day, month and year. Instances
 * come from JSON, where absent parts stay null, or from the stream Serializer. The Serializer
 * factory reads the three values back in the order serializeTo writes them. Equality and hashing
 * cover all three parts, including null parts.
 */
package com.vk.superapp.core.api.models;

import com.vk.core.serialize.Serializer;

import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SignUpIncompleteBirthday extends Serializer.StreamParcelableAdapter {
    public static final Companion Companion = new Companion(null);
    public static final Serializer.Creator<SignUpIncompleteBirthday> CREATOR = new Serializer.Creator() {
        @Override
        public Serializer.StreamParcelable[] newArray(int size) {
            return new SignUpIncompleteBirthday[size];
        }

        @Override
        public Serializer.StreamParcelable create(Serializer s) {
            Intrinsics.checkNotNullParameter(s, "s");
            // Java evaluates arguments left to right, so the three reads map to day, month and
            // year, matching serializeTo.
            return new SignUpIncompleteBirthday(s.readInteger(), s.readInteger(), s.readInteger());
        }
    };
    private final Integer day;
    private final Integer month;
    private final Integer year;

    public SignUpIncompleteBirthday() {
        // Mask 7 nulls all three parts, giving a birthday with nothing known.
        this(null, null, null, 7, null);
    }

    public SignUpIncompleteBirthday(Integer integer, Integer integer2, Integer integer3) {
        super();
        this.day = integer;
        this.month = integer2;
        this.year = integer3;
    }

    public SignUpIncompleteBirthday(Integer integer, Integer integer2, Integer integer3, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : integer, (i & 2) != 0 ? null : integer2, (i & 4) != 0 ? null : integer3);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignUpIncompleteBirthday)) {
            return false;
        }
        SignUpIncompleteBirthday birthday = (SignUpIncompleteBirthday) other;
        if (!Intrinsics.areEqual(this.day, birthday.day)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.month, birthday.month)) {
            return false;
        }
        return Intrinsics.areEqual(this.year, birthday.year);
    }

    @Override
    public int hashCode() {
        Integer day = this.day;
        // Null parts hash as 0. Example: day 5, month null, year null gives (5*31 + 0)*31 + 0 =
        // 4805.
        int n = (day == null ? 0 : day.hashCode()) * 31;
        Integer month = this.month;
        int n2 = (n + (month == null ? 0 : month.hashCode())) * 31;
        Integer year = this.year;
        return n2 + (year != null ? year.hashCode() : 0);
    }

    @Override
    public void serializeTo(Serializer s) {
        Intrinsics.checkNotNullParameter(s, "s");
        s.writeInteger(this.day);
        s.writeInteger(this.month);
        s.writeInteger(this.year);
    }

    public final Integer getDay() {
        return this.day;
    }

    public final Integer getYear() {
        return this.year;
    }

    public final Integer getMonth() {
        return this.month;
    }

    @Override
    public String toString() {
        return "SignUpIncompleteBirthday(day=" + this.day + ", month=" + this.month + ", year=" + this.year + ")";
    }

    public static final class Companion {
        private Companion() {
            super();
        }

        // A value of -1 means the field is absent and becomes null.
        public final SignUpIncompleteBirthday fromJson(JSONObject json) {
            Intrinsics.checkNotNullParameter(json, "json");
            // optInt falls back to -1 only for a missing or non-numeric value, so an explicit -1
            // in the JSON is also turned into null. Example: {"day":5,"year":1990} gives day 5,
            // month null and year 1990.
            Integer day = json.optInt("day", -1);
            if (day == -1) {
                day = null;
            }
            Integer month = json.optInt("month", -1);
            if (month == -1) {
                month = null;
            }
            Integer year = json.optInt("year", -1);
            if (year == -1) {
                year = null;
            }
            return new SignUpIncompleteBirthday(day, month, year);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
