/*
 * Read-only model of an account's user settings as they arrive in JSON. Gson fills the private
 * fields by reflection from the key named in each @SerializedName, since the class declares no
 * constructor or setters. Only a few fields (phone, photo, names, token payload, user hash) have
 * getters; the others are reached only through equals, hashCode and toString. Those three methods
 * walk every field in one fixed order. Because primaryProfile has this same type, each of them
 * recurses into a nested profile when one is present.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import com.vk.dto.common.id.UserId;

import java.util.List;

public final class AccountUserSettings {
    @SerializedName("relation_pending")
    private BaseBoolInt relationPending;
    @SerializedName("relation_requests")
    private List<UsersUserMin> relationRequests;
    @SerializedName("screen_name")
    private String screenName;
    @SerializedName("sex")
    private UserSex sex;
    @SerializedName("status_audio")
    private AudioTrackInfo statusAudio;
    @SerializedName("interests")
    private AccountUserSettingsInterests interests;
    @SerializedName("home")
    private Address home;
    @SerializedName("languages")
    private List<String> languages;
    /**
     * Boxed Boolean, like the other flags, so a key missing from the JSON stays null rather than
     * false, and equals treats null and false as different values.
     */
    @SerializedName("is_lovina_promotion_enabled")
    private Boolean isLovinaPromotionEnabled;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("status")
    private String status;
    /**
     * A null hidden and hidden = 0 are unequal in equals, yet both add 0 to the hash in hashCode;
     * bdateVisibility behaves the same way.
     */
    @SerializedName("hidden")
    private Integer hidden;
    @SerializedName("nick_name")
    private String nickName;
    @SerializedName("phone")
    private String phone;
    @SerializedName("maiden_name")
    private String maidenName;
    @SerializedName("user_hash")
    private String userHash;
    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives (map, list, string,
     * number or boolean), and equality and hashing rely on that object's own equals and hashCode.
     */
    @SerializedName("token_payload")
    private Object tokenPayload;
    @SerializedName("is_closed")
    private Boolean isClosed;
    @SerializedName("connections")
    private Connections connections;
    @SerializedName("name_request")
    private NameRequest nameRequest;
    @SerializedName("photo_200")
    private String photo200;
    @SerializedName("relation")
    private Relation relation;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("relation_partner")
    private UsersUserMin relationPartner;
    @SerializedName("edu_is_parent")
    private Boolean eduIsParent;
    @SerializedName("bdate")
    private String bdate;
    @SerializedName("home_town")
    private String homeTown;
    @SerializedName("personal")
    private UsersPersonal personal;
    @SerializedName("bdate_visibility")
    private Integer bdateVisibility;
    @SerializedName("deactivated")
    private String deactivated;
    @SerializedName("edu_parent_link_id")
    private String eduParentLinkId;
    @SerializedName("id")
    private UserId id;
    @SerializedName("can_access_closed")
    private Boolean canAccessClosed;
    /**
     * Built by Gson from a nested JSON object of the same shape, so equals, hashCode and toString
     * recurse only as deep as that JSON nests.
     */
    @SerializedName("primary_profile")
    private AccountUserSettings primaryProfile;
    @SerializedName("contacts")
    private AccountContactInfo contacts;
    @SerializedName("is_service_account")
    private Boolean isServiceAccount;
    @SerializedName("is_cached")
    private Boolean isCached;
    @SerializedName("edu_signup_required")
    private Boolean eduSignupRequired;
    @SerializedName("country")
    private BaseCountry country;
    @SerializedName("city")
    private BaseCity city;

    /**
     * Plain accessors; each returns null when its JSON key was absent.
     */
    public final String getPhone() {
        return this.phone;
    }

    public final String getPhoto200() {
        return this.photo200;
    }

    /**
     * Checks identity first, then rejects anything that is not an AccountUserSettings. It then
     * compares every field in the same order hashCode mixes them, returning false at the first
     * difference.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountUserSettings)) {
            return false;
        }
        AccountUserSettings that = (AccountUserSettings) obj;
        // Intrinsics.areEqual is null-safe: two nulls are equal, one null against a value is not,
        // and otherwise the left value's equals decides.
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.homeTown, that.homeTown)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, that.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nickName, that.nickName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo200, that.photo200)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isServiceAccount, that.isServiceAccount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.primaryProfile, that.primaryProfile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eduSignupRequired, that.eduSignupRequired)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eduIsParent, that.eduIsParent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eduParentLinkId, that.eduParentLinkId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tokenPayload, that.tokenPayload)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userHash, that.userHash)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deactivated, that.deactivated)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, that.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hidden, that.hidden)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, that.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.canAccessClosed, that.canAccessClosed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isClosed, that.isClosed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isCached, that.isCached)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.connections, that.connections)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bdate, that.bdate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bdateVisibility, that.bdateVisibility)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, that.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, that.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contacts, that.contacts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maidenName, that.maidenName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nameRequest, that.nameRequest)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.personal, that.personal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, that.phone)) {
            return false;
        }
        // relation, relationPending and sex are compared with != (reference identity) rather than
        // areEqual, so only the identical instance matches.
        if (this.relation != that.relation) {
            return false;
        }
        if (!Intrinsics.areEqual(this.relationPartner, that.relationPartner)) {
            return false;
        }
        if (this.relationPending != that.relationPending) {
            return false;
        }
        if (!Intrinsics.areEqual(this.relationRequests, that.relationRequests)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.screenName, that.screenName)) {
            return false;
        }
        if (this.sex != that.sex) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statusAudio, that.statusAudio)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.interests, that.interests)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.home, that.home)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.languages, that.languages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isLovinaPromotionEnabled, that.isLovinaPromotionEnabled)) {
            return false;
        }
        return true;
    }

    /**
     * Builds a 31-multiplier polynomial over the same fields in the same order as equals. Each
     * step adds the field's hash, or 0 for null, to the running total and multiplies by 31. The
     * last field, isLovinaPromotionEnabled, is added without a final multiply. Fields that are
     * equal, or identical for the three enum-like ones, therefore hash alike.
     */
    @Override
    public int hashCode() {
        // id seeds the total with no null check, so hashing requires a non-null id even though
        // equals accepts null ids.
        int result = this.id.hashCode() * 31;
        // homeTown and status go through HashUtils.combine with the running total and the
        // multiplier 31, and its result feeds the nickName step.
        int result2 = HashUtils.combine(this.homeTown, result, 31);
        int result3 = HashUtils.combine(this.status, result2, 31);
        String str = this.nickName;
        // i will hold the last field's hash and stays 0 when isLovinaPromotionEnabled is null.
        int i = 0;
        // Example: with result3 = 10 and a null nickName, result4 = (10 + 0) * 31 = 310; with
        // nickName "a" (hash 97) it is (10 + 97) * 31 = 3317.
        int result4 = (result3 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.photo200;
        int result5 = (result4 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Boolean bool = this.isServiceAccount;
        int result6 = (result5 + (bool == null ? 0 : bool.hashCode())) * 31;
        AccountUserSettings accountUserSettings = this.primaryProfile;
        int result7 = (result6 + (accountUserSettings == null ? 0 : accountUserSettings.hashCode())) * 31;
        Boolean bool2 = this.eduSignupRequired;
        int result8 = (result7 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        Boolean bool3 = this.eduIsParent;
        int result9 = (result8 + (bool3 == null ? 0 : bool3.hashCode())) * 31;
        String str3 = this.eduParentLinkId;
        int result10 = (result9 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Object obj = this.tokenPayload;
        int result11 = (result10 + (obj == null ? 0 : obj.hashCode())) * 31;
        String str4 = this.userHash;
        int result12 = (result11 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.deactivated;
        int result13 = (result12 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.firstName;
        int result14 = (result13 + (str6 == null ? 0 : str6.hashCode())) * 31;
        Integer num = this.hidden;
        int result15 = (result14 + (num == null ? 0 : num.hashCode())) * 31;
        String str7 = this.lastName;
        int result16 = (result15 + (str7 == null ? 0 : str7.hashCode())) * 31;
        Boolean bool4 = this.canAccessClosed;
        int result17 = (result16 + (bool4 == null ? 0 : bool4.hashCode())) * 31;
        Boolean bool5 = this.isClosed;
        int result18 = (result17 + (bool5 == null ? 0 : bool5.hashCode())) * 31;
        Boolean bool6 = this.isCached;
        int result19 = (result18 + (bool6 == null ? 0 : bool6.hashCode())) * 31;
        Connections connections = this.connections;
        int result20 = (result19 + (connections == null ? 0 : connections.hashCode())) * 31;
        String str8 = this.bdate;
        int result21 = (result20 + (str8 == null ? 0 : str8.hashCode())) * 31;
        Integer num2 = this.bdateVisibility;
        int result22 = (result21 + (num2 == null ? 0 : num2.hashCode())) * 31;
        BaseCity baseCity = this.city;
        int result23 = (result22 + (baseCity == null ? 0 : baseCity.hashCode())) * 31;
        BaseCountry baseCountry = this.country;
        int result24 = (result23 + (baseCountry == null ? 0 : baseCountry.hashCode())) * 31;
        AccountContactInfo accountContactInfo = this.contacts;
        int result25 = (result24 + (accountContactInfo == null ? 0 : accountContactInfo.hashCode())) * 31;
        String str9 = this.maidenName;
        int result26 = (result25 + (str9 == null ? 0 : str9.hashCode())) * 31;
        NameRequest nameRequest = this.nameRequest;
        int result27 = (result26 + (nameRequest == null ? 0 : nameRequest.hashCode())) * 31;
        UsersPersonal usersPersonal = this.personal;
        int result28 = (result27 + (usersPersonal == null ? 0 : usersPersonal.hashCode())) * 31;
        String str10 = this.phone;
        int result29 = (result28 + (str10 == null ? 0 : str10.hashCode())) * 31;
        Relation relation = this.relation;
        int result30 = (result29 + (relation == null ? 0 : relation.hashCode())) * 31;
        UsersUserMin usersUserMin = this.relationPartner;
        int result31 = (result30 + (usersUserMin == null ? 0 : usersUserMin.hashCode())) * 31;
        BaseBoolInt baseBoolInt = this.relationPending;
        int result32 = (result31 + (baseBoolInt == null ? 0 : baseBoolInt.hashCode())) * 31;
        List<UsersUserMin> list = this.relationRequests;
        int result33 = (result32 + (list == null ? 0 : list.hashCode())) * 31;
        String str11 = this.screenName;
        int result34 = (result33 + (str11 == null ? 0 : str11.hashCode())) * 31;
        UserSex userSex = this.sex;
        int result35 = (result34 + (userSex == null ? 0 : userSex.hashCode())) * 31;
        AudioTrackInfo audioTrackInfo = this.statusAudio;
        int result36 = (result35 + (audioTrackInfo == null ? 0 : audioTrackInfo.hashCode())) * 31;
        AccountUserSettingsInterests accountUserSettingsInterests = this.interests;
        int result37 = (result36 + (accountUserSettingsInterests == null ? 0 : accountUserSettingsInterests.hashCode())) * 31;
        Address address = this.home;
        int result38 = (result37 + (address == null ? 0 : address.hashCode())) * 31;
        List<String> list2 = this.languages;
        int result39 = (result38 + (list2 == null ? 0 : list2.hashCode())) * 31;
        Boolean bool7 = this.isLovinaPromotionEnabled;
        if (bool7 != null) {
            i = bool7.hashCode();
        }
        // Boolean.TRUE hashes to 1231 and Boolean.FALSE to 1237, so with result39 = 62 this
        // returns 1293, 1299, or 62 when the flag is null.
        return result39 + i;
    }

    /**
     * Hands out the stored object itself, so a caller that mutates it changes this instance's
     * equality and hash.
     */
    public final Object getTokenPayload() {
        return this.tokenPayload;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    /**
     * Copies each field into a local, then joins them as name=value pairs in the equals order.
     * Nulls print as "null", and a nested primaryProfile prints its own full
     * AccountUserSettings(...) text inline. The output includes phone, userHash and tokenPayload
     * exactly as stored.
     */
    @Override
    public String toString() {
        UserId userId = this.id;
        String str = this.homeTown;
        String str2 = this.status;
        String str3 = this.nickName;
        String str4 = this.photo200;
        Boolean bool = this.isServiceAccount;
        AccountUserSettings accountUserSettings = this.primaryProfile;
        Boolean bool2 = this.eduSignupRequired;
        Boolean bool3 = this.eduIsParent;
        String str5 = this.eduParentLinkId;
        Object obj = this.tokenPayload;
        String str6 = this.userHash;
        String str7 = this.deactivated;
        String str8 = this.firstName;
        Integer num = this.hidden;
        String str9 = this.lastName;
        Boolean bool4 = this.canAccessClosed;
        Boolean bool5 = this.isClosed;
        Boolean bool6 = this.isCached;
        Connections connections = this.connections;
        String str10 = this.bdate;
        Integer num2 = this.bdateVisibility;
        BaseCity baseCity = this.city;
        BaseCountry baseCountry = this.country;
        AccountContactInfo accountContactInfo = this.contacts;
        String str11 = this.maidenName;
        NameRequest nameRequest = this.nameRequest;
        UsersPersonal usersPersonal = this.personal;
        String str12 = this.phone;
        Relation relation = this.relation;
        UsersUserMin usersUserMin = this.relationPartner;
        BaseBoolInt baseBoolInt = this.relationPending;
        List<UsersUserMin> list = this.relationRequests;
        String str13 = this.screenName;
        UserSex userSex = this.sex;
        AudioTrackInfo audioTrackInfo = this.statusAudio;
        AccountUserSettingsInterests accountUserSettingsInterests = this.interests;
        Address address = this.home;
        List<String> list2 = this.languages;
        Boolean bool7 = this.isLovinaPromotionEnabled;
        return "AccountUserSettings(id=" + userId + ", homeTown=" + str + ", status=" + str2 + ", nickName=" + str3 + ", photo200=" + str4 + ", isServiceAccount=" + bool + ", primaryProfile=" + accountUserSettings + ", eduSignupRequired=" + bool2 + ", eduIsParent=" + bool3 + ", eduParentLinkId=" + str5 + ", tokenPayload=" + obj + ", userHash=" + str6 + ", deactivated=" + str7 + ", firstName=" + str8 + ", hidden=" + num + ", lastName=" + str9 + ", canAccessClosed=" + bool4 + ", isClosed=" + bool5 + ", isCached=" + bool6 + ", connections=" + connections + ", bdate=" + str10 + ", bdateVisibility=" + num2 + ", city=" + baseCity + ", country=" + baseCountry + ", contacts=" + accountContactInfo + ", maidenName=" + str11 + ", nameRequest=" + nameRequest + ", personal=" + usersPersonal + ", phone=" + str12 + ", relation=" + relation + ", relationPartner=" + usersUserMin + ", relationPending=" + baseBoolInt + ", relationRequests=" + list + ", screenName=" + str13 + ", sex=" + userSex + ", statusAudio=" + audioTrackInfo + ", interests=" + accountUserSettingsInterests + ", home=" + address + ", languages=" + list2 + ", isLovinaPromotionEnabled=" + bool7 + ")";
    }

    public final String getUserHash() {
        return this.userHash;
    }
}
