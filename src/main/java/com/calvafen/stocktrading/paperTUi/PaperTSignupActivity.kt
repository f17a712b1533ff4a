/*
 * Signup form: onCreate creates the FirebaseAuth instance and gives the submit button and the
 * login link listeners that hold this activity. handleNavigationClick then opens login on top of
 * this screen.
 */
package com.calvafen.stocktrading.paperTUi

import android.content.Intent
import android.os.Bundle
import app.listeners.BaseStockActivity
import app.listeners.SignupNavigationClickListener
import app.listeners.SignupSubmitClickListener
import app.ui.binding.OrderFormBinding
import com.google.firebase.auth.FirebaseAuth

/** Creates an account; its login link opens the login screen. */
class PaperTSignupActivity : BaseStockActivity() {
    lateinit var binding: OrderFormBinding
    lateinit var firebaseAuth: FirebaseAuth
    @JvmField
    var firstName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OrderFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        firebaseAuth = FirebaseAuth.getInstance()
        binding.btnLogin.setOnClickListener(SignupSubmitClickListener(this))
        binding.actionText.setOnClickListener(SignupNavigationClickListener(this))
    }

    companion object {
        @JvmStatic
        fun handleNavigationClick(activity: PaperTSignupActivity) {
            // This screen is not finished, so Back from login returns to the form.
            activity.startActivity(Intent(activity, PaperTLoginActivity::class.java))
        }
    }
}
