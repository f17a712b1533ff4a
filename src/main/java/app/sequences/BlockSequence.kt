/*
 * Each iterator() call creates a new unstarted coroutine of block, with the iterator as receiver
 * and completion.
 */
package app.sequences

import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

internal class BlockSequence<T>(private val block: suspend SequenceScope<T>.() -> Unit) : Sequence<T> {
    override fun iterator(): Iterator<T> = SequenceBuilderIterator<T>().also { it.nextStep = block.createCoroutineUnintercepted(receiver = it, completion = it) }
}
