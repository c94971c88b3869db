package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Built like follow:
 * 1. check which acts as default browser (does it support custom tabs)
 * 2. check all others
 */
public final class CustomTabsHelper {

    /**
     * Lists the packages that handle http and https links, each once without and, where a
     * Custom Tabs service exists, once with Custom Tabs support; the default browser comes first.
     */
    @SuppressLint("PackageManagerGetSignatures")
    public static List<AppSignatureInfo> getCustomTabsPackages(Context context) {

        // Packages come out with the default browser's entries first and all others in query
        // order.
        PackageManager pm = context.getPackageManager();
        List<AppSignatureInfo> packages = new ArrayList<>();

        // Get default VIEW intent handler.
        ResolveInfo defaultViewHandlerInfo = pm.resolveActivity(VIEW_INTENT, 0);
        // Stays null when no activity resolves; then no package matches it and none is moved to
        // the front.
        String defaultViewHandlerPackageName = null;
        if (defaultViewHandlerInfo != null) {
            defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName;
        }

        // Get all apps that can handle VIEW intents, with their intent filters.
        List<ResolveInfo> resolvedActivityList = pm.queryIntentActivities(VIEW_INTENT,
                PackageManager.MATCH_ALL | PackageManager.GET_RESOLVED_FILTER);

        for (ResolveInfo info : resolvedActivityList) {

            // Apps that handle only one of the two schemes are left out.
            if(!handlesHttpAndHttps(info)) continue;

            try {
                // The package can vanish between the query and this lookup; NameNotFoundException
                // then skips just that entry.
                PackageInfo packageInfo = pm.getPackageInfo(info.activityInfo.packageName, PackageManager.GET_SIGNATURES);

                // The default browser's plain entry goes right after its Custom Tabs entry, if any.
                int defaultIndex = 0;
                if (hasCustomTabsService(pm, info.activityInfo.packageName)) {
                    AppSignatureInfo signatureInfo = new AppSignatureInfo(packageInfo, true);
                    if (info.activityInfo.packageName.equals(defaultViewHandlerPackageName)) {
                        // The default browser's Custom Tabs entry always takes index 0.
                        packages.add(0, signatureInfo);
                        defaultIndex = 1;
                    } else {
                        packages.add(signatureInfo);
                    }
                }

                AppSignatureInfo signatureInfo = new AppSignatureInfo(packageInfo, false);
                if (info.activityInfo.packageName.equals(defaultViewHandlerPackageName)) {
                    // Without a Custom Tabs entry, defaultIndex stays 0 and the plain entry goes
                    // first.
                    packages.add(defaultIndex, signatureInfo);
                } else {
                    packages.add(signatureInfo);
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return packages;
    }

    /**
     * A browsable http link, used both to find the default handler and to list all handlers.
     */
    static final Intent VIEW_INTENT = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
            .addCategory(Intent.CATEGORY_BROWSABLE);

    private static boolean handlesHttpAndHttps(ResolveInfo info) {
        // A filter that lists authorities accepts only certain hosts, so it is not treated as a
        // general browser.
        if(info.filter.hasAction(Intent.ACTION_VIEW) &&
           info.filter.hasCategory(Intent.CATEGORY_BROWSABLE) &&
           info.filter.schemesIterator() != null &&
           info.filter.authoritiesIterator() == null) {

            boolean handlesHttp = false;
            boolean handlesHttps = false;

            final Iterator<String> schemes = info.filter.schemesIterator();
            while (schemes.hasNext()) {
                final String scheme = schemes.next();
                handlesHttp |= "http".equals(scheme);
                handlesHttps |= "https".equals(scheme);
                // Stops as soon as both schemes have been seen.
                if (handlesHttp && handlesHttps) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Used to check whether there is a service that handles the CCT implementation intent.
     */
    private static final String CUSTOM_TABS_SERVICE = "android" + ".support.customtabs.action.CustomTabsService";

    private static boolean hasCustomTabsService(PackageManager pm, String packageName) {
        Intent serviceIntent = new Intent();
        serviceIntent.setAction(CUSTOM_TABS_SERVICE);
        serviceIntent.setPackage(packageName);
        // A non-null result means this package has a service for the Custom Tabs action.
        return pm.resolveService(serviceIntent, 0 /* no flags */) != null;
    }
}
