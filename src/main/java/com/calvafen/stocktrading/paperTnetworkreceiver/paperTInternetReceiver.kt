/*
 * Turns system connectivity broadcasts into a true-or-false online flag for the listener's
 * onSlide. On Android Q and later it checks the active network's capabilities for a Wi-Fi,
 * cellular or Ethernet transport. Earlier versions use the older active network info and its
 * connected state.
 */
package com.calvafen.stocktrading.paperTnetworkreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import callbacks.OnSlideListener

class paperTInternetReceiver(var listener: OnSlideListener) :
    BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with any other action are ignored, so the listener hears nothing for them.
        if ((intent.action == ConnectivityManager.CONNECTIVITY_ACTION)) {
            val cm =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var isConnected = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val nw = cm.activeNetwork

                if (nw != null) {
                    val actNw = cm.getNetworkCapabilities(nw)
                    if (actNw != null) {
                        isConnected = (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
                    }
                }
            } else {
                val networkInfo =
                    cm.activeNetworkInfo

                isConnected =
                    networkInfo != null && networkInfo.isConnected
            }

                // This runs on every connectivity broadcast, offline ones included, so the
                // listener gets false as well as true.
                listener.onSlide(isConnected)


        }
    }
}
