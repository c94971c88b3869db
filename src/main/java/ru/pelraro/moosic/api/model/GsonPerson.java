/*
 * Person entry built on GsonBaseEntry, with names, avatar, cover, gender, tags and account flags.
 * The constructor seeds lastName and shareHash with empty strings and gender with Gender.CAMEL,
 * and the setters for these fields reject null, so they can't be made null through them. firstName
 * has no default and must be set before getFirstName or toString is used.
 */
package ru.pelraro.moosic.api.model;

import ru.pelraro.moosic.model.types.Gender;

import kotlin.jvm.internal.Intrinsics;

public class GsonPerson extends GsonBaseEntry {
    /**
     * The avatar is created with the object, is final and has no setter, so callers change it only
     * through the GsonPhoto that getAvatar returns.
     */
    private final GsonPhoto avatar = new GsonPhoto();
    private GsonPhoto cover;
    public String firstName;
    private Gender gender;
    private boolean hasFeed;
    private String lastName;
    private String oauthSource;
    /**
     * Boxed Boolean, so an unset value stays null instead of false; unlike hasFeed it has no
     * setter here.
     */
    private Boolean privateAccount;
    private String shareHash;
    private GsonTag[] tags;

    public GsonPerson() {
        this.lastName = "";
        this.gender = Gender.CAMEL;
        this.shareHash = "";
    }

    public final GsonPhoto getAvatar() {
        return this.avatar;
    }

    public final GsonPhoto getCover() {
        return this.cover;
    }

    public final String getFirstName() {
        String firstName = this.firstName;
        if (firstName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firstName");
            return null;
        }
        return firstName;
    }

    public final Gender getGender() {
        return this.gender;
    }

    public final boolean getHasFeed() {
        return this.hasFeed;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getOauthSource() {
        return this.oauthSource;
    }

    public final Boolean getPrivateAccount() {
        return this.privateAccount;
    }

    public final String getShareHash() {
        return this.shareHash;
    }

    public final GsonTag[] getTags() {
        return this.tags;
    }

    public final void setFirstName(String firstName) {
        Intrinsics.checkNotNullParameter(firstName, "<set-?>");
        this.firstName = firstName;
    }

    public final void setGender(Gender gender) {
        Intrinsics.checkNotNullParameter(gender, "<set-?>");
        this.gender = gender;
    }

    public final void setLastName(String lastName) {
        Intrinsics.checkNotNullParameter(lastName, "<set-?>");
        this.lastName = lastName;
    }

    public final void setOauthSource(String oauthSource) {
        this.oauthSource = oauthSource;
    }

    public final void setShareHash(String shareHash) {
        Intrinsics.checkNotNullParameter(shareHash, "<set-?>");
        this.shareHash = shareHash;
    }

    public final void setTags(GsonTag[] gsonTagArray) {
        this.tags = gsonTagArray;
    }

    @Override
    public String toString() {
        // Formats as GsonPerson(apiId 'first last'); with apiId 42, first name A and last name B
        // this gives GsonPerson(42 'A B'). It reads the first name through getFirstName, so it
        // throws while firstName is unset.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("GsonPerson(");
        stringBuilder.append(this.apiId);
        stringBuilder.append(" '");
        stringBuilder.append(this.getFirstName());
        stringBuilder.append(' ');
        stringBuilder.append(this.lastName);
        stringBuilder.append("')");
        return stringBuilder.toString();
    }
}
