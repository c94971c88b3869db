/*
 * Decides how a link is opened. URLs that SuperappUrls does not recognise are passed to openUrl,
 * which uses BrowserLinkOpener, and handle returns its result. Recognised URLs are dispatched on
 * their first path segment to phone validation or the services screen, and anything else is
 * resolved by an asynchronous app request whose result opens a web app. Every failure along that
 * route falls back to openUrl, and each subscription is added to the caller's CompositeDisposable
 * so disposing it cancels pending work.
 */
package unnamed;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

public class SuperappLinkHandler implements ConsentHandler {

    @Override
    public boolean handle(Context context, String url, CompositeDisposable disposables) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(disposables, "disposables");

        boolean isSuperappUrl = SuperappUrls.INSTANCE.isSuperappUrl(url);
        boolean result;


        if (!isSuperappUrl) {
            result = this.openUrl(context, url);
        } else {
            // Known in-app paths are handled here; any other link is resolved through the app request.
            final List<String> pathSegments = Uri.parse(url).getPathSegments();
            boolean handled = false;

            // A URL with no path yields no first segment, and control drops to the app request
            // below.
            if (pathSegments != null) {
                String segment = CollectionsKt.getOrNull(pathSegments, 0);
                if (segment != null) {

                    boolean isValidatePhone = Intrinsics.areEqual(segment, "validate_phone");

                    if (isValidatePhone) {
                        Activity activity = ContextExtKt.findActivity(context);

                        // Validation needs a FragmentActivity; if the context does not resolve to
                        // one, handled stays false and the link goes to the app request instead.
                        if (!(activity instanceof FragmentActivity)) {
                            activity = null;
                        }

                        final FragmentActivity activity2 = (FragmentActivity) activity;
                        if (activity2 != null) {

                            PhoneValidationManager phoneValidationManager = new PhoneValidationManager();

                            Disposable disposable = PhoneValidationManager.verifyUserPhoneAuth$default(phoneValidationManager, activity2, false, true, false, null, null, 56, null);
                            // Adding to disposables ties the verification's lifetime to the
                            // caller's container.
                            RxExtensionsKt.addTo(disposable, disposables);
                            handled = true;
                        }

                    } else {

                        boolean isServices = Intrinsics.areEqual(segment, "services");

                        if (isServices) {

                            ServiceRegistry.getUiRouter().showServices(context);
                            handled = true;
                        }
                    }

                    // For example, a superapp URL whose path is /services/list has first segment
                    // services, opens the services screen and returns here without any request.
                    if (handled) {
                        return true;
                    }
                }
            }

            this.sendAppRequest(context, url, disposables);

            // true means the link was taken over, not that it opened: the request result arrives
            // later and may still end in openUrl.
            result = true;
        }

        return result;

    }

    /**
     * Protected, so a subclass can change where unhandled and failed links go; every fallback in
     * this class goes through it.
     */
    protected boolean openUrl(Context context, String url) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");

        return BrowserLinkOpener.INSTANCE.open(context, ServiceRegistry.getLinksBridge(), url);
    }

    private void sendAppRequest(final Context context, final String url, CompositeDisposable disposables) {
        Disposable disposable = Footer.DefaultImpls.sendAppRequest$default(ServiceRegistry.getApi().getHeader(), url, null, 2, null).subscribe(
                resolvingResult -> handleSuperappResult(this, context, url, resolvingResult),
                throwable -> handleRequestError(this, context, url, throwable));
        Intrinsics.checkNotNullExpressionValue(disposable, "superappApi.app.sendAppR\u2026          }\n            )");
        RxExtensionsKt.addTo(disposable, disposables);
    }

    private static final void handleSuperappResult(SuperappLinkHandler handler, Context context, String $url, ResolvingResult result) {
        Intrinsics.checkNotNullParameter(handler, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter($url, "$url");

        final SuperappLinkHandler superappLinkHandler = handler;
        final Context context2 = context;
        final String url = $url;
        // On failure or cancel the web app is abandoned and the original URL goes to openUrl;
        // success keeps the default listener behaviour.
        AppNavigator.NavigatorDefaults.openWebAppDefaults(ServiceRegistry.getUiRouter(), result.getApp(), result.getEmbeddedUrl(), result.getGroupId(), null, new AppNavigator.ActionListener() {
            @Override
            public void onFailure() {
                superappLinkHandler.openUrl(context2, url);
            }

            @Override
            public void onSuccess() {
                AppNavigator.ActionListener.ActionListenerDefaults.notifySuccess(this);
            }

            @Override
            public void onCancel() {
                superappLinkHandler.openUrl(context2, url);
            }
        },  null, 32, null);
    }

    private static final void handleRequestError(SuperappLinkHandler this$0, Context $context, String $url, Throwable error) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($context, "$context");
        Intrinsics.checkNotNullParameter($url, "$url");
        // Any request error, whatever its type, falls back to opening the original URL through
        // openUrl.
        this$0.openUrl($context, $url);
    }
}
