/*
 * Builds lazy, chainable queries over an Iterable. Modifiers such as map, where, distinct,
 * flatMap, concat, cast and take wrap the previous query and pull items only while the returned
 * iterator is walked; reducers and converters walk the chain once, eagerly. Every query reports
 * size(), an estimate used to presize lists and maps: it is passed through from the source, it is
 * 16 for a non-Collection iterable, and it overcounts after where or distinct. A call to
 * iterator() starts a new pass through the chain, so a query can be walked again whenever its root
 * can.
 */
package unnamed

import kotlin.math.min

abstract class Query<Item> : Iterable<Item> {
	companion object Sizer {
		/**
		 * A Collection reports its exact size; any other Iterable is not walked and gets a fixed
		 * guess of 16.
		 */
		protected fun <Item> estimateSize(source: Iterable<Item>): Int {
			return if (source is Collection<*>)
				source.size
			else
				16
		}
	}

	// Modifiers
	fun <Result> map(selector: Function1<in Item, out Result>): Query<Result> {
		return object : SourceQuery<Result, Item>(this@Query) {
			override fun iterator(): Iterator<Result> {
				return object : Iterator<Result> {
					/**
					 * Created per iterator() call, so each pass restarts the source.
					 */
					private val inner = source.iterator()

					override fun hasNext(): Boolean {
						return inner.hasNext()
					}

					override fun next(): Result {
						return selector(inner.next())
					}
				}
			}
		}
	}

	fun <Result> mapIndexed(selector: Function2<in Item, in Int, out Result>): Query<Result> {
		return object : SourceQuery<Result, Item>(this@Query) {
			override fun iterator(): Iterator<Result> {
				return object : Iterator<Result> {
					private val inner = source.iterator()
					/**
					 * Per-pass counter starting at 0, so the third item is passed index 2.
					 */
					private var index = 0

					override fun hasNext(): Boolean {
						return inner.hasNext()
					}

					override fun next(): Result {
						return selector(inner.next(), index++)
					}
				}
			}
		}
	}

	fun where(predicate: Function1<in Item, Boolean>): Query<Item> {
		return object : Query<Item>() {
			override fun iterator(): Iterator<Item> {
				return WhereIterator(this@Query, predicate)
			}

			/**
			 * Reports the unfiltered source size, an upper bound rather than the match count;
			 * count() gives the exact number.
			 */
			override fun size(): Int {
				return this@Query.size()
			}
		}
	}

	fun distinct(): Query<Item> {
		return object : Query<Item>() {
			override fun iterator(): Iterator<Item> {
				return DistinctIterator(this@Query)
			}

			/**
			 * Like where, this is the size before duplicates are dropped.
			 */
			override fun size(): Int {
				return this@Query.size()
			}
		}
	}

	fun <Result> flatMap(extractor: Function1<in Item, out Iterable<out Result>>): Query<Result> {
		return FlatMapQuery(this, extractor)
	}

	fun concat(second: Iterable<Item>): Query<Item> {
		return ConcatQuery(this, second)
	}

	fun <Result> cast(): Query<Result> {
		return CastQuery(this)
	}

	// Limiters
	fun firstWhere(predicate: Function1<in Item, Boolean>): Item? {
		// Stops at the first match because where is lazy; null means no match, or a match that is
		// itself null.
		return where(predicate).first()
	}

	/**
	 * An empty query gives null, which cannot be told apart from a null first item.
	 */
	open fun first(): Item? {
		iterator().let {
			if (it.hasNext()) {
				return it.next()
			}
		}

		return null
	}

	fun take(limit: Int): Query<Item> {
		return TakeQuery(this, limit)
	}

	// Reducers
	fun sumOf(selector: Function1<in Item, Long>): Long {
		// Long addition wraps silently if the total passes Long.MAX_VALUE.
		return this.fold(
			0L,
			{ total, it -> total + selector(it) }
		)
	}

	fun maxBy(selector: Function1<in Item, Long>): Item? {
		// The comparison is strict, so ties keep the earliest item: selector values 3, 7, 7 return
		// the first 7's item. An empty query, or one where every value is Long.MIN_VALUE, returns
		// null.
		var max = Long.MIN_VALUE
		var maxItem: Item? = null

		iterator().forEach {
			val v = selector(it)
			if (max < v) {
				max = v
				maxItem = it
			}
		}

		return maxItem
	}

