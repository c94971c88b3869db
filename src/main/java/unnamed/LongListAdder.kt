/*
 * Function object that appends each Long it receives to the list given at construction.
 */
package unnamed

private class LongListAdder(private val list: MutableList<Long>) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        list.add(p1)
    }
}
