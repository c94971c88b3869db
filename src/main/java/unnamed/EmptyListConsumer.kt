/*
 * A no-op function object that accepts any list and ignores it.
 */
package unnamed

private object EmptyListConsumer : (List<*>) -> Unit {
    override fun invoke(data: List<*>) {
        // Do nothing
    }
}
