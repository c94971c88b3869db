package unnamed;

/**
 * Stand-in for the VK SDK's log rotation settings, which the tree lacks: the largest size of a log file (in bytes)
 * and how many files are kept. SuperappKit2 sets the size and keeps the rest at their defaults (Kotlin's
 * default-arguments form: mask bits 1, 2 and 4 take the defaults of the first three values).
 */
public final class RotationPolicy {
    private final int maxFiles;
    private final int maxAgeDays;
    private final int flushIntervalMs;
    private final int maxFileSize;

    public RotationPolicy(int maxFiles, int maxAgeDays, int flushIntervalMs, int maxFileSize, int mask, Object marker) {
        this.maxFiles = (mask & 1) != 0 ? 2 : maxFiles;
        this.maxAgeDays = (mask & 2) != 0 ? 7 : maxAgeDays;
        this.flushIntervalMs = (mask & 4) != 0 ? 1000 : flushIntervalMs;
        this.maxFileSize = maxFileSize;
    }

    public int getMaxFiles() {
        return maxFiles;
    }

    public int getMaxFileSize() {
        return maxFileSize;
    }
}
