/*
 * Relays LinkOpener's four link events to the owning permissions screen's web app bridge. Each
 * override lets the base class handle the uri first, then calls the matching page callback:
 * loaded, error, started or finished. Nothing is relayed when the presenter has no bridge, and the
 * owner is fixed at construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;

public final class LegalLinkOpener extends LinkOpener
{
    final ApplicationsPermissionsView owner;

    @Override
    public void onLoaded(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        super.onLoaded(uri);
        final WebAppBridge bridge = ApplicationsPermissionsView.getRouter(this.owner);
        if(bridge != null) {
            bridge.onPageLoaded();
        }
    }
    @Override
    public void onError(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        super.onError(uri);
        final WebAppBridge bridge = ApplicationsPermissionsView.getRouter(this.owner);
        if(bridge != null) {
            bridge.onPageError();
        }
    }
    @Override
    public void onStarted(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        super.onStarted(uri);
        final WebAppBridge bridge = ApplicationsPermissionsView.getRouter(this.owner);
        if(bridge != null) {
            bridge.onPageStarted();
        }
    }
    @Override
    public void onFinished(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        super.onFinished(uri);
        final WebAppBridge bridge = ApplicationsPermissionsView.getRouter(this.owner);
        if(bridge != null) {
            bridge.onPageFinished();
        }
    }

    /**
     * The context goes to LinkOpener before anything else, as Java requires super first, so its
     * null check can only run afterwards.
     */
    LegalLinkOpener(final ApplicationsPermissionsView owner, final Context context) {
        super(context);
        this.owner = owner;
        Intrinsics.checkNotNullExpressionValue(context, "context");
    }
}
