package unnamed;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.webkit.URLUtil;

import java.util.ArrayList;
import java.util.Iterator;

public final class HostWhitelistLink extends LinkSpan {
    /**
     * These entries are matched as substrings against link text that has no scheme; any single
     * match is enough for the text to count as known.
     */
    private final ArrayList<String> hosts;

    public HostWhitelistLink(ArrayList<String> hosts, String linkText, LinkSpan.OnLinkClickListener linkClickListener) {
        super(linkText, linkClickListener);
        Intrinsics.checkNotNullParameter(hosts, "hosts");
        this.hosts = hosts;
        Intrinsics.checkNotNullParameter(linkClickListener, "linkClickListener");
    }

    @Override
    public void onClick(Context context) {
        // When ViewExtensionsKt.tryAcquire() returns true, the click is dropped and the listener
        // is not called.
        if (ViewExtensionsKt.tryAcquire()) {
            return;
        }
        getListener().onLinkClicked(getLinkText());
    }

    @Override
    public void onPressed(Context context) {
        String urlText = getLinkText();
        Intrinsics.checkNotNull(urlText);
        // The prefix "http" also matches "https". The comparison is case-sensitive because
        // ignoreCase is false.
        if (!StringMatching.startsWith$default(urlText, "http", false, 2, null)) {
            String httpsUrl = "https://" + urlText;
            boolean known;
            if (!StringMatching.startsWith$default(urlText, "vkontakte://", false, 2, null)) {
                known = false;
                Iterator<String> iterator = this.hosts.iterator();
                while (iterator.hasNext()) {
                    if (StringMatching.contains$default(urlText, iterator.next(), false, 2, null)) {
                        known = true;
                        break;
                    }
                }
            } else {
                known = true;
            }
            // Scheme-less links naming a listed host or the app scheme are not opened here
            if (known || !URLUtil.isHttpsUrl(httpsUrl)) {
                return;
            }
            urlText = httpsUrl;
        }
        Intrinsics.checkNotNull(context);
        // The dialog gets this callback, so choosing its action runs onClick with the same
        // context, and the tryAcquire check still applies.
        final class ClickInvoker extends LambdaBase implements Function0 {
            ClickInvoker() {
                super(0);
            }

            @Override
            public final Object invoke() {
                HostWhitelistLink.this.onClick(context);
                return UnitValue.INSTANCE;
            }
        }
        ItemActionsDialog.INSTANCE.showActions(context, urlText, new ClickInvoker());
    }
}
