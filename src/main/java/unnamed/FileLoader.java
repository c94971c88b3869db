package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A {@link ModelLoader} for loading File containing resources of
 * arbitrary type (specified by {@link unnamed.FileLoader.FileOpener}).
 *
 * @param <Data> The type of data that the File points to (InputStream, {@link ParcelFileDescriptor},
 *               etc).
 */
public class FileLoader<Data> implements ModelLoader<File, Data> {
  private static final String TAG = "FileLoader";

  private final FileOpener<Data> opener;

  public FileLoader(FileOpener<Data> opener) {
    this.opener = opener;
  }

  @Override
  public LoadData<Data> buildLoadData(File model, int width, int height,
      Options options) {
    // The cache key is the File itself, so width, height and options never change it. Nothing is
    // opened until the fetcher's loadData runs.
    return new LoadData<>(new ObjectKey(model), new FileFetcher<>(model, opener));
  }

  @Override
  public boolean handles(File model) {
    // Every File is accepted; a missing file shows up later as onLoadFailed, not as a refusal
    // here.
    return true;
  }

  /**
   * Factory for loading {@link ParcelFileDescriptor}s from File.
   */
  public static class ParcelFileDescriptorFactory extends FileLoader.FileLoaderFactory<ParcelFileDescriptor> {

    public ParcelFileDescriptorFactory() {
      super(new FileOpener<ParcelFileDescriptor>() {
        @Override
        public void close(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
          parcelFileDescriptor.close();
        }

        @Override
        public ParcelFileDescriptor open(File file) throws FileNotFoundException {
          // Read-only; a missing file throws FileNotFoundException, which the fetcher reports as a
          // load failure.
          return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Class<ParcelFileDescriptor> getDataClass() {
          return ParcelFileDescriptor.class;
        }
      });
    }
  }

  /**
   * Factory for loading {@link InputStream}s from File.
   */
  public static class InputStreamFactory extends FileLoaderFactory<InputStream> {

    public InputStreamFactory() {
      super(new FileOpener<InputStream>() {
        @Override
        public void close(InputStream inputStream) throws IOException {
          inputStream.close();
        }

        @Override
        public InputStream open(File file) throws FileNotFoundException {
          return new FileInputStream(file);
        }

        @Override
        public Class<InputStream> getDataClass() {
          return InputStream.class;
        }
      });
    }
  }

  /**
   * Factory for for creating {@link FileLoader}s from File.
   *
   * @param <Data> The type of data that the loader will return (eg. InputStream,
   *               {@link android.os.ParcelFileDescriptor}).
   */
  public static class FileLoaderFactory<Data> implements ModelLoaderFactory<File, Data> {
    private final FileOpener<Data> opener;

    public FileLoaderFactory(FileOpener<Data> opener) {
      this.opener = opener;
    }

    @Override
    public final ModelLoader<File, Data> build(MultiModelLoaderFactory context) {
      return new FileLoader<>(opener);
    }
  }

  private static final class FileFetcher<Data> implements DataFetcher<Data> {
    private final File file;
    private final FileOpener<Data> opener;
    /**
     * Set only by a successful open. It stays null after a failure, so cleanup has nothing to
     * close.
     */
    private Data data;

    FileFetcher(File file, FileOpener<Data> opener) {
      this.file = file;
      this.opener = opener;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super Data> callback) {
      try {
        // Only FileNotFoundException is caught; any other exception from the opener reaches the
        // caller.
        data = opener.open(file);
      } catch (FileNotFoundException e) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, "Failed to open file", e);
        }
        callback.onLoadFailed(e);
        // Returning here keeps onDataReady from following onLoadFailed.
        return;
      }
      callback.onDataReady(data);
    }

    /**
     * The file is opened synchronously inside loadData, so no pending work is left for cancel to
     * stop.
     */
    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    public void cleanup() {
      if (data != null) {
        try {
          // Close errors are dropped, so cleanup never throws.
          opener.close(data);
        } catch (IOException e) {
          // Do nothing.
        }
      }
    }

    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }

    @Override
    public Class<Data> getDataClass() {
      return opener.getDataClass();
    }
  }

  /**
   * Pairs open and close for one data type; close must release whatever open returned.
   */
  public interface FileOpener<Data> {
    /**
     * Opens and returns the resource represented by the given {@link File}.
     */
    Data open(File file) throws FileNotFoundException;

    /**
     * Closes the given data or throws an {@link IOException} if closing fails.
     */
    void close(Data data) throws IOException;

    Class<Data> getDataClass();
  }
}
