/*
 * A one-argument predicate over a single entry of the server's comma-separated GC version list.
 * applySystemSettings passes it to firstOrNull, so the first entry that returns true turns GC on.
 * Each bound is trimmed and parsed as an int, so a non-numeric bound throws NumberFormatException,
 * which that caller catches and reports.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.List;

// Matches a "from-to" build range (or a single build) against build 10315.
final class GcVersionMatcher extends Lambda<Boolean> implements Function1<String, Boolean> {
    public static final GcVersionMatcher INSTANCE = new GcVersionMatcher();

    GcVersionMatcher() {
        super(1);
    }

    @Override
    public final Boolean invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "it");
        // The split on '-' has no limit, so "a-b-c" yields three parts, of which only the first
        // two are read.
        List splitByChars$default = StringsKt.split(str, new char[]{'-'}, false, 0);
        if (splitByChars$default.isEmpty()) {
            return false;
        }
        int parseInt = Integer.parseInt(StringsKt.trim((String) splitByChars$default.get(0)).toString());
        // A lower bound above 10315 rejects at once; for example "10400-10500" returns false
        // without reading the upper bound.
        if (10315 < parseInt) {
            return false;
        }
        // A value with no '-' must equal 10315 exactly: "10315" returns true, while "10300"
        // returns false.
        if (splitByChars$default.size() == 1) {
            return Boolean.valueOf(10315 == parseInt);
        }
        String obj = StringsKt.trim((String) splitByChars$default.get(1)).toString();
        // An empty upper bound leaves the range open, so "10300-" is true; otherwise the upper
        // bound is inclusive, so "10300-10315" is true and "10300-10314" false.
        return Boolean.valueOf(10315 <= ((obj.length() == 0 ? 1 : 0) != 0 ? 10315 : Integer.parseInt(obj)));
    }
}
