/*
 * Exposes twelve named settings, each read through its own getter as a SettingsEntry.
 */
package unnamed;

public interface SettingsSource {
    SettingsEntry getBackground();

    SettingsEntry getDescriptor();

    SettingsEntry getExtras();

    SettingsEntry getFooter();

    SettingsEntry getFormat();

    SettingsEntry getIcon();

    SettingsEntry getMenu();

    SettingsEntry getNewItems();

    SettingsEntry getRoute();

    SettingsEntry getSource();

    SettingsEntry getTrack();

    SettingsEntry getView();
}
