/*
 * Contract for producing a LoadResult, given a cache source and a forceUpdate flag.
 */
package unnamed;

public interface ResultLoader<R> {
    LoadResult<R> load(CacheSource cacheSource, boolean forceUpdate);
}
