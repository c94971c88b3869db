/*
 * Models the stages of waiting for a verification code as immutable parcelable states linked
 * backward through a previous reference. withPrevious asks the current state for its successor
 * through nextState and points that successor back at the current state, so repeated calls build a
 * history chain. Parcelling is centralised in Companion.writeState, which writes an integer tag,
 * the subclass fields and then the previous state; CREATOR reads the tag, rebuilds the matching
 * subclass and then reads its previous state the same way, so a whole chain round-trips
 * recursively. Timed states extend WithTime, holding a start time and a timeout in milliseconds,
 * with one minute as the default timeout.
 */
package com.vk.auth.verification.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class CodeState implements Parcelable {
    public static final Companion companion = new Companion(null);
    /**
     * One minute, that is 60000 ms; used wherever a mask bit selects the default timeout.
     */
    private static final long defaultTimeoutMillis = TimeUnit.MINUTES.toMillis(1);
    public static final Parcelable.Creator<CodeState> CREATOR = new Parcelable.Creator<CodeState>() {
        @Override
        public CodeState createFromParcel(Parcel parcel) {
            CodeState codeState;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The tags 0 to 7 and the field order for each must match writeState exactly, or every
            // later read is misaligned.
            switch (parcel.readInt()) {
                case 0:
                    // Each case reads the fields in the order writeState wrote them for that tag.
                    codeState = new AppWait(parcel.readLong());
                    break;
                case 1:
                    codeState = new SmsWait(parcel.readLong(), parcel.readLong(), parcel.readInt());
                    break;
                case 2:
                    codeState = new NotReceive(parcel.readInt(), parcel.readLong());
                    break;
                case 3:
                    codeState = new VoiceCallWait(parcel.readLong(), parcel.readLong());
                    break;
                case 4:
                    codeState = new CallResetWait(parcel.readLong(), parcel.readLong(), parcel.readInt(), parcel.readInt());
                    break;
                case 5:
                    codeState = new EmailWait(parcel.readLong());
                    break;
                case 6: {
                    String callerPhoneMask;
                    codeState = new CallResetWithPhoneWait(parcel.readLong(), parcel.readLong(), parcel.readInt(), parcel.readInt(),
                            (callerPhoneMask = parcel.readString()) == null ? "" : callerPhoneMask);
                    break;
                }
                case 7:
                    codeState = new CheckAccess(parcel.readLong());
                    break;
                default:
                    // An unknown tag yields null and the trailing previous state is left unread.
                    codeState = null;
                    break;
            }
            if (codeState != null) {
                // Recurses through this same CREATOR; a null written by writeParcelable ends the
                // chain.
                CodeState previousState = (CodeState) parcel.readParcelable(CodeState.class.getClassLoader());
                codeState.previous = previousState;
            }
            return codeState;
        }

        @Override
        public CodeState[] newArray(int size) {
            return new CodeState[size];
        }
    };
    /**
     * The state this one was reached from, or null at the start of the chain; set by withPrevious,
     * setPrevious or CREATOR.
     */
    private CodeState previous;

    private CodeState() {
    }

    public CodeState(DefaultConstructorMarker marker) {
        this();
    }

    public static final long getDefaultTimeout() {
        return defaultTimeoutMillis;
    }

    public static final void setPrevious(CodeState state, CodeState previous) {
        // Overwrites the link directly with no check, so it can replace or break an existing
        // chain.
        state.previous = previous;
    }

    public static final CodeState previousOf(CodeState state) {
        return state.previous;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final long getDefaultTimeoutMillis() {
            return CodeState.defaultTimeoutMillis;
        }

        // Writes a type tag, the state's own fields and then its previous state.
        public final void writeState(CodeState codeState, Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(codeState, "codeState");
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            if (codeState instanceof AppWait) {
                parcel.writeInt(0);
                parcel.writeLong(((AppWait) codeState).getStartTime());
            } else if (codeState instanceof SmsWait) {
                parcel.writeInt(1);
                SmsWait smsWait = (SmsWait) codeState;
                parcel.writeLong(smsWait.getStartTime());
                parcel.writeLong(smsWait.getTimeout());
                parcel.writeInt(smsWait.getAttempt());
            } else if (codeState instanceof NotReceive) {
                parcel.writeInt(2);
                NotReceive notReceive = (NotReceive) codeState;
                parcel.writeInt(notReceive.getAttempts());
                parcel.writeLong(notReceive.getTimeout());
            } else if (codeState instanceof VoiceCallWait) {
                parcel.writeInt(3);
                VoiceCallWait voiceCallWait = (VoiceCallWait) codeState;
                parcel.writeLong(voiceCallWait.getStartTime());
                parcel.writeLong(voiceCallWait.getTimeout());
            } else if (codeState instanceof CallResetWait && !(codeState instanceof CallResetWithPhoneWait)) {
                parcel.writeInt(4);
                CallResetWait callResetWait = (CallResetWait) codeState;
                parcel.writeLong(callResetWait.getStartTime());
                parcel.writeLong(callResetWait.getTimeout());
                parcel.writeInt(callResetWait.getAttemptLimit());
                parcel.writeInt(callResetWait.getRetryLimit());
            } else if (codeState instanceof EmailWait) {
                parcel.writeInt(5);
                parcel.writeLong(((EmailWait) codeState).getStartTime());
            } else if (codeState instanceof CallResetWithPhoneWait) {
                parcel.writeInt(6);
                CallResetWithPhoneWait phoneWait = (CallResetWithPhoneWait) codeState;
                parcel.writeLong(phoneWait.getStartTime());
                parcel.writeLong(phoneWait.getTimeout());
                parcel.writeInt(phoneWait.getAttemptLimit());
                parcel.writeInt(phoneWait.getRetryLimit());
                parcel.writeString(phoneWait.getCallerPhoneMask());
            } else if (codeState instanceof CheckAccess) {
                parcel.writeInt(7);
                parcel.writeLong(((CheckAccess) codeState).getStartTime());
            } else {
                // A subclass not listed above writes nothing, neither tag nor previous state.
                return;
            }
            // Recurses through writeToParcel of the previous state, so the full history is written
            // after this state's own fields.
            parcel.writeParcelable(codeState.previous, flags);
        }
    }

    public static final class NotReceive extends CodeState {
        private final int attempts;
        private final long timeout;

        public NotReceive() {
            // Mask 3 selects both defaults: attempts 0 and timeout 60000.
            this(0, 0, 3, (DefaultConstructorMarker) null);
        }

        public NotReceive(int attempts, long timeout) {
            super((DefaultConstructorMarker) null);
            this.attempts = attempts;
            this.timeout = timeout;
        }

        // Bits of the mask select defaults: 1 for attempts, 2 for timeout.
        public NotReceive(int i, long j, int i2, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: NotReceive(5, 0, 2, null) gives attempts 5 and timeout 60000.
            this((i2 & 1) != 0 ? 0 : i, (i2 & 2) != 0 ? CodeState.defaultTimeoutMillis : j);
        }

        public final long getTimeout() {
            return this.timeout;
        }

        public final int getAttempts() {
            return this.attempts;
        }

        @Override
        protected CodeState nextState() {
            // First visit goes to SMS and later ones to voice call. Example: NotReceive(0, t)
            // gives SmsWait with attempt 1, whose nextState gives NotReceive(1, 60000), which in
            // turn gives VoiceCallWait(now, 60000).
            if (this.attempts < 1) {
                // The start time is taken at the moment of transition, not from this state.
                return new SmsWait(System.currentTimeMillis(), this.timeout, 1 + this.attempts);
            }
            return new VoiceCallWait(System.currentTimeMillis(), this.timeout);
        }
    }

    public static final class EmailWait extends WithTime {
        public EmailWait() {
            // Mask 1 makes the start time the current clock time.
            this(0, 1, (DefaultConstructorMarker) null);
        }

        public EmailWait(long startTime) {
            // Email waiting carries no timeout, so 0 is stored.
            super(startTime, 0L);
        }

        public EmailWait(long j, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? System.currentTimeMillis() : j);
        }

        @Override
        protected CodeState nextState() {
            // Timeout here is 0, not the one-minute default that other paths pass.
            return new NotReceive(0, 0L);
        }
    }

    public static final class VoiceCallWait extends WithTime {
        public VoiceCallWait(long startTime, long timeout) {
            super(startTime, timeout);
        }

        @Override
        protected CodeState nextState() {
            // Mask 2 gives attempts 2 and the default timeout; since 2 is not below 1, the
            // following nextState is another VoiceCallWait.
            return new NotReceive(2, 0, 2, (DefaultConstructorMarker) null);
        }
    }

    public static final class CheckAccess extends WithTime {
        public CheckAccess(long startTime) {
            super(startTime, 0L);
        }

        public CheckAccess(long j, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Mask bit 1 substitutes the current time for the start time.
            this((i & 1) != 0 ? System.currentTimeMillis() : j);
        }

        @Override
        protected CodeState nextState() {
            return new NotReceive(0, 0L);
        }
    }

    public static class CallResetWait extends WithTime {
        private final int attemptLimit;
        private final int retryLimit;

        public CallResetWait(long startTime, long timeout, int attemptLimit, int retryLimit) {
            super(startTime, timeout);
            this.attemptLimit = attemptLimit;
            this.retryLimit = retryLimit;
        }

        // Bits of the mask select defaults: 2 for timeout, 4 for attemptLimit, 8 for retryLimit.
        public CallResetWait(long j, long j2, int i, int i2, int i3, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 1 is not tested, so the start time is always the one passed in.
            this(j, (i3 & 2) != 0 ? CodeState.defaultTimeoutMillis : j2, (i3 & 4) != 0 ? 4 : i, (i3 & 8) != 0 ? 3 : i2);
        }

        public final int getRetryLimit() {
            return this.retryLimit;
        }

        public final int getAttemptLimit() {
            return this.attemptLimit;
        }

        @Override
        protected CodeState nextState() {
            // retryLimit becomes the attempt count; with the default of 3 the following NotReceive
            // moves to VoiceCallWait.
            return new NotReceive(this.retryLimit, 0, 2, (DefaultConstructorMarker) null);
        }
    }

    public static final class CallResetWithPhoneWait extends CallResetWait {
        private final String callerPhoneMask;

        public CallResetWithPhoneWait(long startTime, long timeout, int attemptLimit, int retryLimit, String callerPhoneMask) {
            // Must be non-null; CREATOR substitutes an empty string for a null read.
            super(startTime, timeout, attemptLimit, retryLimit);
            Intrinsics.checkNotNullParameter(callerPhoneMask, "callerPhoneMask");
            this.callerPhoneMask = callerPhoneMask;
        }

        public final String getCallerPhoneMask() {
            return this.callerPhoneMask;
        }

        @Override
        protected CodeState nextState() {
            // Same transition as CallResetWait; the phone mask is not carried into NotReceive.
            return new NotReceive(getRetryLimit(), 0, 2, (DefaultConstructorMarker) null);
        }
    }

    public static final class SmsWait extends WithTime {
        private final int attempt;

        public SmsWait(long startTime, long timeout, int attempt) {
            super(startTime, timeout);
            this.attempt = attempt;
        }

        // Bits of the mask select defaults: 2 for timeout, 4 for attempt.
        public SmsWait(long j, long j2, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 1 is not tested; example: SmsWait(t, 0, 0, 6, null) gives timeout 60000 and
            // attempt 0.
            this(j, (i2 & 2) != 0 ? CodeState.defaultTimeoutMillis : j2, (i2 & 4) != 0 ? 0 : i);
        }

        public final int getAttempt() {
            return this.attempt;
        }

        @Override
        protected CodeState nextState() {
            // The attempt count becomes NotReceive's attempts, steering its next step toward SMS
            // or voice call.
            return new NotReceive(this.attempt, 0, 2, (DefaultConstructorMarker) null);
        }
    }

    /**
     * Base for every state that records when it started; timeout is 0 where a subclass has none.
     */
    public static abstract class WithTime extends CodeState {
        private final long startTime;
        private final long timeout;

        public WithTime(long startTime, long timeout) {
            super((DefaultConstructorMarker) null);
            this.startTime = startTime;
            this.timeout = timeout;
        }

        public final long getStartTime() {
            return this.startTime;
        }

        public final long getTimeout() {
            return this.timeout;
        }
    }

    public static final class AppWait extends WithTime {
        public AppWait(long startTime) {
            super(startTime, 0L);
        }

        @Override
        protected CodeState nextState() {
            // Same successor as EmailWait and CheckAccess: NotReceive with 0 attempts and 0
            // timeout.
            return new NotReceive(0, 0L);
        }
    }

    /**
     * Returns a fresh successor without linking it; callers go through withPrevious to set the
     * link.
     */
    protected abstract CodeState nextState();

    public final CodeState getPrevious() {
        return this.previous;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final CodeState withPrevious() {
        CodeState next = nextState();
        // Links the new state to this one, making this state the successor's history.
        next.previous = this;
        return next;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Delegates to the companion so writing and reading keep a single tag table.
        companion.writeState(this, parcel, flags);
    }
}
