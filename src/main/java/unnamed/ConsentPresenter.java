/*
 * Drives a consent dialog: it holds the consent data, the apps shown as vendors and which one is
 * selected, and loads the selected app's scopes to show them as partners. Nothing is drawn until
 * start sets started. setConsentData and start both go through refreshView, which redraws the
 * dialog, rebuilds the app list and selects its first app. Selecting an app re-marks the list,
 * updates the description and subscribes to that app's scopes, replacing any pending load; stop
 * disposes it. Legal links go through a LegalInfoOpener that can be swapped.
 */
package unnamed;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ConsentPresenter implements ConsentScreenPresenter {

    public static final Companion Companion = new Companion(null);
    private final ConsentDialogView view;
    /**
     * The single in-flight scope load; it is disposed before a new one starts and on stop, so only
     * the latest selection's result reaches the view.
     */
    private Disposable pendingSubscription;
    /**
     * Gates view work: refreshView and subscribeToData do nothing while this is false.
     */
    private boolean started;
    /**
     * Replaced wholesale on each refresh or selection and never changed in place.
     */
    private List<ConsentAppItem> apps;
    private ConsentData consentData;
    private LegalInfoOpener legalInfoOpener;

    public ConsentPresenter(Context context, ConsentDialogView consentDialogView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(consentDialogView, "view");
        this.view = consentDialogView;
        VkClientUiInfo uiInfo = ServiceLocator.instance.getClientUiInfo();
        // Without client UI info an empty ConsentData is used, so consentData is never null.
        ConsentData data = uiInfo == null ? null : Companion.createConsentData(Companion, uiInfo);
        this.consentData = data == null ? ConsentData.Companion.createEmpty() : data;
        this.legalInfoOpener = new LegalInfoOpener(context);
        this.apps = CollectionsKt.emptyList();
        // Runs before start, so only the legal links take effect here; refreshView skips drawing
        // while started is false.
        applyConsentData(this.consentData);
    }

    private final void refreshApps() {
        List<ConsentData.AppInfo> appInfos = this.consentData.getApps();
        ArrayList<ConsentAppItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(appInfos, 10));
        for (ConsentData.AppInfo appInfo : appInfos) {
            // Every item starts unselected; the selectApp call below marks the first one.
            arrayList.add(new ConsentAppItem(appInfo, false));
        }
        this.apps = arrayList;
        this.view.setVendors(arrayList);
        ConsentAppItem firstApp = (ConsentAppItem) CollectionsKt.firstOrNull(this.apps);
        Unit unit;
        if (firstApp != null) {
            selectApp(firstApp);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // With an empty app list nothing can be selected, so the error state is shown instead.
        if (unit == null) {
            this.view.showError();
        }
    }

    private final void subscribeToData(Single<List<VkAuthAppScope>> single) {
        // A selection made before start therefore loads no scopes; loadSelectedApp can load them
        // later.
        if (!this.started) {
            return;
        }
        Disposable disposable = this.pendingSubscription;
        if (disposable != null) {
            disposable.dispose();
        }
        // Loading shows on subscribe and hides in doFinally, which runs on success, error and
        // dispose alike, so the spinner never stays after a superseded load.
        this.pendingSubscription = single.map(list -> subscribeToData$lambda$2(list))
                .doOnSubscribe(subscription -> subscribeToData$lambda$3(this, subscription))
                .doFinally(() -> subscribeToData$lambda$6(this))
                .subscribe(list -> subscribeToData$lambda$7(this, list), error -> subscribeToData$lambda$8(this, error));
    }

    private static final List subscribeToData$lambda$2(List list) {
        Intrinsics.checkNotNullExpressionValue(list, "list");
        ArrayList partners = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (VkAuthAppScope scope : (List<VkAuthAppScope>) list) {
            // Each scope keeps its title and description and gets its icon from ScopeIconResolver.
            partners.add(new ConsentPartnerItem(scope.getTitle(), scope.getDescription(), ScopeIconResolver.INSTANCE.resolve(scope)));
        }
        return partners;
    }

    private static final void subscribeToData$lambda$3(ConsentPresenter consentPresenter, Disposable disposable) {
        Intrinsics.checkNotNullParameter(consentPresenter, "this$0");
        consentPresenter.view.showLoading();
    }

    private static final void subscribeToData$lambda$6(ConsentPresenter consentPresenter) {
        Intrinsics.checkNotNullParameter(consentPresenter, "this$0");
        consentPresenter.view.hideLoading();
    }

    private static final void subscribeToData$lambda$7(ConsentPresenter consentPresenter, List list) {
        Intrinsics.checkNotNullParameter(consentPresenter, "this$0");
        ConsentDialogView consentDialogView = consentPresenter.view;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        consentDialogView.setPartners(list);
    }

    private static final void subscribeToData$lambda$8(ConsentPresenter consentPresenter, Throwable error) {
        Intrinsics.checkNotNullParameter(consentPresenter, "this$0");
        // Any failure in the scope stream ends in the error state; the throwable is not inspected.
        consentPresenter.view.showError();
    }

    private final void applyConsentData(ConsentData data) {
        this.legalInfoOpener.setLegalInfo(data.getTermsLink(), data.getPrivacyLink(), data.getServiceName());
        refreshView();
    }

    private final void refreshView() {
        if (this.started) {
            this.view.showConsentDialog(this.consentData.getTitle(), this.consentData.getSubtitle(), this.consentData.isEmbedded(), this.consentData.getServiceName());
            refreshApps();
        }
    }

    @Override
    public void setConsentData(ConsentData data) {
        Intrinsics.checkNotNullParameter(data, "consentData");
        this.consentData = data;
        this.legalInfoOpener.setLegalInfo(data.getTermsLink(), data.getPrivacyLink(), data.getServiceName());
        refreshView();
    }

    @Override
    public void start() {
        // Only a non-embedded dialog is routed to the consent screen; started is set afterwards
        // and then the view is drawn.
        if (!this.consentData.isEmbedded()) {
            AuthFlowRouter.instance.showConsentScreen();
        }
        this.started = true;
        refreshView();
    }

    @Override
    public void selectApp(ConsentAppItem app) {
        Intrinsics.checkNotNullParameter(app, "app");
        List<ConsentAppItem> list = this.apps;
        ArrayList<ConsentAppItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (ConsentAppItem item : list) {
            // Items are matched by equal app, not by item identity, so an item from an earlier
            // list still selects the right entry.
            arrayList.add(ConsentAppItem.copyWithDefaults(item, null, Intrinsics.areEqual(item.getApp(), app.getApp()), 1, null));
        }
        this.apps = arrayList;
        this.view.setVendors(arrayList);
        ConsentData.AppInfo appInfo = app.getApp();
        this.view.setConsentDescription(appInfo.getDescription());
        // Invoking the provider yields a fresh Single for this app, which replaces any earlier
        // load.
        subscribeToData(appInfo.getScopesProvider().invoke());
    }

    @Override
    public void stop() {
        this.started = false;
        Disposable disposable = this.pendingSubscription;
        if (disposable != null) {
            disposable.dispose();
        }
        this.pendingSubscription = null;
        // Mirrors start: only a non-embedded dialog is routed back when stopping.
        if (!this.consentData.isEmbedded()) {
            AuthFlowRouter.instance.showConsentScreenDirect();
        }
    }

    @Override
    public void openLink(String link) {
        Intrinsics.checkNotNullParameter(link, "link");
        this.legalInfoOpener.openLink(link);
    }

    @Override
    public void loadSelectedApp() {
        Object found;
        Iterator<ConsentAppItem> iterator = this.apps.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
            if (((ConsentAppItem) found).isSelected()) {
                break;
            }
        }
        ConsentAppItem selectedItem = (ConsentAppItem) found;
        ConsentData.AppInfo appInfo;
        // With no item marked, for example before start built the list, this falls back to the
        // first app in consentData.
        if (selectedItem == null || (appInfo = selectedItem.getApp()) == null) {
            appInfo = (ConsentData.AppInfo) CollectionsKt.firstOrNull(this.consentData.getApps());
        }
        if (appInfo != null) {
            Function0<Single<List<VkAuthAppScope>>> scopesProvider = appInfo.getScopesProvider();
            if (scopesProvider != null) {
                subscribeToData(scopesProvider.invoke());
            }
        }
    }

    @Override
    public void setLegalInfoOpenerDelegate(LegalInfoOpener legalInfoOpenerDelegate) {
        Intrinsics.checkNotNullParameter(legalInfoOpenerDelegate, "legalInfoOpenerDelegate");
        // Legal info held by the old opener is not carried over; the new one gets it on the next
        // setConsentData.
        this.legalInfoOpener = legalInfoOpenerDelegate;
    }

    public static final class Companion {
        private Companion() {
        }

        public static final ConsentData createConsentData(Companion companion, VkClientUiInfo vkClientUiInfo) {
            companion.getClass();
            // Default data carries only the client's app name and its icon56 drawable; every other
            // field keeps its default.
            return ConsentData.Companion.createDefault(ConsentData.Companion, vkClientUiInfo.getAppName(), new ImageResult.DrawableResult(vkClientUiInfo.getIcon56(), false), null, null, null, null, false, 124, null);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
