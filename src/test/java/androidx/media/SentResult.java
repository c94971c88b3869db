package androidx.media;

/** For tests: a media browser client's end of MediaBrowserServiceCompat.Result (whose constructor only its package may call), keeping what the service sends. */
public class SentResult<T> extends MediaBrowserServiceCompat.Result<T> {
    public T sent;

    public SentResult() {
        super("test");
    }

    @Override
    void onResultSent(T result) {
        sent = result;
    }
}
