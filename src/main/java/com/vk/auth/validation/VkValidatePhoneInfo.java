/*
 * Models the outcome of a phone-validation step as a closed set of subtypes, each serializable
 * through a Serializer stream, with a shared boolean flag stored in the base class. Each subtype
 * that overrides serializeTo writes its own fields first and then calls the base method, which
 * appends the flag last, so each CREATOR reads the flag after the subtype fields. The Companion
 * builds instances from two sources: fromValidateInfo chooses by instant mode and phone mask and
 * always sets flag to true, while fromCheckResponse chooses by a numeric status and always leaves
 * flag false. Unknown is a single shared instance used for statuses outside the handled set.
 */
package com.vk.auth.validation;

import com.vk.core.serialize.Serializer;
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneCheckResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import unnamed.ValidationInfo;

public abstract class VkValidatePhoneInfo extends Serializer.StreamParcelableAdapter {
    public static final Companion Companion = new Companion(null);
    /**
     * Shared by every subtype and always written as the last value in the stream.
     */
    private final boolean flag;

    /**
     * Private, so subclasses reach it only through the overloads that take a
     * DefaultConstructorMarker.
     */
    private VkValidatePhoneInfo(boolean flag) {
        this.flag = flag;
    }

    // Bit 1 of mask means the flag was omitted and defaults to false.
    public VkValidatePhoneInfo(boolean flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? false : flag, null);
    }

    public VkValidatePhoneInfo(boolean flag, DefaultConstructorMarker defaultConstructorMarker) {
        this(flag);
    }

    @Override
    public void serializeTo(Serializer s) {
        Intrinsics.checkNotNullParameter(s, "s");
        // Runs after each override's own fields, which is why every CREATOR reads this boolean
        // last.
        s.writeBoolean(this.flag);
    }

    public final boolean getFlag() {
        return this.flag;
    }

    public static final class Instant extends VkValidatePhoneInfo {
        public static final Serializer.Creator<Instant> CREATOR = new Serializer.Creator<Instant>() {
            @Override
            public Instant[] newArray(int size) {
                return new Instant[size];
            }

            @Override
            public Instant create(Serializer s) {
                Intrinsics.checkNotNullParameter(s, "s");
                String phoneMask = s.readString();
                Intrinsics.checkNotNull(phoneMask);
                String sid = s.readString();
                Intrinsics.checkNotNull(sid);
                // readBoolean is evaluated after both strings, matching the write order of
                // phoneMask, sid, then flag.
                return new Instant(phoneMask, sid, s.readBoolean());
            }
        };
        public static final Companion Companion = new Companion(null);
        private final String phoneMask;
        private final String sid;

        public Instant(String phoneMask, String sid, boolean flag) {
            super(flag, null);
            // These checks run after super has stored the flag, but a null still throws before the
            // object is returned to the caller.
            Intrinsics.checkNotNullParameter(phoneMask, "phoneMask");
            Intrinsics.checkNotNullParameter(sid, "sid");
            this.phoneMask = phoneMask;
            this.sid = sid;
        }

        /**
         * Mask bit 4 forces flag to false. fromCheckResponse calls this with flag already false
         * and mask 4, so the stored flag is false.
         */
        public Instant(String phoneMask, String sid, boolean flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this(phoneMask, sid, (mask & 4) != 0 ? false : flag);
        }

        public final String getPhoneMask() {
            return this.phoneMask;
        }

        public final String getSid() {
            return this.sid;
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }

        @Override
        public void serializeTo(Serializer s) {
            Intrinsics.checkNotNullParameter(s, "s");
            s.writeString(this.phoneMask);
            s.writeString(this.sid);
            // super is called last so that the flag follows phoneMask and sid in the stream.
            super.serializeTo(s);
        }
    }

    public static final class PhoneRequired extends VkValidatePhoneInfo {
        public static final Serializer.Creator<PhoneRequired> CREATOR = new Serializer.Creator<PhoneRequired>() {
            @Override
            public PhoneRequired[] newArray(int size) {
                return new PhoneRequired[size];
            }

            @Override
            public PhoneRequired create(Serializer s) {
                Intrinsics.checkNotNullParameter(s, "s");
                String sid = s.readString();
                Intrinsics.checkNotNull(sid);
                // sid is read before the boolean because serializeTo writes sid and only then
                // calls super.
                return new PhoneRequired(sid, s.readBoolean());
            }
        };
        public static final Companion Companion = new Companion(null);
        private final String sid;

        public PhoneRequired(String sid, boolean flag) {
            super(flag, null);
            Intrinsics.checkNotNullParameter(sid, "sid");
            this.sid = sid;
        }

        /**
         * Mask bit 2 forces flag to false; fromCheckResponse passes 2 for status 0.
         */
        public PhoneRequired(String sid, boolean flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this(sid, (mask & 2) != 0 ? false : flag);
        }

        public final String getSid() {
            return this.sid;
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }

        @Override
        public void serializeTo(Serializer s) {
            Intrinsics.checkNotNullParameter(s, "s");
            s.writeString(this.sid);
            super.serializeTo(s);
        }
    }

    public static final class ConfirmPhone extends VkValidatePhoneInfo {
        public static final Serializer.Creator<ConfirmPhone> CREATOR = new Serializer.Creator<ConfirmPhone>() {
            @Override
            public ConfirmPhone[] newArray(int size) {
                return new ConfirmPhone[size];
            }

            @Override
            public ConfirmPhone create(Serializer s) {
                Intrinsics.checkNotNullParameter(s, "s");
                String phoneMask = s.readString();
                Intrinsics.checkNotNull(phoneMask);
                String sid = s.readString();
                Intrinsics.checkNotNull(sid);
                // Java evaluates arguments left to right, so the first readBoolean fills
                // needsCheck and the second fills flag, matching serializeTo's order of needsCheck
                // before flag.
                return new ConfirmPhone(phoneMask, sid, s.readBoolean(), s.readBoolean());
            }
        };
        public static final Companion Companion = new Companion(null);
        /**
         * Set to true by fromValidateInfo and by status 3 in fromCheckResponse, and to false by
         * status 2.
         */
        private final boolean needsCheck;
        private final String phoneMask;
        private final String sid;

        public ConfirmPhone(String phoneMask, String sid, boolean needsCheck, boolean flag) {
            super(flag, null);
            Intrinsics.checkNotNullParameter(phoneMask, "phoneMask");
            Intrinsics.checkNotNullParameter(sid, "sid");
            this.phoneMask = phoneMask;
            this.sid = sid;
            this.needsCheck = needsCheck;
        }

        /**
         * Mask bit 8 forces flag to false; both ConfirmPhone branches of fromCheckResponse pass 8.
         */
        public ConfirmPhone(String phoneMask, String sid, boolean needsCheck, boolean flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this(phoneMask, sid, needsCheck, (mask & 8) != 0 ? false : flag);
        }

        public final String getPhoneMask() {
            return this.phoneMask;
        }

        public final String getSid() {
            return this.sid;
        }

        public final boolean getNeedsCheck() {
            return this.needsCheck;
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }

        @Override
        public void serializeTo(Serializer s) {
            Intrinsics.checkNotNullParameter(s, "s");
            s.writeString(this.phoneMask);
            s.writeString(this.sid);
            s.writeBoolean(this.needsCheck);
            super.serializeTo(s);
        }
    }

    public static final class Skip extends VkValidatePhoneInfo {
        public static final Serializer.Creator<Skip> CREATOR = new Serializer.Creator<Skip>() {
            @Override
            public Skip[] newArray(int size) {
                return new Skip[size];
            }

            @Override
            public Skip create(Serializer s) {
                Intrinsics.checkNotNullParameter(s, "s");
                // Skip has no fields of its own and uses the inherited serializeTo, so only the
                // base flag is read here.
                return new Skip(s.readBoolean());
            }
        };
        public static final Companion Companion = new Companion(null);

        public Skip(boolean flag) {
            super(flag, null);
        }

        public Skip(boolean flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Mask bit 1 forces flag to false, so the call Skip(false, 1, null) in
            // fromCheckResponse stores false.
            this((mask & 1) != 0 ? false : flag);
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }
    }

    public static final class Unknown extends VkValidatePhoneInfo {
        public static final Serializer.Creator<Unknown> CREATOR = new Serializer.Creator<Unknown>() {
            @Override
            public Unknown[] newArray(int size) {
                return new Unknown[size];
            }

            @Override
            public Unknown create(Serializer s) {
                Intrinsics.checkNotNullParameter(s, "s");
                // Returns the shared instance rather than building a new one, so every
                // deserialized Unknown is the same object.
                return Unknown.INSTANCE;
            }
        };
        public static final Unknown INSTANCE = new Unknown();

        private Unknown() {
            // Mask 1 makes the base constructor store false regardless of the passed value.
            super(false, 1, null);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final VkValidatePhoneInfo fromValidateInfo(ValidationInfo validationInfo) {
            Intrinsics.checkNotNullParameter(validationInfo, "e");
            // Instant mode is checked first. Otherwise, a blank phone mask (empty or whitespace
            // only) leads to PhoneRequired, and a non-blank mask leads to ConfirmPhone with
            // needsCheck true. For example, isInstant false with a phone mask of "   " gives
            // PhoneRequired(sid, true).
            return validationInfo.isInstant() ? new Instant(validationInfo.getPhoneMask(), validationInfo.getSid(), true) : StringsKt.isBlank(validationInfo.getPhoneMask()) ? new PhoneRequired(validationInfo.getSid(), true) : new ConfirmPhone(validationInfo.getPhoneMask(), validationInfo.getSid(), true, true);
        }

        public final VkValidatePhoneInfo fromCheckResponse(VkAuthValidatePhoneCheckResponse vkAuthValidatePhoneCheckResponse) {
            Intrinsics.checkNotNullParameter(vkAuthValidatePhoneCheckResponse, "response");
            int status = vkAuthValidatePhoneCheckResponse.getStatus();
            // Traced through the nested conditions: status 0 gives PhoneRequired, 1 gives Instant,
            // 2 gives ConfirmPhone with needsCheck false, 3 gives ConfirmPhone with needsCheck
            // true, and 4 gives Skip. Any other value, such as 5 or -1, gives Unknown.INSTANCE.
            // Every branch leaves flag false.
            return status != 0 ? status != 1 ? status != 2 ? status != 3 ? status != 4 ? Unknown.INSTANCE : new Skip(false, 1, null) : new ConfirmPhone(vkAuthValidatePhoneCheckResponse.getPhoneMask(), vkAuthValidatePhoneCheckResponse.getSid(), true, false, 8, null) : new ConfirmPhone(vkAuthValidatePhoneCheckResponse.getPhoneMask(), vkAuthValidatePhoneCheckResponse.getSid(), false, false, 8, null) : new Instant(vkAuthValidatePhoneCheckResponse.getPhoneMask(), vkAuthValidatePhoneCheckResponse.getSid(), false, 4, null) : new PhoneRequired(vkAuthValidatePhoneCheckResponse.getSid(), false, 2, null);
        }
    }
}
