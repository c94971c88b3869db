package unnamed;

/**
 * The only layout value. getValue matches its annotated name.
 */
public enum CategoryLayout {
    @xz4("categories_vertical_list")
    CATEGORIES_VERTICAL_LIST;

    private final String value = "categories_vertical_list";

    CategoryLayout() {
    }

    public final String getValue() {
        return this.value;
    }
}
