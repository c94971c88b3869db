/*
 * Implements AsyncChecker by sending SettingsService requests and turning each reply into a
 * Boolean. Each call creates a new SettingsService, unwraps the request result, and converts it
 * into an RxSource with toSingle$default. It then maps the reply to true only when it is
 * ServiceCode.OK.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsRepository implements AsyncChecker {
    /**
     * Built once per repository from SettingsServiceFactory.INSTANCE, whose invoke creates a
     * SettingsServiceImpl.
     */
    private final ValueHolder2 settingsServiceProvider = ProviderFacade.createFromSource(SettingsServiceFactory.INSTANCE);

    private static final Boolean checkWithDefault$lambda$1(ServiceCode response) {
        // An identity comparison, so any other code, or a null reply, gives false.
        return Boolean.valueOf(response == ServiceCode.OK);
    }

    private static final Boolean check$lambda$2(ServiceCode response) {
        return Boolean.valueOf(response == ServiceCode.OK);
    }

    @Override // unnamed.AsyncChecker
    public RxSource<Boolean> check(String externalCode, String vkExternalClient, String redirectUri, String service, String state) {
        Intrinsics.checkNotNullParameter(externalCode, "externalCode");
        Intrinsics.checkNotNullParameter(vkExternalClient, "vkExternalClient");
        Intrinsics.checkNotNullParameter(redirectUri, "redirectUri");
        Intrinsics.checkNotNullParameter(service, "service");
        RxSource<Boolean> map = ApiRequest4.toSingle$default(ServiceResultKt.unwrap(new SettingsService().checkExternal(externalCode, vkExternalClient, redirectUri, service, null, state)), null, 1, null).map(response -> check$lambda$2(response));
        Intrinsics.checkNotNullExpressionValue(map, "SettingsService().settin\u2026it == BaseOkResponse.OK }");
        return map;
    }

    @Override // unnamed.AsyncChecker
    public RxSource<Boolean> checkWithDefault(String service, String value, Boolean enabled) {
        Intrinsics.checkNotNullParameter(service, "service");
        RxSource<Boolean> map = ApiRequest4.toSingle$default(ServiceResultKt.unwrap(new SettingsService().setSetting(service, value, enabled)), null, 1, null).map(response -> checkWithDefault$lambda$1(response));
        Intrinsics.checkNotNullExpressionValue(map, "SettingsService().settin\u2026it == BaseOkResponse.OK }");
        return map;
    }
}
