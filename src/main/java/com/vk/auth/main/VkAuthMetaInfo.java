/*
 * Bundles optional context for an auth flow: a modified fast-login user, an external OAuth service
 * name, an OAuth goal and an auth source, each of which may be null. serializeTo writes them in
 * that order, with the two enums stored as constant names. CREATOR reads them back in the same
 * order and maps unknown or absent names to null. Default-argument bridges, using bit masks 1, 2,
 * 4 and 8 (one per field), back the no-argument constructor and copy$default. A shared all-null
 * EMPTY instance is returned by getEmpty.
 */
package com.vk.auth.main;

import com.vk.core.serialize.Serializer;

import java.io.IOException;
import java.util.Locale;

import unnamed.AuthSource;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.OAuthGoal;

public final class VkAuthMetaInfo extends Serializer.StreamParcelableAdapter {
    public static final Companion Companion = new Companion(null);
    public static final Serializer.Creator<VkAuthMetaInfo> CREATOR = new Serializer.Creator<VkAuthMetaInfo>() {
        @Override
        public VkAuthMetaInfo create(Serializer serializer) {
            Intrinsics.checkNotNullParameter(serializer, "s");
            // The nested user is read first, matching serializeTo, and can be null.
            VkFastLoginModifiedUser vkFastLoginModifiedUser = (VkFastLoginModifiedUser) serializer.readParcelable(VkFastLoginModifiedUser.class.getClassLoader());
            String externalOauthService = serializer.readString();
            OAuthGoal oAuthGoal = null;
            String goalName = serializer.readString();
            if (goalName != null) {
                // Parsed the same way as the source name below: the name is uppercased with
                // Locale.US and looked up with Enum.valueOf.
                try {
                    Locale locale = Locale.US;
                    Intrinsics.checkNotNullExpressionValue(locale, "US");
                    String upperCase = goalName.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
                    oAuthGoal = Enum.valueOf(OAuthGoal.class, upperCase);
                } catch (IllegalArgumentException e) {
                    // A name with no matching OAuthGoal constant leaves the goal null rather than
                    // failing the whole read.
                    oAuthGoal = null;
                }
            }
            AuthSource authSource = null;
            String sourceName = serializer.readString();
            if (sourceName != null) {
                try {
                    Locale locale2 = Locale.US;
                    Intrinsics.checkNotNullExpressionValue(locale2, "US");
                    String upperCase2 = sourceName.toUpperCase(locale2);
                    Intrinsics.checkNotNullExpressionValue(upperCase2, "this as java.lang.String).toUpperCase(locale)");
                    authSource = Enum.valueOf(AuthSource.class, upperCase2);
                } catch (IllegalArgumentException e) {
                    // unknown names leave the auth source unset
                }
            }
            // Missing or unrecognised enum names arrive here as null.
            return new VkAuthMetaInfo(vkFastLoginModifiedUser, externalOauthService, oAuthGoal, authSource);
        }

        @Override
        public VkAuthMetaInfo[] newArray(int i) {
            return new VkAuthMetaInfo[i];
        }
    };
    /**
     * Mask 15 is 1|2|4|8, so every parameter is replaced with null. Because equals compares
     * fields, any other all-null instance equals EMPTY.
     */
    private static final VkAuthMetaInfo EMPTY = new VkAuthMetaInfo(null, null, null, null, 15, null);
    private final AuthSource authSource;
    private final String externalOauthService;
    private final OAuthGoal externalOauthGoal;
    private final VkFastLoginModifiedUser modifiedUser;

    @Override
    public void serializeTo(Serializer serializer) throws IOException {
        String goalName;
        String str;
        Intrinsics.checkNotNullParameter(serializer, "s");
        serializer.writeParcelable(this.modifiedUser);
        serializer.writeString(this.externalOauthService);
        // A null goal is written as a null string, which CREATOR reads back as null.
        if (this.externalOauthGoal == null) {
            goalName = null;
        } else {
            goalName = this.externalOauthGoal.name();
        }
        serializer.writeString(goalName);
        if (this.authSource == null) {
            str = null;
        } else {
            str = this.authSource.name();
        }
        serializer.writeString(str);
    }

    public final VkFastLoginModifiedUser getModifiedUser() {
        return this.modifiedUser;
    }

    public final String getExternalOauthService() {
        return this.externalOauthService;
    }

    public final OAuthGoal getExternalOauthGoal() {
        return this.externalOauthGoal;
    }

