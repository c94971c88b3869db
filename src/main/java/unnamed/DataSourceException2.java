/*
 * Checked exception type with no fields or messages of its own.
 */
package unnamed;

public class DataSourceException2 extends Exception {
}
