/*
 * Drives a bottom-sheet screen that asks the user to let a mini app use permissions, and reports
 * its steps to the presenter's web app bridge whenever one exists. The continue button requests
 * app info by the app id; on success it marks the screen loaded, subscribes the permission
 * commands and turns off browser interaction. The more button turns the app's permissions into a
 * consent model and shows it in a second bottom sheet. Permissions are cached in a volatile field
 * after the first emitted value, and that cache is shared by the consent path and the terms
 * callbacks. Every subscription goes into one CompositeDisposable, and release must be called when
 * the screen goes away to drop the sheet callback, the subscriptions and the terms links.
 */
package unnamed;
import android.content.res.Resources;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.vk.auth.ui.VkAuthToolbar;
import com.vk.auth.ui.VkLoadingButton;
import com.vk.auth.ui.consent.VkConsentView;

import java.util.List;

public final class ApplicationsPermissionsView {
    public static final Companion Companion = new Companion(null);
    /**
     * Browser whose interaction is switched off once app info has loaded.
     */
    private final AppBrowserView browserView;
    private final Context context;

    /**
     * Last permissions emitted by the source, or null until the first one arrives; once set,
     * getPermissionsObservable replays it instead of asking again. It is volatile because doOnNext
     * may write it on whatever thread the source emits on, while later reads happen on other
     * calls.
     */
    private volatile DevicePermissions appPermissions;
    /**
     * Holds every subscription this screen starts, so one clear in release cancels them all.
     */
    private final CompositeDisposable disposables;

    /**
     * Set to true only in onPermissionsLoaded and never reset here, so the sheet-end callback
     * notifies the bridge only before the first successful load.
     */
    private boolean loaded;
    private final VkLoadingButton continueButton;
    private final LegalLinkOpener legalLinkOpener;
    private final StoryView.StoryPresenter presenter;
    private final BottomSheetCallback sheetCallback;

    /**
     * Builds the terms text in the terms TextView with the sign-up callbacks; release clears it.
     */
    private final LegalNotesBinder termsLinkifier;
    private final View view;


