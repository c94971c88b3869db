/*
 * Models the sign-in states built from an auth response or an auth exception, and writes them to
 * and restores them from a Serializer stream. Each state carries an enabled flag plus its own
 * session and phone fields. Factory picks the subclass. Each subclass that adds fields writes them
 * in serializeTo before the enabled flag, matching the read order in its CREATOR.
 */
package unnamed;
import com.vk.core.serialize.Serializer;
import kotlin.text.StringsKt;

import java.util.Objects;

public abstract class SignInState extends Serializer.StreamParcelableAdapter {

    public static final Factory FACTORY = new Factory();
    /**
     * Written last by every serializeTo through the super call, so creators read it after the
     * subclass fields.
     */
    private final boolean enabled;

    /**
     * Private, so only the nested classes can extend this class.
     */
    private SignInState(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void serializeTo(Serializer s) {
        s.writeBoolean(this.enabled);
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public static final class EmptyState extends SignInState {
        /**
         * Shared single instance; its creator returns it without reading from the stream.
         */
        public static final EmptyState INSTANCE = new EmptyState();
        public static final Serializer.Creator<EmptyState> CREATOR = new Serializer.Creator<EmptyState>() {
            @Override
            public SignInState.EmptyState[] newArray(int size) {
                return new SignInState.EmptyState[size];
            }

            @Override
            public SignInState.EmptyState create(Serializer s) {
                return SignInState.EmptyState.INSTANCE;
            }
        };

        private EmptyState() {
            super(false);
        }
    }

    public static final class FlagState extends SignInState {
        public static final Companion COMPANION = new Companion();
        public static final Serializer.Creator<FlagState> CREATOR = new Serializer.Creator<FlagState>() {
            @Override
            public SignInState.FlagState[] newArray(int size) {
                return new SignInState.FlagState[size];
            }

            @Override
            public SignInState.FlagState create(Serializer s) {
                // The only field is the enabled flag that the base serializeTo writes.
                return new SignInState.FlagState(s.readBoolean());
            }
        };

        public FlagState(boolean enabled) {
            super(enabled);
        }

        public static final class Companion {
            private Companion() {
            }
        }
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Maps the status code to a state, and every result has enabled set to false. Statuses 2
         * and 3 both give PhoneRetryState, with retryable true for 2 and false for 3. Status 4
         * gives FlagState, and an unknown code such as 7 falls back to EmptyState.
         */
        public final SignInState fromResponse(AuthResponse response) {
            switch (response.getStatus()) {
                case 0:
                    return new SidState(response.getSid(), false);
                case 1:
                    return new PhoneSidState(response.getPhoneMask(), response.getSid(), false);
                case 2:
                    return new PhoneRetryState(response.getPhoneMask(), response.getSid(), true, false);
                case 3:
                    return new PhoneRetryState(response.getPhoneMask(), response.getSid(), false, false);
                case 4:
                    return new FlagState(false);
                default:
                    return EmptyState.INSTANCE;
            }
        }

        /**
         * Every state built here has enabled set to true. A retryable exception gives
         * PhoneSidState. Otherwise a blank phone, such as " ", gives SidState, and any other phone
         * gives PhoneRetryState marked retryable.
         */
        public final SignInState fromEntry(AuthException e) {
            if (e.getCanRetry()) {
                return new PhoneSidState(e.getPhone(), e.getSid(), true);
            } else {
                return StringsKt.isBlank(e.getPhone()) ? new SidState(e.getSid(), true) : new PhoneRetryState(e.getPhone(), e.getSid(), true, true);
            }
        }
    }

    public static final class PhoneRetryState extends SignInState {
        public static final Companion COMPANION = new Companion();
        public static final Serializer.Creator<PhoneRetryState> CREATOR = new Serializer.Creator<PhoneRetryState>() {
            @Override
            public SignInState.PhoneRetryState[] newArray(int size) {
                return new SignInState.PhoneRetryState[size];
            }

            @Override
            public SignInState.PhoneRetryState create(Serializer s) {
                String phoneMask = s.readString();
                // A null string in the stream fails here with NullPointerException instead of
                // producing a state with a missing field.
                Objects.requireNonNull(phoneMask);
                String sid = s.readString();
                Objects.requireNonNull(sid);
                // Java evaluates arguments left to right, so the two booleans are read as
                // retryable then enabled, the same order serializeTo writes them.
                return new SignInState.PhoneRetryState(phoneMask, sid, s.readBoolean(), s.readBoolean());
            }
        };
        private final String phoneMask;
        private final boolean retryable;
        private final String sid;

        public PhoneRetryState(String phoneMask, String sid, boolean retryable, boolean enabled) {
            super(enabled);
            this.phoneMask = phoneMask;
            this.sid = sid;
            this.retryable = retryable;
        }

        public final String getPhoneMask() {
            return this.phoneMask;
        }

        public final String getSid() {
            return this.sid;
        }

        public final boolean isRetryable() {
            return this.retryable;
        }

        @Override
        public void serializeTo(Serializer s) {
            s.writeString(this.phoneMask);
            s.writeString(this.sid);
            s.writeBoolean(this.retryable);
            super.serializeTo(s);
        }

        public static final class Companion {
            private Companion() {
            }
        }
    }

    public static final class PhoneSidState extends SignInState {
        public static final Companion COMPANION = new Companion();
        public static final Serializer.Creator<PhoneSidState> CREATOR = new Serializer.Creator<PhoneSidState>() {
            @Override
            public SignInState.PhoneSidState[] newArray(int size) {
                return new SignInState.PhoneSidState[size];
            }

            @Override
            public SignInState.PhoneSidState create(Serializer s) {
                String phoneMask = s.readString();
                Objects.requireNonNull(phoneMask);
                String sid = s.readString();
                Objects.requireNonNull(sid);
                // Reads the phone mask, the session id and the enabled flag in the order
                // serializeTo writes them.
                return new SignInState.PhoneSidState(phoneMask, sid, s.readBoolean());
            }
        };
        private final String phoneMask;
        private final String sid;

        public PhoneSidState(String phoneMask, String sid, boolean enabled) {
            super(enabled);
            this.phoneMask = phoneMask;
            this.sid = sid;
        }

        public final String getPhoneMask() {
            return this.phoneMask;
        }

        public final String getSid() {
            return this.sid;
        }

        @Override
        public void serializeTo(Serializer s) {
            s.writeString(this.phoneMask);
            s.writeString(this.sid);
            super.serializeTo(s);
        }

        public static final class Companion {
            private Companion() {
            }
        }
    }

    public static final class SidState extends SignInState {
        public static final Companion COMPANION = new Companion();
        public static final Serializer.Creator<SidState> CREATOR = new Serializer.Creator<SidState>() {
            @Override
            public SignInState.SidState[] newArray(int size) {
                return new SignInState.SidState[size];
            }

            @Override
            public SignInState.SidState create(Serializer s) {
                String sid = s.readString();
                Objects.requireNonNull(sid);
                // Reads the session id, then the enabled flag written by the base serializeTo.
                return new SignInState.SidState(sid, s.readBoolean());
            }
        };
        private final String sid;

        public SidState(String sid, boolean enabled) {
            super(enabled);
            this.sid = sid;
        }

        public final String getSid() {
            return this.sid;
        }

        @Override
        public void serializeTo(Serializer s) {
            s.writeString(this.sid);
            super.serializeTo(s);
        }

        public static final class Companion {
            private Companion() {
            }
        }
    }
}
