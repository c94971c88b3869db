package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import io.reactivex.Single;

/** Stand-in of the VK SDK's progress helper for its requests, which the tree lacks: a progress dialog while the request runs. */
public final class ProgressExt {
    private ProgressExt() {
    }

    public static <T> Single<T> progressDefault(Single<T> request, Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        return request
                .doOnSubscribe(disposable -> dialog.show())
                .doFinally(dialog::dismiss);
    }
}
