/*
 * A one-argument callback that checks its list argument is non-null, then ignores it. It sends the
 * host a DOWNLOAD_FILE error with the USER_DENIED client error and returns Unit.
 */
package unnamed;
import com.vk.superapp.core.errors.VkAppsErrors;
import com.vk.superapp.browser.internal.bridges.JsApiMethodType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class DownloadPermissionHandler extends Lambda implements Function1 {

  final BridgeHost host;

  DownloadPermissionHandler(BridgeHost host) {
    // Arity 1 for Kotlin's Lambda base.
    super(1);
    this.host = host;
  }

  @Override
  public final Object invoke(Object obj) {
    Intrinsics.checkNotNullParameter((List) obj, "it");
    BridgeHost.DefaultImpls.sendError(this.host, JsApiMethodType.DOWNLOAD_FILE,
        VkAppsErrors.Client.USER_DENIED, null, null, null, 28, null);
    return Unit.INSTANCE;
  }
}
