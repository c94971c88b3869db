package unnamed;
import com.google.android.exoplayer2.C;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Immutable holder of three values, any of which may be null. Equality, hash and text all cover
 * all three values.
 */
public final class Triple<A, B, C> implements Serializable {
    private final A first;
    private final B second;
    private final C third;

    public Triple(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final A getFirst() {
        return this.first;
    }

    public final B getSecond() {
        return this.second;
    }

    public final C getThird() {
        return this.third;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Triple)) {
            return false;
        }
        Triple that = (Triple) other;
        return Intrinsics.areEqual(this.first, that.first) && Intrinsics.areEqual(this.second, that.second) && Intrinsics.areEqual(this.third, that.third);
    }

    public int hashCode() {
        A a = this.first;
        int result = 0;
        // Nulls hash as 0. Parts hashing to 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        int hashCode = (a == null ? 0 : a.hashCode()) * 31;
        B b = this.second;
        int intValue = (hashCode + (b == null ? 0 : b.hashCode())) * 31;
        C c = this.third;
        if (c != null) {
            result = c.hashCode();
        }
        return intValue + result;
    }

    /**
     * Renders as "(first, second, third)".
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append('(');
        builder.append(this.first);
        builder.append(", ");
        builder.append(this.second);
        builder.append(", ");
        builder.append(this.third);
        builder.append(')');
        return builder.toString();
    }
}
