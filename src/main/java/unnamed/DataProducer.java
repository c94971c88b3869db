package unnamed;

import android.annotation.SuppressLint;

/**
 * Accepts an input of type {@code I}, optionally together with {@link FetchOptions}.
 *
 * @param <I> The type of the input.
 */
public abstract class DataProducer<I> {

  public abstract void close();

  /**
   * @param input The input to pass on.
   * @param options The options to use, or null.
   */
  public abstract void fetchWithConsumer(
      @SuppressLint("UnknownNullness") I input, FetchOptions options);

  /**
   * Same as {@link #fetchWithConsumer} without options.
   *
   * @param input The input to pass on.
   */
  public void fetch(@SuppressLint("UnknownNullness") I input) {
    // Passes null options, so every fetchWithConsumer implementation must accept null.
    fetchWithConsumer(input, null);
  }

}
