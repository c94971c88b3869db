/*
 * A FileValidator of Resource<T> that also turns an Options value into a CacheStrategy.
 */
package unnamed;

public interface ApiCallFactory<T> extends FileValidator<Resource<T>> {
    CacheStrategy createRequest(Options options);
}
