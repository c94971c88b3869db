package unnamed;
import com.google.gson.annotations.SerializedName;
import com.google.android.exoplayer2.source.dash.manifest.Period;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Salary range with optional bounds, currency and period. Every field may be null.
 */
public final class ClassifiedsWorkiSalary {

    @SerializedName("from")
    private final Integer from;

    @SerializedName("to")
    private final Integer to;

    @SerializedName("currency")
    private final SalaryCurrency currency;

    @SerializedName("period")
    private final Period period;

    /**
     * Salary payment period.
     */
    public static enum Period {
        @SerializedName("monthly")
        MONTHLY("monthly"),
        @SerializedName("daily")
        DAILY("daily"),
        @SerializedName("hourly")
        HOURLY("hourly");

        private final String value;

        Period(String str) {
            this.value = str;
        }

        public final String getValue() {
            return this.value;
        }
    }

    public ClassifiedsWorkiSalary() {
        // Mask 15 sets all four bits, so every field starts null.
        this(null, null, null, null, 15, null);
    }

    public ClassifiedsWorkiSalary(Integer num, Integer num2, SalaryCurrency currency, Period period) {
        this.from = num;
        this.to = num2;
        this.currency = currency;
        this.period = period;
    }

    public ClassifiedsWorkiSalary(Integer num, Integer num2, SalaryCurrency currency, Period period, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 nulls from, 2 nulls to, 4 nulls currency and 8 nulls period. A set bit ignores the
        // passed value.
        this((i & 1) != 0 ? null : num, (i & 2) != 0 ? null : num2, (i & 4) != 0 ? null : currency, (i & 8) != 0 ? null : period);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassifiedsWorkiSalary)) {
            return false;
        }
        ClassifiedsWorkiSalary classifiedsWorkiSalary = (ClassifiedsWorkiSalary) obj;
        // period is an enum compared by reference; the other fields use null-safe equals.
        return Intrinsics.areEqual(this.from, classifiedsWorkiSalary.from) && Intrinsics.areEqual(this.to, classifiedsWorkiSalary.to) && Intrinsics.areEqual(this.currency, classifiedsWorkiSalary.currency) && this.period == classifiedsWorkiSalary.period;
    }

    public int hashCode() {
        Integer num = this.from;
        int i = 0;
        // Folds from, to, currency and period in that order with multiplier 31 and null as 0.
        // Equal salaries must hash alike, so keep this in step with equals.
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        Integer num2 = this.to;
        int hashCode2 = (hashCode + (num2 == null ? 0 : num2.hashCode())) * 31;
        SalaryCurrency currency = this.currency;
        int hashCode3 = (hashCode2 + (currency == null ? 0 : currency.hashCode())) * 31;
        Period period = this.period;
        if (period != null) {
            i = period.hashCode();
        }
        return hashCode3 + i;
    }

    public String toString() {
        return "ClassifiedsWorkiSalary(from=" + this.from + ", to=" + this.to + ", currency=" + this.currency + ", period=" + this.period + ")";
    }
}
