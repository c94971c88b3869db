package unnamed;

/**
 * Constants for resolving a conflicting write. IGNORE_OR_FAIL_IF_DEBUG's text always matches
 * IGNORE's.
 */
public enum ConflictResolution {
    ROLLBACK,

    ABORT,

    FAIL,

    IGNORE,

    REPLACE,

    // Reported under the same name as IGNORE
    IGNORE_OR_FAIL_IF_DEBUG {
        @Override
        public String toString() {
            return IGNORE.toString();
        }
    }
}
