package unnamed;

/**
 * Converts one ApiResponse2 into a value of type T.
 */
public interface Transformer<T> {
   T transform(ApiResponse2 response);
}
