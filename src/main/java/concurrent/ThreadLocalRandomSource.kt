/*
 * Random source that draws from ThreadLocalRandom.current(), so each thread uses its own
 * generator. The ranged nextInt goes straight to it, which keeps [from, until) bounds.
 */
package concurrent

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.AbstractRandom

class ThreadLocalRandomSource : AbstractRandom() {
    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }

    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }
}
