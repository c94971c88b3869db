package unnamed;

import io.reactivex.Observable;

/** Stand-in for the VK SDK's default sign-in confirmation part of its API (SuperappDependencies), which the tree lacks: the VK API server is not rebuilt, so each call is refused. */
public final class DefaultRestoreApi implements RestoreApi {
    @Override
    public Observable<RestoreInfo> getInfo(int restoreId) {
        return Observable.error(new UnsupportedOperationException("The VK sign-in confirmation is not rebuilt"));
    }

    @Override
    public Observable<RestoreConfirmationResult> confirm(int restoreId, boolean isConfirm) {
        return Observable.error(new UnsupportedOperationException("The VK sign-in confirmation is not rebuilt"));
    }
}
