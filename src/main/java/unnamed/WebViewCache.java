/*
 * Reference-counted cache of WebViewState entries keyed by a long id, backed by a ListenerCache
 * built with the value 2. acquire raises the count and cancels the id's queued expiry message.
 * release lowers it, and on reaching zero it removes the entry, disposes its JS bridge, clears the
 * chrome client and disables JavaScript three seconds later. It then runs removal actions that
 * CacheListener queued while the id was referenced, and posts a what-0 message after ttlMillis
 * that makes the handler call getEntry for the id. Messages are keyed by one shared boxed Long per
 * id.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Deferred;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public final class WebViewCache implements ViewCache {

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion COMPANION = new Companion(null);

    private final ListenerCache cache = new ListenerCache(2, new WebViewCache$CacheListener(this));
    /**
     * Delay before the post-release message fires: 15 minutes, which is 900000 ms.
     */
    private final long ttlMillis = TimeUnit.MINUTES.toMillis(15);
    private final HashMap<Long, Integer> refCounts = new HashMap<>(2);
    // Removal callbacks held back while their entry is still referenced
    private final HashMap<Long, Collection<Function0<Unit>>> pendingActions = new HashMap<>();
    // One boxed Long per id, used as the message object so queued lookups can be matched
    private final HashMap<Long, Long> messageTokens = new HashMap<>();
    private final Handler handler;

    public WebViewCache() {
        Looper mainLooper = Looper.getMainLooper();
        // Bound to the main looper, so the delayed messages and their getEntry calls run on the
        // main thread.
        handler = new Handler(mainLooper) {
            @Override
            public void handleMessage(Message msg) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                // What 0 is the only message kind posted here. obj carries the id token, and a
                // message whose obj is not a Long is ignored.
                if (msg.what == 0) {
                    Object obj = msg.obj;
                    Long l = obj instanceof Long ? (Long) obj : null;
                    if (l != null) {
                        // The lookup's return value is discarded.
                        WebViewCache.this.getEntry(l.longValue());
                    }
                }
            }
        };
    }

    /**
     * Handler.removeMessages matches obj by identity, so every post and cancel for an id must use
     * this same boxed Long, or queued messages would not be found. Tokens stay in the map once
     * created.
     */
    private Long messageToken(long id) {
        Long token = messageTokens.get(id);
        if (token == null) {
            token = id;
            messageTokens.put(token, token);
        }
        return token;
    }

    private final boolean hasActiveRefs(long id) {
        Integer count = refCounts.get(id);
        // An id with no count is treated as zero, so an id that was never acquired counts as
        // unreferenced.
        return (count != null ? count : 0) > 0;
    }

    public static final boolean isReferenced(WebViewCache owner, long id) {
        return owner.hasActiveRefs(id);
    }

    // Turns JavaScript off unless the entry was acquired again in the meantime
    private static final void disableJavaScript(WebViewCache owner, long id, WebViewState state) {
        // Rechecked because acquire may run during the three-second delay. In that case JavaScript
        // stays enabled.
        if (!owner.hasActiveRefs(id)) {
            WebSettings settings = state.getWebView().getSettings();
            if (settings != null) {
                settings.setJavaScriptEnabled(false);
            }
        }
    }

    public static final void cancelScheduledRemoval(WebViewCache owner, long id) {
        // Uses the shared token so the identity match inside removeMessages finds the queued
        // what-0 message.
        owner.handler.removeMessages(0, owner.messageToken(id));
    }

    public static final HashMap<Long, Collection<Function0<Unit>>> getPendingActions(WebViewCache owner) {
        return owner.pendingActions;
    }

    @Override
    public WebViewState putEntry(long id, WebViewState entry) {
        Intrinsics.checkNotNullParameter(entry, "entry");
        return cache.put(id, entry);
    }

    @Override
    public WebViewState getEntry(long id) {
        return cache.get(id);
    }

    @Override
    public WebViewState removeEntry(long id) {
        return cache.remove(id);
    }

    @Override
    public void acquire(long id) {
        Integer count = refCounts.get(id);
        if (count == null) {
            count = 0;
        }
        // A new id starts from zero, so two acquires give a count of 2. Cancelling the queued
        // message stops the delayed lookup from firing for a re-acquired id.
        int newCount = count.intValue() + 1;
        refCounts.put(id, newCount);
        handler.removeMessages(0, messageToken(id));
    }

    @Override
    public void release(long id) {
        Integer orDefault = refCounts.get(id);
        if (orDefault == null) {
            orDefault = 0;
        }
        int count = orDefault.intValue();
        // Floors at zero. A release on count 1 gives 0 and runs the teardown, and an extra release
        // on count 0 stays at 0 and runs it again.
        refCounts.put(id, count > 0 ? count - 1 : 0);
        if (!hasActiveRefs(id)) {
            // Teardown only happens for an entry still held by the cache. A null result skips the
            // bridge, chrome-client and JavaScript steps but still runs the pending actions.
            WebViewState state = removeEntry(id);
            if (state != null) {
                state.getJs().getBridge().dispose();
                WebView webView = state.getWebView();
                if (webView != null) {
                    webView.setWebChromeClient(null);
                }
                WebView webView2 = state.getWebView();
                if (webView2 != null) {
                    webView2.postDelayed(() -> disableJavaScript(this, id, state), TimeUnit.SECONDS.toMillis(3L));
                }
            }
            // Actions queued by CacheListener while the id was referenced run now, in insertion
            // order. The entry is then removed so they cannot run a second time.
            Collection collection = (Collection) pendingActions.get(id);
            if (collection != null) {
                Iterator it = collection.iterator();
                while (it.hasNext()) {
                    ((Function0) it.next()).invoke();
                }
            }
            pendingActions.remove(id);
            Handler handler = this.handler;
            // Schedules the what-0 lookup for this id after ttlMillis. An acquire before then
            // cancels it.
            handler.sendMessageDelayed(Message.obtain(handler, 0, messageToken(id)), ttlMillis);
        }
    }
}
