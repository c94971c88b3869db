/*
 * Keeps lists in a two-tier cache: an in-memory map of soft references, backed by helper storage.
 * put updates memory at once and writes to helper later on executorScheduler. get answers from
 * memory when the reference is still alive; otherwise it reads helper on that scheduler and
 * delivers the result on the main thread. init must run before put or get. Helper access is
 * guarded by a read-write lock.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock

@SuppressLint("StaticFieldLeak")
object ListCache {

    interface ErrorLogger {
        fun onError(throwable: Throwable)
    }

    private fun ignoreValue(ignored: Any?) {
        //just ignore
    }

    private lateinit var errorLogger: ErrorLogger
    private lateinit var cache: ConcurrentHashMap<String, SoftReference<Any>>
    private val lock = ReentrantReadWriteLock()
    private val mainHandler = Handler(Looper.getMainLooper())

    private lateinit var helper: ListCacheHelper
    private lateinit var operationSchedulerProvider: () -> Scheduler2
    /**
     * The provider is called only on first use, so init must set it before the first put or get.
     */
    private val executorScheduler: Scheduler2 by lazy { operationSchedulerProvider() }

    fun init(helper: ListCacheHelper, errorLogger: ErrorLogger, operationSchedulerProvider: () -> Scheduler2) {
        this.helper = helper
        this.errorLogger = errorLogger
        this.operationSchedulerProvider = operationSchedulerProvider
        cache = ConcurrentHashMap()
    }

    /**
     * A ReentrantReadWriteLock cannot upgrade a read lock to a write lock, so this thread's read
     * holds are released first and re-taken before the write lock is released. For example, with 2
     * read holds it unlocks twice, writes, then locks twice. When the thread already holds the
     * write lock, the count is 0 because the write lock is reentrant.
     */
    private fun loadList(key: String, list: ArrayList<out CacheTypes.Cacheable>) {
        val readLock = lock.readLock()
        val readLocksHeld = if (lock.writeHoldCount == 0) {
            lock.readHoldCount
        } else {
            0
        }

        for (i in 0 until readLocksHeld) {
            readLock.unlock()
        }

        val writeLock = lock.writeLock()
        writeLock.lock()
        try {
            helper.put(key, list)
        } finally {
            for (i in 0 until readLocksHeld) {
                readLock.lock()
            }
            writeLock.unlock()
        }
    }

    /**
     * Emitted values are discarded and errors are passed to errorLogger.
     */
    private fun Observable5<*>.subscribeQuietly(): Disposable {
        return subscribe(ThrowingConsumer { ignoreValue(it) }, errorLogger::onError)
    }

    private fun readCache(key: String): List<*> {
        cache[key]?.get()?.let {
            val list = it as List<*>
            // A live non-empty list is re-wrapped in a new SoftReference. On a miss, helper is
            // read under the read lock, and the result is not stored back in memory.
            if (list.isNotEmpty()) {
                cache[key] = SoftReference(list)
            }
            return list
        }

        val readLock = lock.readLock()
        readLock.lock()
        try {
            val cached = helper[key]
            return cached
        } finally {
            readLock.unlock()
        }
    }

    fun <T : CacheTypes.Cacheable> put(key: String, value: List<T>) {
        // The list is copied so that later changes to the caller's list do not reach the cache or
        // the pending write.
        val list = ArrayList(value)
        cache[key] = SoftReference(list)
        Observable5.fromCallable { loadList(key, list) }.subscribeOn(executorScheduler).subscribeQuietly()
    }

    /**
     * The cast to List<T> is unchecked, so the element type is not verified against what was
     * stored.
     */
    operator fun <T : CacheTypes.Cacheable> get(key: String): ResultStream<List<T>> {
        val cachedList = cache[key]?.get()
        return if (cachedList != null) {
            ResultStream.just(cachedList as List<T>)
        } else {
            ResultStream.fromCallable { readCache(key) }.subscribeOn(executorScheduler)
                .observeOn(AndroidSchedulers.mainThread()) as ResultStream<List<T>>
        }
    }

}