	// Converters
	open fun toList(): List<Item> {
		// size() only sets the starting capacity; a wrong estimate affects allocation, not the
		// contents.
		val ret = ArrayList<Item>(size())
		ret.addAll(this)
		return ret
	}

	/**
	 * Each key's list is created when the key is first seen, and items keep their encounter order
	 * within it.
	 */
	open fun groupBy(keySelector: Function1<in Item, Long>): LongSparseMap<ArrayList<Item>> {
		val cv = LongSparseMap<ArrayList<Item>>(size())

		iterator().forEach {
			val key = keySelector(it)
			var ret = cv[key]
			if (ret == null) {
				ret = arrayListOf()
				cv.insert(key, ret)
			}

			ret.add(it)
		}

		return cv
	}

	open fun associateBy(keySelector: Function1<in Item, Long>): LongSparseMap<Item> {
		val cv = LongSparseMap<Item>(size())

		iterator().forEach {
			cv.insert(keySelector(it), it)
		}

		return cv
	}

	override fun toString(): String {
		return joinToString(", ")
	}

	open fun <TKey> toHashMap(keySelector: Function1<in Item, out TKey>): HashMap<TKey, Item> {
		val cv = HashMap<TKey, Item>(size())

		iterator().forEach {
			// A later item with an equal key replaces the earlier one.
			cv[keySelector(it)] = it
		}

		return cv
	}

	/**
	 * The separator goes only between items: 1, 2, 3 joined with ", " gives "1, 2, 3".
	 */
	fun joinToString(separator: String): String {
		val iterator = iterator()
		if (!iterator.hasNext()) {
			return ""
		}

		val ret = StringBuilder()

		while (true) {
			ret.append(iterator.next().toString())
			if (!iterator.hasNext()) {
				break
			}


			ret.append(separator)
		}

		return ret.toString()
	}

	/**
	 * Walks the whole query, so unlike size() it is exact.
	 */
	open fun count(): Int {
		var ret = 0
		iterator().forEach { ret++ }
		return ret
	}

	// Counters
	abstract fun size(): Int

	/**
	 * The wrapper's close() does nothing; iteration and size forward to this query.
	 */
	fun asCloseable(): CloseableList<Item> {
		return CloseableQuery(this)
	}

	class SingleQuery<Item>(private val value: Item) : Query<Item>() {
		override fun iterator(): Iterator<Item> {
			class SingleIterator : Iterator<Item> {
				/**
				 * This flag belongs to the iterator, so each iteration of the query yields the
				 * value once.
				 */
				private var hasValue = true

				override fun hasNext(): Boolean {
					return hasValue
				}

				override fun next(): Item {
					hasValue = false
					return value
				}
			}

			return SingleIterator()
		}

		override fun size(): Int {
			return 1
		}
	}

	/**
	 * Iteration hands out the source's own iterator.
	 */
	open class IterableQuery<Item>(protected val source: Iterable<Item>) : Query<Item>() {
		override fun iterator(): Iterator<Item> {
			return source.iterator()
		}

		override fun size(): Int {
			return estimateSize(source)
		}
	}

	class QueryRootList<Item>(source: List<Item>) : IterableQuery<Item>(source) {
		override fun size(): Int {
			// The cast holds because only the List constructor fills source, so size is exact.
			return (source as List<Item>).size
		}

		override fun toList(): List<Item> {
			// Returns the same list object, not a copy.
			return source as List<Item>
		}
	}

	class CloseableQuery<T>(private val query: Query<T>) : CloseableList<T>() {
		override fun close() {}

		override fun iterator(): Iterator<T> {
			return query.iterator()
		}

		override fun size(): Int {
			return query.size()
		}
	}

	/**
	 * Base for the wrapping queries; size forwards to the previous query unless overridden.
	 */
	private abstract class SourceQuery<Item, TPrevItem>(protected val source: Query<TPrevItem>) : Query<Item>() {
		override fun size(): Int {
			return source.size()
		}
	}

	private class FlatMapQuery<Item, TPrevItem>(
		iterator: Query<TPrevItem>,
		private val extractor: Function1<in TPrevItem, out Iterable<out Item>>
	) : SourceQuery<Item, TPrevItem>(iterator) {
		override fun iterator(): Iterator<Item> {
			return object : Iterator<Item> {
				private val outer = source.iterator()
				private var inner: Iterator<Item>? = null

				/**
				 * Loops past empty inner iterables: for [[], [a]] the first inner is empty, the
				 * outer advances, and true is returned at a.
				 */
				override fun hasNext(): Boolean {
					while (true) {
						inner?.let {
							if (it.hasNext())
								return true
						}

						if (outer.hasNext()) {
							inner = extractor(outer.next()).iterator()
							continue
						}

						inner = null
						return false
					}
				}

				override fun next(): Item {
					// Calling hasNext first moves inner onto a non-empty iterable; past the end
					// inner is null, so the null assertion throws.
					hasNext()
					return inner!!.next()
				}
			}
		}

		// Rough estimate of 16 items per source element
		override fun size(): Int {
			// Three source items give 48.
			return source.size() * 16
		}
	}

