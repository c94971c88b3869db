/*
 * Turns a byte-array model into loadable data without any I/O. buildLoadData pairs an ObjectKey
 * built from the array with a fetcher, and the fetcher's loadData passes the array through the
 * injected Converter and hands the result to the callback. The two nested factories supply the
 * Converter: one wraps the bytes in an InputStream and the other in a ByteBuffer. The fetcher
 * reports whatever data class its converter declares.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

/** Loads models that are already byte arrays by wrapping them in data fetchers. */
public class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {
  private final Converter<Data> converter;

  /** Converts byte arrays to the Data type loaded by this loader. */
  public interface Converter<Data> {
    Data convert(byte[] model);

    Class<Data> getDataClass();
  }

  public ByteArrayLoader(Converter<Data> converter) {
    this.converter = converter;
  }

  @Override
  public LoadData<Data> buildLoadData(
      byte[] model, int width, int height, DecodeOptions options) {
    // Key and fetcher capture the same array instance; width, height and options play no part in
    // the result.
    return new LoadData<>(new ObjectKey(model), new ByteArrayFetcher<>(model, converter));
  }

  @Override
  public boolean handles(byte[] model) {
    // Every byte array is accepted, so this loader never declines a byte[] model.
    return true;
  }

  private static class ByteArrayFetcher<Data> implements DataFetcher<Data> {
    private final byte[] bytes;
    private final Converter<Data> converter;

    ByteArrayFetcher(byte[] bytes, Converter<Data> converter) {
      this.bytes = bytes;
      this.converter = converter;
    }

    @Override
    public void loadData(
        LoadPriority priority, DataCallback<? super Data> callback) {
      // Conversion runs on the calling thread, and the callback fires before loadData returns, so
      // cleanup and cancel have no pending work to release or stop.
      callback.onDataReady(converter.convert(bytes));
    }

    @Override
    public void cleanup() {
      // do nothing
    }

    @Override
    public void cancel() {
      // do nothing
    }

    @Override
    public Class<Data> getDataClass() {
      return converter.getDataClass();
    }

    @Override
    public CacheSource getDataSource() {
      // Always LOCAL, because the data comes from an array already in memory rather than from a
      // fetch.
      return CacheSource.LOCAL;
    }
  }

  /** Factory  for loading {@link InputStream}s from byte arrays. */
  public static class InputStreamFactory implements ModelLoaderFactory<byte[], InputStream> {
    @Override
    public ModelLoader<byte[], InputStream> build(LoaderRegistry registry) {
      return new ByteArrayLoader<InputStream>(
          new Converter<InputStream>() {
            @Override
            public InputStream convert(byte[] model) {
              // Each load wraps the array in a fresh stream, so every load reads from the first
              // byte.
              return new ByteArrayInputStream(model);
            }

            @Override
            public Class<InputStream> getDataClass() {
              return InputStream.class;
            }
          });
    }
  }

  /** Factory  for loading {@link ByteBuffer}s from byte arrays. */
  public static class ByteBufferFactory implements ModelLoaderFactory<byte[], ByteBuffer> {
    @Override
    public ModelLoader<byte[], ByteBuffer> build(LoaderRegistry registry) {
      return new ByteArrayLoader<>(
          new Converter<ByteBuffer>() {

            @Override
            public ByteBuffer convert(byte[] model) {
              // ByteBuffer.wrap shares the array instead of copying it, so later changes to the
              // model bytes show through the buffer.
              return ByteBuffer.wrap(model);
            }

            @Override
            public Class<ByteBuffer> getDataClass() {
              return ByteBuffer.class;
            }
          });
    }
  }
}
