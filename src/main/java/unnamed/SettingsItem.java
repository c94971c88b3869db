package unnamed;

/**
 * A row of a settings list. Its type is the layout resource the row is shown with, which
 * SettingsAdapter uses as the view type and inflates.
 */
public abstract class SettingsItem {
    private final int type;

    protected SettingsItem(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
