/*
 * Masks sensitive substrings in text by running an ordered list of regex-and-replacement rules
 * over it. addRule appends a rule and returns the same instance for chaining. strip feeds each
 * rule the output of the previous one. The shared DEFAULT instance is built once in the static
 * initializer, with rules for sign and access_token values.
 */
package unnamed;
import kotlin.text.Regex;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class SensitiveDataStripper {
    public static final SensitiveDataStripper.Companion COMPANION = new SensitiveDataStripper.Companion((DefaultConstructorMarker)null);
    private static final SensitiveDataStripper DEFAULT;
    /**
     * Rules run in insertion order; duplicate rules are kept and applied again.
     */
    private final ArrayList<StripRule> rules = new ArrayList();

    public final SensitiveDataStripper addRule(Regex regex, String replacement) {
        Intrinsics.checkNotNullParameter(regex, "regex");
        Intrinsics.checkNotNullParameter(replacement, "replacement");
        // The replacement is escaped up front, so $ and backslash in it are literal text, not
        // group references.
        this.rules.add(new StripRule(regex, Regex.Companion.escapeReplacement(replacement)));
        return this;
    }

    /**
     * A null input stays null through every rule and comes back as an empty string; with no rules,
     * a non-null input is returned unchanged.
     */
    public final String strip(String input) {
        Iterator iterator = this.rules.iterator();

        while(iterator.hasNext()) {
            SensitiveDataStripper.StripRule rule = (SensitiveDataStripper.StripRule)iterator.next();
            if (input != null) {
                Regex regex = rule.getRegex();
                String replacement = rule.getReplacement();
                input = regex.replace(input, replacement);
            } else {
                input = null;
            }
        }

        if (input == null) {
            input = "";
        }

        return input;
    }

    public static final SensitiveDataStripper getDefault() {
        return DEFAULT;
    }

    static {
        // With these rules, "a?sign=ab-1&access_token=x.y&z=2" becomes
        // "a?[sign]&[access_token]&z=2", and a JSON pair "access_token":"x" becomes
        // [access_token], quotes included. The plain access_token rule misses the JSON form, since
        // there the name is followed by a quote, not =.
        DEFAULT = (new SensitiveDataStripper()).addRule(new Regex("sign=[0-9a-zA-Z\\-_]*"), "[sign]").addRule(new Regex("access_token=[a-zA-Z0-9._-]*"), "[access_token]").addRule(new Regex("\"access_token\":\"[a-zA-Z0-9._-]*\""), "[access_token]");
    }

    /**
     * Immutable pair of a compiled pattern and its already escaped replacement.
     */
    private static final class StripRule {
        private final Regex regex;
        private final String replacement;

        public StripRule(Regex regex, String replacement) {
            Intrinsics.checkNotNullParameter(regex, "regex");
            Intrinsics.checkNotNullParameter(replacement, "replacement");
            this.regex = regex;
            this.replacement = replacement;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SensitiveDataStripper.StripRule)) {
                return false;
            } else {
                SensitiveDataStripper.StripRule rule = (SensitiveDataStripper.StripRule)other;
                if (!Intrinsics.areEqual(this.regex, rule.regex)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.replacement, rule.replacement);
                }
            }
        }

        @Override
        public final int hashCode() {
            return this.regex.hashCode() * 31 + this.replacement.hashCode();
        }

        public final String getReplacement() {
            return this.replacement;
        }

        public final Regex getRegex() {
            return this.regex;
        }

        @Override
        public final String toString() {
            Regex regex = this.regex;
            String replacement = this.replacement;
            return "StripRule(regex=" + regex + ", replacement=" + replacement + ")";
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Delegates to the static accessor, returning the same shared instance.
         */
        public final SensitiveDataStripper getDefault() {
            return SensitiveDataStripper.getDefault();
        }
    }
}
