/*
 * Turns a Uri into InputStream load data; its Factory builds a new loader from a context. The
 * loader keeps the application context. It produces load data only when UriScheme accepts the
 * width and height and the DURATION option equals -1, and returns null otherwise.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class UriLoader implements ModelLoader<Uri, InputStream> {

    private final Context appContext;

    public UriLoader(Context context) {
        this.appContext = context.getApplicationContext();
    }

    private boolean isUnbounded(DecodeOptions options) {
        Long duration = options.get(MediaOptions.DURATION);
        // A missing DURATION option (null) gives false, and so does any value other than -1.
        return duration != null && duration == -1L;
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri uri, int width, int height, DecodeOptions options) {
        // The stream is opened right away through UriPermissionHelper, and the load data is keyed
        // by an ObjectKey of the Uri.
        return UriScheme.isValidSize(width, height) && isUnbounded(options)
                ? new LoadData<>(new ObjectKey(uri), UriPermissionHelper.openInputStream(appContext, uri))
                : null;
    }

    @Override
    public boolean handles(Uri model) {
        return UriScheme.isSupportedScheme(model);
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {

        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(LoaderRegistry registry) {
            // Each build call creates a new UriLoader from the stored context; the registry
            // argument is not used.
            return new UriLoader(context);
        }
    }
}
