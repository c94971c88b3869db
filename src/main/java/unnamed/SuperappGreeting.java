/*
 * Greeting payload that holds an optional track code. The code is kept as a plain string and also
 * loaded into a Tokens object, which is the only field Gson writes as track_code. Equality,
 * hashing and toString use the string alone.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SuperappGreeting {
    @SerializedName("track_code")
    private final Tokens trackCodeBuilder;
    /**
     * transient keeps this out of Gson output, so only the Tokens field is serialized.
     */
    private final transient String trackCode;

    public SuperappGreeting() {
        // Passes mask 1, which selects the default, so the track code is null.
        this(null, 1, null);
    }

    public SuperappGreeting(String str) {
        this.trackCode = str;
        Tokens tokens = new Tokens(ListUtils2.createList(256));
        this.trackCodeBuilder = tokens;
        // The string is also pushed into the Tokens object, so both fields start from the same
        // value.
        tokens.trySetValue(str);
    }

    public SuperappGreeting(String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 0 of the mask set means "use the default", which replaces str with null.
        this((i & 1) != 0 ? null : str);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuperappGreeting)) {
            return false;
        }
        return Intrinsics.areEqual(this.trackCode, ((SuperappGreeting) obj).trackCode);
    }

    @Override
    public int hashCode() {
        String str = this.trackCode;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public String toString() {
        return "SuperappGreeting(trackCode=" + ((Object) this.trackCode) + ')';
    }
}
