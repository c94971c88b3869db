/*
 * Describes which validation screen to route to, either entering a phone or entering an SMS code,
 * together with the session id, resend and edit-phone permissions, and an optional validation
 * result. The base class owns those four fields and writes them to a Serializer stream in the
 * order sid, canResend, canEditPhone, result. EnterPhone reuses that method unchanged, while
 * EnterSmsCode appends phoneMask after it. Each CREATOR reads the fields back in the same order,
 * so the base write order and both readers must change together.
 */
package com.vk.auth.validation;

import com.vk.core.serialize.Serializer;
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class VkValidateRouterInfo extends Serializer.StreamParcelableAdapter {
    private final boolean canEditPhone;
    private final boolean canResend;
    /**
     * May be null: no constructor checks it, and both readers cast the readParcelable output
     * without checkNotNull.
     */
    private final VkAuthValidatePhoneResult result;
    private final String sid;

    /**
     * The entry point for subclasses; the marker parameter only selects this overload and is
     * otherwise ignored.
     */
    public VkValidateRouterInfo(String sid, boolean canResend, boolean canEditPhone, VkAuthValidatePhoneResult vkAuthValidatePhoneResult, DefaultConstructorMarker defaultConstructorMarker) {
        this(sid, canResend, canEditPhone, vkAuthValidatePhoneResult);
    }

    /**
     * Stores the values without null checks; each subclass checks sid itself after this runs.
     */
    private VkValidateRouterInfo(String sid, boolean canResend, boolean canEditPhone, VkAuthValidatePhoneResult vkAuthValidatePhoneResult) {
        this.sid = sid;
        this.canResend = canResend;
        this.canEditPhone = canEditPhone;
        this.result = vkAuthValidatePhoneResult;
    }

    public final String getSid() {
        return this.sid;
    }

    public final boolean getCanResend() {
        return this.canResend;
    }

    public final boolean getCanEditPhone() {
        return this.canEditPhone;
    }

    public final VkAuthValidatePhoneResult getResult() {
        return this.result;
    }

    public static final class EnterPhone extends VkValidateRouterInfo {
        public static final Serializer.Creator<EnterPhone> CREATOR = new Serializer.Creator<EnterPhone>() {
            @Override
            public EnterPhone[] newArray(int size) {
                return new EnterPhone[size];
            }

            @Override
            public EnterPhone create(Serializer s) {
                Intrinsics.checkNotNullParameter(s, "s");
                String sid = s.readString();
                Intrinsics.checkNotNull(sid);
                // Arguments are evaluated left to right, so the two readBoolean calls fill
                // canResend and then canEditPhone, mirroring the base serializeTo.
                return new EnterPhone(sid, s.readBoolean(), s.readBoolean(), (VkAuthValidatePhoneResult) s.readParcelable(VkAuthValidatePhoneResult.class.getClassLoader()));
            }
        };
        public static final Companion Companion = new Companion(null);

        public EnterPhone(String sid, boolean canResend, boolean canEditPhone, VkAuthValidatePhoneResult vkAuthValidatePhoneResult) {
            super(sid, canResend, canEditPhone, vkAuthValidatePhoneResult, null);
            // The check runs after super has stored sid, but a null still throws before the object
            // reaches the caller.
            Intrinsics.checkNotNullParameter(sid, "sid");
        }

        /**
         * Mask bit 8 replaces the result with null, so callers can omit it.
         */
        public EnterPhone(String sid, boolean canResend, boolean canEditPhone, VkAuthValidatePhoneResult vkAuthValidatePhoneResult, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this(sid, canResend, canEditPhone, (mask & 8) != 0 ? null : vkAuthValidatePhoneResult);
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }
    }

    public static final class EnterSmsCode extends VkValidateRouterInfo {
        public static final Serializer.Creator<EnterSmsCode> CREATOR = new Serializer.Creator<EnterSmsCode>() {
            @Override
            public EnterSmsCode[] newArray(int size) {
                return new EnterSmsCode[size];
            }

            @Override
            public EnterSmsCode create(Serializer s) {
                Intrinsics.checkNotNullParameter(s, "s");
                String sid = s.readString();
                Intrinsics.checkNotNull(sid);
                boolean canResend = s.readBoolean();
                boolean canEditPhone = s.readBoolean();
                // result is read before phoneMask because the base fields are written before the
                // subclass appends phoneMask.
                VkAuthValidatePhoneResult result = (VkAuthValidatePhoneResult) s.readParcelable(VkAuthValidatePhoneResult.class.getClassLoader());
                String phoneMask = s.readString();
                Intrinsics.checkNotNull(phoneMask);
                return new EnterSmsCode(sid, canResend, canEditPhone, result, phoneMask);
            }
        };
        public static final Companion Companion = new Companion(null);
        private final String phoneMask;

        public EnterSmsCode(String sid, boolean canResend, boolean canEditPhone, VkAuthValidatePhoneResult vkAuthValidatePhoneResult, String phoneMask) {
            super(sid, canResend, canEditPhone, vkAuthValidatePhoneResult, null);
            Intrinsics.checkNotNullParameter(sid, "sid");
            Intrinsics.checkNotNullParameter(phoneMask, "phoneMask");
            this.phoneMask = phoneMask;
        }

        public EnterSmsCode(String sid, boolean canResend, boolean canEditPhone, VkAuthValidatePhoneResult vkAuthValidatePhoneResult, String phoneMask, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // As with EnterPhone, mask bit 8 drops the result to null while the other arguments
            // pass through unchanged.
            this(sid, canResend, canEditPhone, (mask & 8) != 0 ? null : vkAuthValidatePhoneResult, phoneMask);
        }

        public final String getPhoneMask() {
            return this.phoneMask;
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }

        @Override
        public void serializeTo(Serializer s) throws IOException {
            Intrinsics.checkNotNullParameter(s, "s");
            // Calling super first keeps the four base fields ahead of phoneMask, which create
            // reads last.
            super.serializeTo(s);
            s.writeString(this.phoneMask);
        }
    }

    @Override
    public void serializeTo(Serializer s) throws IOException {
        Intrinsics.checkNotNullParameter(s, "s");
        s.writeString(this.sid);
        s.writeBoolean(this.canResend);
        s.writeBoolean(this.canEditPhone);
        // result is the last base field. EnterSmsCode writes phoneMask only after this method
        // returns.
        s.writeParcelable(this.result);
    }
}
