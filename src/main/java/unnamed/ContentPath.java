/*
 * Holds a bucket, key, timestamp and two arrays, storing the arrays as given so the caller and
 * this object share them.
 */
package unnamed;

public final class ContentPath {

    public final String bucket;
    public final String key;
    public final long timestamp;
    public final long[] offsets;
    public final ContentSegment[] entries;

    public ContentPath(String bucket, String key, long timestamp, long[] offsets, ContentSegment[] entries) {
        this.bucket = bucket;
        this.key = key;
        this.timestamp = timestamp;
        this.offsets = offsets;
        this.entries = entries;
    }

    /**
     * Joins the two parts with a slash, e.g. bucket "a" and key "b/c" give "a/b/c".
     */
    public String getPath() {
        return bucket + "/" + key;
    }
}
