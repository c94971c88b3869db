package unnamed;

/**
 * Provider that caches the delegate's value on first access so that all subsequent
 * accesses return the cached value.
 */
public final class SingletonProvider<T> implements Provider<T> {
  /**
   * A sentinel is used instead of null so that a null from the delegate is cached too.
   */
  private static final Object UNINITIALIZED = new Object();
  /**
   * Both fields are volatile so that a value written inside the lock is seen by the unlocked first
   * read.
   */
  private volatile Provider<T> delegate;
  private volatile Object instance = UNINITIALIZED;

  private SingletonProvider(Provider<T> delegate) {
    this.delegate = delegate;
  }

  /**
   * Raises an exception when the new given instance is different from already created
   * instance since it indicates a potential circular dependency.
   *
   * @return given instance
   */
  public static Object resolve(Object existing, Object duplicate) {
    if (existing != UNINITIALIZED && existing != duplicate) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning different results: " + existing
              + " & " + duplicate + ". This is likely due to a circular dependency.");
    }
    return duplicate;
  }

  /**
   * Returns a {@code SingletonProvider} for the given delegate {@code Provider}.
   *
   * <p>If {@code delegate} is already an instance of {@code SingletonProvider}, no wrapping
   * is done.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
    Preconditions2.checkNotNull(delegate);
    // Wrapping again would only add a second lock and cache.
    return delegate instanceof SingletonProvider
        ? (Provider) delegate
        : new SingletonProvider<T>(delegate);
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    Object local = instance;
    // A 2-check idiom which will get the instance with only a single volatile read in the
    // common case.
    if (local == UNINITIALIZED) {
      synchronized (this) {
        local = instance;
        if (local == UNINITIALIZED) {
          Object result = delegate.get();
          instance = local = resolve(instance, result);
          // Null out delegate since instance has been successfully provided.
          delegate = null;
        }
      }
    }
    return (T) local;
  }
}
