/*
 * Maps the two restore confirmation outcomes to the integer codes 1 and 2 and back.
 * Companion.fromCode scans values() in order and returns the first constant whose code matches.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum RestoreConfirmationResult {
    SUCCESS(1),
    ALREADY_CONFIRMED(2);

    public static final Companion Companion = new Companion(null);
    private final int code;

    RestoreConfirmationResult(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The constructor taking the Kotlin marker only delegates to the private one; the static
         * field passes null as the marker.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Any other code, such as 0 or 3, throws IllegalArgumentException instead of returning
         * null; fromCode(2) gives ALREADY_CONFIRMED.
         */
        public final RestoreConfirmationResult fromCode(int code) {
            RestoreConfirmationResult[] values = RestoreConfirmationResult.values();
            RestoreConfirmationResult result = null;
            int index = 0;
            while (true) {
                if (index >= values.length) {
                    break;
                }
                RestoreConfirmationResult restoreConfirmationResult = values[index];
                if (restoreConfirmationResult.getCode() == code) {
                    result = restoreConfirmationResult;
                    break;
                }
                index++;
            }
            if (result != null) {
                return result;
            }
            throw new IllegalArgumentException("Unknown value for restore confirmation result");
        }
    }
}
