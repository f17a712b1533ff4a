/*
 * Launch path. onCreate calls proceed, which either starts a one-time read of the whole database
 * root or shows a non-cancelable no-internet dialog whose button goes to
 * SplashAndInfoClickListener. The settings side ends by calling nextScreen, which runs a
 * SplashReadyListener as a PaperTBasicApp.Callback. onAppReady is the routing step: it picks the
 * next screen from the stored login flag and finishes the splash.
 */
package com.calvafen.stocktrading.paperTUi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.listeners.BaseStockActivity
import app.listeners.RemoteAdsConfigListener
import app.listeners.SplashAndInfoClickListener
import app.listeners.SplashReadyListener
import app.ui.binding.DialogBinding
import app.ui.binding.ProfileCardBinding
import com.calvafen.stocktrading.paperTutility.PaperTBasicApp
import com.google.firebase.database.FirebaseDatabase

/**
 * Launcher screen. Online, it reads the remote settings (RemoteAdsConfigListener saves them and
 * calls nextScreen after SPLASH_DELAY); offline, it offers a retry.
 */
class PaperTSplashActivity : BaseStockActivity() {
    val TAG = "PaperTSplashActivity"
    val SPLASH_DELAY: Long = 2000
    var basicApp: PaperTBasicApp? = null
    lateinit var binding: ProfileCardBinding
    var noInternetDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        basicApp = application as PaperTBasicApp
        proceed()
    }

    fun proceed() {
        // Any dialog from an earlier offline attempt is dismissed first, so calling proceed again
        // does not stack dialogs.
        noInternetDialog?.dismiss()
        if (isNetworkAvailable(this)) {
            // getReference() with no path is the database root, so the whole tree is read once.
            FirebaseDatabase.getInstance().getReference()
                .addListenerForSingleValueEvent(RemoteAdsConfigListener(this))
        } else {
            val dialogBinding = DialogBinding.inflate(layoutInflater)
            dialogBinding.confirmButton.setOnClickListener(SplashAndInfoClickListener(this, 0))
            // The dialog is not cancelable, so Back and taps outside it do nothing; only its
            // button moves on.
            val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).setCancelable(false).create()
            // Kept so that the next proceed call can dismiss it.
            noInternetDialog = dialog
            dialog.show()
        }
    }

    fun nextScreen() {
        val callback: PaperTBasicApp.Callback = SplashReadyListener(this)
        callback.onComplete()
    }

    companion object {
        @JvmStatic
        fun onAppReady(activity: PaperTSplashActivity) {
            // With no stored login flag, as on a first launch, the welcome screen opens instead of
            // the main screen.
            val isLogin = activity.appPreferences.getBoolean("cust_isLogin", false)
            val next = if (isLogin) PaperTMainStockActivity::class.java else PaperTWelcomeActivity::class.java
            activity.startActivity(Intent(activity, next))
            // Finishing the splash means Back from the next screen cannot return to it.
            activity.finish()
        }
    }
}
