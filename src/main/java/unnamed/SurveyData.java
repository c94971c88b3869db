/*
 * Immutable value holding an optional Boolean match and an optional script string, with equals,
 * hashCode and toString over both fields; only script has a getter.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SurveyData {
    private final Boolean match;
    private final String script;

    public SurveyData() {
        this(null, null, 3, null);
    }

    public SurveyData(Boolean bool, String str) {
        this.match = bool;
        this.script = str;
    }

    /**
     * Kotlin default-argument form: bit 1 of i replaces bool with null and bit 2 replaces str. The
     * no-argument constructor passes 3, so both fields are null; i = 2 keeps bool and drops str.
     */
    public SurveyData(Boolean bool, String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : bool, (i & 2) != 0 ? null : str);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SurveyData)) {
            return false;
        }
        SurveyData surveyData = (SurveyData) obj;
        if (!Intrinsics.areEqual(this.match, surveyData.match)) {
            return false;
        }
        return Intrinsics.areEqual(this.script, surveyData.script);
    }

    @Override
    public int hashCode() {
        Boolean bool = this.match;
        // Null fields count as 0, so the hash is 31 times the match hash plus the script hash.
        int hashCode = (bool == null ? 0 : bool.hashCode()) * 31;
        String str = this.script;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    public final String getScript() {
        return this.script;
    }

    @Override
    public String toString() {
        return "SurveyData(match=" + this.match + ", script=" + this.script + ')';
    }
}
