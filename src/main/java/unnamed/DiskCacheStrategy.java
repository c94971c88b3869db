/*
 * Defines five fixed caching policies, each answering four questions: may fetched source data be
 * written to the disk cache, may a decoded resource be written, and may cached resources or cached
 * data be read back. The answers depend only on the CacheSource a value came from and, for
 * resources, on the alternate-key flag and the CacheStrategy. No instance holds state, so the
 * shared constants serve every caller.
 */
package unnamed;

public abstract class DiskCacheStrategy {

    /**
     * Caches raw data only when it came from REMOTE. Caches a resource only when it was encoded
     * TRANSFORMED and either came from LOCAL or was found under an alternate key in
     * DATA_DISK_CACHE. For example, (false, DATA_DISK_CACHE, TRANSFORMED) is rejected while (true,
     * DATA_DISK_CACHE, TRANSFORMED) is accepted.
     */
    public static final DiskCacheStrategy AUTOMATIC = new DiskCacheStrategy() {
        @Override
        public boolean isDataCacheable(CacheSource dataSource) {
            return dataSource == CacheSource.REMOTE;
        }
        @Override
        public boolean isResourceCacheable(boolean isFromAlternateCacheKey, CacheSource dataSource, CacheStrategy encodeStrategy) {
            return ((isFromAlternateCacheKey && dataSource == CacheSource.DATA_DISK_CACHE) || dataSource == CacheSource.LOCAL) && encodeStrategy == CacheStrategy.TRANSFORMED;
        }
        @Override
        public boolean decodeCachedResource() {
            return true;
        }
        @Override
        public boolean decodeCachedData() {
            return true;
        }
    };

    /**
     * Caches data from every source except DATA_DISK_CACHE and MEMORY_CACHE, never caches
     * resources, and reads back only cached data.
     */
    public static final DiskCacheStrategy DATA = new DiskCacheStrategy() {
        @Override
        public boolean isDataCacheable(CacheSource dataSource) {
            return dataSource != CacheSource.DATA_DISK_CACHE && dataSource != CacheSource.MEMORY_CACHE;
        }
        @Override
        public boolean isResourceCacheable(boolean isFromAlternateCacheKey, CacheSource dataSource, CacheStrategy encodeStrategy) {
            return false;
        }
        @Override
        public boolean decodeCachedResource() {
            return false;
        }

        @Override
        public boolean decodeCachedData() {
            return true;
        }
    };

    /**
     * Data is cached only from REMOTE. A resource is cached from any source other than
     * RESOURCE_DISK_CACHE or MEMORY_CACHE, whatever the alternate-key flag or encode strategy.
     */
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy() {
        @Override
        public boolean isDataCacheable(CacheSource dataSource) {
            return dataSource == CacheSource.REMOTE;
        }
        @Override
        public boolean isResourceCacheable(boolean isFromAlternateCacheKey, CacheSource dataSource, CacheStrategy encodeStrategy) {
            return dataSource != CacheSource.RESOURCE_DISK_CACHE && dataSource != CacheSource.MEMORY_CACHE;
        }

        @Override
        public boolean decodeCachedResource() {
            return true;
        }
        @Override
        public boolean decodeCachedData() {
            return true;
        }
    };

    /**
     * Turns off every write and every read-back.
     */
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy() {
        @Override
        public boolean isDataCacheable(CacheSource dataSource) {
            return false;
        }
        @Override
        public boolean isResourceCacheable(boolean isFromAlternateCacheKey, CacheSource dataSource, CacheStrategy encodeStrategy) {
            return false;
        }
        @Override
        public boolean decodeCachedResource() {
            return false;
        }

        @Override
        public boolean decodeCachedData() {
            return false;
        }

    };

    /**
     * No data is written or read back, and resources follow the same source rule as ALL.
     */
    public static final DiskCacheStrategy RESOURCE = new DiskCacheStrategy() {
        @Override
        public boolean isDataCacheable(CacheSource dataSource)
        {
            return false;
        }
        @Override
        public boolean isResourceCacheable(boolean isFromAlternateCacheKey, CacheSource dataSource, CacheStrategy encodeStrategy)
        {
            return dataSource != CacheSource.RESOURCE_DISK_CACHE && dataSource != CacheSource.MEMORY_CACHE;
        }
        @Override
        public boolean decodeCachedResource()
        {
            return true;
        }

        @Override
        public boolean decodeCachedData() {
            return false;
        }
    };

    public abstract boolean decodeCachedData();

    public abstract boolean decodeCachedResource();

    public abstract boolean isDataCacheable(CacheSource dataSource);

    public abstract boolean isResourceCacheable(boolean isFromAlternateCacheKey, CacheSource dataSource, CacheStrategy encodeStrategy);
}
