/*
 * Collects a signed anonymous token from services that other installed apps expose for a fixed
 * intent action. getTitle drives the flow. First, under the base class lock, it discovers the
 * matching services and prepares each one. Then, under the lock again, it submits one signing
 * request per service to a two-thread pool. It waits on the futures in discovery order against one
 * six-second budget measured from a single start time. Each request asks the provider to sign the
 * current subscription token and turns any failure into an unsigned result, so the caller gets the
 * first signed token or an empty string.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class AnonymousTokenSigner extends BaseServiceConnector<AnonymousTokenSigningProvider> implements TitleProvider {
    public static final AnonymousTokenSignerCompanion companion = new AnonymousTokenSignerCompanion(null);
    /**
     * Two worker threads are shared by every getTitle call. With more than two services, later
     * requests queue behind earlier ones while the shared deadline keeps running.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    /**
     * Runs on a pool thread. The start time and timeout are handed to getServiceSigner, so
     * obtaining the provider counts against the same budget as the whole getTitle call.
     */
    private static final SignedToken requestSignedToken(AnonymousTokenSigner anonymousTokenSigner, ComponentName componentName, long j, long j2) {
        Intrinsics.checkNotNullParameter(anonymousTokenSigner, "this$0");
        Intrinsics.checkNotNullParameter(componentName, "$it");
        AnonymousTokenSigningProvider serviceSigner = anonymousTokenSigner.getServiceSigner(componentName, j, j2);
        // A null provider gives the same unsigned fallback as a failed call, so one unusable
        // service never stops the others from being asked.
        if (serviceSigner == null) {
            return new SignedToken(null, false, 3, null);
        }
        try {
            SignedToken.Companion companion2 = SignedToken.companion;
            AnonymousToken subscriptionState = AppConfigManager.INSTANCE.getSubscriptionState();
            // The token to be signed comes from the stored subscription state. When there is no
            // state, the provider is called with null.
            Bundle token = serviceSigner.getToken(subscriptionState != null ? subscriptionState.getToken() : null);
            Intrinsics.checkNotNullExpressionValue(token, "provider.signAnonymousTo\u2026Token()\n                )");
            return companion2.fromBundle(token);
        } catch (Exception e) {
            AppLogger2.INSTANCE.errorWithCause("Anonymous token signing: couldn't get get signed anonymous token from provider", e);
            return new SignedToken(null, false, 3, null);
        }
    }

    /**
     * Resolves every service registered for getAction() through the package manager and drops
     * entries without serviceInfo. The remaining ones become ComponentNames built from package and
     * class name. An empty result means getTitle submits no work and returns "".
     */
    private final List<ComponentName> findSigningServices() {
        Intent intent = new Intent(getAction());
        Iterable<ResolveInfo> queryIntentServices = getAppContext().getPackageManager().queryIntentServices(intent, 0);
        Intrinsics.checkNotNullExpressionValue(queryIntentServices, "appContext.packageManage\u2026IntentServices(intent, 0)");
        List<ServiceInfo> arrayList = new ArrayList<>();
        for (ResolveInfo resolveInfo : queryIntentServices) {
            ServiceInfo serviceInfo = resolveInfo.serviceInfo;
            if (serviceInfo != null) {
                arrayList.add(serviceInfo);
            }
        }
        // Services of this app itself are skipped.
        ArrayList arrayList2 = new ArrayList<>();
        Iterator it = arrayList.iterator();
        while (true) {
            boolean z = false;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            ServiceInfo serviceInfo2 = (ServiceInfo) next;
            if (!Intrinsics.areEqual((Object) serviceInfo2.packageName, (Object) getAppContext().getPackageName())) {
                z = true;
            }
            if (z) {
                arrayList2.add(next);
            }
        }
        // The capacity falls back to 10 only when the size is unknown; here it is the size of the
        // filtered list.
        List<ComponentName> arrayList3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            ServiceInfo serviceInfo3 = (ServiceInfo) it2.next();
            arrayList3.add(new ComponentName(serviceInfo3.packageName, serviceInfo3.name));
        }
        return arrayList3;
    }

    /**
     * Public bridge to the private signing helper, taking the same arguments, for code outside
     * this class that runs a single request.
     */
    public static SignedToken signWithComponent(AnonymousTokenSigner anonymousTokenSigner, ComponentName componentName, long j, long j2) {
        return requestSignedToken(anonymousTokenSigner, componentName, j, j2);
    }

    @Override
    public String getTitle(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // One budget of 6000 ms covers obtaining providers and waiting on all futures together.
        long millis = TimeUnit.SECONDS.toMillis(6L);
        // init must run before getAppContext and the lock are used below.
        init(context);
        long currentTimeMillis = System.currentTimeMillis();
        // The lock covers discovery and preparing connections. It is released and taken again for
        // the requests, so other users of the lock can run between the two phases.
        getLock().lock();
        List<ComponentName> findSigningServices;
        try {
            findSigningServices = findSigningServices();
            for (ComponentName componentName : findSigningServices) {
                prepareService(componentName);
            }
        } finally {
            getLock().unlock();
        }
        getLock().lock();
        try {
            List<Future> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(findSigningServices, 10));
            for (ComponentName componentName2 : findSigningServices) {
                // Every task gets the same start time and budget, so a request that starts late in
                // the queue has less time left.
                arrayList.add(executor.submit(new ComponentCallTask(this, componentName2, currentTimeMillis, millis)));
            }
            List<SignedToken> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            for (Future future : arrayList) {
                // Recomputed before each wait from the shared start time and the 6000 ms budget.
                // This bounds all waits by one deadline instead of 6000 ms apiece.
                long computeRemainingTimeout = computeRemainingTimeout(currentTimeMillis, millis);
                SignedToken result;
                try {
                    result = (SignedToken) future.get(computeRemainingTimeout, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    AppLogger2.INSTANCE.errorWithCause("Anonymous token signing: time for getting signed token exceeded", e);
                    result = new SignedToken(null, false, 3, null);
                }
                arrayList2.add(result);
            }
            Object obj;
            Iterator it = arrayList2.iterator();
            // Picks the first signed result in discovery order, not the first one to finish; any
            // later signed result is ignored.
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (((SignedToken) obj).isSigned()) {
                    break;
                }
            }
            SignedToken signedToken = (SignedToken) obj;
            if (signedToken == null) {
                // No service produced a signed token; this includes the case where no services
                // were found.
                return "";
            }
            String token = signedToken.getToken();
            // A signed result without a token string also becomes "".
            return token == null ? "" : token;
        } finally {
            getLock().unlock();
        }
    }

    @Override
    public String getAction() {
        // Intent action that findSigningServices resolves; only services declaring it in an intent
        // filter are found.
        return "com.vk.signtoken.action.SIGN_ANONYMOUS_TOKEN";
    }

    @Override
    public void onServiceBound(ResultCallback<AnonymousTokenSigningProvider> resultCallback, IBinder iBinder) {
        if (resultCallback != null) {
            resultCallback.onResult(AnonymousTokenSigningProvider.Stub.asInterface(iBinder));
        }
    }

    public static final class AnonymousTokenSignerCompanion {
        private AnonymousTokenSignerCompanion() {
        }

        public AnonymousTokenSignerCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
