/*
 * Holds the one PlatformSupport in use, a ThrowableSuppression created when this object is first
 * used.
 */
package platform

import compat.ThrowableSuppression

/** The platform helpers in use. */
object PlatformSupportHolder {
    val current: PlatformSupport = ThrowableSuppression()
}
