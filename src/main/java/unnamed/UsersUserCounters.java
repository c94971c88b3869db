/*
 * Holds 24 optional counters deserialized from JSON by Gson, each field tied to its snake_case key
 * through SerializedName. Values enter only through constructors: the no-arg and mask constructors
 * both delegate to the full one, and Gson can use the no-arg one to start from all nulls before
 * filling in the keys present. equals, hashCode and toString each walk every field in declaration
 * order, so adding a counter means touching all three methods, both argument lists and the mask
 * bits.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UsersUserCounters {

    /**
     * Every counter is a nullable Integer, so a key missing from the JSON stays null, and equals
     * keeps that apart from an explicit 0.
     */
    @SerializedName("albums")
    private final Integer albums;

    @SerializedName("badges")
    private final Integer badges;

    @SerializedName("audios")
    private final Integer audios;

    @SerializedName("followers")
    private final Integer followers;

    @SerializedName("friends")
    private final Integer friends;

    @SerializedName("gifts")
    private final Integer gifts;

    @SerializedName("groups")
    private final Integer groups;

    @SerializedName("notes")
    private final Integer notes;

    /**
     * For multiword keys such as online_friends the JSON name differs from the Java name, so the
     * annotation, not the field name, decides which key Gson matches.
     */
    @SerializedName("online_friends")
    private final Integer onlineFriends;

    @SerializedName("pages")
    private final Integer pages;

    @SerializedName("photos")
    private final Integer photos;

    @SerializedName("subscriptions")
    private final Integer subscriptions;

    @SerializedName("user_photos")
    private final Integer userPhotos;

    @SerializedName("user_videos")
    private final Integer userVideos;

    @SerializedName("videos")
    private final Integer videos;

    @SerializedName("new_photo_tags")
    private final Integer newPhotoTags;

    @SerializedName("new_recognition_tags")
    private final Integer newRecognitionTags;

    @SerializedName("mutual_friends")
    private final Integer mutualFriends;

    @SerializedName("posts")
    private final Integer posts;

    @SerializedName("articles")
    private final Integer articles;

    @SerializedName("wishes")
    private final Integer wishes;

    @SerializedName("podcasts")
    private final Integer podcasts;

    @SerializedName("clips")
    private final Integer clips;

    /**
     * clips_followers is a separate key from followers; no method here combines the two counts.
     */
    @SerializedName("clips_followers")
    private final Integer clipsFollowers;

    /**
     * Passes mask 16777215, which is 2^24 - 1 with all 24 low bits set, so every argument is
     * replaced by null and all counters start null.
     */
    public UsersUserCounters() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16777215, null);
    }

    /**
     * Stores each argument as given; any of them may be null.
     */
    public UsersUserCounters(Integer albums, Integer badges, Integer audios, Integer followers, Integer friends, Integer gifts, Integer groups, Integer notes, Integer onlineFriends, Integer pages, Integer photos, Integer subscriptions, Integer userPhotos, Integer userVideos, Integer videos, Integer newPhotoTags, Integer newRecognitionTags, Integer mutualFriends, Integer posts, Integer articles, Integer wishes, Integer podcasts, Integer clips, Integer clipsFollowers) {
        // Assignment order matches the parameter order, which the mask bits, equals, hashCode and
        // toString also follow.
        this.albums = albums;
        this.badges = badges;
        this.audios = audios;
        this.followers = followers;
        this.friends = friends;
        this.gifts = gifts;
        this.groups = groups;
        this.notes = notes;
        this.onlineFriends = onlineFriends;
        this.pages = pages;
        this.photos = photos;
        this.subscriptions = subscriptions;
        this.userPhotos = userPhotos;
        this.userVideos = userVideos;
        this.videos = videos;
        this.newPhotoTags = newPhotoTags;
        this.newRecognitionTags = newRecognitionTags;
        this.mutualFriends = mutualFriends;
        this.posts = posts;
        this.articles = articles;
        this.wishes = wishes;
        this.podcasts = podcasts;
        this.clips = clips;
        this.clipsFollowers = clipsFollowers;
    }

    // Each set bit in the mask replaces the matching argument with null.
    public UsersUserCounters(Integer albums, Integer badges, Integer audios, Integer followers, Integer friends, Integer gifts, Integer groups, Integer notes, Integer onlineFriends, Integer pages, Integer photos, Integer subscriptions, Integer userPhotos, Integer userVideos, Integer videos, Integer newPhotoTags, Integer newRecognitionTags, Integer mutualFriends, Integer posts, Integer articles, Integer wishes, Integer podcasts, Integer clips, Integer clipsFollowers, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit values double in parameter order, from 1 for albums to 8388608 for clipsFollowers:
        // mask 3 nulls albums and badges, and mask 2097152 nulls only podcasts. The
        // DefaultConstructorMarker argument is ignored.
        this((i & 1) != 0 ? null : albums, (i & 2) != 0 ? null : badges, (i & 4) != 0 ? null : audios, (i & 8) != 0 ? null : followers, (i & 16) != 0 ? null : friends, (i & 32) != 0 ? null : gifts, (i & 64) != 0 ? null : groups, (i & 128) != 0 ? null : notes, (i & 256) != 0 ? null : onlineFriends, (i & 512) != 0 ? null : pages, (i & 1024) != 0 ? null : photos, (i & 2048) != 0 ? null : subscriptions, (i & 4096) != 0 ? null : userPhotos, (i & 8192) != 0 ? null : userVideos, (i & 16384) != 0 ? null : videos, (i & 32768) != 0 ? null : newPhotoTags, (i & 65536) != 0 ? null : newRecognitionTags, (i & 131072) != 0 ? null : mutualFriends, (i & 262144) != 0 ? null : posts, (i & 524288) != 0 ? null : articles, (i & 1048576) != 0 ? null : wishes, (2097152 & i) != 0 ? null : podcasts, (i & 4194304) != 0 ? null : clips, (i & 8388608) != 0 ? null : clipsFollowers);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so instanceof admits only this exact class, and null also fails
        // here.
        if (!(other instanceof UsersUserCounters)) {
            return false;
        }
        UsersUserCounters usersUserCounters = (UsersUserCounters) other;
        // Intrinsics.areEqual treats two nulls as equal and null against a number as unequal, so a
        // missing count never matches 0; the chain stops at the first differing field. Two
        // instances differing only in clipsFollowers, null against 0, compare unequal after all 23
        // earlier fields match.
        return Intrinsics.areEqual(this.albums, usersUserCounters.albums) && Intrinsics.areEqual(this.badges, usersUserCounters.badges) && Intrinsics.areEqual(this.audios, usersUserCounters.audios) && Intrinsics.areEqual(this.followers, usersUserCounters.followers) && Intrinsics.areEqual(this.friends, usersUserCounters.friends) && Intrinsics.areEqual(this.gifts, usersUserCounters.gifts) && Intrinsics.areEqual(this.groups, usersUserCounters.groups) && Intrinsics.areEqual(this.notes, usersUserCounters.notes) && Intrinsics.areEqual(this.onlineFriends, usersUserCounters.onlineFriends) && Intrinsics.areEqual(this.pages, usersUserCounters.pages) && Intrinsics.areEqual(this.photos, usersUserCounters.photos) && Intrinsics.areEqual(this.subscriptions, usersUserCounters.subscriptions) && Intrinsics.areEqual(this.userPhotos, usersUserCounters.userPhotos) && Intrinsics.areEqual(this.userVideos, usersUserCounters.userVideos) && Intrinsics.areEqual(this.videos, usersUserCounters.videos) && Intrinsics.areEqual(this.newPhotoTags, usersUserCounters.newPhotoTags) && Intrinsics.areEqual(this.newRecognitionTags, usersUserCounters.newRecognitionTags) && Intrinsics.areEqual(this.mutualFriends, usersUserCounters.mutualFriends) && Intrinsics.areEqual(this.posts, usersUserCounters.posts) && Intrinsics.areEqual(this.articles, usersUserCounters.articles) && Intrinsics.areEqual(this.wishes, usersUserCounters.wishes) && Intrinsics.areEqual(this.podcasts, usersUserCounters.podcasts) && Intrinsics.areEqual(this.clips, usersUserCounters.clips) && Intrinsics.areEqual(this.clipsFollowers, usersUserCounters.clipsFollowers);
    }

    /**
     * Agrees with equals: equal instances hash alike, because both methods use the same fields and
     * treat null the same way each time.
     */
    @Override
    public int hashCode() {
        // Folds the fields in declaration order as h = (h + fieldHash) * 31, with null counting as
        // 0; the last field is added without the final multiply.
        Integer albums = this.albums;
        int hashAlbums = (albums == null ? 0 : albums.hashCode()) * 31;
        Integer badges = this.badges;
        int hashBadges = (hashAlbums + (badges == null ? 0 : badges.hashCode())) * 31;
        Integer audios = this.audios;
        int hashAudios = (hashBadges + (audios == null ? 0 : audios.hashCode())) * 31;
        Integer followers = this.followers;
        int hashFollowers = (hashAudios + (followers == null ? 0 : followers.hashCode())) * 31;
        Integer friends = this.friends;
        int hashFriends = (hashFollowers + (friends == null ? 0 : friends.hashCode())) * 31;
        Integer gifts = this.gifts;
        int hashGifts = (hashFriends + (gifts == null ? 0 : gifts.hashCode())) * 31;
        Integer groups = this.groups;
        int hashGroups = (hashGifts + (groups == null ? 0 : groups.hashCode())) * 31;
        Integer notes = this.notes;
        int hashNotes = (hashGroups + (notes == null ? 0 : notes.hashCode())) * 31;
        Integer onlineFriends = this.onlineFriends;
        int hashOnlineFriends = (hashNotes + (onlineFriends == null ? 0 : onlineFriends.hashCode())) * 31;
        Integer pages = this.pages;
        int hashPages = (hashOnlineFriends + (pages == null ? 0 : pages.hashCode())) * 31;
        Integer photos = this.photos;
        int hashPhotos = (hashPages + (photos == null ? 0 : photos.hashCode())) * 31;
        Integer subscriptions = this.subscriptions;
        int hashSubscriptions = (hashPhotos + (subscriptions == null ? 0 : subscriptions.hashCode())) * 31;
        Integer userPhotos = this.userPhotos;
        int hashUserPhotos = (hashSubscriptions + (userPhotos == null ? 0 : userPhotos.hashCode())) * 31;
        Integer userVideos = this.userVideos;
        int hashUserVideos = (hashUserPhotos + (userVideos == null ? 0 : userVideos.hashCode())) * 31;
        Integer videos = this.videos;
        int hashVideos = (hashUserVideos + (videos == null ? 0 : videos.hashCode())) * 31;
        Integer newPhotoTags = this.newPhotoTags;
        int hashNewPhotoTags = (hashVideos + (newPhotoTags == null ? 0 : newPhotoTags.hashCode())) * 31;
        Integer newRecognitionTags = this.newRecognitionTags;
        int hashNewRecognitionTags = (hashNewPhotoTags + (newRecognitionTags == null ? 0 : newRecognitionTags.hashCode())) * 31;
        Integer mutualFriends = this.mutualFriends;
        int hashMutualFriends = (hashNewRecognitionTags + (mutualFriends == null ? 0 : mutualFriends.hashCode())) * 31;
        Integer posts = this.posts;
        int hashPosts = (hashMutualFriends + (posts == null ? 0 : posts.hashCode())) * 31;
        Integer articles = this.articles;
        int hashArticles = (hashPosts + (articles == null ? 0 : articles.hashCode())) * 31;
        Integer wishes = this.wishes;
        int hashWishes = (hashArticles + (wishes == null ? 0 : wishes.hashCode())) * 31;
        Integer podcasts = this.podcasts;
        int hashPodcasts = (hashWishes + (podcasts == null ? 0 : podcasts.hashCode())) * 31;
        Integer clips = this.clips;
        int hashClips = (hashPodcasts + (clips == null ? 0 : clips.hashCode())) * 31;
        Integer clipsFollowers = this.clipsFollowers;
        // Example: with only clips = 5 the hash is (0 + 5) * 31 = 155, with only clipsFollowers =
        // 5 it is 5, and with all null it is 0. Earlier fields are multiplied by higher powers of
        // 31, and the int arithmetic wraps silently.
        return hashClips + (clipsFollowers != null ? clipsFollowers.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Copies the fields into locals, then concatenates them in declaration order; a null
        // counter prints as null, so a missing count and a zero stay distinguishable.
        Integer albums = this.albums;
        Integer badges = this.badges;
        Integer audios = this.audios;
        Integer followers = this.followers;
        Integer friends = this.friends;
        Integer gifts = this.gifts;
        Integer groups = this.groups;
        Integer notes = this.notes;
        Integer onlineFriends = this.onlineFriends;
        Integer pages = this.pages;
        Integer photos = this.photos;
        Integer subscriptions = this.subscriptions;
        Integer userPhotos = this.userPhotos;
        Integer userVideos = this.userVideos;
        Integer videos = this.videos;
        Integer newPhotoTags = this.newPhotoTags;
        Integer newRecognitionTags = this.newRecognitionTags;
        Integer mutualFriends = this.mutualFriends;
        Integer posts = this.posts;
        Integer articles = this.articles;
        Integer wishes = this.wishes;
        Integer podcasts = this.podcasts;
        Integer clips = this.clips;
        Integer clipsFollowers = this.clipsFollowers;
        // The text lists all 24 fields as name=value under their Java names, not their JSON keys.
        return "UsersUserCounters(albums=" + albums + ", badges=" + badges + ", audios=" + audios + ", followers=" + followers + ", friends=" + friends + ", gifts=" + gifts + ", groups=" + groups + ", notes=" + notes + ", onlineFriends=" + onlineFriends + ", pages=" + pages + ", photos=" + photos + ", subscriptions=" + subscriptions + ", userPhotos=" + userPhotos + ", userVideos=" + userVideos + ", videos=" + videos + ", newPhotoTags=" + newPhotoTags + ", newRecognitionTags=" + newRecognitionTags + ", mutualFriends=" + mutualFriends + ", posts=" + posts + ", articles=" + articles + ", wishes=" + wishes + ", podcasts=" + podcasts + ", clips=" + clips + ", clipsFollowers=" + clipsFollowers + ")";
    }
}
