/*
 * Value tag wrapping a log level; equality, hash and string form all derive from that single
 * field.
 */
package unnamed;

public final class LogLevelRequestTag {
    private ExternalLogger.ExternalLogLevel level;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogLevelRequestTag)) {
            return false;
        }
        // Levels are compared with ==, so tags are equal only when they hold the same level
        // object.
        return this.level == ((LogLevelRequestTag) obj).level;
    }

    @Override
    public int hashCode() {
        return this.level.hashCode();
    }

    public final ExternalLogger.ExternalLogLevel getLevel() {
        return this.level;
    }

    @Override
    public String toString() {
        return "LogLevelRequestTag(level=" + this.level + ")";
    }
}
