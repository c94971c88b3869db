package unnamed;

/** An entry of SettingsSource; no member of it is called. */
public interface SettingsEntry {
}
