/*
 * Builds toasts without showing them. makeToast, create and makeText all return the same short
 * toast, while showAlert and createStyled map isLong to LENGTH_LONG or LENGTH_SHORT, so every
 * caller must call show() itself.
 */
package app.utils

import android.content.Context
import android.widget.Toast

/**
 * The app's toast helper. The two-argument forms return an unshown short toast, so callers can
 * set its gravity first; the three-argument forms take whether the toast stays long.
 */
object ToastUtils {
    @JvmStatic
    fun makeToast(context: Context, message: String): Toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)

    @JvmStatic
    fun create(context: Context, message: String): Toast = makeToast(context, message)

    @JvmStatic
    fun makeText(context: Context, message: String): Toast = makeToast(context, message)

    @JvmStatic
    fun showAlert(context: Context, message: String, isLong: Boolean): Toast =
        Toast.makeText(context, message, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)

    @JvmStatic
    fun createStyled(context: Context, message: String, isLong: Boolean): Toast = showAlert(context, message, isLong)
}
