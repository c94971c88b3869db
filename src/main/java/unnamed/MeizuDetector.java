/*
 * Reports whether the device manufacturer, lowercased with English rules, equals one fixed name.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

public class MeizuDetector {
    public static boolean isMeizu() {
        return Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("meizu");
    }
}
