/*
 * A model loader that turns a Uri into InputStream load data, keyed by the Uri, with a fetcher
 * from UriPermissionHelper, but only when UriScheme accepts the requested size. Which URIs it
 * handles is decided entirely by UriScheme. The nested Factory builds a loader from its stored
 * Context.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class UriStreamModelLoader implements ModelLoader<Uri, InputStream> {
    private final Context context;

    public UriStreamModelLoader(Context context) {
        // Storing the application context keeps the loader from holding the passed Context, such
        // as an Activity, alive.
        this.context = context.getApplicationContext();
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri uri, int width, int height, DecodeOptions options) {
        if (UriScheme.isValidDimensions(width, height)) {
            return new LoadData(new ObjectKey(uri), UriPermissionHelper.createFetcher(context, uri));
        }
        // A null result means this loader gives no load data for sizes that fail the UriScheme
        // check.
        return null;
    }

    @Override
    public boolean handles(Uri uri) {
        return UriScheme.isSupportedUri(uri);
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(LoaderRegistry loaderRegistry) {
            return new UriStreamModelLoader(context);
        }
    }
}
