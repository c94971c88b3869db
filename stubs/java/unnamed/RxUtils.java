package unnamed;

import android.app.Activity;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in of the VK SDK's Rx helpers, which the tree lacks: a progress indicator (from the mapper, for the activity)
 * shows after the delay while the stream runs and is dismissed when it ends.
 */
public final class RxUtils {
    private RxUtils() {
    }

    public static <T> Observable<T> attachProgress(Observable<T> source, Activity activity, long delay,
            Function1<Activity, NoticeDialog> mapper, int mask, Object marker) {
        return Observable.defer(() -> {
            NoticeDialog progress = new DelayedProgressDialog(mapper.invoke(activity), delay);
            return source.doOnSubscribe(d -> progress.show()).doFinally(progress::dismiss);
        });
    }

    public static <T> Observable<T> attachStreamProgress(Observable<T> source, Activity activity, long delay,
            Function1<Activity, NoticeDialog> mapper, int mask, Object marker) {
        return attachProgress(source, activity, delay, mapper, mask, marker);
    }
}
