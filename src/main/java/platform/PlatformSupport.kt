/*
 * Default platform helpers. addSuppressed attaches the exception through reflection, and
 * defaultRandom returns a new DefaultRandom on each call.
 */
package platform

import random.DefaultRandom
import random.RandomHelper

/** Platform-dependent helpers; subclasses replace what their platform does better. */
open class PlatformSupport {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Older runtimes may lack Throwable.addSuppressed, so it is looked up by name.
        runCatching { Throwable::class.java.getMethod("addSuppressed", Throwable::class.java).invoke(cause, exception) }
    }

    open fun defaultRandom(): RandomHelper = DefaultRandom()
}
