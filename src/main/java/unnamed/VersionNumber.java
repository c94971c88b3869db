/*
 * Parses version text into a list of numbers and compares versions part by part. Trailing zero
 * parts are dropped when parsing, so 1.2 and 1.2.0 give equal values.
 */
package unnamed;

public class VersionNumber implements Comparable<VersionNumber> {
    private final long[] parts;

    public VersionNumber(long[] parts) {
        this.parts = parts;
    }

    public static VersionNumber parse(String string) {
        if (string == null) {
            return new VersionNumber(new long[0]);
        } else {
            // Every run of non-digits acts as a separator, e.g. v1.2-rc3 gives 1, 2 and 3. A
            // leading separator gives an empty first segment, which is skipped below.
            String[] strings = string.split("[^0-9]+");
            long[] parts = new long[strings.length];
            int pos = 0;

            for (String segment : strings) {
                if (!segment.isEmpty()) {
                    parts[pos++] = Long.parseLong(segment);
                }
            }

            // Drop trailing zero parts
            while (--pos >= 0 && parts[pos] <= 0L) {
            }
            // After the loop, pos points at the last nonzero part, so adding one gives the length
            // to keep. Input made only of zeros, such as 0.0, gives length 0.
            ++pos;

            long[] trimmed = new long[pos];
            System.arraycopy(parts, 0, trimmed, 0, pos);
            return new VersionNumber(trimmed);
        }
    }

    private static int compareLongs(long x, long y) {
        return x < y ? -1 : (x > y ? 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && obj instanceof VersionNumber) {
            VersionNumber other = (VersionNumber)obj;
            return this.compareTo(other) == 0;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int hash = 0;

        for (long part : this.parts) {
            hash = 92821 * hash + (int)(part & -1L);
        }

        return hash;
    }

    @Override
    public int compareTo(VersionNumber o) {
        int i;
        for(i = 0; i < this.parts.length && i < o.parts.length; ++i) {
            int result = compareLongs(this.parts[i], o.parts[i]);
            if (result != 0) {
                return result;
            }
        }

        // When one version is a prefix of the other, the one with more parts is greater, e.g. 1.2
        // < 1.2.1.
        return compareLongs(this.parts.length, o.parts.length);
    }

    @Override
    public String toString() {
        if (this.parts.length == 0) {
            // An empty version, parsed from null or all-zero input, prints as 0.
            return "0";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(this.parts[0]);

            for(int i = 1; i < this.parts.length; ++i) {
                builder.append('.').append(this.parts[i]);
            }

            return builder.toString();
        }
    }
}
