/*
 * A node tied to one job that reports itself active and has no list of its own.
 */
package unnamed

internal abstract class JobNode<out J : Job>(
        @JvmField val job: J
) : CompletionHandlerBase(), DisposableHandle, Incomplete {
    override val isActive: Boolean
        get() = true

    override val list: NodeList?
        get() = null

    /**
     * The cast requires the job to be a JobSupport.
     */
    override fun dispose() { (job as JobSupport).removeNode(this) }
}
