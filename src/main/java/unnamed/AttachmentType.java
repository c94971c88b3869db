/*
 * Enumerates kinds of attachment, each paired with an int code. With Gson, each constant is
 * written and read as the decimal string of its code through its SerializedName annotation. The
 * codes have gaps: 17 to 23, 25, 28 to 30, 38, 52 and 56 have no constant, so those strings match
 * none here.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public enum AttachmentType {
    /**
     * Each annotation string must equal the constructor argument beside it, because getValue
     * returns the int while Gson uses the string, and the two would otherwise disagree.
     */
    @SerializedName("0")
    NONE(0),
    @SerializedName("1")
    PHOTOS(1),
    @SerializedName("2")
    TOPICS(2),
    @SerializedName("3")
    AUDIOS(3),
    @SerializedName("4")
    VIDEOS(4),
    @SerializedName("5")
    MARKET(5),
    @SerializedName("6")
    STORIES(6),
    @SerializedName("7")
    APPS(7),
    @SerializedName("8")
    FOLLOWERS(8),
    @SerializedName("9")
    LINKS(9),
    @SerializedName("10")
    EVENTS(10),
    @SerializedName("11")
    PLACES(11),
    @SerializedName("12")
    CONTACTS(12),
    @SerializedName("13")
    APP_BTNS(13),
    @SerializedName("14")
    DOCS(14),
    @SerializedName("15")
    EVENT_COUNTERS(15),
    @SerializedName("16")
    GROUP_MESSAGES(16),
    /**
     * Codes jump from 16 to 24 here, so from this constant on the value no longer equals the
     * ordinal: ALBUMS has ordinal 17 but value 24.
     */
    @SerializedName("24")
    ALBUMS(24),
    @SerializedName("26")
    CATEGORIES(26),
    @SerializedName("27")
    ADMIN_HELP(27),
    @SerializedName("31")
    APP_WIDGET(31),
    @SerializedName("32")
    PUBLIC_HELP(32),
    @SerializedName("33")
    HS_DONATION_APP(33),
    @SerializedName("34")
    HS_MARKET_APP(34),
    @SerializedName("35")
    ADDRESSES(35),
    @SerializedName("36")
    ARTIST_PAGE(36),
    @SerializedName("37")
    PODCAST(37),
    @SerializedName("39")
    ARTICLES(39),
    @SerializedName("40")
    ADMIN_TIPS(40),
    @SerializedName("41")
    MENU(41),
    @SerializedName("42")
    FIXED_POST(42),
    @SerializedName("43")
    CHATS(43),
    @SerializedName("44")
    EVERGREEN_NOTICE(44),
    @SerializedName("45")
    MUSICIANS(45),
    @SerializedName("46")
    NARRATIVES(46),
    @SerializedName("47")
    DONUT_DONATE(47),
    @SerializedName("48")
    CLIPS(48),
    @SerializedName("49")
    MARKET_CART(49),
    @SerializedName("50")
    CURATORS(50),
    @SerializedName("51")
    MARKET_SERVICES(51),
    @SerializedName("53")
    CLASSIFIEDS(53),
    @SerializedName("54")
    TEXTLIVES(54),
    @SerializedName("55")
    DONUT_FOR_DONS(55),
    @SerializedName("57")
    BADGES(57),
    @SerializedName("58")
    CHATS_CREATION(58),
    @SerializedName("59")
    STREAM_CREATION(59),
    @SerializedName("60")
    RATING(60);

    /**
     * Numeric code, the same number the annotation carries as text; use it rather than ordinal()
     * when a code is needed.
     */
    private final int value;

    public final int getValue() {
        return this.value;
    }

    private AttachmentType(final int value) {
        this.value = value;
    }
}
