package unnamed;

/** Sources a loaded resource can come from. */
public enum CacheSource {
  /**
   * Declaration order sets ordinal() and compareTo; reordering changes both.
   */
  LOCAL,
  /** Data that was loaded from a remote data store. */
  REMOTE,
  DATA_DISK_CACHE,
  RESOURCE_DISK_CACHE,
  /** Data that was loaded from a memory cache. */
  MEMORY_CACHE,
}
