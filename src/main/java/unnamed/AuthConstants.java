/*
 * Holds two shared constants: a one-element set of known hash strings and a parsed version limit.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class AuthConstants {

    public static final Set<String> KNOWN_HASHES = Collections.singleton(
            "2gCe6pR_AO_Q2Vu8Iep-4AsiKNnUHQxu0FaDHO_qa178GByKybdT_BuE8_dYk99G5Uvx_gdONXAOO2EaXidpVQ=="
    );

    public static final VersionNumber VERSION_LIMIT = VersionNumber.parse("57");
}
