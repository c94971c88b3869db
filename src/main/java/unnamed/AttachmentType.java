package unnamed;

/**
 * Values have gaps, so ordinal() differs from getValue(). For example, ALBUMS has value 24 but
 * ordinal 17.
 */
public enum AttachmentType {
    @SerializedAs("0")
    NONE(0),
    @SerializedAs("1")
    PHOTOS(1),
    @SerializedAs("2")
    TOPICS(2),
    @SerializedAs("3")
    AUDIOS(3),
    @SerializedAs("4")
    VIDEOS(4),
    @SerializedAs("5")
    MARKET(5),
    @SerializedAs("6")
    STORIES(6),
    @SerializedAs("7")
    APPS(7),
    @SerializedAs("8")
    FOLLOWERS(8),
    @SerializedAs("9")
    LINKS(9),
    @SerializedAs("10")
    EVENTS(10),
    @SerializedAs("11")
    PLACES(11),
    @SerializedAs("12")
    CONTACTS(12),
    @SerializedAs("13")
    APP_BTNS(13),
    @SerializedAs("14")
    DOCS(14),
    @SerializedAs("15")
    EVENT_COUNTERS(15),
    @SerializedAs("16")
    GROUP_MESSAGES(16),
    /**
     * From here on, value and ordinal differ because the numbering jumps from 16 to 24.
     */
    @SerializedAs("24")
    ALBUMS(24),
    @SerializedAs("26")
    CATEGORIES(26),
    @SerializedAs("27")
    ADMIN_HELP(27),
    @SerializedAs("31")
    APP_WIDGET(31),
    @SerializedAs("32")
    PUBLIC_HELP(32),
    @SerializedAs("33")
    HS_DONATION_APP(33),
    @SerializedAs("34")
    HS_MARKET_APP(34),
    @SerializedAs("35")
    ADDRESSES(35),
    @SerializedAs("36")
    ARTIST_PAGE(36),
    @SerializedAs("37")
    PODCAST(37),
    @SerializedAs("39")
    ARTICLES(39),
    @SerializedAs("40")
    ADMIN_TIPS(40),
    @SerializedAs("41")
    MENU(41),
    @SerializedAs("42")
    FIXED_POST(42),
    @SerializedAs("43")
    CHATS(43),
    @SerializedAs("44")
    EVERGREEN_NOTICE(44),
    @SerializedAs("45")
    MUSICIANS(45),
    @SerializedAs("46")
    NARRATIVES(46),
    @SerializedAs("47")
    DONUT_DONATE(47),
    @SerializedAs("48")
    CLIPS(48),
    @SerializedAs("49")
    MARKET_CART(49),
    @SerializedAs("50")
    CURATORS(50),
    @SerializedAs("51")
    MARKET_SERVICES(51),
    @SerializedAs("53")
    CLASSIFIEDS(53),
    @SerializedAs("54")
    TEXTLIVES(54),
    @SerializedAs("55")
    DONUT_FOR_DONS(55),
    @SerializedAs("57")
    BADGES(57),
    @SerializedAs("58")
    CHATS_CREATION(58),
    @SerializedAs("59")
    STREAM_CREATION(59),
    @SerializedAs("60")
    RATING(60);

    /**
     * Must stay equal to the constant's SerializedAs string when constants are added.
     */
    private final int value;

    public final int getValue() {
        return this.value;
    }

    private AttachmentType(final int value) {
        this.value = value;
    }
}
