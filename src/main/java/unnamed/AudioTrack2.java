/*
 * Holds one audio track as decoded from JSON by Gson, with each field bound to its wire key
 * through @SerializedName. Three nested enums map small JSON numbers onto named constants that
 * also carry that number. No constructor or setters are declared, so Gson writes the fields by
 * reflection and a missing key leaves the Java default: 0 for duration and id, null for the rest.
 * equals, hashCode and toString each use every one of the 38 fields, so a new field must be added
 * to all three to keep equal objects hashing alike.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import com.vk.dto.common.id.UserId;

import java.util.List;

public final class AudioTrack2 {

    @SerializedName("content_restricted")
    private ContentRestriction contentRestricted;

    @SerializedName("access_key")
    private String accessKey;

    @SerializedName("ads")
    private AdsInfo ads;

    @SerializedName("album")
    private AlbumInfo album;

    /**
     * Boxed Integer, so an absent key reads as null and can be told apart from 0, unlike duration
     * and id.
     */
    @SerializedName("album_id")
    private Integer albumId;

    @SerializedName("album_part_number")
    private Integer albumPartNumber;

    @SerializedName("artist")
    private String artist;

    @SerializedName("audio_chart_info")
    private AudioChartInfo audioChartInfo;

    @SerializedName("audio_voice_assistant")
    private AudioVoiceAssistant audioVoiceAssistant;

    @SerializedName("date")
    private Integer date;

    /**
     * Primitive, so an absent key reads as 0 and equals compares it with ==; the same holds for
     * id.
     */
    @SerializedName("duration")
    private int duration;

    @SerializedName("dmca_blocked")
    private Boolean dmcaBlocked;

    @SerializedName("is_focus_track")
    private Boolean isFocusTrack;

    @SerializedName("featured_artists")
    private List<Object> featuredArtists;

    @SerializedName("genre_id")
    private Integer genreId;

    @SerializedName("has_lyrics")
    private Boolean hasLyrics;

    @SerializedName("id")
    private int id;

    @SerializedName("is_licensed")
    private Boolean isLicensed;

    @SerializedName("is_explicit")
    private Boolean isExplicit;

    /**
     * Typed as Object, so Gson stores whatever JSON shape arrives as its generic tree of maps,
     * lists, strings, Double numbers and booleans, and equality and hashing go through those
     * structures.
     */
    @SerializedName("itunes_preview")
    private Object itunesPreview;

    /**
     * A list of float lists; equals and hashCode reach every inner element through List.equals and
     * List.hashCode.
     */
    @SerializedName("kws_skip")
    private List<List<Float>> kwsSkip;

    @SerializedName("main_artists")
    private List<Object> mainArtists;

    @SerializedName("mstcp_type")
    private MstcpType mstcpType;

    /**
     * Unlike the Boolean flags beside it, this uses BaseBoolInt, and equals compares it by
     * reference with ==.
     */
    @SerializedName("no_search")
    private BaseBoolInt noSearch;

    /**
     * A UserId object, hashed and compared through its own hashCode and equals.
     */
    @SerializedName("owner_id")
    private UserId ownerId;

    @SerializedName("performer")
    private String performer;

    @SerializedName("podcast_info")
    private PodcastInfo podcastInfo;

    @SerializedName("region_restrictions")
    private Object regionRestrictions;

    @SerializedName("release_id")
    private Integer releaseId;

    @SerializedName("short_videos_allowed")
    private Boolean shortVideosAllowed;

    @SerializedName("stories_allowed")
    private Boolean storiesAllowed;

    @SerializedName("stories_cover_allowed")
    private Boolean storiesCoverAllowed;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("track_code")
    private String trackCode;

    /**
     * Holds a TrackGenre constant, not a number; the raw code comes from getValue, while genreId
     * keeps a separate plain Integer.
     */
    @SerializedName("track_genre_id")
    private TrackGenre trackGenreId;

    @SerializedName("track_id")
    private Integer trackId;

    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    public enum ContentRestriction {
        @SerializedName("0") NO(0),
        @SerializedName("1") CLAIM(1),
        @SerializedName("2") GEO(2),
        @SerializedName("3") SUBSCRIPTION(3),
        @SerializedName("4") REPLACEMENT_REQUIRED(4),
        @SerializedName("5") FUTURE(5),
        @SerializedName("6") OUTSIDE_HOSTING_COUNTRY(6),
        @SerializedName("7") SITE_RULES_VIOLATION(7),
        @SerializedName("8") SUBSCRIPTION_SUSPEND(8),
        @SerializedName("9") APP_UPDATE(9),
        @SerializedName("10") WARNER_NON_RETAIL_CLAIMED(10),
        @SerializedName("11") DONUT_PODCAST(11),
        @SerializedName("12") EXPERIMENT(12),
        @SerializedName("13") ERROR(13),
        @SerializedName("14") JAM_CLAIMED(14),
        @SerializedName("21") STORY_NOT_AVAILABLE(21),
        @SerializedName("22") STORY_FREE(22),
        @SerializedName("23") STORY_PAID(23);

        private final int value;

        private ContentRestriction(int value) {
            this.value = value;
        }

        /**
         * Returns the wire number, which differs from ordinal(): STORY_NOT_AVAILABLE gives 21 here
         * but has ordinal 15.
         */
        public final int getValue() {
            return this.value;
        }
    }

    /**
     * Maps the numbers 0, 1 and 2 onto three constants whose value equals both the wire number and
     * the ordinal.
     */
    public enum MstcpType {
        @SerializedName("0") UGC(0),
        @SerializedName("1") MASTER_COPY(1),
        @SerializedName("2") COPY_OF_MASTER_COPY(2);

        private final int value;

        private MstcpType(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }

    /**
     * Genre codes are sparse, from 1 up to 1001, so getValue rather than ordinal() gives the code
     * to send back.
     */
    public enum TrackGenre {
        @SerializedName("1") ROCK(1),
        @SerializedName("2") POP(2),
        @SerializedName("3") RAP_AND_HIP_HOP(3),
        @SerializedName("5") HOUSE_AND_DANCE(5),
        @SerializedName("6") INSTRUMENTAL(6),
        @SerializedName("4") EASY_LISTENING(4),
        @SerializedName("7") METAL(7),
        @SerializedName("8") DUBSTEP_AND_TRAP(8),
        @SerializedName("10") DRUM_AND_BASS(10),
        @SerializedName("11") TRANCE(11),
        @SerializedName("13") ETHNIC(13),
        @SerializedName("14") ACOUSTIC_AND_VOCAL(14),
        @SerializedName("15") REGGAE(15),
        @SerializedName("16") CLASSICAL(16),
        @SerializedName("17") INDIE_POP(17),
        @SerializedName("21") ALTERNATIVE(21),
        @SerializedName("22") ELECTROPOP_AND_DISCO(22),
        @SerializedName("1001") JAZZ_AND_BLUES(1001);

        private final int value;

        private TrackGenre(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }

    /**
     * Compares all 38 fields. Primitives, the enum fields mstcpType, trackGenreId and
     * contentRestricted, and noSearch use ==. Everything else goes through Intrinsics.areEqual,
     * which treats two nulls as equal and otherwise calls equals on the left value.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the class is final, instanceof admits only AudioTrack2 itself and rejects null,
        // which keeps the comparison symmetric.
        if (!(obj instanceof AudioTrack2)) {
            return false;
        }
        AudioTrack2 audioTrack = (AudioTrack2) obj;
        // The && chain stops at the first differing field, so the identifying fields artist, id,
        // ownerId and title are checked before the nested objects and lists.
        return Intrinsics.areEqual(this.artist, audioTrack.artist) && this.id == audioTrack.id && Intrinsics.areEqual(this.ownerId, audioTrack.ownerId) && Intrinsics.areEqual(this.title, audioTrack.title) && this.duration == audioTrack.duration && Intrinsics.areEqual(this.accessKey, audioTrack.accessKey) && Intrinsics.areEqual(this.ads, audioTrack.ads) && Intrinsics.areEqual(this.isExplicit, audioTrack.isExplicit) && Intrinsics.areEqual(this.isFocusTrack, audioTrack.isFocusTrack) && Intrinsics.areEqual(this.isLicensed, audioTrack.isLicensed) && Intrinsics.areEqual(this.trackCode, audioTrack.trackCode) && Intrinsics.areEqual(this.url, audioTrack.url) && Intrinsics.areEqual(this.date, audioTrack.date) && Intrinsics.areEqual(this.albumId, audioTrack.albumId) && Intrinsics.areEqual(this.hasLyrics, audioTrack.hasLyrics) && Intrinsics.areEqual(this.genreId, audioTrack.genreId) && this.noSearch == audioTrack.noSearch && Intrinsics.areEqual(this.album, audioTrack.album) && Intrinsics.areEqual(this.releaseId, audioTrack.releaseId) && Intrinsics.areEqual(this.trackId, audioTrack.trackId) && Intrinsics.areEqual(this.regionRestrictions, audioTrack.regionRestrictions) && this.mstcpType == audioTrack.mstcpType && this.trackGenreId == audioTrack.trackGenreId && Intrinsics.areEqual(this.itunesPreview, audioTrack.itunesPreview) && this.contentRestricted == audioTrack.contentRestricted && Intrinsics.areEqual(this.mainArtists, audioTrack.mainArtists) && Intrinsics.areEqual(this.featuredArtists, audioTrack.featuredArtists) && Intrinsics.areEqual(this.subtitle, audioTrack.subtitle) && Intrinsics.areEqual(this.albumPartNumber, audioTrack.albumPartNumber) && Intrinsics.areEqual(this.performer, audioTrack.performer) && Intrinsics.areEqual(this.podcastInfo, audioTrack.podcastInfo) && Intrinsics.areEqual(this.audioChartInfo, audioTrack.audioChartInfo) && Intrinsics.areEqual(this.shortVideosAllowed, audioTrack.shortVideosAllowed) && Intrinsics.areEqual(this.storiesAllowed, audioTrack.storiesAllowed) && Intrinsics.areEqual(this.storiesCoverAllowed, audioTrack.storiesCoverAllowed) && Intrinsics.areEqual(this.dmcaBlocked, audioTrack.dmcaBlocked) && Intrinsics.areEqual(this.kwsSkip, audioTrack.kwsSkip) && Intrinsics.areEqual(this.audioVoiceAssistant, audioTrack.audioVoiceAssistant);
    }

    /**
     * Folds the fields into a running int. Each nullable field adds its hashCode, or 0 when null,
     * and the sum is multiplied by 31 before the next field comes in; int overflow simply wraps.
     */
    public int hashCode() {
        // Seeds the hash from artist, id, ownerId, title and duration through helper calls. artist
        // and ownerId are dereferenced with no null check, so hashCode requires both to be
        // non-null.
        int addThenMultiply = MathUtils2.addThenMultiply(this.duration, HashUtils.combine(this.title, (MathUtils2.addThenMultiply(this.id, this.artist.hashCode() * 31, 31) + this.ownerId.hashCode()) * 31, 31), 31);
        String accessKey = this.accessKey;
        // Stays 0 unless audioVoiceAssistant is non-null. It is the last term and is added without
        // the trailing multiply, so the result is withKwsSkip plus that hash.
        int i = 0;
        // Example: with a seed of 5 and accessKey null, withAccessKey = (5 + 0) * 31 = 155; a
        // non-null key would add its String hash before the multiply.
        int withAccessKey = (addThenMultiply + (accessKey == null ? 0 : accessKey.hashCode())) * 31;
        AdsInfo ads = this.ads;
        int withAds = (withAccessKey + (ads == null ? 0 : ads.hashCode())) * 31;
        Boolean isExplicit = this.isExplicit;
        int withIsExplicit = (withAds + (isExplicit == null ? 0 : isExplicit.hashCode())) * 31;
        Boolean isFocusTrack = this.isFocusTrack;
        int withIsFocusTrack = (withIsExplicit + (isFocusTrack == null ? 0 : isFocusTrack.hashCode())) * 31;
        Boolean isLicensed = this.isLicensed;
        int withIsLicensed = (withIsFocusTrack + (isLicensed == null ? 0 : isLicensed.hashCode())) * 31;
        String trackCode = this.trackCode;
        int withTrackCode = (withIsLicensed + (trackCode == null ? 0 : trackCode.hashCode())) * 31;
        String url = this.url;
        int withUrl = (withTrackCode + (url == null ? 0 : url.hashCode())) * 31;
        Integer date = this.date;
        int withDate = (withUrl + (date == null ? 0 : date.hashCode())) * 31;
        Integer albumId = this.albumId;
        int withAlbumId = (withDate + (albumId == null ? 0 : albumId.hashCode())) * 31;
        Boolean hasLyrics = this.hasLyrics;
        int withHasLyrics = (withAlbumId + (hasLyrics == null ? 0 : hasLyrics.hashCode())) * 31;
        Integer genreId = this.genreId;
        int withGenreId = (withHasLyrics + (genreId == null ? 0 : genreId.hashCode())) * 31;
        BaseBoolInt noSearch = this.noSearch;
        int withNoSearch = (withGenreId + (noSearch == null ? 0 : noSearch.hashCode())) * 31;
        AlbumInfo album = this.album;
        int withAlbum = (withNoSearch + (album == null ? 0 : album.hashCode())) * 31;
        Integer releaseId = this.releaseId;
        int withReleaseId = (withAlbum + (releaseId == null ? 0 : releaseId.hashCode())) * 31;
        Integer trackId = this.trackId;
        int withTrackId = (withReleaseId + (trackId == null ? 0 : trackId.hashCode())) * 31;
        Object regionRestrictions = this.regionRestrictions;
        int withRegionRestrictions = (withTrackId + (regionRestrictions == null ? 0 : regionRestrictions.hashCode())) * 31;
        MstcpType mstcpType = this.mstcpType;
        // Enum hashCode is identity-based, so the enum contributions, and with them the result,
        // can differ between JVM runs though they stay fixed within one run.
        int withMstcpType = (withRegionRestrictions + (mstcpType == null ? 0 : mstcpType.hashCode())) * 31;
        TrackGenre trackGenre = this.trackGenreId;
        int withTrackGenre = (withMstcpType + (trackGenre == null ? 0 : trackGenre.hashCode())) * 31;
        Object itunesPreview = this.itunesPreview;
        int withItunesPreview = (withTrackGenre + (itunesPreview == null ? 0 : itunesPreview.hashCode())) * 31;
        ContentRestriction contentRestriction = this.contentRestricted;
        int withContentRestriction = (withItunesPreview + (contentRestriction == null ? 0 : contentRestriction.hashCode())) * 31;
        List<Object> mainArtists = this.mainArtists;
        int withMainArtists = (withContentRestriction + (mainArtists == null ? 0 : mainArtists.hashCode())) * 31;
        List<Object> featuredArtists = this.featuredArtists;
        int withFeaturedArtists = (withMainArtists + (featuredArtists == null ? 0 : featuredArtists.hashCode())) * 31;
        String subtitle = this.subtitle;
        int withSubtitle = (withFeaturedArtists + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        Integer albumPartNumber = this.albumPartNumber;
        int withAlbumPartNumber = (withSubtitle + (albumPartNumber == null ? 0 : albumPartNumber.hashCode())) * 31;
        String performer = this.performer;
        int withPerformer = (withAlbumPartNumber + (performer == null ? 0 : performer.hashCode())) * 31;
        PodcastInfo podcastInfo = this.podcastInfo;
        int withPodcastInfo = (withPerformer + (podcastInfo == null ? 0 : podcastInfo.hashCode())) * 31;
        AudioChartInfo audioChartInfo = this.audioChartInfo;
        int withAudioChartInfo = (withPodcastInfo + (audioChartInfo == null ? 0 : audioChartInfo.hashCode())) * 31;
        Boolean shortVideosAllowed = this.shortVideosAllowed;
        int withShortVideosAllowed = (withAudioChartInfo + (shortVideosAllowed == null ? 0 : shortVideosAllowed.hashCode())) * 31;
        Boolean storiesAllowed = this.storiesAllowed;
        int withStoriesAllowed = (withShortVideosAllowed + (storiesAllowed == null ? 0 : storiesAllowed.hashCode())) * 31;
        Boolean storiesCoverAllowed = this.storiesCoverAllowed;
        int withStoriesCoverAllowed = (withStoriesAllowed + (storiesCoverAllowed == null ? 0 : storiesCoverAllowed.hashCode())) * 31;
        Boolean dmcaBlocked = this.dmcaBlocked;
        int withDmcaBlocked = (withStoriesCoverAllowed + (dmcaBlocked == null ? 0 : dmcaBlocked.hashCode())) * 31;
        List<List<Float>> kwsSkip = this.kwsSkip;
        int withKwsSkip = (withDmcaBlocked + (kwsSkip == null ? 0 : kwsSkip.hashCode())) * 31;
        AudioVoiceAssistant audioVoiceAssistant = this.audioVoiceAssistant;
        if (audioVoiceAssistant != null) {
            i = audioVoiceAssistant.hashCode();
        }
        return withKwsSkip + i;
    }

    /**
     * Copies every field into a local and concatenates them as name=value pairs inside the label
     * AudioAudio(...). Null fields print as the text null, and nested objects and lists use their
     * own toString.
     */
    public String toString() {
        String artist = this.artist;
        int id = this.id;
        UserId userId = this.ownerId;
        String title = this.title;
        int duration = this.duration;
        String accessKey = this.accessKey;
        AdsInfo adsInfo = this.ads;
        Boolean isExplicit = this.isExplicit;
        Boolean isFocusTrack = this.isFocusTrack;
        Boolean isLicensed = this.isLicensed;
        String trackCode = this.trackCode;
        String url = this.url;
        Integer date = this.date;
        Integer albumId = this.albumId;
        Boolean hasLyrics = this.hasLyrics;
        Integer genreId = this.genreId;
        BaseBoolInt baseBoolInt = this.noSearch;
        AlbumInfo albumInfo = this.album;
        Integer releaseId = this.releaseId;
        Integer trackId = this.trackId;
        Object regionRestrictions = this.regionRestrictions;
        MstcpType mstcpType = this.mstcpType;
        TrackGenre trackGenre = this.trackGenreId;
        Object itunesPreview = this.itunesPreview;
        ContentRestriction contentRestriction = this.contentRestricted;
        List<Object> mainArtists = this.mainArtists;
        List<Object> featuredArtists = this.featuredArtists;
        String subtitle = this.subtitle;
        Integer albumPartNumber = this.albumPartNumber;
        String performer = this.performer;
        PodcastInfo podcastInfo = this.podcastInfo;
        AudioChartInfo audioChartInfo = this.audioChartInfo;
        Boolean shortVideosAllowed = this.shortVideosAllowed;
        Boolean storiesAllowed = this.storiesAllowed;
        Boolean storiesCoverAllowed = this.storiesCoverAllowed;
        Boolean dmcaBlocked = this.dmcaBlocked;
        List<List<Float>> kwsSkip = this.kwsSkip;
        AudioVoiceAssistant audioVoiceAssistant = this.audioVoiceAssistant;
        return "AudioAudio(artist=" + artist + ", id=" + id + ", ownerId=" + userId + ", title=" + title + ", duration=" + duration + ", accessKey=" + accessKey + ", ads=" + adsInfo + ", isExplicit=" + isExplicit + ", isFocusTrack=" + isFocusTrack + ", isLicensed=" + isLicensed + ", trackCode=" + trackCode + ", url=" + url + ", date=" + date + ", albumId=" + albumId + ", hasLyrics=" + hasLyrics + ", genreId=" + genreId + ", noSearch=" + baseBoolInt + ", album=" + albumInfo + ", releaseId=" + releaseId + ", trackId=" + trackId + ", regionRestrictions=" + regionRestrictions + ", mstcpType=" + mstcpType + ", trackGenreId=" + trackGenre + ", itunesPreview=" + itunesPreview + ", contentRestricted=" + contentRestriction + ", mainArtists=" + mainArtists + ", featuredArtists=" + featuredArtists + ", subtitle=" + subtitle + ", albumPartNumber=" + albumPartNumber + ", performer=" + performer + ", podcastInfo=" + podcastInfo + ", audioChartInfo=" + audioChartInfo + ", shortVideosAllowed=" + shortVideosAllowed + ", storiesAllowed=" + storiesAllowed + ", storiesCoverAllowed=" + storiesCoverAllowed + ", dmcaBlocked=" + dmcaBlocked + ", kwsSkip=" + kwsSkip + ", audioVoiceAssistant=" + audioVoiceAssistant + ")";
    }
}
