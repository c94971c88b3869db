/*
 * Models the steps of code verification as a chain of immutable states, where each state knows its
 * previous one and, once it is set, its next one. Callers move forward with getOrCreateNext, which
 * returns a state given through setNext or builds one with the subclass's createNextState and
 * links it back. The Companion writes an int tag and the state's fields, then writes the previous
 * state recursively, and CREATOR reads them back in the same order. The whole backward chain
 * survives parceling, but the forward link does not.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.TimeUnit;

/**
 * Состояния прохождения верификации через код с возможностью
 * переключения между ними.
 */
public abstract class CodeState implements Parcelable {
    public static final CodeStateCompanion Companion = new CodeStateCompanion(null);
    /**
     * One minute, or 60000 ms. It is the default duration of AttemptState and LimitedRetryState,
     * and the default second value of RetryState, whenever the matching mask bit is set.
     */
    private static final long TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(1L);
    /**
     * Parcel format: an int tag from 0 to 7 selects the subclass, then its fields in
     * writeCodeState order, then the previous state as a nested Parcelable.
     */
    public static final Parcelable.Creator<CodeState> CREATOR = new Parcelable.Creator<CodeState>() {
        @Override
        public CodeState createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            CodeState codeState;
            // The tag selects the subclass, and each case reads fields in exactly the order
            // writeCodeState wrote them. An unknown tag yields null and reads nothing more, not
            // even the previous state.
            switch (parcel.readInt()) {
                case 0:
                    codeState = new StartState(parcel.readLong());
                    break;
                case 1:
                    codeState = new AttemptState(parcel.readLong(), parcel.readLong(), parcel.readInt(), parcel.readInt());
                    break;
                case 2:
                    // Reads the int before the long because the writer puts attempt ahead of
                    // startTime.
                    codeState = new RetryState(parcel.readInt(), parcel.readLong());
                    break;
                case 3:
                    codeState = new CompletedState(parcel.readLong(), parcel.readLong());
                    break;
                case 4:
                    codeState = new LimitedRetryState(parcel.readLong(), parcel.readLong(), parcel.readInt(), parcel.readInt());
                    break;
                case 5:
                    codeState = new BeginState(parcel.readLong());
                    break;
                case 6: {
                    long startTime = parcel.readLong();
                    long durationMillis = parcel.readLong();
                    int retryCount = parcel.readInt();
                    int maxRetries = parcel.readInt();
                    String phoneMask = parcel.readString();
                    // readString may return null. An empty mask is used instead because the
                    // constructor rejects null.
                    if (phoneMask == null) {
                        phoneMask = "";
                    }

                    codeState = new PhoneMaskedRetryState(startTime, durationMillis, retryCount, maxRetries, phoneMask);
                    break;
                }
                case 7:
                    codeState = new PausedState(parcel.readLong());
                    break;
                default:
                    codeState = null;
                    break;
            }

            if (codeState != null) {
                // Reads the previous state as a nested parcelable, which runs this creator again,
                // so the backward chain is restored. The forward link is never written and stays
                // null.
                CodeState.setPrevious(codeState, (CodeState) parcel.readParcelable(CodeState.class.getClassLoader()));
            }

            return codeState;
        }

