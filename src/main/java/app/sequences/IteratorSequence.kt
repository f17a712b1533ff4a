/*
 * Every iterator() call returns the same source, so values come once.
 */
package app.sequences

internal class IteratorSequence<T>(private val source: Iterator<T>) : Sequence<T> {
    override fun iterator(): Iterator<T> = source
}