    /**
     * Wires both buttons, the terms text and the sheet callback at construction, so the view must
     * already hold the continue, description, more and terms ids.
     */
    public ApplicationsPermissionsView(final View view, final StoryView.StoryPresenter vkUiPresenter, final AppBrowserView browserView) {
        this.view = view;
        this.presenter = vkUiPresenter;
        this.browserView = browserView;

        this.context = this.view.getContext();
        this.disposables = new CompositeDisposable();

        // Callbacks handed to the terms binder. Both paths fetch permissions, from the cache when
        // present, and then open a link taken from them; fetch errors go to the toast.
        final SignUpCallback authCb = new SignUpCallback() {
            @Override
            public void onSignUpComplete() {
                // Comes from the cache when a value was emitted before, otherwise from the source
                // stream.
                final Observable<DevicePermissions> single = getPermissions(ApplicationsPermissionsView.this);;
                final Disposable disposable = single.subscribe((f) -> onPermissionsGranted(ApplicationsPermissionsView.this, f), ApplicationsPermissionsView.this::showError);
                // Added to the shared container so release cancels it if the screen goes away
                // mid-fetch.
                RxExtKt.addTo(disposable, getDisposables(ApplicationsPermissionsView.this));
            }
            @Override
            public void onSignUpCancel() {
                final Observable<DevicePermissions> single = getPermissions(ApplicationsPermissionsView.this);;
                final Disposable disposable = single.subscribe((f) -> onPermissionsDenied(ApplicationsPermissionsView.this, f), ApplicationsPermissionsView.this::showError);
                RxExtKt.addTo(disposable, getDisposables(ApplicationsPermissionsView.this));
            }

            private boolean enabled = true;
            // Opens the permissions' title as a link, an empty string when the title is null, then
            // tells the bridge a page started.
            private static final void onPermissionsGranted(final ApplicationsPermissionsView owner, final DevicePermissions it)
            {
                final String title = it.getTitle();
                openUrl(owner, title == null ? "" : title);
                final WebAppBridge router = getRouter(owner);
                if(router != null) {
                    router.onPageStarted();
                }

            }
            // Same as the granted path, but uses the description and reports that the page
            // finished.
            private static final void onPermissionsDenied(final ApplicationsPermissionsView owner, final DevicePermissions it)
            {
                final String description = it.getDescription();
                openUrl(owner, description == null ? "" : description);
                final WebAppBridge router = getRouter(owner);
                if(router != null) {
                    router.onPageFinished();
                }
            }
        };
        // Created once and shared: showConsent binds it to the consent terms, and it reports link
        // events back through this owner's bridge.
        this.legalLinkOpener = new LegalLinkOpener(this, this.context);
        // Added at index 0 of the presenter's sheet callbacks at the end of the constructor and
        // removed in release.
        this.sheetCallback = new BottomSheetCallback() {
            @Override
            public void onStart(final long anchored) {
            }
            @Override
            public void onEnd(final long anchored) {
                // The bridge hears onStarted only while this view is visible and app info has not
                // loaded yet; a hidden or already loaded screen stays silent.
                if(ViewExtKt.isVisible(view) && !isLoaded()) {
                    final WebAppBridge router = getRouter(ApplicationsPermissionsView.this);
                    if(router != null) {
                        router.onStarted();
                    }
                }
            }
        };

        // Checked cast: the layout must hold a VkLoadingButton under this id or construction
        // fails.
        View btnContinue = view.findViewById(R.id.vk_apps_vkc_continue);
        Intrinsics.checkNotNullExpressionValue(btnContinue, "view.findViewById(R.id.vk_apps_vkc_continue)");
        this.continueButton = (VkLoadingButton) btnContinue;
        View tvAppDesc = view.findViewById(R.id.vk_apps_vkc_app_desc);
        View btnMore = view.findViewById(R.id.vk_apps_vkc_more);
        // The description text is filled once, with the app name from the presenter's app info as
        // the format argument.
        View tvTerms = view.findViewById(R.id.vk_apps_vkc_terms);
        ((TextView)tvAppDesc).setText(this.context.getString(R.string.vk_apps_vkc_permissions, vkUiPresenter.getAppInfo().getName()));
        Intrinsics.checkNotNullExpressionValue(this.context, "context");
        this.view.setBackground(SheetBackgroundFactory.createBackground(this.context));

        final class ContinueClickListener extends Lambda implements Function1 {
            ContinueClickListener() {
                super(1);
            }

            final private void onContinueClick()
            {
                loadAppInfo();
            }

            @Override
            public final Object invoke(final Object p1)
            {
                onContinueClick();
                return Unit.INSTANCE;
            }
        }
        // Continue only starts the app-info request; its spinner and results are handled in
        // loadAppInfo.
        ViewExtKt.setClickListenerWithDelay(this.continueButton, new ContinueClickListener());

        final class MoreClickListener extends Lambda implements Function1 {
            MoreClickListener() {
                super(1);
            }

            final private void handleClick(final View v)
            {
                final Observable<ConsentModel> single = getConsentObservable(ApplicationsPermissionsView.this);;
                // The continue button's spinner runs from subscription until the stream ends,
                // fails or is disposed, because doFinally covers all three ends.
                final Observable<ConsentModel> single2 = single.doOnSubscribe((d) -> onLoadingStart(ApplicationsPermissionsView.this, d));
                final Observable<ConsentModel> single3 = single2.doFinally(() -> onLoadingFinish(ApplicationsPermissionsView.this));
                // Success shows the consent sheet; any failure shows the generic error toast.
                final Disposable disposable = single3.subscribe((it) -> onConsentLoaded(ApplicationsPermissionsView.this, it),
                        ApplicationsPermissionsView.this::showError);
                RxExtKt.addTo(disposable, getDisposables(ApplicationsPermissionsView.this));
            }
            private static final void onLoadingStart(final ApplicationsPermissionsView owner, final Disposable it)
            {
                setLoading(owner, true);
            }
            private static final void onLoadingFinish(final ApplicationsPermissionsView owner)
            {
                setLoading(owner, false);
            }
            private static final void onConsentLoaded(final ApplicationsPermissionsView owner, final ConsentModel it)
            {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                showConsent(owner, it);
            }
            @Override
            public final Object invoke(final Object p1)
            {
                handleClick((View)p1);
                return Unit.INSTANCE;
            }
        }
        final View btnMoreView = btnMore;
        ViewExtKt.setClickListenerWithDelay(btnMoreView, new MoreClickListener());
        final TextView termsText = (TextView)tvTerms;

        // The terms binder gets the continue button's current label, an empty string when it has
        // none.
        final CharSequence buttonText = this.continueButton.getText();
        final String text = (buttonText == null) ? "" : buttonText.toString();
        Intrinsics.checkNotNullExpressionValue(this.context, "context");

        final int color = ContextExtKt.getColorCompat(this.context, R.color.gray_a3);
        this.termsLinkifier = new LegalNotesBinder(authCb, termsText, text, false, color, null, 32, null);
        // Inserted at the front, ahead of callbacks already in the list.
        vkUiPresenter.getSheetCallbacks().add(0, this.sheetCallback);
    }

