/*
 * A serializable session request holding a non-null sid, two flags and an optional
 * PhoneValidationResult, with two concrete variants. serializeTo writes sid, flagA, flagB and
 * extra in that order, and each variant's CREATOR reads them back in the same order, so any change
 * to one side must be made to the other. PhoneRequest appends a non-null phoneMask after the base
 * fields. The constructors that take an int mask and a DefaultConstructorMarker follow Kotlin's
 * default-argument convention.
 */
package unnamed;
import com.vk.core.serialize.Serializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public abstract class SessionRequest extends Serializer.StreamParcelableAdapter {

    private final boolean flagA;
    private final boolean flagB;
    /**
     * May be null, and it is written and read as a parcelable.
     */
    private final PhoneValidationResult extra;

    private final String sid;

    public static final class BasicRequest extends SessionRequest {

        public static final Companion COMPANION = new Companion(null);

        /**
         * Reads the fields in the order serializeTo writes them. A null sid makes checkNotNull
         * throw a NullPointerException instead of producing a request.
         */
        public static final Serializer.Creator<BasicRequest> CREATOR = new Serializer.Creator<BasicRequest>() {
            @Override
            public SessionRequest.BasicRequest[] newArray(int i) {
                return new SessionRequest.BasicRequest[i];
            }

            @Override
            public SessionRequest.BasicRequest create(Serializer s) {
                Intrinsics.checkNotNullParameter(s, "s");
                String sid = s.readString();
                Intrinsics.checkNotNull(sid);
                boolean flagA = s.readBoolean();
                boolean flagB = s.readBoolean();
                // Uses the PhoneValidationResult class loader so that the parcelable class can be
                // resolved while reading.
                PhoneValidationResult extra = (PhoneValidationResult) s.readParcelable(PhoneValidationResult.class.getClassLoader());
                return new SessionRequest.BasicRequest(sid, flagA, flagB, extra);
            }
        };

        // Flag 8 in defaultsMask means no extra was passed; it then defaults to null
        public BasicRequest(String sid, boolean flagA, boolean flagB, PhoneValidationResult extra, int defaultsMask, DefaultConstructorMarker marker) {
            // Only bit 8 is tested. For example, mask 9 also gives a null extra, while mask 1
            // keeps the passed extra.
            this(sid, flagA, flagB, (defaultsMask & 8) != 0 ? null : extra);
        }

        public BasicRequest(String sid, boolean flagA, boolean flagB, PhoneValidationResult extra) {
            // Java requires the super call to come first, so the fields are assigned before sid is
            // checked for null.
            super(sid, flagA, flagB, extra, null);
            Intrinsics.checkNotNullParameter(sid, "sid");
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    public static final class PhoneRequest extends SessionRequest {

        public static final Companion COMPANION = new Companion(null);

        /**
         * Reads the base fields and then phoneMask, which matches PhoneRequest.serializeTo.
         */
        public static final Serializer.Creator<PhoneRequest> CREATOR = new Serializer.Creator<PhoneRequest>() {
            @Override
            public SessionRequest.PhoneRequest[] newArray(int i) {
                return new SessionRequest.PhoneRequest[i];
            }

            @Override
            public SessionRequest.PhoneRequest create(Serializer s) {
                Intrinsics.checkNotNullParameter(s, "s");
                String sid = s.readString();
                Intrinsics.checkNotNull(sid);
                boolean flagA = s.readBoolean();
                boolean flagB = s.readBoolean();
                PhoneValidationResult extra = (PhoneValidationResult) s.readParcelable(PhoneValidationResult.class.getClassLoader());
                String phoneMask = s.readString();
                // A missing phoneMask throws here, so no PhoneRequest is built with a null mask.
                Intrinsics.checkNotNull(phoneMask);
                return new SessionRequest.PhoneRequest(sid, flagA, flagB, extra, phoneMask);
            }
        };

        private final String phoneMask;

        // Flag 8 in defaultsMask means no extra was passed; it then defaults to null
        public PhoneRequest(String sid, boolean flagA, boolean flagB, PhoneValidationResult extra, String phoneMask, int defaultsMask, DefaultConstructorMarker marker) {
            this(sid, flagA, flagB, (defaultsMask & 8) != 0 ? null : extra, phoneMask);
        }

        public PhoneRequest(String sid, boolean flagA, boolean flagB, PhoneValidationResult extra, String phoneMask) {
            super(sid, flagA, flagB, extra, null);
            Intrinsics.checkNotNullParameter(sid, "sid");
            Intrinsics.checkNotNullParameter(phoneMask, "phoneMask");
            this.phoneMask = phoneMask;
        }

        @Override
        public void serializeTo(Serializer s) throws IOException {
            Intrinsics.checkNotNullParameter(s, "s");
            // The base fields are written first, and phoneMask must stay last to match the read
            // order in create.
            super.serializeTo(s);
            s.writeString(this.phoneMask);
        }

        public final String getPhoneMask() {
            return this.phoneMask;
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
     * Stores the values without null checks, and the subclass constructors check sid and phoneMask
     * afterwards.
     */
    private SessionRequest(String sid, boolean flagA, boolean flagB, PhoneValidationResult extra) {
        this.sid = sid;
        this.flagA = flagA;
        this.flagB = flagB;
        this.extra = extra;
    }

    /**
     * Both nested variants call this constructor with a null marker.
     */
    public SessionRequest(String sid, boolean flagA, boolean flagB, PhoneValidationResult extra, DefaultConstructorMarker marker) {
        this(sid, flagA, flagB, extra);
    }

    public final boolean getFlagA() {
        return this.flagA;
    }

    public final boolean getFlagB() {
        return this.flagB;
    }

    public final PhoneValidationResult getExtra() {
        return this.extra;
    }

    @Override
    public void serializeTo(Serializer s) throws IOException {
        Intrinsics.checkNotNullParameter(s, "s");
        s.writeString(this.sid);
        s.writeBoolean(this.flagA);
        s.writeBoolean(this.flagB);
        // extra may be null here.
        s.writeParcelable(this.extra);
    }

    public final String getSid() {
        return this.sid;
    }
}
