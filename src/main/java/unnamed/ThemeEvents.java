/*
 * Holds one static EventBus of Country values, created when the class loads and returned by the
 * getter.
 */
package unnamed;

import com.vk.auth.enterphone.choosecountry.Country;

public final class ThemeEvents {
    private static final EventBus<Country> themeEvents = new EventBus<>();

    public static final EventBus<Country> getThemeEvents() {
        return themeEvents;
    }
}
