/*
 * Holds two constants set once at class load: a set of one opaque string and a VersionNumber
 * parsed from "45".
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class Constants2 {
    public static final Set<String> keySet;
    public static final VersionNumber defaultKey;

    public Constants2() {
    }

    static {
        // Collections.singleton gives an immutable one-element set.
        Set<String> singleton = Collections.singleton("7fmduHKTdHHrlMvldlEqAIlSfii1tl35bxj1OXN5Ve8c4lU6URVu4xtSHc3BVZxS6WWJnxMDhIfQN0N0K2NDJg==");
        VersionNumber parse = VersionNumber.parse("45");
        keySet = singleton;
        defaultKey = parse;
    }
}
