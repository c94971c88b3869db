/*
 * Immutable value holding four optional facts about a login: a modified user, an external OAuth
 * service name, an OAuth goal and a login mode, any of which may be null. It is written to a
 * Serializer stream by serializeTo and read back by CREATOR.create, and both use the same field
 * order and store each enum by its constant name. equals, hashCode and toString cover all four
 * fields, while copy and copy$default build changed instances. Companion.getEmpty hands out one
 * shared instance whose fields are all null.
 */
package unnamed;
import com.vk.auth.main.VkFastLoginModifiedUser;
import com.vk.auth.main.VkFastLoginModifiedUser;
import com.vk.core.serialize.Serializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Locale;

public final class AuthMetaInfo extends Serializer.StreamParcelableAdapter {
    private final VkFastLoginModifiedUser modifiedUser;
    private final String externalOauthService;
    private final OAuthGoal externalOauthGoal;
    private final LoginMode authSource;
    /**
     * Shared all-null instance: mask 15 is binary 1111, so the masked constructor drops all four
     * arguments.
     */
    private static final AuthMetaInfo EMPTY = new AuthMetaInfo((VkFastLoginModifiedUser)null, (String)null, (OAuthGoal)null, (LoginMode)null, 15, (DefaultConstructorMarker)null);
    public static final AuthMetaInfo.Companion Companion = new AuthMetaInfo.Companion((DefaultConstructorMarker)null);
    /**
     * Rebuilds an instance from a stream; reads must follow the write order in serializeTo (user,
     * service, goal name, source name), or values land in the wrong fields.
     */
    public static final Serializer.Creator<AuthMetaInfo> CREATOR = new Serializer.Creator() {
        public Serializer.StreamParcelable[] newArray(int i) {
            return new AuthMetaInfo[i];
        }

        public Serializer.StreamParcelable create(Serializer parcel) {
            Intrinsics.checkNotNullParameter(parcel, "s");
            VkFastLoginModifiedUser modifiedUser = (VkFastLoginModifiedUser)parcel.readParcelable(VkFastLoginModifiedUser.class.getClassLoader());
            String externalOauthService = parcel.readString();
            EnumHelper goalEnumHelper = EnumHelper.instance;
            String goalName = parcel.readString();
            Enum goalValue;
            // Names that match no constant are read as null
            if (goalName != null) {
                try {
                    // A fixed locale keeps the upper-casing independent of the device's default
                    // locale, so a lowercase name maps to the same constant on every device.
                    Locale locale = Locale.US;
                    Intrinsics.checkNotNullExpressionValue(locale, "US");
                    String upperGoalName = goalName.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(upperGoalName, "this as java.lang.String).toUpperCase(locale)");
                    goalValue = Enum.valueOf(OAuthGoal.class, upperGoalName);
                } catch (IllegalArgumentException e) {
                    goalValue = null;
                }
            } else {
                goalValue = null;
            }

            OAuthGoal externalOauthGoal = (OAuthGoal)goalValue;
            EnumHelper sourceEnumHelper = EnumHelper.instance;
            String sourceName = parcel.readString();
            // Starts as null, so both an absent name and one that Enum.valueOf rejects leave
            // authSource null; the empty catch relies on this initial value.
            Enum sourceValue = null;
            if (sourceName != null) {
                try {
                    Locale locale = Locale.US;
                    Intrinsics.checkNotNullExpressionValue(locale, "US");
                    String upperSourceName = sourceName.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(upperSourceName, "this as java.lang.String).toUpperCase(locale)");
                    sourceValue = Enum.valueOf(LoginMode.class, upperSourceName);
                } catch (IllegalArgumentException e) {
                }
            }

            LoginMode authSource = (LoginMode)sourceValue;
            // Uses the four-argument constructor, so null values read from the stream stay null.
            return new AuthMetaInfo(modifiedUser, externalOauthService, externalOauthGoal, authSource);
        }
    };

    public final VkFastLoginModifiedUser getModifiedUser() {
        return this.modifiedUser;
    }

    public final String getExternalOauthService() {
        return this.externalOauthService;
    }

    public final OAuthGoal getExternalOauthGoal() {
        return this.externalOauthGoal;
    }

    public final LoginMode getAuthSource() {
        return this.authSource;
    }

    /**
     * No argument is checked, so every field may be null.
     */
    public AuthMetaInfo(VkFastLoginModifiedUser modifiedUser, String externalOauthService, OAuthGoal externalOauthGoal, LoginMode authSource) {
        this.modifiedUser = modifiedUser;
        this.externalOauthService = externalOauthService;
        this.externalOauthGoal = externalOauthGoal;
        this.authSource = authSource;
    }

