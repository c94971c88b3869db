/*
 * Tries disk-cached data for a list of keys. isExecuted walks the keys and looks each one up in
 * the helper's disk cache under a DataCacheKey with the helper's signature. For the first file
 * found, it tries that file's model loaders in order until one yields load data whose data class
 * has a load path. It then starts that fetch with this object as callback. Results and failures go
 * to the call callback tagged DATA_DISK_CACHE, with currentKey and currentLoader describing the
 * fetch in flight.
 */
package unnamed;

import java.io.File;
import java.util.List;

class CachedSourceIterator implements NetworkCall, DataFetcher.DataCallback<Object> {
   private File cacheFile;
   /**
    * Starts at -1 so that the first increment in isExecuted selects key 0.
    */
   private int keyIndex = -1;
   private final List<Key> keys;
   private final DecodeHelper<?> helper;
   private final NetworkCall.CallCallback callback;
   private List<ModelLoader<File, ?>> fileLoaders;
   private int loaderIndex;
   private volatile ModelLoader.LoadData<?> currentLoader;
   private Key currentKey;

   CachedSourceIterator(DecodeHelper<?> helper, NetworkCall.CallCallback callback) {
      this(helper.getCacheKeys(), helper, callback);
   }

   CachedSourceIterator(List<Key> keys, DecodeHelper<?> helper, NetworkCall.CallCallback callback) {
      this.keys = keys;
      this.helper = helper;
      this.callback = callback;
   }

   @Override
   public boolean isExecuted() {
      // Loops until a fetch is started, the current file's loaders have all been tried, or every
      // key is used up.
      while(true) {
         boolean started = false;
         if (this.fileLoaders != null && this.hasNextLoader()) {
            this.currentLoader = null;

            while(!started && this.hasNextLoader()) {
               List<ModelLoader<File, ?>> loaders = this.fileLoaders;
               int index = this.loaderIndex++;
               this.currentLoader = loaders.get(index).buildLoadData(this.cacheFile, this.helper.getWidth(), this.helper.getHeight(), this.helper.getOptions());
               if (this.currentLoader != null && this.helper.hasLoadPath(this.currentLoader.fetcher.getDataClass())) {
                  this.currentLoader.fetcher.loadData(this.helper.getPriority(), this);
                  started = true;
               }
            }

            // Returns after one pass over a file's loaders even if none started. A later call
            // resumes at loaderIndex, and once hasNextLoader is false it moves on to the next key.
            return started;
         }

         ++this.keyIndex;
         if (this.keyIndex >= this.keys.size()) {
            return false;
         }

         Key key = this.keys.get(this.keyIndex);
         DataCacheKey cacheKey = new DataCacheKey(key, this.helper.getSignature());
         File file = this.helper.getDiskCache().get(cacheKey);
         this.cacheFile = file;
         // A key with no cache file leaves the earlier, already exhausted fileLoaders in place, so
         // the next pass of the loop simply advances to the following key.
         if (file != null) {
            this.currentKey = key;
            this.fileLoaders = this.helper.getModelLoaders(file);
            this.loaderIndex = 0;
         }
      }
   }

   private boolean hasNextLoader() {
      if (this.loaderIndex < this.fileLoaders.size()) {
         return true;
      }
      return false;
   }

   @Override
   public void cancel() {
      ModelLoader.LoadData<?> loadData = this.currentLoader;
      if (loadData != null) {
         loadData.fetcher.cancel();
      }

   }

   @Override
   public void onDataReady(Object data) {
      this.callback.onResponse(this.currentKey, data, this.currentLoader.fetcher, DataSource.DATA_DISK_CACHE, this.currentKey);
   }

   @Override
   public void onLoadFailed(Exception e) {
      this.callback.onFailure(this.currentKey, e, this.currentLoader.fetcher, DataSource.DATA_DISK_CACHE);
   }
}
