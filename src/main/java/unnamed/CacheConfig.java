/*
 * Holds five immutable cache limits built through an AutoValue builder. The annotation processor
 * generates the concrete class and the builder that builder() creates, and DEFAULT is one preset
 * made once when the class loads.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
abstract class CacheConfig {
   /**
    * An AutoValue build() throws when a property was never set, so any preset must call all five
    * setters, as this one does.
    */
   static final CacheConfig DEFAULT = builder().setMaxSizeBytes(10485760L).setMaxFiles(200).setMaxEntries(10000).setMaxAgeMillis(604800000L).setBufferSize(81920).build();

   static CacheConfig.Builder builder() {
      return new AutoValue_CacheConfig.Builder();
   }

   abstract long getMaxAgeMillis();

   abstract int getMaxFiles();

   abstract int getBufferSize();

   abstract int getMaxEntries();

   abstract long getMaxSizeBytes();

   @AutoValue.Builder
   abstract static class Builder {
      abstract CacheConfig.Builder setMaxAgeMillis(long maxAgeMillis);

      abstract CacheConfig.Builder setMaxFiles(int maxFiles);

      abstract CacheConfig.Builder setBufferSize(int bufferSize);

      abstract CacheConfig.Builder setMaxEntries(int maxEntries);

      abstract CacheConfig build();

      abstract CacheConfig.Builder setMaxSizeBytes(long maxSizeBytes);
   }
}
