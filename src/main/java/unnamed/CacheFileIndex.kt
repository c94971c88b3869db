/*
 * Keeps, for each track, the list of byte ranges already present in a cache file, and persists it
 * as a JSON array through AtomicFile. Writable instances are shared per track id in indexCache:
 * obtainIndex creates or reuses one and registers the download task, and removeTask unregisters it
 * and evicts the index once no task remains. addRange appends a range, merges overlaps and
 * rewrites the file. Instances from openReadOnly only load the file.
 */
package unnamed

import android.util.AtomicFile
import android.util.LongSparseArray

import com.google.gson.JsonSyntaxException

import java.io.File
import java.io.FileNotFoundException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.util.LinkedList

import ru.pelraro.moosic.model.entities.TrackFileInfo

class CacheFileIndex private constructor(
        @Volatile var indexFile: File,
        private val readOnly: Boolean
) {
    /**
     * Ranges compare by value, and length is end minus start, so 100-250 has length 150.
     */
    class Range(val start: Long, var end: Long) {
        val length: Long
            get() = end - start

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Range

            if (this.start != other.start) return false
            if (this.end != other.end) return false

            return true
        }

        override fun hashCode(): Int {
            var result = this.start.hashCode()
            result = 31 * result + this.end.hashCode()
            return result
        }

        override fun toString(): String {
            return "$start-$end"
        }
    }

    private val tasks = LinkedList<TrackDownloadTask>()
    private val ranges = LinkedList<Range>()

    init {
        loadRanges()
    }

    /**
     * A missing file or malformed JSON leaves the list empty without reporting, while other
     * failures go to the crash reporter. Gson returns null for empty input, hence the null check.
     */
    private fun loadRanges() {
        try {
            val atomicFile = AtomicFile(indexFile)
            val stream = atomicFile.openRead()
            val streamReader = InputStreamReader(stream, Charsets.UTF_8)
            streamReader.use {
                val newRanges = App2.getGson().fromJson(streamReader, Array<Range>::class.java)
                if (newRanges != null) {
                    ranges.addAll(newRanges)
                }
            }
        } catch (e: FileNotFoundException) {
        } catch (e: JsonSyntaxException) {
        } catch (e: Exception) {
            CrashReporter.INSTANCE.recordCrash(e)
        }
    }

    private fun writeIndex() {
        if (readOnly) {
            throw Exception("Index was open in readonly mode")
        }

        // Merging first means the file always holds sorted, non-overlapping ranges.
        mergeOverlappingRanges()

        val atomicFile = AtomicFile(indexFile)
        val stream = atomicFile.startWrite()
        val streamWriter = OutputStreamWriter(stream, Charsets.UTF_8)
        streamWriter.use { writer ->
            App2.getGson().toJson(ranges.toTypedArray(), writer)
        }
        // finishWrite commits the new content in place of the old file, so a reader never sees a
        // half-written index.
        atomicFile.finishWrite(stream)
    }

    private fun mergeOverlappingRanges() {
        ranges.sortWith(Comparator { first, second -> first.start.compareTo(second.start) })
        val iterator = ranges.iterator()
        if (iterator.hasNext()) {
            var range = iterator.next()
            while (iterator.hasNext()) {
                val nextRange = iterator.next()
                // Touching ranges merge too: 0-50, 30-80, 90-120 becomes 0-80, 90-120, and 0-100,
                // 100-200 becomes 0-200. A contained range such as 20-40 inside 0-100 is dropped
                // without changing the end.
                if (range.end >= nextRange.start) {
                    if (range.end < nextRange.end) {
                        range.end = nextRange.end
                    }
                    iterator.remove()
                    continue
                }
                range = nextRange
            }
        }
    }

    @Synchronized
    fun addRange(range: Range) {
        ranges.add(range)
        writeIndex()
    }

    @Synchronized
    fun snapshotRanges(): List<Range> {
        // Returns a copy so callers can iterate without holding the lock.
        return ArrayList(ranges)
    }

    fun removeTask(task: TrackDownloadTask) {
        // Locks indexCache, as obtainIndex does, so a task cannot be added to an index while it is
        // being evicted.
        synchronized(indexCache) {
            tasks.remove(task)
            if (tasks.isEmpty()) {
                indexCache.remove(task.track._id)
            }
        }
    }

    companion object {
        val indexCache = LongSparseArray<CacheFileIndex>()

        fun obtainIndex(task: TrackDownloadTask): CacheFileIndex {
            synchronized(indexCache) {
                val trackId = task.track._id
                var index = indexCache.get(trackId)
                if (index == null) {
                    index = CacheFileIndex(task.metaFile, false)
                    indexCache.put(trackId, index)
                } else {
                    synchronized(index) {
                        // A cached index whose meta file is gone describes data no longer on disk,
                        // so its ranges are cleared under the same instance lock that addRange and
                        // snapshotRanges use.
                        if (!task.metaFile.exists()) {
                            index.ranges.clear()
                        }
                    }
                }
                index.tasks.add(task)
                return index
            }
        }

        fun openReadOnly(fileIndex: File): CacheFileIndex {
            return CacheFileIndex(fileIndex, true)
        }

        fun removeFromCache(track: TrackFileInfo) {
            synchronized(indexCache) {
                // Evicts the entry even if tasks are still registered on it.
                indexCache.remove(track._id)
            }
        }
    }
}