    /**
     * Nothing is checked here, and every field may be null.
     */
    public VkAuthMetaInfo(VkFastLoginModifiedUser vkFastLoginModifiedUser, String str, OAuthGoal oAuthGoal, AuthSource authSource2) {
        this.modifiedUser = vkFastLoginModifiedUser;
        this.externalOauthService = str;
        this.externalOauthGoal = oAuthGoal;
        this.authSource = authSource2;
    }

    public java.lang.String toString() {
        VkFastLoginModifiedUser vkFastLoginModifiedUser = this.modifiedUser;
        String str = this.externalOauthService;
        OAuthGoal oAuthGoal = this.externalOauthGoal;
        AuthSource authSource2 = this.authSource;
        return "VkAuthMetaInfo(modifiedUser=" + vkFastLoginModifiedUser + ", externalOauthService=" + str + ", externalOauthGoal=" + oAuthGoal + ", authSource=" + authSource2 + ")";
    }

    public int hashCode() {
        VkFastLoginModifiedUser vkFastLoginModifiedUser = this.modifiedUser;
        // Fields are combined with the factor 31 and each null counts as 0, so an all-null
        // instance hashes to 0.
        int i = 0;
        int hashCode = (vkFastLoginModifiedUser == null ? 0 : vkFastLoginModifiedUser.hashCode()) * 31;
        String str = this.externalOauthService;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        OAuthGoal oAuthGoal = this.externalOauthGoal;
        int hashCode3 = (hashCode2 + (oAuthGoal == null ? 0 : oAuthGoal.hashCode())) * 31;
        AuthSource authSource2 = this.authSource;
        if (authSource2 != null) {
            i = authSource2.hashCode();
        }
        return hashCode3 + i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VkAuthMetaInfo)) {
            return false;
        }
        VkAuthMetaInfo vkAuthMetaInfo = (VkAuthMetaInfo) obj;
        if (!Intrinsics.areEqual(this.modifiedUser, vkAuthMetaInfo.modifiedUser)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.externalOauthService, vkAuthMetaInfo.externalOauthService)) {
            return false;
        }
        // Enum fields are compared by identity.
        if (this.externalOauthGoal != vkAuthMetaInfo.externalOauthGoal) {
            return false;
        }
        return this.authSource == vkAuthMetaInfo.authSource;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final VkAuthMetaInfo getEmpty() {
            // Delegates to the static getEmpty, so both paths return the same EMPTY object.
            return VkAuthMetaInfo.getEmpty();
        }
    }

    public final AuthSource getAuthSource() {
        return this.authSource;
    }

    public VkAuthMetaInfo() {
        // Mask 15 sets all four fields to null, giving a new object that equals EMPTY.
        this(null, null, null, null, 15, null);
    }

    public VkAuthMetaInfo(VkFastLoginModifiedUser vkFastLoginModifiedUser, String str, OAuthGoal oAuthGoal, AuthSource authSource2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // A set bit in i means "use the default", which is null for every field. Bit 1 is
        // modifiedUser, 2 is externalOauthService, 4 is externalOauthGoal and 8 is authSource.
        this((i & 1) != 0 ? null : vkFastLoginModifiedUser, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : oAuthGoal, (i & 8) != 0 ? null : authSource2);
    }

    public static VkAuthMetaInfo copy$default(VkAuthMetaInfo vkAuthMetaInfo, VkFastLoginModifiedUser vkFastLoginModifiedUser, String str, OAuthGoal oAuthGoal, AuthSource authSource2, int i, Object obj) {
        // Here a set bit means "keep this instance's value". For example, with i = 13 (1|4|8),
        // only externalOauthService comes from the argument, so the copy changes the service name
        // alone.
        if ((i & 1) != 0) {
            vkFastLoginModifiedUser = vkAuthMetaInfo.modifiedUser;
        }
        if ((i & 2) != 0) {
            str = vkAuthMetaInfo.externalOauthService;
        }
        if ((i & 4) != 0) {
            oAuthGoal = vkAuthMetaInfo.externalOauthGoal;
        }
        if ((i & 8) != 0) {
            authSource2 = vkAuthMetaInfo.authSource;
        }
        return vkAuthMetaInfo.copy(vkFastLoginModifiedUser, str, oAuthGoal, authSource2);
    }

    public final VkAuthMetaInfo copy(VkFastLoginModifiedUser vkFastLoginModifiedUser, String str, OAuthGoal oAuthGoal, AuthSource authSource2) {
        // Always builds a new instance and leaves the receiver unchanged.
        return new VkAuthMetaInfo(vkFastLoginModifiedUser, str, oAuthGoal, authSource2);
    }

    /**
     * Returns the single shared instance created when the class is initialised.
     */
    public static final VkAuthMetaInfo getEmpty() {
        return EMPTY;
    }
}
