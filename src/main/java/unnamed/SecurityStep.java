/*
 * Defines parcelable steps of a security flow on an abstract base whose only real constructor is
 * private, so only the nested classes here can extend it, passing null as the marker. Each step
 * writes its fields in serializeTo, and its CREATOR reads them back in the same order through the
 * project Serializer. Changing one side without the other misreads the stream. Every serializeTo
 * and create rejects a null Serializer.
 */
package unnamed;
import com.vk.core.serialize.Serializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcelable;

import java.io.IOException;

public abstract class SecurityStep extends Serializer.StreamParcelableAdapter {

    private SecurityStep() {
    }

    public SecurityStep(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Carries a required AuthState2 plus an attempt counter that, unlike every other field in
     * these steps, can change after construction; a new count is stored in the stream only by the
     * next serializeTo.
     */
    public static final class AuthStateStep extends SecurityStep {
        private final AuthState2 authState;
        private int attemptCount;
        public static final Companion companion = new Companion(null);
        public static final Serializer.Creator<AuthStateStep> CREATOR = new Serializer.Creator<AuthStateStep>() {
            @Override
            public AuthStateStep[] newArray(int size) {
                return new AuthStateStep[size];
            }

            @Override
            public AuthStateStep create(Serializer parcel) {
                Intrinsics.checkNotNullParameter(parcel, "s");
                Parcelable parcelable = parcel.readParcelable(AuthState2.class.getClassLoader());
                // A null read here throws before the constructor runs, so a stream with no
                // AuthState2 cannot produce a step.
                Intrinsics.checkNotNull(parcelable);
                // Reads the parcelable first and then the int, the same order serializeTo writes
                // them.
                return new AuthStateStep((AuthState2) parcelable, parcel.readInt());
            }
        };

        public final AuthState2 getAuthState() {
            return this.authState;
        }

        public final int getAttemptCount() {
            return this.attemptCount;
        }

        /**
         * No range check: any int, including a negative one, is stored.
         */
        public final void setAttemptCount(int attemptCount) {
            this.attemptCount = attemptCount;
        }

        public AuthStateStep(AuthState2 authState, int attemptCount) {
            super(null);
            Intrinsics.checkNotNullParameter(authState, "authState");
            this.authState = authState;
            this.attemptCount = attemptCount;
        }

        /**
         * Mask bit 2 replaces the count with 0: mask 2 with count 5 gives 0, while mask 0 keeps 5.
         * No bit is checked for authState, so it is always passed through.
         */
        public AuthStateStep(AuthState2 authState, int attemptCount, int mask, DefaultConstructorMarker marker) {
            this(authState, (mask & 2) != 0 ? 0 : attemptCount);
        }

        @Override
        public void serializeTo(Serializer parcel) throws IOException {
            Intrinsics.checkNotNullParameter(parcel, "s");
            parcel.writeParcelable(this.authState);
            parcel.writeInt(this.attemptCount);
        }

        /**
         * Empty companion; its public constructor takes the marker only to reach the private one.
         */
        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    /**
     * Wraps one required VerificationChallenge, written and read as a single parcelable; its
     * getter is named getAuthState.
     */
    public static final class ValidationStep extends SecurityStep {
        private final VerificationChallenge validationData;
        public static final Companion companion = new Companion(null);
        public static final Serializer.Creator<ValidationStep> CREATOR = new Serializer.Creator<ValidationStep>() {
            @Override
            public ValidationStep[] newArray(int size) {
                return new ValidationStep[size];
            }

            @Override
            public ValidationStep create(Serializer parcel) {
                Intrinsics.checkNotNullParameter(parcel, "s");
                Parcelable parcelable = parcel.readParcelable(VerificationChallenge.class.getClassLoader());
                Intrinsics.checkNotNull(parcelable);
                return new ValidationStep((VerificationChallenge) parcelable);
            }
        };

        public final VerificationChallenge getAuthState() {
            return this.validationData;
        }

        public ValidationStep(VerificationChallenge validationData) {
            super(null);
            Intrinsics.checkNotNullParameter(validationData, "validationData");
            this.validationData = validationData;
        }

        @Override
        public void serializeTo(Serializer parcel) throws IOException {
            Intrinsics.checkNotNullParameter(parcel, "s");
            parcel.writeParcelable(this.validationData);
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    /**
     * Holds a text, a flag and an extra string; neither string is null-checked here.
     */
    public static final class ConfirmStep extends SecurityStep {
        private final String text;
        private final boolean enabled;
        private final String extra;
        public static final Companion companion = new Companion(null);
        public static final Serializer.Creator<ConfirmStep> CREATOR = new Serializer.Creator<ConfirmStep>() {
            @Override
            public ConfirmStep[] newArray(int size) {
                return new ConfirmStep[size];
            }

            @Override
            public ConfirmStep create(Serializer parcel) {
                Intrinsics.checkNotNullParameter(parcel, "s");
                String text = parcel.readString();
                // The flag is sent as a byte: written as 1 or 0, and any nonzero byte reads back
                // as true.
                boolean enabled = parcel.readByte() != 0;
                String extra = parcel.readString();
                return new ConfirmStep(text, enabled, extra);
            }
        };

        public final String getText() {
            return this.text;
        }

        public final boolean getEnabled() {
            return this.enabled;
        }

        /**
         * Returns the extra string, not a count.
         */
        public final String getAttemptCount() {
            return this.extra;
        }

        public ConfirmStep(String text, boolean enabled, String extra) {
            super(null);
            this.text = text;
            this.enabled = enabled;
            this.extra = extra;
        }

        @Override
        public void serializeTo(Serializer parcel) {
            Intrinsics.checkNotNullParameter(parcel, "s");
            parcel.writeString(this.text);
            parcel.writeByte((byte) (this.enabled ? 1 : 0));
            parcel.writeString(this.extra);
        }

        /**
         * Mask bit 4 replaces extra with null; text and enabled always pass through.
         */
        public ConfirmStep(String text, boolean enabled, String extra, int mask, DefaultConstructorMarker marker) {
            this(text, enabled, (mask & 4) != 0 ? null : extra);
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}
