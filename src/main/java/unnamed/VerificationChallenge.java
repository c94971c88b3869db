/*
 * Models a pending verification step of one of three kinds (email, login or phone) and flattens it
 * through Serializer. The base class holds the shared state. The identifier, masked form and flags
 * are fixed at construction, while the session id, attempt count and choice can be changed later
 * through setters. Each subclass writes its own subset of that state in serializeTo, and its
 * static CREATOR reads the same values back in the same order to rebuild an instance of that kind.
 * Any state a subclass does not write comes back from reading at the constructor defaults: false,
 * 0 or null.
 */
package unnamed;
import com.vk.core.serialize.Serializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public abstract class VerificationChallenge extends Serializer.StreamParcelableAdapter {

    /**
     * Holds the login for the email and login kinds and the raw phone for the phone kind, and
     * every kind writes it as the first string.
     */
    private final String identifier;
    private final String maskedIdentifier;
    private final boolean silent;
    private final boolean cancelable;
    private final boolean locked;
    public abstract String getPhone();
    /**
     * This is one of three mutable fields; setSid refuses null, and every CREATOR requires a
     * non-null value on read.
     */
    private String sid;
    private int attemptCount;
    /**
     * It is null unless set, and only PhoneChallenge writes it, so email and login challenges read
     * back with no choice.
     */
    private ChallengeChoice choice;
    private final boolean resendable;

    /**
     * It is private, so subclasses reach it only through the two public marker constructors below.
     */
    private VerificationChallenge(String identifier, String maskedIdentifier, String sid, boolean silent, int attemptCount,
                                  ChallengeChoice choice, boolean resendable, boolean locked, boolean cancelable) {
        this.identifier = identifier;
        this.maskedIdentifier = maskedIdentifier;
        this.sid = sid;
        this.silent = silent;
        this.attemptCount = attemptCount;
        this.choice = choice;
        this.resendable = resendable;
        this.locked = locked;
        this.cancelable = cancelable;
    }

    public final String getIdentifier() {
        return this.identifier;
    }

    public final int getAttemptCount() {
        return this.attemptCount;
    }

    public final void setChoice(ChallengeChoice choice) {
        this.choice = choice;
    }

    public final String getMaskedIdentifier() {
        return this.maskedIdentifier;
    }

    public final boolean isSilent() {
        return this.silent;
    }

    public final String getSid() {
        return this.sid;
    }

    public final boolean isCancelable() {
        return this.cancelable;
    }

    public final boolean isLocked() {
        return this.locked;
    }

    public final boolean isResendable() {
        return this.resendable;
    }

    public final void setSid(String sid) {
        // A null sid is rejected by throwing before the field changes.
        Intrinsics.checkNotNullParameter(sid, "<set-?>");
        this.sid = sid;
    }

    public final void setAttemptCount(int attemptCount) {
        this.attemptCount = attemptCount;
    }

    public final ChallengeChoice getChoice() {
        return this.choice;
    }

    // Set bits of defaultsMask replace the matching optional arguments with their defaults.
    public VerificationChallenge(String identifier, String maskedIdentifier, String sid, boolean silent, int attemptCount, ChallengeChoice choice, boolean resendable, boolean locked, boolean cancelable, int defaultsMask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 have no effect, so the three strings are always kept. For example, 504 =
        // 8+16+32+64+128+256 resets all six optional values, while 296 = 8+32+256 resets only
        // silent, choice and cancelable.
        this(identifier, maskedIdentifier, sid, (defaultsMask & 8) != 0 ? false : silent, (defaultsMask & 16) != 0 ? 0 : attemptCount, (defaultsMask & 32) != 0 ? null : choice, (defaultsMask & 64) != 0 ? false : resendable, (defaultsMask & 128) != 0 ? false : locked, (defaultsMask & 256) != 0 ? false : cancelable);
    }

    public VerificationChallenge( String identifier,  String maskedIdentifier,  String sid, boolean silent, int attemptCount, ChallengeChoice choice, boolean resendable, boolean locked, boolean cancelable, DefaultConstructorMarker marker) {
        // Every argument passes through unchanged, and the marker is ignored.
        this(identifier, maskedIdentifier, sid, silent, attemptCount, choice, resendable, locked, cancelable);
    }

    public static final class EmailChallenge extends VerificationChallenge {
        public static final EmailChallenge.Companion Companion = new EmailChallenge.Companion((DefaultConstructorMarker)null);
        public static final Serializer.Creator<VerificationChallenge.EmailChallenge> CREATOR;

        public EmailChallenge(String login, String maskedEmail, String sid) {
            // Mask 504 defaults every optional value, so an email challenge is never silent,
            // resendable, locked or cancelable, and it starts with zero attempts and no choice.
            super(login, maskedEmail, sid, false, 0, (ChallengeChoice)null, false, false, false, 504, (DefaultConstructorMarker)null);
        }

        @Override
        public String getPhone() {
            // The email and login kinds carry no phone number, unlike PhoneChallenge.
            return null;
        }

        @Override
        public void serializeTo(Serializer s) {
            Intrinsics.checkNotNullParameter(s, "s");

            // Only the three strings are written, and their order must match the reads in CREATOR.
            s.writeString(this.getIdentifier());
            s.writeString(this.getMaskedIdentifier());
            s.writeString(this.getSid());
        }

        static {
            CREATOR = new Serializer.Creator<VerificationChallenge.EmailChallenge>() {
                @Override
                public VerificationChallenge.EmailChallenge create(Serializer s) {
                    Intrinsics.checkNotNullParameter(s, "s");

                    String login = s.readString();
                    // checkNotNull throws if the string read here is null, so no challenge is
                    // built from an incomplete record.
                    Intrinsics.checkNotNull(login);
                    String maskedEmail = s.readString();
                    Intrinsics.checkNotNull(maskedEmail);
                    String sid = s.readString();
                    Intrinsics.checkNotNull(sid);

                    // The flags, attempt count and choice were not stored, so they come back at
                    // their defaults.
                    return new VerificationChallenge.EmailChallenge(login, maskedEmail, sid);
                }

                @Override
                public VerificationChallenge.EmailChallenge[] newArray(int size) {
                    return new VerificationChallenge.EmailChallenge[size];
                }
            };
        }

        /**
         * This is an empty holder with no members; the marker constructor only calls the private
         * one.
         */
        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker $constructor_marker) {
                this();
            }
        }
    }

    public static final class LoginChallenge extends VerificationChallenge {
        public static final Companion Companion;
        public static final Serializer.Creator<VerificationChallenge.LoginChallenge> CREATOR;

        public LoginChallenge( String login,  String maskedPhone,  String sid, boolean resendable, boolean locked, int attemptCount) {
            // Mask 296 (8+32+256) defaults silent, choice and cancelable, and keeps the
            // resendable, locked and attemptCount values passed by the caller.
            super(login, maskedPhone, sid, false, attemptCount, (ChallengeChoice) null, resendable, locked, false, 296, (DefaultConstructorMarker)null);
        }

        @Override
        public String getPhone() {
            return null;
        }

        @Override
        public void serializeTo(Serializer s) {
            Intrinsics.checkNotNullParameter(s, "s");
            s.writeString(this.getIdentifier());
            s.writeString(this.getMaskedIdentifier());
            s.writeString(this.getSid());
            // The two flags and the count follow the strings in this order, and create reads them
            // back in the same sequence.
            s.writeBoolean(this.isResendable());
            s.writeBoolean(this.isLocked());
            s.writeInt(this.getAttemptCount());
        }

        public LoginChallenge( String login,  String maskedPhone,  String sid, boolean resendable, boolean locked, int attemptCount, int defaultsMask, DefaultConstructorMarker marker) {
            // The bits here refer to this constructor's own parameters: 8 resets resendable, 16
            // resets locked and 32 resets attemptCount. For example, mask 40 = 8+32 keeps locked
            // but sets resendable to false and the count to 0.
            this(login, maskedPhone, sid, (defaultsMask & 8) != 0 ? false : resendable, (defaultsMask & 16) != 0 ? false : locked, (defaultsMask & 32) != 0 ? 0 : attemptCount);
        }

        static {
            Companion = new LoginChallenge.Companion((DefaultConstructorMarker)null);
            CREATOR = new Serializer.Creator<VerificationChallenge.LoginChallenge>() {
                @Override
                public VerificationChallenge.LoginChallenge create(Serializer s) {
                    Intrinsics.checkNotNullParameter(s, "s");
                    String login = s.readString();
                    Intrinsics.checkNotNull(login);
                    String maskedPhone = s.readString();
                    Intrinsics.checkNotNull(maskedPhone);
                    String sid = s.readString();
                    Intrinsics.checkNotNull(sid);
                    boolean resendable = s.readBoolean();
                    boolean locked = s.readBoolean();
                    int attemptCount = s.readInt();
                    return new VerificationChallenge.LoginChallenge(login, maskedPhone, sid, resendable, locked, attemptCount);
                }

                @Override
                public VerificationChallenge.LoginChallenge[] newArray(int size) {
                    return new VerificationChallenge.LoginChallenge[size];
                }
            };
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker $constructor_marker) {
                this();
            }
        }
    }

    public static final class PhoneChallenge extends VerificationChallenge {
        public static final PhoneChallenge.Companion companion = new PhoneChallenge.Companion((DefaultConstructorMarker)null);
        /**
         * It holds the same string passed as the identifier, and getPhone returns it.
         */
        private final String phone;
        public static final Serializer.Creator<PhoneChallenge> CREATOR = new Serializer.Creator<PhoneChallenge>() {
            @Override
            public PhoneChallenge create(Serializer s) {
                Intrinsics.checkNotNullParameter(s, "s");
                String phone = s.readString();
                Intrinsics.checkNotNull(phone);
                String maskedPhone = s.readString();
                Intrinsics.checkNotNull(maskedPhone);
                String sid = s.readString();
                Intrinsics.checkNotNull(sid);
                boolean silent = s.readBoolean();
                int attemptCount = s.readInt();
                // Unlike the three strings, the choice is not null-checked, so it may be null.
                ChallengeChoice choice = (ChallengeChoice) s.readParcelable(ChallengeChoice.class.getClassLoader());
                boolean resendable = s.readBoolean();
                boolean locked = s.readBoolean();
                boolean cancelable = s.readBoolean();
                return new PhoneChallenge(phone, maskedPhone, sid, silent, attemptCount, choice, resendable, locked, cancelable);
            }

            @Override
            public PhoneChallenge[] newArray(int size) {
                return new PhoneChallenge[size];
            }
        };

        public PhoneChallenge( String phone,  String maskedPhone,  String sid, boolean silent, int attemptCount, ChallengeChoice choice, boolean resendable, boolean locked, boolean cancelable) {
            // All values pass through without a mask, so nothing is replaced by a default.
            super(phone, maskedPhone, sid, silent, attemptCount, choice, resendable, locked, cancelable, (DefaultConstructorMarker)null);
            this.phone = phone;
        }

        @Override
        public String getPhone() {
            return this.phone;
        }

        @Override
        public void serializeTo(Serializer s) throws IOException {
            Intrinsics.checkNotNullParameter(s, "s");
            // This is the only kind that writes the full state: three strings, silent,
            // attemptCount, choice, then resendable, locked and cancelable, in exactly the order
            // create reads them.
            s.writeString(this.getIdentifier());
            s.writeString(this.getMaskedIdentifier());
            s.writeString(this.getSid());
            s.writeBoolean(this.isSilent());
            s.writeInt(this.getAttemptCount());
            s.writeParcelable(this.getChoice());
            s.writeBoolean(this.isResendable());
            s.writeBoolean(this.isLocked());
            s.writeBoolean(this.isCancelable());
        }

        public PhoneChallenge( String phone,  String maskedPhone,  String sid, boolean silent, int attemptCount, ChallengeChoice choice, boolean resendable, boolean locked, boolean cancelable, int defaultsMask, DefaultConstructorMarker marker) {
            // It uses the same bit layout as the base mask constructor, and phone, maskedPhone and
            // sid are never reset.
            this(phone, maskedPhone, sid, (defaultsMask & 8) != 0 ? false : silent, (defaultsMask & 16) != 0 ? 0 : attemptCount, (defaultsMask & 32) != 0 ? null : choice, (defaultsMask & 64) != 0 ? false : resendable, (defaultsMask & 128) != 0 ? false : locked, (defaultsMask & 256) != 0 ? false : cancelable);
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker $constructor_marker) {
                this();
            }
        }
    }
}
