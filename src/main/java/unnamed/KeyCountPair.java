/*
 * Serializable value holding a string key and an integer count, both final.
 */
package unnamed;

import java.io.Serializable;

public final class KeyCountPair implements Serializable {

    public final String key;

    public final int count;

    public KeyCountPair(String key, int count) {
        this.key = key;
        this.count = count;
    }
}
