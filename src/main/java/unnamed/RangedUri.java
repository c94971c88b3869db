/*
 * Describes a byte range, a start plus a length, within a resource named by a reference URI that
 * is resolved against a base URI only when asked. equals and hashCode use start, length and
 * reference; attemptMerge joins two touching ranges that resolve to the same URI. A length of -1
 * is handled as open-ended, and merging with such a range keeps the length at -1.
 */
package unnamed;

import android.net.Uri;

public final class RangedUri {
   /**
    * Lazily filled hash; 0 means not yet computed, so a hash that really is 0 is recomputed on
    * each call.
    */
   private int hashCodeCache;
   public final long length;
   public final long start;
   private final String referenceUri;

   public RangedUri(String referenceUri, long start, long length) {
      // A null reference is stored as the empty string so equals, hashCode and resolving never see
      // null.
      this.referenceUri = referenceUri == null ? "" : referenceUri;
      this.start = start;
      this.length = length;
   }

   public String resolveUri(String baseUri) {
      return UriResolver.resolve(baseUri, this.referenceUri);
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj != null && RangedUri.class == obj.getClass()) {
         RangedUri other = (RangedUri)obj;
         return this.start != other.start ? false : (this.length != other.length ? false : this.referenceUri.equals(other.referenceUri));
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      if (this.hashCodeCache == 0) {
         int result = 17;
         // The int casts keep only the low 32 bits of start and length.
         result = result * 31 + (int)this.start;
         result = result * 31 + (int)this.length;
         result = result * 31 + this.referenceUri.hashCode();
         this.hashCodeCache = result;
      }

      return this.hashCodeCache;
   }

   public Uri toUri(String baseUri) {
      return UriResolver.resolveUri(baseUri, this.referenceUri);
   }

   public RangedUri attemptMerge(RangedUri other, String baseUri) {
      String resolvedUri = this.resolveUri(baseUri);
      if (other != null && resolvedUri.equals(other.resolveUri(baseUri))) {
         // This range comes first: start 0 length 100 and other start 100 length 50 merge to start
         // 0 length 150.
         if (this.length != -1L && this.start + this.length == other.start) {
            long mergedLength = other.length == -1L ? -1L : this.length + other.length;
            // The merged range stores the resolved URI, not this range's reference.
            return new RangedUri(resolvedUri, this.start, mergedLength);
         }

         // The other range comes first, so the merged range begins at other.start.
         if (other.length != -1L && other.start + other.length == this.start) {
            long mergedLength = this.length == -1L ? -1L : other.length + this.length;
            return new RangedUri(resolvedUri, other.start, mergedLength);
         }
      }

      // Reached when other is null, resolves to a different URI, or the ranges leave a gap or
      // overlap.
      return null;
   }

   @Override
   public String toString() {
      String reference = this.referenceUri;
      long start = this.start;
      long length = this.length;
      int capacity = String.valueOf(reference).length() + 81;
      return new StringBuilder(capacity).append("RangedUri(referenceUri=").append(reference).append(", start=").append(start).append(", length=").append(length).append(")").toString();
   }
}
