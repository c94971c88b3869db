/*
 * Declares size, creation of an array by length, a tag and per-item ids.
 */
package unnamed;

abstract interface TagArrayAdapter<T> {
    int size();
    T newArray(int length);
    String getTag();
    int getItemId(T obj);
}
