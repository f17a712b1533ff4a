/*
 * Attaches a suppressed exception to its cause. Below KitKat (API 19) it defers to
 * PlatformSupport's version; otherwise it calls Throwable.addSuppressed directly. That includes
 * when the SDK level is unknown, which is the case off Android, since SdkVersionHolder then holds
 * null.
 */
package compat

import android.os.Build

open class ThrowableSuppression : platform.PlatformSupport() {
    // SDK_INT read by reflection; stays null off Android or when not positive
    object SdkVersionHolder {
        @JvmField
        val sdkInt = runCatching {
            val sdkIntField = Class.forName("android.os.Build\$VERSION").getField("SDK_INT")
            sdkIntField.get(null) as? Int
        }.getOrElse {
            null
        }?.takeIf { it > 0 }
    }

    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkInt = SdkVersionHolder.sdkInt
        if (sdkInt != null && sdkInt < Build.VERSION_CODES.KITKAT) {
            super.addSuppressed(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }
}
