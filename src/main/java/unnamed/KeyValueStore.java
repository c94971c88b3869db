package unnamed;

/**
 * Simple key/value store for String/byte[] pairs.
 */
public interface KeyValueStore
{
    /**
     * Stores value under key for later retrieval through get.
     */
    void put(String key, byte[] value);

    byte[] get(String key);
}
