package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.InputStream;

/**
 * A {@link ModelLoader} for translating {@link Integer} resource ids into {@link Uri}s that can be
 * handled by an existing wrapped {@link ModelLoader} that takes a {@link Uri} as its model.
 *
 * @param <Data> The type of data that will be loaded from the {@link android.net.Uri}s this loader
 *               produces.
 */
public class ResourceLoader<Data> implements ModelLoader<Integer, Data> {
    /**
     * Used only to look up the package, type and entry names of an id.
     */
    private final Resources resources;
    /**
     * Receives every load once the id has been turned into a Uri.
     */
    private final ModelLoader<Uri, Data> loader;

    public ResourceLoader(Resources resources, ModelLoader<Uri, Data> loader) {
        this.resources = resources;
        this.loader = loader;
    }

    private Uri toResourceUri(Integer resourceId) {
        try {
            return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + this.resources.getResourcePackageName(resourceId) + '/' + this.resources.getResourceTypeName(resourceId) + '/' + this.resources.getResourceEntryName(resourceId));
        } catch (Resources.NotFoundException e) {
            if (Log.isLoggable("ResourceLoader", Log.WARN)) {
                Log.w("ResourceLoader", "Received invalid resource id: " + resourceId, e);
            }

            return null;
        }
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(Integer model, int width, int height, DecodeOptions options) {
        Uri uri = this.toResourceUri(model);
        // A null Uri means the id did not resolve, so null is returned and the wrapped loader is
        // never called.
        return uri == null ? null : this.loader.buildLoadData(uri, width, height, options);
    }

    @Override
    public boolean handles(Integer model) {
        // Accepts every Integer without checking it; invalid ids are only caught later, when
        // buildLoadData returns null.
        return true;
    }

    public static class ResourceUriFactory implements ModelLoaderFactory<Integer, Uri> {
        private final Resources resources;

        public ResourceUriFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public ModelLoader<Integer, Uri> build(ModelContext context) {
            // Ignores the context and wraps the loader from UriLoaders.getUriLoader().
            return new ResourceLoader<>(this.resources, UriLoaders.getUriLoader());
        }
    }

    public static class ResourceParcelFactory implements ModelLoaderFactory<Integer, ParcelFileDescriptor> {
        private final Resources resources;

        public ResourceParcelFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public ModelLoader<Integer, ParcelFileDescriptor> build(ModelContext context) {
            // This factory and the next two ask the context for the Uri loader that produces their
            // own data type.
            return new ResourceLoader<>(this.resources, context.getModelLoader(Uri.class, ParcelFileDescriptor.class));
        }
    }

    public static class ResourceStreamFactory implements ModelLoaderFactory<Integer, InputStream> {
        private final Resources resources;

        public ResourceStreamFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public ModelLoader<Integer, InputStream> build(ModelContext context) {
            return new ResourceLoader<>(this.resources, context.getModelLoader(Uri.class, InputStream.class));
        }
    }

    public static final class ResourceAssetFactory implements ModelLoaderFactory<Integer, AssetFileDescriptor> {
        private final Resources resources;

        public ResourceAssetFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public ModelLoader<Integer, AssetFileDescriptor> build(ModelContext context) {
            return new ResourceLoader<>(this.resources, context.getModelLoader(Uri.class, AssetFileDescriptor.class));
        }
    }
}