    /**
     * Inflates the consent layout and shows it as a full-width bottom sheet with no side or
     * vertical padding, tagged "vkMiniAppsScopes". The consent view gets the signed-in avatar, the
     * model and the shared legal link opener. That opener is first bound to the model's terms and
     * privacy URLs, so taps on them raise this screen's bridge events. The bridge, when present,
     * is told the sheet opened after show is called.
     */
    public static final void showConsent(final ApplicationsPermissionsView owner, final ConsentModel pm) {
        final Context context = owner.context;
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Inflated without a parent; the bottom sheet builder takes the view afterwards.
        View vkConsentView = ContextExtKt.getLayoutInflater(context).inflate(R.layout.vk_auth_consent_layout, null);

        final VkConsentView vkConsentViewObject = (VkConsentView)vkConsentView.findViewById(R.id.vk_consent_view);
        vkConsentViewObject.setAvatarUrl(ServiceRegistry.getAuth().getAvatarUrl());
        vkConsentViewObject.setConsentData(pm);
        final LegalLinkOpener ll = owner.legalLinkOpener;
        // Bound before setLegalInfoOpenerDelegate hands the same opener to the consent view.
        LinkOpener.bindTerms(ll, pm.getTermsUrl(), pm.getPrivacyUrl(), null, 4, null);
        vkConsentViewObject.setLegalInfoOpenerDelegate(owner.legalLinkOpener);

        final VkAuthToolbar toolbar = (VkAuthToolbar)vkConsentView.findViewById(R.id.vk_consent_toolbar);
        final LayerDrawableFactory factory = LayerDrawableFactory.INSTANCE;
        final Context context1 = owner.context;
        Intrinsics.checkNotNullExpressionValue(context1, "context");
        toolbar.setPicture(LayerDrawableFactory.createDrawable(factory, context1, null, 2, null));

        final Context context2 = owner.context;
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        final BottomSheetBuilder.SimpleBottomSheetBuilder simpleBuilder = new BottomSheetBuilder.SimpleBottomSheetBuilder(context2, null, 2, null);
        // The simple builder goes through ServiceLocator.setupBuilder, and the builder it returns
        // is the one configured below.
        final BottomSheetBuilder.SimpleBottomSheetBuilder builder = ServiceLocator.setupBuilder(simpleBuilder);
        final View view = vkConsentView;
        ((BottomSheetBuilder.SimpleBottomSheetBuilder) ((BottomSheetBuilder.SimpleBottomSheetBuilder) BottomSheetBuilder.Builder.setView(builder, view, false, 2, null))
                .setSidePadding(0)
                .setVerticalPadding(0)
                .setFullWidth(true)
                .setBackgroundColor(R.color.sheet_background)
                .setBehavior(new ViewAnchoredSheetBehavior(vkConsentView)))
                .show("vkMiniAppsScopes");
        final WebAppBridge webAppBridge = owner.presenter.getWebAppBridge();
        if (webAppBridge != null)
            webAppBridge.onSheetOpened();
    }
    /**
     * Returns the cached permissions on the main thread when present. Otherwise it uses the
     * presenter's permission command stream, or a stream created from the app id when that is
     * missing, and caches each value it emits. Two calls made before the first value arrives each
     * reach the source.
     */
    private final Observable<DevicePermissions> getPermissionsObservable() {
        Observable<DevicePermissions> single3;
        final DevicePermissions appPermissionsLocal = this.appPermissions;
        if (appPermissionsLocal != null) {
            // subscribeOn and observeOn keep subscribers of the cached path on the main thread.
            single3 = Observable.just(appPermissionsLocal).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
            Intrinsics.checkNotNullExpressionValue(single3, "just(appPermissionsLocal\u2026dSchedulers.mainThread())");
            return single3;
        }
        // The presenter's command stream takes precedence; the factory is used only when there are
        // no commands or they return no stream.
        final PermissionBridgeCommands commands = this.presenter.getPermissionCommands();
        Observable<DevicePermissions> orkRequests = null;
        if (commands != null) {
            orkRequests = commands.getPermissionsObservable();
        }
        Observable<DevicePermissions> map = ((orkRequests) != null) ? orkRequests : PermissionBridgeCommands.FACTORY.create(this.presenter.getAppId());
        // Caching in doOnNext means any subscriber of this stream fills the cache, whether it came
        // from the terms callbacks or the consent path.
        final Observable<DevicePermissions> doOnNext = map.doOnNext((f) -> storePermissions(ApplicationsPermissionsView.this, f));
        Intrinsics.checkNotNullExpressionValue(doOnNext, "permissionsObservable.do\u2026ermissions = it\n        }");
        single3 = doOnNext;
        return single3;
    }

