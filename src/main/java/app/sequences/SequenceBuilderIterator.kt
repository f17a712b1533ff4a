/*
 * A pull-driven generator: the consumer's hasNext drives the producing coroutine, and the
 * coroutine hands values back through pending before it suspends. Control strictly alternates. The
 * block resumes only from inside hasNext and pauses again at its next yield or non-empty yieldAll.
 * When it returns, resumeWith marks the iterator finished. nextStep has to be set from outside
 * with the block's starting continuation before the first hasNext; until then, iteration is simply
 * empty.
 */
package app.sequences

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Iterator over the values a BlockSequence's block yields. The block runs only as far as needed:
 * each hasNext resumes it (through nextStep) until it yields again or finishes.
 */
internal class SequenceBuilderIterator<T> : SequenceScope<T>(), Iterator<T>, Continuation<Unit> {
    var nextStep: Continuation<Unit>? = null
    private var pending: Iterator<T>? = null
    private var finished = false

    override fun hasNext(): Boolean {
        while (true) {
            val values = pending
            if (values != null) {
                if (values.hasNext()) return true
                pending = null
            }
            if (finished) return false
            // With no continuation stored and the block not finished, iteration ends with false
            // instead of throwing.
            val step = nextStep ?: return false
            // Cleared before resuming, so a yield inside the block can store its own continuation
            // in nextStep.
            nextStep = null
            step.resumeWith(Result.success(Unit))
        }
    }

    override fun next(): T {
        // hasNext leaves pending non-null with an element ready, which makes the !! here safe to
        // rely on.
        if (!hasNext()) throw NoSuchElementException()
        return pending!!.next()
    }

    override suspend fun yield(value: T) {
        // Example: a block doing yield(1) and then yield(2) gives 1 on the first next and 2 on the
        // second, and the block pauses between them.
        pending = listOf(value).iterator()
        suspendUntilAsked()
    }

    override suspend fun yieldAll(iterator: Iterator<T>) {
        // An empty iterator returns without suspending, so yieldAll of nothing never pauses the
        // block.
        if (!iterator.hasNext()) return
        pending = iterator
        suspendUntilAsked()
    }

    private suspend fun suspendUntilAsked() = suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        nextStep = continuation
        COROUTINE_SUSPENDED
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Unit>) {
        // An exception thrown by the block is rethrown here, inside the hasNext call that resumed
        // it.
        result.getOrThrow()
        finished = true
    }
}
