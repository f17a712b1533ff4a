/*
 * Shared base activity for the app's screens. onCreate creates the ad preferences, opens the
 * private "MyAppPreferences" file and builds a non-cancelable progress dialog with a transparent
 * window. Subclasses and the listeners may touch dialog, sharedPreferences and adsPref only after
 * super.onCreate has run. The companion's keyboard and network helpers are @JvmStatic, so Java
 * callers reach them without an instance.
 */
package app.listeners

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.calvafen.stocktrading.R
import com.calvafen.stocktrading.adsSettings.AdsPref

open class BaseStockActivity : AppCompatActivity() {
    /**
     * Set in onCreate; reading it, or progressDialog, any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialog: Dialog
    lateinit var sharedPreferences: SharedPreferences
    @JvmField
    var adsPref: AdsPref? = null

    /** The same preferences object under the name the screens and listeners read. */
    var appPreferences: SharedPreferences
        get() = sharedPreferences
        set(value) {
            sharedPreferences = value
        }

    /** The non-cancelable progress dialog, under the name the listeners read. */
    val progressDialog: Dialog
        get() = dialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adsPref = AdsPref(this)
        sharedPreferences = getSharedPreferences("MyAppPreferences", MODE_PRIVATE)
        this.dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_getdata_progress)
        // With cancel off, the back key cannot close the dialog, so callers must dismiss it
        // themselves, as FirebaseStockLoader does on both data and cancel.
        dialog.setCancelable(false)
        val window = dialog.getWindow()
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    /**
     * Flag 0 is Base64.DEFAULT, and the decoded bytes are read as UTF-8; malformed Base64 makes
     * decode throw IllegalArgumentException.
     */
    fun decodeBase64(encodedData: ByteArray): String {
        return String(Base64.decode(encodedData, 0), Charsets.UTF_8)
    }

    companion object {
        @JvmStatic
        fun hideKeyboard(context: Context, view: View) {
            val inputMethodManager = context.getSystemService("input_method") as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }

        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            // Below API 29 it relies on the legacy NetworkInfo.isConnected. From 29 on it needs an
            // active network whose capabilities include cellular (0), Wi-Fi (1) or Ethernet (3),
            // so a Bluetooth-only link reports false.
            val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager?
            if (Build.VERSION.SDK_INT < 29) {
                val activeNetworkInfo = connectivityManager!!.activeNetworkInfo
                return activeNetworkInfo != null && activeNetworkInfo.isConnected
            }
            val network = connectivityManager!!.activeNetwork
            if (network == null) {
                return false
            }
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            return networkCapabilities != null && (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(
                0
            ) || networkCapabilities.hasTransport(3))
        }
    }
}
