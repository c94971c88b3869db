package unnamed;

import io.reactivex.Observable;

/** Stand-in of the VK API's sign-in confirmation methods (the VK API server is not rebuilt): what the SDK calls. */
public interface RestoreApi {
    Observable<RestoreInfo> getInfo(int restoreId);

    Observable<RestoreConfirmationResult> confirm(int restoreId, boolean isConfirm);
}
