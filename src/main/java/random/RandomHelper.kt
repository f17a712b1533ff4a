/*
 * Base for random sources. Subclasses supply raw bits, floats, ints and doubles, and the ranged
 * draws here are built on those, throwing on an empty range. SerializableDefault forwards every
 * call to Platform, which PlatformSupportHolder supplies once, and Default is one such instance.
 */
package random

import messages.RangeMessages
import platform.PlatformSupportHolder
import java.io.Serializable

abstract class RandomHelper {
    abstract fun nextBits(bitCount: Int): Int
    abstract fun nextFloat(): Float
    abstract fun nextInt(): Int
    abstract fun nextDouble(): Double

    /**
     * Returns a value in [from, until). A NaN bound fails the until > from test and throws.
     */
    open fun nextDouble(from: Double, until: Double): Double {
        if (!(until > from)) {
            throw IllegalArgumentException(RangeMessages.emptyRange(from, until))
        }
        val size = until - from
        // finite bounds whose difference overflows: scale each half separately
        val value = if (size.isInfinite() && !from.isInfinite() && !from.isNaN() && !until.isInfinite() && !until.isNaN()) {
            val half = nextDouble() * ((until / 2) - (from / 2))
            from + half + half
        } else {
            nextDouble() * size + from
        }
        // Rounding in value * size + from can land exactly on until; such a result is replaced by
        // the largest double below it.
        val belowUntil = Math.nextAfter(until, Double.NEGATIVE_INFINITY)
        return if (value >= until) {
            belowUntil
        } else {
            value
        }
    }

    /**
     * Returns a value in [from, until), for example [0, 10) for from = 0 and until = 10.
     */
    open fun nextInt(from: Int, until: Int): Int {
        if (until <= from) {
            throw IllegalArgumentException(RangeMessages.emptyRange(from, until))
        }
        val size = until - from
        // size overflows to a negative number when the range spans more than Int.MAX_VALUE; for
        // example, from = -2 and until = Int.MAX_VALUE. Exactly Int.MIN_VALUE (from =
        // Int.MIN_VALUE, until = 0) is left to the power-of-two path.
        if (size <= 0 && size != Int.MIN_VALUE) {
            // range does not fit in an Int: draw until a value falls inside
            var value: Int
            do {
                value = nextInt()
            } while (value !in from until until)
            return value
        }
        val offset: Int
        // Power-of-two test: size 8 gives 31 - 28 = 3 bits, so 0..7. Int.MIN_VALUE also passes and
        // takes 31 bits, so adding from gives [Int.MIN_VALUE, 0).
        if ((-size and size) == size) {
            offset = nextBits(31 - Integer.numberOfLeadingZeros(size))
        } else {
            var bits: Int
            var remainder: Int
            // Draws a non-negative int and rejects it when it falls in the last incomplete block
            // of size, where the sum overflows; this keeps every remainder equally likely.
            do {
                bits = nextInt() ushr 1
                remainder = bits % size
            } while ((bits - remainder) + (size - 1) < 0)
            offset = remainder
        }
        return offset + from
    }
    class SerializableDefault : RandomHelper(), Serializable {
        override fun nextBits(bitCount: Int): Int {
            return Platform.nextBits(bitCount)
        }

        override fun nextFloat(): Float {
            return Platform.nextFloat()
        }

        override fun nextInt(): Int {
            return Platform.nextInt()
        }

        override fun nextDouble(): Double {
            return Platform.nextDouble()
        }

        override fun nextDouble(from: Double, until: Double): Double {
            return Platform.nextDouble(from, until)
        }

        override fun nextInt(from: Int, until: Int): Int {
            return Platform.nextInt(from, until)
        }
    }
    companion object {
        val Default: RandomHelper = SerializableDefault()
        /**
         * Looked up once, when the companion initializes; SerializableDefault reads it only when
         * called.
         */
        val Platform: RandomHelper = PlatformSupportHolder.current.defaultRandom()
    }
}
