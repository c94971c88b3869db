package unnamed;

/**
 * Builds one settings row once its builder has been configured.
 */
public interface ItemBuilder<T extends SettingsItem> {
    T build();
}
