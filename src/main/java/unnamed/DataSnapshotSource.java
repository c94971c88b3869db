/*
 * Lets callers read and replace a SnapshotData, and read a version number.
 */
package unnamed;

public interface DataSnapshotSource {
    SnapshotData getSnapshot();

    void setSnapshot(SnapshotData snapshotData);

    long getVersion();
}
