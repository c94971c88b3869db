package unnamed;

public final class ThemeEvents {
    private static final EventBus<Country> themeEvents = new EventBus<>();

    public static final EventBus<Country> getThemeEvents() {
        return themeEvents;
    }
}
