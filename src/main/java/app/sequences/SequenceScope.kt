package app.sequences

import kotlin.coroutines.RestrictsSuspension

/**
 * Inside the builder block, only this scope's own suspend functions can be called, so no other
 * suspending call can run there.
 */
@RestrictsSuspension
public abstract class SequenceScope<in T> internal constructor() {
    /** Yields a value to the [Iterator] being built and suspends until the next value is requested. */
    public abstract suspend fun yield(value: T)

    /** Yields all values of the given iterator to the [Iterator] being built, suspending between them. */
    public abstract suspend fun yieldAll(iterator: Iterator<T>)
}
