/*
 * Exposes a title string and a raw byte array of extras.
 */
package unnamed;

public interface ExtrasHolder {
    byte[] getExtras();

    String getTitle();
}
