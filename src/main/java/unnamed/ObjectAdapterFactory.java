/*
 * Creates a ValueAdapter for a type descriptor using the given converter.
 */
package unnamed;

public interface ObjectAdapterFactory {
   <T> ValueAdapter<T> create(Converter converter, TypeDescriptor<T> type);
}
