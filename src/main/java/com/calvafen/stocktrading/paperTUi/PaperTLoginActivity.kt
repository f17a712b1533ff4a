/*
 * Signs a user in with Firebase Authentication, by the email form or by Google sign-in, then
 * records the session and opens the main screen. onCreate creates the FirebaseAuth instance and a
 * GoogleApiClient bound to this activity, and gives each clickable view a listener that holds this
 * activity. The Google path comes back through onActivityResult under signInRequestCode. There the
 * account's id token is turned into a Firebase credential, and the sign-in result goes to
 * LoginCompleteListener. onAuthSuccess is the last step: it writes the preferences and replaces
 * the task with the main screen.
 */
package com.calvafen.stocktrading.paperTUi

import android.content.Intent
import android.os.Bundle
import app.listeners.BaseStockActivity
import app.listeners.ButtonClickListener
import app.listeners.ConfirmResetClickListener
import app.listeners.ConnectionFailedListener
import app.listeners.DialogClickListener
import app.listeners.LoginCompleteListener
import app.ui.binding.LoginFormBinding
import app.utils.ToastUtils
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.GoogleApiClient
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider

/** Email and password login, with a Google sign-in button and a link to signup. */
class PaperTLoginActivity : BaseStockActivity() {
    @JvmField
    val tag = "PaperTLoginActivity"
    /**
     * onActivityResult compares against this code; a result under any other code is passed only to
     * super.
     */
    @JvmField
    val signInRequestCode = 9001
    lateinit var binding: LoginFormBinding
    lateinit var firebaseAuth: FirebaseAuth
    lateinit var googleApiClient: GoogleApiClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        firebaseAuth = FirebaseAuth.getInstance()
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        // enableAutoManage ties connecting and disconnecting to this activity's lifecycle, and
        // connection failures go to ConnectionFailedListener.
        googleApiClient = GoogleApiClient.Builder(this)
            .enableAutoManage(this, ConnectionFailedListener(this))
            .addApi(Auth.GOOGLE_SIGN_IN_API, options)
            .build()
        binding.btnLogin.setOnClickListener(ButtonClickListener(this, 0))
        binding.buttonRow.setOnClickListener(ConfirmResetClickListener(this, 0))
        binding.hintText.setOnClickListener(DialogClickListener(this, 0))
    }

    /** The Google sign-in result: signs in to Firebase with the account chosen, as the email path does. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != signInRequestCode) return
        // signInAccount is null when sign-in did not succeed, for example when the user cancels,
        // and that case ends in the failure toast.
        val account = Auth.GoogleSignInApi.getSignInResultFromIntent(data).signInAccount
        if (account == null) {
            ToastUtils.createStyled(this, "Google sign-in failed.", false).show()
            return
        }
        // The progress dialog comes from BaseStockActivity; onAuthSuccess dismisses it on success.
        progressDialog.show()
        // Passing this activity scopes the completion listener to its lifecycle, so the listener
        // is removed if the activity stops first.
        firebaseAuth.signInWithCredential(GoogleAuthProvider.getCredential(account.idToken, null))
            .addOnCompleteListener(this) { LoginCompleteListener(this).onComplete(it) }
    }

    /** Stores the session and opening balance, then opens the main screen as a new task. */
    fun onAuthSuccess(user: FirebaseUser) {
        // A user with no email gets an empty cust_name and an empty cust_email.
        val email = user.email ?: ""
        val editor = appPreferences.edit()
        editor.putString("cust_id", user.uid)
        // The part before "@" becomes the display name; an email with no "@" is kept whole.
        editor.putString("cust_name", email.substringBefore("@"))
        editor.putString("cust_email", email)
        editor.putBoolean("cust_isLogin", true)
        // The starting balances are written only when no totalAmount is stored yet, so later
        // logins keep the current balances, even for a different account.
        if (!appPreferences.contains("totalAmount")) {
            editor.putFloat("totalAmount", 1000000f)
            editor.putFloat("investamount", 0f)
            editor.putFloat("positionPL", 0f)
        }
        editor.apply()
        progressDialog.dismiss()
        val intent = Intent(this, PaperTMainStockActivity::class.java)
        // Clearing the task means Back from the main screen cannot reach this screen; finish()
        // then ends this instance.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }
}
