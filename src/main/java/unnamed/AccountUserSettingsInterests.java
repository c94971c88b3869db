/*
 * Immutable Gson-mapped holder for nine optional interest entries, any of which may be null. Every
 * constructor ends in the nine-argument one, which assigns the fields in declaration order. The
 * no-argument constructor goes through a bitmask constructor that nulls each field whose bit is
 * set. Equality, hashing and the string form cover all nine fields in that same order.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AccountUserSettingsInterests {

    @SerializedName("activities")
    private final AccountUserSettingsInterest activities;

    @SerializedName("interests")
    private final AccountUserSettingsInterest interests;

    @SerializedName("music")
    private final AccountUserSettingsInterest music;

    @SerializedName("tv")
    private final AccountUserSettingsInterest tv;

    @SerializedName("movies")
    private final AccountUserSettingsInterest movies;

    @SerializedName("books")
    private final AccountUserSettingsInterest books;

    @SerializedName("games")
    private final AccountUserSettingsInterest games;

    @SerializedName("quotes")
    private final AccountUserSettingsInterest quotes;

    @SerializedName("about")
    private final AccountUserSettingsInterest about;

    /**
     * Mask 511 is binary 111111111, which sets all nine bits, so every field ends up null and the
     * null arguments passed alongside are never used.
     */
    public AccountUserSettingsInterests() {
        this(null, null, null, null, null, null, null, null, null, 511, null);
    }

    /**
     * Parameters are assigned by position, p1 to activities through p9 to about, matching the
     * field declaration order.
     */
    public AccountUserSettingsInterests(
            AccountUserSettingsInterest p1,
            AccountUserSettingsInterest p2,
            AccountUserSettingsInterest p3,
            AccountUserSettingsInterest p4,
            AccountUserSettingsInterest p5,
            AccountUserSettingsInterest p6,
            AccountUserSettingsInterest p7,
            AccountUserSettingsInterest p8,
            AccountUserSettingsInterest p9) {
        super();
        this.activities = p1;
        this.interests = p2;
        this.music = p3;
        this.tv = p4;
        this.movies = p5;
        this.books = p6;
        this.games = p7;
        this.quotes = p8;
        this.about = p9;
    }

    /**
     * Bit n of mask (1 for activities, doubling up to 256 for about) replaces the matching
     * argument with null; the marker is not read. For mask 6, interests and music become null and
     * the other seven arguments are kept.
     */
    public AccountUserSettingsInterests(
            AccountUserSettingsInterest activities,
            AccountUserSettingsInterest interests,
            AccountUserSettingsInterest music,
            AccountUserSettingsInterest tv,
            AccountUserSettingsInterest movies,
            AccountUserSettingsInterest books,
            AccountUserSettingsInterest games,
            AccountUserSettingsInterest quotes,
            AccountUserSettingsInterest about,
            int mask,
            DefaultConstructorMarker marker) {
        this((mask & 1) == 0 ? activities : null, (mask & 2) == 0 ? interests : null, (mask & 4) == 0 ? music : null, (mask & 8) == 0 ? tv : null, (mask & 16) == 0 ? movies : null, (mask & 32) == 0 ? books : null, (mask & 64) == 0 ? games : null, (mask & 128) == 0 ? quotes : null, (mask & 256) == 0 ? about : null);
    }

    /**
     * Fields are compared one by one with null-aware equality, and the method returns false at the
     * first field that differs; a null field equals only another null field.
     */
    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof AccountUserSettingsInterests)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.activities, ((AccountUserSettingsInterests)object).activities)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.interests, ((AccountUserSettingsInterests)object).interests)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.music, ((AccountUserSettingsInterests)object).music)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.tv, ((AccountUserSettingsInterests)object).tv)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.movies, ((AccountUserSettingsInterests)object).movies)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.books, ((AccountUserSettingsInterests)object).books)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.games, ((AccountUserSettingsInterests)object).games)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.quotes, ((AccountUserSettingsInterests)object).quotes)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.about, ((AccountUserSettingsInterests)object).about)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // v3 holds the contribution of the last field and stays 0 when about is null.
        int v3 = 0;
        // The hash is a 31-multiplier (0x1F) polynomial over the nine fields in declaration order,
        // with null counting as 0. If only music is set and it hashes to 1, the result is 31^6 =
        // 887503681, because six multiplications follow it.
        int v0 = (this.activities == null ? 0 : this.activities.hashCode()) * 0x1F;
        int v2 = this.interests == null ? 0 : this.interests.hashCode();
        v0 = (v0 + v2) * 0x1F;
        if(this.music == null) {
            v2 = 0;
        }
        else {
            v2 = this.music.hashCode();
        }
        v0 = (v0 + v2) * 0x1F;
        if(this.tv == null) {
            v2 = 0;
        }
        else {
            v2 = this.tv.hashCode();
        }
        v0 = (v0 + v2) * 0x1F;
        if(this.movies == null) {
            v2 = 0;
        }
        else {
            v2 = this.movies.hashCode();
        }
        v0 = (v0 + v2) * 0x1F;
        if(this.books == null) {
            v2 = 0;
        }
        else {
            v2 = this.books.hashCode();
        }
        v0 = (v0 + v2) * 0x1F;
        if(this.games == null) {
            v2 = 0;
        }
        else {
            v2 = this.games.hashCode();
        }
        v0 = (v0 + v2) * 0x1F;
        if(this.quotes == null) {
            v2 = 0;
        }
        else {
            v2 = this.quotes.hashCode();
        }
        v0 = (v0 + v2) * 0x1F;
        // No multiplication follows the about term, so it is added as is.
        if(this.about != null) {
            v3 = this.about.hashCode();
        }

        return v0 + v3;
    }

    @Override
    public String toString() {
        // Null fields print as "null" through string concatenation.
        return "AccountUserSettingsInterests(activities=" + this.activities + ", interests=" + this.interests + ", music=" + this.music + ", tv=" + this.tv + ", movies=" + this.movies + ", books=" + this.books + ", games=" + this.games + ", quotes=" + this.quotes + ", about=" + this.about + ')';
    }
}
