/*
 * Turns a list of ProductItem values into a single result of type T.
 */
package unnamed;

import java.util.List;

public interface Converter<T> {

	public T convert(List<ProductItem> list);
}
