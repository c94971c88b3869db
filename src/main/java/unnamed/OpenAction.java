package unnamed;
import com.google.gson.annotations.SerializedName;

public enum OpenAction {

    /**
     * Each wire name appears both in SerializedName and in value; keep the two equal.
     */
    @SerializedName("open_url")
    OPEN_URL("open_url"),

    @SerializedName("open_mini_app")
    OPEN_MINI_APP("open_mini_app"),

    @SerializedName("open_game")
    OPEN_GAME("open_game");

    private final String value;

    OpenAction(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

}
