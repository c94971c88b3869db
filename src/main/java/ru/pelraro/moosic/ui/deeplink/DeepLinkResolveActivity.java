/*
 * Entry screen for incoming links: each intent's Uri is logged to analytics and handed to the
 * shared processor. An authorized user's link is processed at once; otherwise it is stored in the
 * processor and login or migration is started. The screen registers as a ResolveListener in
 * onCreate, closes when told the link was resolved, and unregisters in onDestroy.
 */
package ru.pelraro.moosic.ui.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import ru.pelraro.moosic.ui.base.BaseActivity;
import ru.pelraro.moosic.ui.login.LoginActivity;
import ru.pelraro.moosic.ui.migration.MigrationActivity;

import unnamed.Analytics;
import unnamed.App2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.VkMigration;

public final class DeepLinkResolveActivity extends BaseActivity implements DeepLinkProcessor.ResolveListener {

    private final void handleIncomingIntent() {
        Intent intent = getIntent();
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null) {
            // An intent with no data becomes a Uri with no scheme or host, which processPendingUri
            // reports on the error screen as an unsupported scheme.
            uri = Uri.parse("null");
        }
        Analytics statistics = App2.getAnalytics();
        String uri2 = uri.toString();
        Intrinsics.checkNotNullExpressionValue(uri2, "deepLinkUri.toString()");
        Analytics.sendEvent$default(statistics, "IncomingDeeplink", 0L, uri2, null, 10, null);
        if (App2.getAppVersion().getAuthorized()) {
            App2.getDataManager().getDeepLinkProcessor().setPendingUri(uri);
            App2.getDataManager().getDeepLinkProcessor().processPendingUri(this);
            return;
        }
        // The link stays stored in the processor; nothing here processes it.
        App2.getDataManager().getDeepLinkProcessor().setPendingUri(uri);
        startActivity(VkMigration.instance.isMigrationEnabled() ? new Intent(this, MigrationActivity.class) : new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered before handling so a link resolved right away still reaches onResolved.
        App2.getDataManager().getDeepLinkProcessor().getHandlers().plusAssign(this);
        handleIncomingIntent();
    }

    @Override
    public void onResolved() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App2.getDataManager().getDeepLinkProcessor().getHandlers().minusAssign(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent lets handleIncomingIntent read the new link through getIntent.
        setIntent(intent);
        handleIncomingIntent();
    }
}
