/*
 * Welcome screen that only wires its two buttons. What guest and sign-up do is left to the
 * listeners, each given this activity and the flag 1.
 */
package com.calvafen.stocktrading.paperTUi

import android.os.Bundle
import android.view.View
import app.listeners.BaseStockActivity
import app.listeners.DismissOrLoginClickListener
import app.listeners.NavigationClickListener
import com.calvafen.stocktrading.R

/** First screen when nobody is logged in: continue as a guest, or sign up. */
class PaperTWelcomeActivity : BaseStockActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_papert_welcome)
        findViewById<View>(R.id.btn_guest).setOnClickListener(DismissOrLoginClickListener(this, 1))
        findViewById<View>(R.id.btn_signup).setOnClickListener(NavigationClickListener(this, 1))
    }
}
