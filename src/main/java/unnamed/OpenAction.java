package unnamed;

public enum OpenAction {

    /**
     * Each wire name appears both in JsonName and in value; keep the two equal.
     */
    @JsonName("open_url")
    OPEN_URL("open_url"),

    @JsonName("open_mini_app")
    OPEN_MINI_APP("open_mini_app"),

    @JsonName("open_game")
    OPEN_GAME("open_game");

    private final String value;

    OpenAction(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

}
