package random

import java.util.Random

/**
 * All draws come from the java.util.Random returned by getRandom.
 */
abstract class AbstractRandom : RandomHelper() {
    abstract fun getRandom(): Random

    // upper bitCount bits of a random Int; the mask makes it 0 when bitCount is 0
    override fun nextBits(bitCount: Int): Int {
        // e.g. bitCount 3 shifts right by 29, leaving 0..7.
        return ((getRandom().nextInt() ushr (32 - bitCount)) and ((-bitCount) shr 31))
    }

    override fun nextDouble(): Double {
        return getRandom().nextDouble()
    }

    override fun nextFloat(): Float {
        return getRandom().nextFloat()
    }

    override fun nextInt(): Int {
        return getRandom().nextInt()
    }
}
