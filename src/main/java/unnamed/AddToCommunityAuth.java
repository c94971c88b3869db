/*
 * Pairs the add-to-community bridge method with a factory that wraps a client error into a
 * WebAppError; CommunityActions passes one to checkAuthorized.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Context of VKWebAppAddToCommunity authorization.
 */
public final class AddToCommunityAuth implements AuthProvider {

    AddToCommunityAuth() {
    }

    @Override
    public BridgeMethod getMethod() {
        return BridgeMethod.AddToCommunity;
    }

    @Override
    public WebAppError createError(ClientError clientError) {
        Intrinsics.checkNotNullParameter(clientError, "clientError");
        return new WebAppError(null, clientError, 1, null);
    }
}
