/*
 * Each thread gets its own java.util.Random, created on that thread's first get().
 */
package random

/** One java.util.Random per thread, the source of DefaultRandom. */
class ImplStorage : ThreadLocal<java.util.Random>() {
    override fun initialValue(): java.util.Random = java.util.Random()
}