	private class ConcatQuery<Item>(first: Query<Item>, private val second: Iterable<Item>) : SourceQuery<Item, Item>(first) {
		override fun iterator(): Iterator<Item> {
			return object : Iterator<Item> {
				private var switched = false
				private var current: Iterator<Item>? = null

				override fun hasNext(): Boolean {
					if (current == null)
						// The first source is opened lazily on the first hasNext.
						current = source.iterator()

					return if (current!!.hasNext()) {
						true
					} else if (!switched) {
						// The flag opens the second iterable only once: with first [1, 2] and
						// second [3], after 2 this branch switches and reports 3.
						switched = true
						current = second.iterator()
						current!!.hasNext()
					} else {
						false
					}
				}

				override fun next(): Item {
					if (!hasNext())
						throw RuntimeException("No next item in collection")

					return current!!.next()
				}
			}
		}

		override fun size(): Int {
			// A source of size 5 plus a non-Collection second gives 5 + 16 = 21.
			return source.size() + estimateSize(second)
		}
	}

	private class CastQuery<Item, TPrevItem>(source: Query<TPrevItem>) : SourceQuery<Item, TPrevItem>(source) {
		override fun iterator(): Iterator<Item> {
			return object : Iterator<Item> {
				private val inner = source.iterator()

				override fun hasNext(): Boolean {
					return inner.hasNext()
				}

				override fun next(): Item {
					// Through erasure this cast is unchecked, so a wrong type fails later, where
					// the item is used, not here.
					return inner.next() as Item
				}
			}
		}

		override fun size(): Int {
			return source.size()
		}
	}

	/**
	 * hasNext pulls from the source until an item is accepted, holds it in pending and sets
	 * matched, so repeated hasNext calls consume nothing more; next clears matched.
	 */
	private abstract class FilterIterator<Item>(source: Iterable<Item>) : Iterator<Item> {
		private val source = source.iterator()
		private var matched = false
		private var pending: Holder<Item>? = null

		override fun hasNext(): Boolean {
			if (matched)
				return true

			while (source.hasNext()) {
				val item = source.next()
				if (accept(item)) {
					matched = true
					// The Holder is allocated once per iterator and reused; wrapping the item lets
					// a null item be held.
					if (pending == null) pending = Holder(item)
					pending!!.value = item
					return true
				}
			}

			pending = null
			return false
		}

		override fun next(): Item {
			if (!hasNext())
				throw RuntimeException("No next item in collection")

			matched = false
			return pending!!.value
		}

		protected abstract fun accept(item: Item): Boolean

		class Holder<T>(var value: T)
	}

	private class DistinctIterator<Item>(query: Query<Item>) : FilterIterator<Item>(query) {
		/**
		 * The set is per iterator, so each pass drops repeats again by equals and hashCode: a, b,
		 * a yields a, b.
		 */
		private val seen = HashSet<Item>()

		override fun accept(item: Item): Boolean {
			return seen.add(item)
		}
	}

	private class WhereIterator<Item>(query: Query<Item>, private val predicate: Function1<in Item, Boolean>) : FilterIterator<Item>(query) {
		override fun accept(item: Item): Boolean {
			return predicate(item)
		}
	}

	private class TakeQuery<Item>(iterator: Query<Item>, private val limit: Int) : SourceQuery<Item, Item>(iterator) {
		override fun iterator(): Iterator<Item> {
			return object : Iterator<Item> {
				private var inner = source.iterator()
				private var taken = 0

				override fun hasNext(): Boolean {
					// A limit of zero or less yields nothing.
					return inner.hasNext() && taken < limit
				}

				override fun next(): Item {
					if (!hasNext())
						throw RuntimeException("No next item in collection")

					taken++
					return inner.next()
				}
			}
		}

		override fun size(): Int {
			// A limit of 10 over a source of size 4 gives 4.
			return min(limit, super.size())
		}
	}
}
