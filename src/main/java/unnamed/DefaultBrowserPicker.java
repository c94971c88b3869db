/*
 * Picks one browser from the list returned by CustomTabsHelper.getCustomTabsPackages, preferring
 * entries accepted by a fixed set of matchers; if the lookup throws, it logs and returns null.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

public class DefaultBrowserPicker {
   /**
    * Order here does not rank the result: the outer loop walks the browsers, so the earliest
    * matching browser in the reported list wins, whichever matcher accepts it.
    */
   private static final List<BrowserMatcher> preferredBrowsers = Arrays.asList(new BrowserMatcher[]{BrowserMatcher.CHROME, BrowserMatcher.CHROME_SIGNED, BrowserMatcher.FIREFOX_SIGNED, BrowserMatcher.FIREFOX, BrowserMatcher.SBROWSER, BrowserMatcher.SBROWSER_SIGNED});

   // The first browser accepted by any preferred matcher wins, otherwise the first one found.
   public static AppSignatureInfo selectBrowser(Context context) {
      AppSignatureInfo fallback = null;
      try {
         List<AppSignatureInfo> browsers = CustomTabsHelper.getCustomTabsPackages(context);
         for(AppSignatureInfo browser : browsers) {
            for(BrowserMatcher matcher : preferredBrowsers) {
               if(matcher.matches(browser)) {
                  return browser;
               }
            }
         }

         // fallback is still null at this point, so an empty browser list yields null.
         return !browsers.isEmpty() ? browsers.get(0) : fallback;
      } catch (Exception e) {
         Log.e("BrowserSelector", "Exception in select browser", e);
         return null;
      }
   }
}
