package unnamed;

import java.io.InputStream;
import java.net.URL;

/**
 * A wrapper for a {@link ModelLoader} for a {@link CacheableUrl} that accepts {@link URL URLs}
 * instead.
 */
public class UrlLoader implements ModelLoader<URL, InputStream> {
  private final ModelLoader<CacheableUrl, InputStream> fetcher;

  public UrlLoader(ModelLoader<CacheableUrl, InputStream> fetcher) {
    this.fetcher = fetcher;
  }

  @Override
  public LoadData<InputStream> buildLoadData(
          URL url, int width, int height, Options options) {
    // Each URL is wrapped in a CacheableUrl, and width, height and options are passed to the
    // delegate unchanged.
    return fetcher.buildLoadData(new CacheableUrl(url), width, height, options);
  }

  @Override
  public boolean handles(URL url) {
    // Accepts every URL, so whether it can actually be loaded is left to the delegate.
    return true;
  }

  public static class UrlLoaderFactory implements ModelLoaderFactory<URL, InputStream> {
    @Override
    public ModelLoader<URL, InputStream> build(ModelContext context) {
      // The delegate is whatever the context supplies for CacheableUrl to InputStream.
      return new UrlLoader(context.build(CacheableUrl.class, InputStream.class));
    }
  }
}
