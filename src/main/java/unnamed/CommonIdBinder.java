/*
 * Serves a common id as a Bundle through a binder stub: a fixed none id when the config disables
 * it, otherwise the id loaded from storage backed by the service.
 */
package unnamed;
import com.vk.commonid.CommonId;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import com.vk.commonid.host.CommonIdService;

public final class CommonIdBinder extends ICommonIdProvider.Stub {

    private final CommonIdService service;

    public CommonIdBinder(CommonIdService commonIdService) {
        Intrinsics.checkNotNullParameter(commonIdService, "service");
        this.service = commonIdService;
    }

    @Override
    public Bundle getIdBundle() {
        return (CommonIdConfig.INSTANCE.isDisabled() ? new CommonId("common_id_none", true) : new CommonIdStorage(this.service).loadCommonId()).toBundle();
    }
}
