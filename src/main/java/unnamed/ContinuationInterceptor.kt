package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Context element that intercepts continuations.
 */
public interface ContinuationInterceptor : CoroutineContext.Element {
    /**
     * The key of the context interceptor.
     */
    companion object Key : CoroutineContext.Key<ContinuationInterceptor>

    public fun <T> interceptContinuation(continuation: ContextualCallback<T>): ContextualCallback<T>

    public fun releaseContinuation(continuation: ContextualCallback<*>)

    /**
     * Returns an empty context if [key] matches this interceptor, otherwise this interceptor.
     */
    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        /**
         * A polymorphic key removes this interceptor only when this key is its sub-key and tryCast
         * accepts this interceptor. Otherwise the context is returned unchanged.
         */
        if (key is AbstractCoroutineContextKey<*, *>) {
            return if (key.isSubKey(this.key) && key.tryCast(this) != null) EmptyCoroutineContext else this
        }
        /**
         * A plain key matches only the Key companion, compared by identity.
         */
        return if (ContinuationInterceptor === key) EmptyCoroutineContext else this
    }

    /**
     * Returns this interceptor if [key] matches it, otherwise `null`.
     */
    @Suppress("UNCHECKED_CAST")
    public override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        if (key is AbstractCoroutineContextKey<*, *>) {
            // A polymorphic key yields this interceptor only if the cast succeeds, and null
            // otherwise.
            return if (key.isSubKey(this.key)) key.tryCast(this) as? E else null
        }
        return if (ContinuationInterceptor === key) this as E else null
    }
}
