package unnamed;
import com.google.gson.annotations.SerializedName;

public enum ClassifiedsAction {
    @SerializedName("classifieds_post_from_product_action")
    CLASSIFIEDS_POST_FROM_PRODUCT_ACTION("classifieds_post_from_product_action"),
    @SerializedName("classifieds_hide_bottom_extension_action")
    CLASSIFIEDS_HIDE_BOTTOM_EXTENSION_ACTION("classifieds_hide_bottom_extension_action");
    
    /**
     * Each value matches its SerializedName annotation string; keep both in step when renaming.
     */
    private final String value;

    private ClassifiedsAction(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