    // Each set bit of mask replaces the matching argument with null
    public AuthMetaInfo(VkFastLoginModifiedUser modifiedUser, String externalOauthService, OAuthGoal externalOauthGoal, LoginMode authSource, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 (bits 2 and 4) keeps modifiedUser and authSource and nulls the service
        // and the goal.
        this((mask & 1) != 0 ? null : modifiedUser,
                (mask & 2) != 0 ? null : externalOauthService,
                (mask & 4) != 0 ? null : externalOauthGoal,
                (mask & 8) != 0 ? null : authSource);
    }

    @Override
    public void serializeTo(Serializer parcel) throws IOException {
        Intrinsics.checkNotNullParameter(parcel, "s");
        parcel.writeParcelable(this.modifiedUser);
        parcel.writeString(this.externalOauthService);
        String sourceName = null;
        // Enums are written by name(), or as a null string when absent, which is the form create
        // maps back through Enum.valueOf.
        OAuthGoal goal = this.externalOauthGoal;
        String goalName;
        if (goal != null) {
            goalName = goal.name();
        } else {
            goalName = null;
        }

        parcel.writeString(goalName);
        LoginMode source = this.authSource;
        if (source != null) {
            sourceName = source.name();
        }

        parcel.writeString(sourceName);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AuthMetaInfo)) {
            return false;
        } else {
            AuthMetaInfo that = (AuthMetaInfo)other;
            if (!Intrinsics.areEqual(this.modifiedUser, that.modifiedUser)) {
                return false;
            } else if (!Intrinsics.areEqual(this.externalOauthService, that.externalOauthService)) {
                return false;
            } else if (this.externalOauthGoal != that.externalOauthGoal) {
                return false;
            } else {
                return this.authSource == that.authSource;
            }
        }
    }

    /**
     * Combines the fields in order with multiplier 31, a null field counting as 0; an instance
     * with all fields null, such as EMPTY, hashes to ((0*31+0)*31+0)*31+0 = 0.
     */
    public int hashCode() {
        VkFastLoginModifiedUser user = this.modifiedUser;
        int sourceHash = 0;
        int fieldHash;
        if (user == null) {
            fieldHash = 0;
        } else {
            fieldHash = user.hashCode();
        }

        int result = fieldHash * 31;
        String service = this.externalOauthService;
        if (service == null) {
            fieldHash = 0;
        } else {
            fieldHash = service.hashCode();
        }

        result = (result + fieldHash) * 31;
        OAuthGoal goal = this.externalOauthGoal;
        if (goal == null) {
            fieldHash = 0;
        } else {
            fieldHash = goal.hashCode();
        }

        int partial = (result + fieldHash) * 31;
        LoginMode source = this.authSource;
        if (source != null) {
            sourceHash = source.hashCode();
        }

        return partial + sourceHash;
    }

    public final AuthMetaInfo copy(VkFastLoginModifiedUser modifiedUser, String externalOauthService, OAuthGoal externalOauthGoal, LoginMode authSource) {
        return new AuthMetaInfo(modifiedUser, externalOauthService, externalOauthGoal, authSource);
    }

    // Each set bit of mask keeps the matching value of original
    public static AuthMetaInfo copy$default(AuthMetaInfo original, VkFastLoginModifiedUser modifiedUser, String externalOauthService, OAuthGoal externalOauthGoal, LoginMode authSource, int mask, Object marker) {
        // Example: mask 9 (bits 1 and 8) takes modifiedUser and authSource from original and the
        // passed service and goal from the arguments.
        if ((mask & 1) != 0) {
            modifiedUser = original.modifiedUser;
        }

        if ((mask & 2) != 0) {
            externalOauthService = original.externalOauthService;
        }

        if ((mask & 4) != 0) {
            externalOauthGoal = original.externalOauthGoal;
        }

        if ((mask & 8) != 0) {
            authSource = original.authSource;
        }

        // Builds a new instance; original itself is left unchanged.
        return original.copy(modifiedUser, externalOauthService, externalOauthGoal, authSource);
    }

    public String toString() {
        // The printed prefix is VkAuthMetaInfo, not the class name.
        return "VkAuthMetaInfo(modifiedUser=" + this.modifiedUser + ", externalOauthService=" + this.externalOauthService + ", externalOauthGoal=" + this.externalOauthGoal + ", authSource=" + this.authSource + ")";
    }

    /**
     * Gives the same all-null fields as EMPTY but a separate object, so it is equal to EMPTY
     * without being the same instance.
     */
    public AuthMetaInfo() {
        this((VkFastLoginModifiedUser)null, (String)null, (OAuthGoal)null, (LoginMode)null, 15, (DefaultConstructorMarker)null);
    }

    /**
     * Static accessor through which Companion.getEmpty reaches the private EMPTY field.
     */
    public static final AuthMetaInfo access$getEMPTY$cp() {
        return EMPTY;
    }

    public static final class Companion {
        public final AuthMetaInfo getEmpty() {
            return AuthMetaInfo.access$getEMPTY$cp();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
