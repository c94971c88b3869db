/*
 * No-argument Kotlin lambda that, when invoked, sends the RECOMMEND_APP event with the default
 * bridge result through the browser of its captured view, then returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class RecommendAppAction extends Lambda implements Function0 {
    final AppBrowserView browserView;

    RecommendAppAction(AppBrowserView appBrowserView) {
        super(0);
        this.browserView = appBrowserView;
    }

    @Override
    public final Object invoke() {
        this.browserView.getBrowser().sendEvent(com.vk.superapp.browser.internal.bridges.s.RECOMMEND_APP, BridgeResponder.Companion.defaultResult());
        return Unit.INSTANCE;
    }
}
