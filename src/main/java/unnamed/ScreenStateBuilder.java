/*
 * Builds a chain of verification code states from a validation attempt: the primary state, then a
 * retry state, then the secondary state. A null attempt or a type without a mapping falls back to
 * a given state, and the default-argument helper supplies an attempt state starting now when no
 * fallback is given.
 */
package unnamed;
import com.vk.auth.verification.base.CodeState;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenStateBuilder {
    public static final ScreenStateBuilder instance = new ScreenStateBuilder();

    private ScreenStateBuilder() {
    }

    /**
     * Maps SMS to an attempt state, IVR to a completed state and CALL_RESET to a limited-retry
     * state, all starting at the current time with the attempt's duration; a null or other type
     * returns next unchanged.
     */
    private final CodeState createEntry(ValidationAttempt.ValidationType type, CodeState next, ValidationAttempt attempt) {
        CodeState state;
        long start = System.currentTimeMillis();
        long duration = attempt.getDurationMillis();
        if (type != null) {
            switch (type) {
                case VALIDATION_TYPE_SMS: {
                    state = new CodeState.AttemptState(start, duration, 0, attempt.getLimit(), 4, null);
                    break;
                }
                case VALIDATION_TYPE_IVR: {
                    state = new CodeState.CompletedState(start, duration);
                    break;
                }
                case VALIDATION_TYPE_CALL_RESET: {
                    state = new CodeState.LimitedRetryState(start, duration, attempt.getLimit(), 0, 8, null);
                    break;
                }
                default:
                    state = next;
            }
        } else {
            state = next;
        }
        return state;
    }

    /**
     * Bit 2 of i replaces the fallback with an AttemptState that starts now with zero duration.
     */
    public static CodeState buildChain$default(ScreenStateBuilder screenStateBuilder, ValidationAttempt attempt, CodeState attemptState, int i, Object obj) {
        if ((i & 2) != 0) {
            attemptState = new CodeState.AttemptState(System.currentTimeMillis(), 0L, 0, 0, 14, null);
        }
        return screenStateBuilder.buildChain(attempt, attemptState);
    }

    /**
     * A null attempt returns the fallback as it is, with no chain built.
     */
    public final CodeState buildChain(ValidationAttempt attempt, CodeState fallback) {
        Intrinsics.checkNotNullParameter(fallback, "fallback");
        if (attempt == null) {
            return fallback;
        }
        CodeState attempt2 = createEntry(attempt.getPrimaryType(), fallback, attempt);
        CodeState retry = new CodeState.RetryState(0, 0L);
        retry.setNext(createEntry(attempt.getSecondaryType(), fallback, attempt));
        // If the primary type has no mapping, attempt2 is the fallback object itself, so it is the
        // fallback whose next is set to the retry state.
        attempt2.setNext(retry);
        return attempt2;
    }
}