    /**
     * Static accessor used by the callbacks and listeners built in the constructor.
     */
    public static final Observable<DevicePermissions> getPermissions(final ApplicationsPermissionsView owner) {
        return owner.getPermissionsObservable();
    }

    /**
     * Returns null when the presenter has no web app bridge, so every caller checks before use.
     */
    public static final WebAppBridge getRouter(final ApplicationsPermissionsView owner) {
        return owner.presenter.getWebAppBridge();
    }

    public static final CompositeDisposable getDisposables(final ApplicationsPermissionsView owner) {
        return owner.disposables;
    }

    /**
     * Drives the continue button's spinner, so the more-button flow shows its loading there too.
     */
    public static final void setLoading(final ApplicationsPermissionsView owner, final boolean loading) {
        owner.continueButton.setLoading(loading);
    }

    public static final Observable<ConsentModel> getConsentObservable(final ApplicationsPermissionsView owner) {
        return owner.createConsentObservable();
    }

    public final boolean isLoaded() {
        return this.loaded;
    }
    /**
     * Clears the continue spinner when the app-info request fails.
     */
    private static final void hideLoading(final ApplicationsPermissionsView owner, final Throwable it) {
        owner.continueButton.setLoading(false);
    }
    private static final void onLoadingStartLocal(final ApplicationsPermissionsView owner, final Disposable it) {
        owner.continueButton.setLoading(true);
    }
    /**
     * Runs on a successful app-info response; the Boolean value is not read. Marking the screen
     * loaded comes first, so later sheet-end callbacks stop notifying the bridge. Then the bridge
     * hears onLoaded, the commands subscribe and the browser becomes non-interactive.
     */
    private static final void onPermissionsLoaded(final ApplicationsPermissionsView owner, final Boolean it) {
        owner.loaded = true;
        final WebAppBridge bridge = owner.presenter.getWebAppBridge();
        if (bridge != null) {
            bridge.onLoaded();
        }
        final PermissionBridgeCommands commands = owner.presenter.getPermissionCommands();
        if (commands != null) {
            commands.subscribeToPermissions();
        }
        owner.browserView.setInteractive(false);
    }
    /**
     * Parses the string and opens the resulting Uri in a browser through the links bridge. A
     * string that makes Uri.parse throw is dropped silently.
     */
    public static final void openUrl(ApplicationsPermissionsView application_permissions_view, String url) {
        Uri uri = null;
        try {
            uri = Uri.parse(url);
        } catch (Throwable e) {
            // a link that cannot be parsed is not opened
        }
        if(uri != null) {
            UriLauncher launcher = ServiceRegistry.getLinksBridge();
            Context context = application_permissions_view.context;
            Intrinsics.checkNotNullExpressionValue(context, "context");
            launcher.openInBrowser(context, uri);
        }
    }
    /**
     * Shows one generic error toast for every failure; the throwable's type and message are never
     * shown.
     */
    public final void showError(final Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        final AppNavigator navigator = ServiceRegistry.getUiRouter();
        final String string = this.context.getString(R.string.vk_apps_error_has_occured);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026k_apps_error_has_occured)");
        navigator.showToast(string);
    }
    private static final void storePermissions(final ApplicationsPermissionsView owner, final DevicePermissions it) {
        owner.appPermissions = it;
    }
    /**
     * Maps the permission stream, cached or fresh, to a consent model. The app info is read once
     * when this is called, not once per emission.
     */
    private final Observable<ConsentModel> createConsentObservable() {
        final AppInfo appInfo = this.presenter.getAppInfo();
        final Observable<ConsentModel> map = this.getPermissionsObservable().map((f) -> buildConsentModel(appInfo, f));
        Intrinsics.checkNotNullExpressionValue(map, "getAppPermissionsObserva\u2026\n\n            )\n        }");
        return map;
    }
    /**
     * Builds the consent model from the app name, an icon and three lazy providers over the
     * permissions. The scope provider wraps the scopes in a main-thread stream that emits an empty
     * list when there are none. The description and title providers ignore their string argument
     * and return an empty string for null.
     */
    private static final ConsentModel buildConsentModel(final AppInfo app, final DevicePermissions permissions) {
        Intrinsics.checkNotNullParameter(app, "$app");
        final ConsentModel.Companion companion = ConsentModel.Companion;
        final String name = app.getName();
        // The icon size is what DimenUtils.dpToPx gives for 56 with the system Resources, not this
        // view's context.
        final ImageResult.TextResult image = new ImageResult.TextResult(app.getIcons().getSize(DimenUtils.dpToPx(Resources.getSystem(), 56)).getUrl(), true);

        final class LoadScopes extends Lambda implements Function0 {
            LoadScopes() {
                super(0);
            }

            final private Observable loadScopes() {
                final List<VkAuthAppScope> appScopes = permissions.getAppScopes();
                final Observable<List<VkAuthAppScope>> single = Observable.just((appScopes != null) ? appScopes : CollectionsKt.emptyList()).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
                Intrinsics.checkNotNullExpressionValue(single, "just(appScopes)\n        \u2026dSchedulers.mainThread())");
                return single;
            }
            @Override
            public final Object invoke() {
                return this.loadScopes();
            }
        }
        final Function0 loadScopes = new LoadScopes();

        final class DescriptionProvider extends Lambda implements Function1 {
            DescriptionProvider() {
                super(1);
            }

            final private String invoke(final String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                final String description = permissions.getDescription();
                return (description == null) ? "" : description;
            }
            @Override
            public final Object invoke(final Object p1) {
                return this.invoke((String)p1);
            }
        }
        final Function1 descriptionProvider = new DescriptionProvider();

        final class TitleProvider extends Lambda implements Function1 {
            TitleProvider() {
                super(1);
            }

            final private String invoke(final String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                final String title = permissions.getTitle();
                return (title == null) ? "" : title;
            }
            @Override
            public final Object invoke(final Object p1) {
                return this.invoke((String)p1);
            }
        }
        final Function1 titleProvider = new TitleProvider();
        // The final true and the providers are passed straight through; ConsentModel calls the
        // providers when it needs scopes, description or title.
        return ConsentModel.Companion.create(companion, name, image, loadScopes, descriptionProvider, titleProvider, null, true, 32, null);
    }
    /**
     * Undoes the constructor's registration and cancels running requests.
     * CompositeDisposable.clear disposes each subscription but keeps the container usable, so
     * later subscriptions are still added.
     */
    public final void release() {
        this.presenter.getSheetCallbacks().remove(this.sheetCallback);
        this.disposables.clear();
        this.termsLinkifier.clear();
    }
    /**
     * GONE removes the view from layout as well as hiding it, and the bridge is then told the flow
     * finished.
     */
    public final void hide() {
        this.view.setVisibility(View.GONE);
        final WebAppBridge webAppBridge = this.presenter.getWebAppBridge();
        if (webAppBridge != null) {
            webAppBridge.onFinished();
        }
    }
    /**
     * Requests app info for the presenter's app id. The spinner starts on subscription and stops
     * on error; success goes to onPermissionsLoaded and errors go to showError as well.
     */
    private final void loadAppInfo() {
        final long appId = this.presenter.getAppId();
        final Disposable disposable = ServiceRegistry.getApi().getAppApi().getAppInfo(appId).doOnSubscribe((f) -> onLoadingStartLocal(ApplicationsPermissionsView.this, f)).doOnError((f) -> hideLoading(ApplicationsPermissionsView.this, f)).subscribe((f) -> onPermissionsLoaded(ApplicationsPermissionsView.this, f), this::showError);
        Intrinsics.checkNotNullExpressionValue(disposable, "superappApi.app\n        \u2026::showError\n            )");
        RxExtKt.addTo(disposable, this.disposables);
    }

    /**
     * Has no members; its only use is the static Companion instance.
     */
    public static final class Companion
    {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
