/*
 * Single-method lookup returning the DataSource2 item at an integer index.
 */
package unnamed;

public interface ItemProvider2 {
    DataSource2 getItem(int index);
}
