package com.vk.auth.verification.base;

import android.os.Parcelable;

import com.vk.auth.screendata.SignUpValidationScreenData;
import com.vk.core.serialize.Serializer;
import com.vk.superapp.api.states.VkAuthState;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base for the screen-info variants; the private constructor leaves the nested classes as its only
 * subclasses, reached through the marker constructor.
 */
public abstract class CheckPresenterInfo extends Serializer.StreamParcelableAdapter {
    private CheckPresenterInfo() {
    }

    public CheckPresenterInfo(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Validation extends CheckPresenterInfo {
        public static final Companion companion = new Companion(null);
        public static final Serializer.Creator<Validation> CREATOR = new Serializer.Creator<Validation>() {
            @Override
            public Validation[] newArray(int size) {
                return new Validation[size];
            }

            @Override
            public Validation create(Serializer s) {
                Intrinsics.checkNotNullParameter(s, "s");
                // Fields are read in the order i() writes them: firstValue, a flag byte,
                // secondValue. Any nonzero byte reads as true.
                return new Validation(s.readString(), s.readByte() != 0, s.readString());
            }
        };
        private final String firstValue;
        private final boolean flag;
        private final String secondValue;

        public Validation(String firstValue, boolean flag, String secondValue) {
            super((DefaultConstructorMarker) null);
            this.firstValue = firstValue;
            this.flag = flag;
            this.secondValue = secondValue;
        }

        // Bit 4 of the mask leaves secondValue as null.
        public Validation(String str, boolean z, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this(str, z, (i & 4) != 0 ? null : str2);
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

        public final String getFirstValue() {
            return this.firstValue;
        }

        public final boolean getFlag() {
            return this.flag;
        }

        public final String getSecondValue() {
            return this.secondValue;
        }

        @Override
        public void i(Serializer s) {
            Intrinsics.checkNotNullParameter(s, "s");
            s.writeString(this.firstValue);
            // The flag goes out as one byte, 1 or 0, which the reader turns back into a boolean.
            s.writeByte(this.flag ? (byte) 1 : 0);
            s.writeString(this.secondValue);
        }
    }

    public static final class Auth extends CheckPresenterInfo {
        public static final Companion companion = new Companion(null);
        public static final Serializer.Creator<Auth> CREATOR = new Serializer.Creator<Auth>() {
            @Override
            public Auth[] newArray(int size) {
                return new Auth[size];
            }

            @Override
            public Auth create(Serializer s) {
                Intrinsics.checkNotNullParameter(s, "s");
                // VkAuthState's own class loader is passed so the parcelable can be rebuilt.
                Parcelable q = s.readParcelable(VkAuthState.class.getClassLoader());
                // A null in the stream throws here, because Auth cannot hold a null state.
                Intrinsics.checkNotNull(q);
                VkAuthState authState = (VkAuthState) q;
                return new Auth(authState);
            }
        };
        private final VkAuthState authState;

        public Auth(VkAuthState authState) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(authState, "authState");
            // authState is required; a null argument is rejected before the field is set.
            this.authState = authState;
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

        public final VkAuthState getAuthState() {
            return this.authState;
        }

        @Override
        public void i(Serializer s) throws IOException {
            Intrinsics.checkNotNullParameter(s, "s");
            // Written as a parcelable, so CREATOR.l must read it back with q() and the matching
            // class loader.
            s.writeParcelable(this.authState);
        }
    }

    public static final class SignUp extends CheckPresenterInfo {
        public static final Companion companion = new Companion(null);
        public static final Serializer.Creator<SignUp> CREATOR = new Serializer.Creator<SignUp>() {
            @Override
            public SignUp[] newArray(int size) {
                return new SignUp[size];
            }

            @Override
            public SignUp create(Serializer s) {
                Intrinsics.checkNotNullParameter(s, "s");
                Parcelable q = s.readParcelable(SignUpValidationScreenData.class.getClassLoader());
                // As with Auth, a null read fails here, since SignUp needs non-null data.
                Intrinsics.checkNotNull(q);
                SignUpValidationScreenData validationData = (SignUpValidationScreenData) q;
                return new SignUp(validationData);
            }
        };
        private final SignUpValidationScreenData validationData;

        public SignUp(SignUpValidationScreenData validationData) {
            super((DefaultConstructorMarker) null);
            // validationData is required; a null argument is rejected.
            Intrinsics.checkNotNullParameter(validationData, "validationData");
            this.validationData = validationData;
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

        public final SignUpValidationScreenData getValidationData() {
            return this.validationData;
        }

        @Override
        public void i(Serializer s) throws IOException {
            Intrinsics.checkNotNullParameter(s, "s");
            s.writeParcelable(this.validationData);
        }
    }
}