        @Override
        public CodeState[] newArray(int size) {
            return new CodeState[size];
        }
    };
    /**
     * Backward link, null for the first state of a chain. It is set by setNext, getOrCreateNext,
     * setPrevious and unparceling.
     */
    private CodeState previous;
    /**
     * Forward link, set only by setNext.
     */
    private CodeState next;

    private CodeState() {
    }

    public CodeState(DefaultConstructorMarker marker) {
        this();
    }

    public static final void setPrevious(CodeState state, CodeState previous) {
        state.previous = previous;
    }

    public static final CodeState getPrevious(CodeState state) {
        return state.previous;
    }

    public static final long getTimeoutMillis() {
        return TIMEOUT_MILLIS;
    }

    /**
     * Subclass hook that builds a fresh successor. Callers go through getOrCreateNext, which adds
     * the backward link.
     */
    protected abstract CodeState createNextState();

    public final void setNext(CodeState nextCodeState) {
        Intrinsics.checkNotNullParameter(nextCodeState, "nextCodeState");
        // Overwrites any earlier previous link of nextCodeState, so after this call the two states
        // point at each other.
        nextCodeState.previous = this;
        this.next = nextCodeState;
    }

    public final CodeState getOrCreateNext() {
        CodeState nextState = this.next;
        if (nextState == null) {
            // The created state is not stored in next. Each call made without an earlier setNext
            // builds a new object, and this state keeps no forward link to it.
            nextState = this.createNextState();
            nextState.previous = this;
        }

        return nextState;
    }

    public final CodeState getPreviousState() {
        return this.previous;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        // Equality compares the values that StateUtils.unwrap returns for both sides, not the
        // fields directly. With a null argument, this side's value is compared against null.
        Object thisKey = StateUtils.unwrap(this);
        if (other != null) {
            Object otherKey = StateUtils.unwrap(other);
            result = Intrinsics.areEqual(thisKey, otherKey);
        } else {
            result = Intrinsics.areEqual(thisKey, other);
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Depends only on the runtime class, so all instances of one subclass share a hash
        // whatever their field values.
        return this.getClass().hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        Companion.writeCodeState(this, parcel, flags);
    }

    public static final class CodeStateCompanion {
        private CodeStateCompanion() {
        }

        public CodeStateCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final long getTIMEOUT_MILLIS() {
            return CodeState.getTimeoutMillis();
        }

        /**
         * Chooses a tag with instanceof checks and writes that subclass's fields. It then writes
         * the previous state, which calls writeToParcel on it and so recurses down the chain until
         * a previous state is null.
         */
        public final void writeCodeState(CodeState codeState, Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(codeState, "codeState");
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            if (codeState instanceof StartState) {
                parcel.writeInt(0);
                parcel.writeLong(((StartState) codeState).getStartTime());
            } else {
                if (codeState instanceof AttemptState) {
                    parcel.writeInt(1);
                    parcel.writeLong(((AttemptState) codeState).getStartTime());
                    parcel.writeLong(((AttemptState) codeState).getDurationMillis());
                    parcel.writeInt(((AttemptState) codeState).getAttempts());
                    parcel.writeInt(((AttemptState) codeState).getLimit());
                } else if (codeState instanceof RetryState) {
                    parcel.writeInt(2);
                    parcel.writeInt(((RetryState) codeState).getAttempt());
                    parcel.writeLong(((RetryState) codeState).getStartTime());
                } else if (codeState instanceof CompletedState) {
                    parcel.writeInt(3);
                    parcel.writeLong(((CompletedState) codeState).getStartTime());
                    parcel.writeLong(((CompletedState) codeState).getDurationMillis());
                } else if (codeState instanceof LimitedRetryState && !(codeState instanceof PhoneMaskedRetryState)) {
                    // PhoneMaskedRetryState is a LimitedRetryState, so it is excluded from this
                    // branch and reaches tag 6 below, which keeps its phone mask.
                    parcel.writeInt(4);
                    parcel.writeLong(((LimitedRetryState) codeState).getStartTime());
                    parcel.writeLong(((LimitedRetryState) codeState).getDurationMillis());
                    parcel.writeInt(((LimitedRetryState) codeState).getRetryCount());
                    parcel.writeInt(((LimitedRetryState) codeState).getMaxRetries());
                } else if (codeState instanceof PausedState) {
                    parcel.writeInt(7);
                    parcel.writeLong(((PausedState) codeState).getStartTime());
                } else if (!(codeState instanceof BeginState)) {
                    // A subclass that matches none of the checks returns early, so nothing is
                    // written: neither a tag nor the previous state.
                    if (!(codeState instanceof PhoneMaskedRetryState)) {
                        return;
                    }

                    parcel.writeInt(6);
                    parcel.writeLong(((PhoneMaskedRetryState) codeState).getStartTime());
                    parcel.writeLong(((PhoneMaskedRetryState) codeState).getDurationMillis());
                    parcel.writeInt(((PhoneMaskedRetryState) codeState).getRetryCount());
                    parcel.writeInt(((PhoneMaskedRetryState) codeState).getMaxRetries());
                    parcel.writeString(((PhoneMaskedRetryState) codeState).getPhoneMask());
                } else {
                    parcel.writeInt(5);
                    parcel.writeLong(((BeginState) codeState).getStartTime());
                }
            }

            parcel.writeParcelable(CodeState.getPrevious(codeState), flags);
        }
    }

    /**
     * Limited retry step that also carries a phone mask string. It is parceled under tag 6, with
     * the mask after the four inherited fields.
     */
    public static final class PhoneMaskedRetryState extends LimitedRetryState {
        private final String phoneMask;

        public final String getPhoneMask() {
            return this.phoneMask;
        }

        @Override
        protected CodeState createNextState() {
            int maxRetries = this.getMaxRetries();
            // Mask 2 keeps maxRetries as the attempt and uses the timeout as the second value; for
            // example, maxRetries 3 gives RetryState(3, 60000).
            return new RetryState(maxRetries, 0L, 2, null);
        }

        public PhoneMaskedRetryState(long startTime, long durationMillis, int retryCount, int maxRetries, String callerPhoneMask) {
            super(startTime, durationMillis, retryCount, maxRetries);
            Intrinsics.checkNotNullParameter(callerPhoneMask, "callerPhoneMask");
            this.phoneMask = callerPhoneMask;
        }
    }

    public static final class AttemptState extends TimedState {
        private final int attempts;
        private final int limit;

        public final int getAttempts() {
            return this.attempts;
        }

        public final int getLimit() {
            return this.limit;
        }

        @Override
        protected CodeState createNextState() {
            int attempts = this.attempts;
            // The successor is a retry with this attempt count and the one-minute timeout; for
            // example, attempts 1 gives RetryState(1, 60000).
            return new RetryState(attempts, 0L, 2, null);
        }

        public AttemptState(long startTime, long durationMillis, int attempts, int limit) {
            super(startTime, durationMillis);
            this.attempts = attempts;
            this.limit = limit;
        }

        /**
         * Each set mask bit replaces an argument with a default: bit 2 replaces the duration with
         * the timeout, bit 4 sets attempts to 0, and bit 8 sets limit to 6. startTime is always
         * kept, so mask 8 with limit 0 gives limit 6.
         */
        public AttemptState(long startTime, long durationMillis, int attempts, int limit, int mask, DefaultConstructorMarker marker) {
            this(startTime,
                    (mask & 2) != 0 ? CodeState.Companion.getTIMEOUT_MILLIS() : durationMillis,
                    (mask & 4) != 0 ? 0 : attempts,
                    (mask & 8) != 0 ? 6 : limit);
        }
    }

    /**
     * Timed step with a retry count and a maximum. It is parceled under tag 4 unless it is the
     * phone-masked subclass.
     */
    public static class LimitedRetryState extends TimedState {
        private final int retryCount;
        private final int maxRetries;

        public final int getRetryCount() {
            return this.retryCount;
        }

        public final int getMaxRetries() {
            return this.maxRetries;
        }

        @Override
        protected CodeState createNextState() {
            int maxRetries = this.maxRetries;
            return new RetryState(maxRetries, 0L, 2, null);
        }

        public LimitedRetryState(long startTime, long durationMillis, int retryCount, int maxRetries) {
            super(startTime, durationMillis);
            this.retryCount = retryCount;
            this.maxRetries = maxRetries;
        }

        /**
         * Bit 2 replaces the duration with the timeout, bit 4 sets the retry count to 4, and bit 8
         * sets the maximum to 3. Mask 14 gives (startTime, 60000, 4, 3).
         */
        public LimitedRetryState(long startTime, long durationMillis, int retryCount, int maxRetries, int mask, DefaultConstructorMarker marker) {
            this(startTime,
                    (mask & 2) != 0 ? CodeState.Companion.getTIMEOUT_MILLIS() : durationMillis,
                    (mask & 4) != 0 ? 4 : retryCount,
                    (mask & 8) != 0 ? 3 : maxRetries);
        }
    }

    /**
     * Timed step with zero duration, parceled under tag 5; its successor is RetryState(0, 0).
     */
    public static final class BeginState extends TimedState {
        @Override
        protected CodeState createNextState() {
            return new RetryState(0, 0L);
        }

        public BeginState() {
            // Mask 1 makes the start time the current wall-clock time.
            this(0L, 1, null);
        }

        public BeginState(long startTime) {
            super(startTime, 0L);
        }

        public BeginState(long startTime, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? System.currentTimeMillis() : startTime);
        }
    }

    /**
     * Timed step parceled under tag 3; its successor starts over at RetryState(0, 0).
     */
    public static final class CompletedState extends TimedState {
        @Override
        protected CodeState createNextState() {
            return new RetryState(0, 0L);
        }

        public CompletedState(long startTime, long durationMillis) {
            super(startTime, durationMillis);
        }
    }

    /**
     * Zero-duration step parceled under tag 7. Bit 1 of the mask constructor stamps the current
     * time.
     */
    public static final class PausedState extends TimedState {
        @Override
        protected CodeState createNextState() {
            return new RetryState(0, 0L);
        }

        public PausedState(long startTime) {
            super(startTime, 0L);
        }

        public PausedState(long startTime, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? System.currentTimeMillis() : startTime);
        }
    }

    /**
     * Retry step holding an attempt number and a second long value, parceled under tag 2. It
     * extends CodeState directly, so it has no duration.
     */
    public static final class RetryState extends CodeState {
        private final int attempt;
        private final long startTime;

        public final int getAttempt() {
            return this.attempt;
        }

        public final long getStartTime() {
            return this.startTime;
        }

        @Override
        protected CodeState createNextState() {
            // An attempt below 1 leads to an AttemptState that starts now, with attempt+1, limit 6
            // through mask 8, and this startTime as its duration. Otherwise the next state is a
            // CompletedState. RetryState(0, 60000) gives AttemptState(now, 60000, 1, 6), and
            // RetryState(1, 60000) gives CompletedState(now, 60000).
            return this.attempt < 1 ? new AttemptState(System.currentTimeMillis(), this.startTime, this.attempt + 1, 0, 8, null) : new CompletedState(System.currentTimeMillis(), this.startTime);
        }

        public RetryState(int attempt, long startTime) {
            super(null);
            this.attempt = attempt;
            this.startTime = startTime;
        }

        public RetryState(int attempt, long startTime, int mask, DefaultConstructorMarker marker) {
            // Bit 1 sets attempt to 0, and bit 2 sets the second value to the timeout.
            this((mask & 1) != 0 ? 0 : attempt,
                    (mask & 2) != 0 ? CodeState.Companion.getTIMEOUT_MILLIS() : startTime);
        }

        public RetryState() {
            // Mask 3 applies both defaults, giving RetryState(0, 60000).
            this(0, 0L, 3, null);
        }
    }

    /**
     * Zero-duration step parceled under tag 0; its successor is RetryState(0, 0).
     */
    public static final class StartState extends TimedState {
        @Override
        protected CodeState createNextState() {
            return new RetryState(0, 0L);
        }

        public StartState(long startTime) {
            super(startTime, 0L);
        }
    }

    /**
     * Base of the states that store a start time and a duration; writeCodeState reads these values
     * through subclass casts.
     */
    public abstract static class TimedState extends CodeState {
        private final long startTime;
        private final long durationMillis;

        public final long getDurationMillis() {
            return this.durationMillis;
        }

        public final long getStartTime() {
            return this.startTime;
        }

        public TimedState(long startTime, long durationMillis) {
            super(null);
            this.startTime = startTime;
            this.durationMillis = durationMillis;
        }
    }
}
