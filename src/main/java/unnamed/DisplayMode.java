package unnamed;
import com.google.gson.annotations.SerializedName;

public enum DisplayMode {
    @SerializedName("inline")
    INLINE("inline"),

    @SerializedName("profile")
    PROFILE("profile"),

    @SerializedName("group")
    GROUP("group"),

    @SerializedName("mini_app")
    MINI_APP("mini_app"),

    @SerializedName("custom")
    CUSTOM("custom");

    /**
     * Holds the same string as the SerializedName annotation on each constant, so keep both in step.
     */
    private final String value;

    DisplayMode(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
