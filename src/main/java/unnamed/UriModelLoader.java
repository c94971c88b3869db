/*
 * Loads data for Uris with the file, android.resource or content scheme through a ContentResolver.
 * Each nested factory is both a ModelLoaderFactory and a DataFetcherFactory. build hands the
 * factory itself to a new UriModelLoader, which calls back buildFetcher for each load. The data
 * type therefore depends on which factory built the loader.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Generic loader for {@link android.net.Uri}s handled by {@link android.content.ContentResolver}. */
public class UriModelLoader<Data> implements ModelLoader<Uri, Data> {
  /**
   * This unmodifiable set is shared by every instance; handles accepts a Uri only when its scheme
   * is one of these three.
   */
  private static final Set<String> SUPPORTED_SCHEMES =
      Collections.unmodifiableSet(
          new HashSet<>(Arrays.asList(ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_ANDROID_RESOURCE, ContentResolver.SCHEME_CONTENT)));

  private final DataFetcherFactory<Data> factory;

  public UriModelLoader(DataFetcherFactory<Data> factory) {
    this.factory = factory;
  }

  @Override
  public LoadData<Data> buildLoadData(
      Uri uri, int width, int height, Options options) {
    // Width, height and options are ignored. The first argument wraps the uri, and the second is
    // the fetcher the factory builds for that same uri.
    return new LoadData<>(new UriFetcher(uri), factory.buildFetcher(uri));
  }

  @Override
  public boolean handles(Uri uri) {
    // A Uri with no scheme gives null, which HashSet.contains reports as absent, so the result is
    // false.
    return SUPPORTED_SCHEMES.contains(uri.getScheme());
  }

  /**
   * Factory interface for creating {@link DataFetcher}s for {@link Uri}s from different resource
   * types.
   */
  public interface DataFetcherFactory<Data> {
    /**
     * Called on every buildLoadData, so each load gets a fetcher of its own.
     */
    DataFetcher<Data> buildFetcher(Uri uri);
  }

  /** Factory for loading {@link InputStream}s from {@link Uri}s. */
  public static class InputStreamFactory
      implements ModelLoaderFactory<Uri, InputStream>, DataFetcherFactory<InputStream> {
    private final ContentResolver contentResolver;

    public InputStreamFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public ModelLoader<Uri, InputStream> build(ModelContext context) {
      // The context is unused; each call returns a new loader bound to this factory and its
      // resolver.
      return new UriModelLoader<>(this);
    }

    @Override
    public DataFetcher<InputStream> buildFetcher(Uri uri) {
      return new InputStreamFetcher(contentResolver, uri);
    }
  }

  /** Factory for loading {@link ParcelFileDescriptor}s from {@link Uri}s. */
  public static class ParcelFileDescriptorFactory
      implements ModelLoaderFactory<Uri, ParcelFileDescriptor>,
          DataFetcherFactory<ParcelFileDescriptor> {
    private final ContentResolver contentResolver;

    public ParcelFileDescriptorFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public ModelLoader<Uri, ParcelFileDescriptor> build(ModelContext context) {
      return new UriModelLoader<>(this);
    }

    @Override
    public DataFetcher<ParcelFileDescriptor> buildFetcher(Uri uri) {
      return new ParcelFileDescriptorFetcher(contentResolver, uri);
    }
  }

  /** Factory for loading {@link AssetFileDescriptor}s from {@link Uri}s. */
  public static final class AssetFileDescriptorFactory
      implements ModelLoaderFactory<Uri, AssetFileDescriptor>,
          DataFetcherFactory<AssetFileDescriptor> {
    private final ContentResolver contentResolver;

    public AssetFileDescriptorFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public ModelLoader<Uri, AssetFileDescriptor> build(
        ModelContext context) {
      return new UriModelLoader<>(this);
    }

    @Override
    public DataFetcher<AssetFileDescriptor> buildFetcher(Uri uri) {
      return new AssetFileDescriptorLoader2(contentResolver, uri);
    }
  }
}
