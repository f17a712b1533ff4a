/*
 * Exercises the login screen reached from Signup, with accounts made directly through FirebaseAuth
 * and the form filled through the view binding. Results are read back from the latest toast, the
 * shared preferences and the next started activity. The helpers account and submit serve every
 * email test, and pickGoogleAccount answers the account-picker request to drive the Google path.
 * The tests rely on a fixed order: fields are validated first, then the network is checked, then
 * auth is called. They also rely on a stored balance surviving a later login.
 */
package com.calvafen.stocktrading.accounts

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import com.calvafen.stocktrading.AppRunner
import com.calvafen.stocktrading.paperTUi.PaperTLoginActivity
import com.calvafen.stocktrading.paperTUi.PaperTMainStockActivity
import com.calvafen.stocktrading.paperTUi.PaperTSignupActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 5: Signup's login link opens Login; email and password log in through the auth stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * Creates a user whose email is made unique by System.nanoTime so runs never collide. It then
     * signs out so the screen under test starts with no current user, and returns the email to log
     * in with.
     */
    private fun account(password: String): String {
        val email = "kim${System.nanoTime()}@example.com"
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password)
        FirebaseAuth.getInstance().signOut()
        return email
    }

    /**
     * Fills both fields, taps the login button and returns the newest toast text, or null if none
     * was shown; failures report only by toast.
     */
    private fun submit(login: PaperTLoginActivity, email: String, password: String): String? {
        login.binding.emailInput.setText(email)
        login.binding.passwordInput.setText(password)
        AppRunner.click(login.binding.btnLogin)
        return AppRunner.latestToast()
    }

    @Test
    fun loginFromSignupsLinkOpensMain() {
        val email = account("secret1")
        val signup = AppRunner.open(PaperTSignupActivity::class.java)
        AppRunner.click(signup.binding.actionText)
        val login = AppRunner.follow(signup) as PaperTLoginActivity
        submit(login, email, "secret1")

        val prefs = AppRunner.prefs()
        assertEquals(email.substringBefore("@"), prefs.getString("cust_name", null))
        assertEquals(email, prefs.getString("cust_email", null))
        assertEquals(FirebaseAuth.getInstance().currentUser!!.uid, prefs.getString("cust_id", null))
        assertTrue(prefs.getBoolean("cust_isLogin", false))
        // A first login with no stored balance gets the 1000000 opening balance.
        assertEquals(1000000f, prefs.getFloat("totalAmount", 0f))
        assertFalse(login.progressDialog.isShowing)
        assertTrue(AppRunner.follow(login) is PaperTMainStockActivity)
    }

    @Test
    fun wrongPasswordFailsThenTheRightOneKeepsTheStoredBalance() {
        val email = account("secret1")
        // A balance stored before login; the later successful login must keep 5000 rather than
        // reset it to the opening balance.
        AppRunner.prefs().edit().putFloat("totalAmount", 5000f).commit()
        val login = AppRunner.open(PaperTLoginActivity::class.java)
        assertEquals("The password is not correct.", submit(login, email, "secret2"))
        assertFalse(login.progressDialog.isShowing)
        // A failed login starts no activity and leaves the login flag unset.
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(AppRunner.prefs().getBoolean("cust_isLogin", false))

        submit(login, email, "secret1")
        assertTrue(AppRunner.prefs().getBoolean("cust_isLogin", false))
        assertEquals(5000f, AppRunner.prefs().getFloat("totalAmount", 0f))
    }

    @Test
    fun loginChecksEachFieldInOrderThenNeedsTheNetwork() {
        val login = AppRunner.open(PaperTLoginActivity::class.java)
        // Each submit fixes only the field that failed before, so every message proves the earlier
        // checks passed. The failures in turn are a blank email (a single space counts as blank),
        // an email with no @, a whitespace password, and a 5-character password, one short of the
        // 6 required.
        assertEquals("Please enter email.", submit(login, " ", "secret1"))
        assertEquals("Please enter valid email.", submit(login, "kim.example.com", "secret1"))
        assertEquals("Please enter password.", submit(login, "kim@example.com", "  "))
        assertEquals("Please enter 6 character long password.", submit(login, "kim@example.com", "12345"))
        // The offline check runs only once every field is valid; the account exists, so the
        // message must come from the network check and not from the auth call.
        AppRunner.goOffline()
        assertEquals("Please start your internet.", submit(login, account("secret1"), "secret1"))
        assertFalse(login.progressDialog.isShowing)
        assertFalse(AppRunner.prefs().getBoolean("cust_isLogin", false))
    }

    /** The Google button starts the device's account picker, which the test plays by answering. */
    private fun pickGoogleAccount(login: PaperTLoginActivity, email: String?) {
        // buttonRow is the Google sign-in row; tapping it must start an activity for result under
        // the screen's signInRequestCode.
        AppRunner.click(login.binding.buttonRow)
        val picker = shadowOf(login).nextStartedActivityForResult
        assertEquals(login.signInRequestCode, picker.requestCode)
        // A chosen account is sent back as AccountManager name and type extras with RESULT_OK. A
        // null email sends RESULT_CANCELED with no data, as when the user backs out of the picker.
        val answer = email?.let { Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, it).putExtra(AccountManager.KEY_ACCOUNT_TYPE, "com.google") }
        shadowOf(login).receiveResult(picker.intent, if (email == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, answer)
        // Running the queued main-looper work lets the result handling and any auth callback
        // finish before the caller asserts.
        AppRunner.idle()
    }

    @Test
    fun googleAccountFromThePickerOpensMain() {
        val login = AppRunner.open(PaperTLoginActivity::class.java)
        val email = "lee${System.nanoTime()}@gmail.com"
        pickGoogleAccount(login, email)
        // The Google path stores the picked account's email as the user's email.
        assertEquals(email, AppRunner.prefs().getString("cust_email", null))
        assertTrue(AppRunner.prefs().getBoolean("cust_isLogin", false))
        assertFalse(login.progressDialog.isShowing)
        assertTrue(AppRunner.follow(login) is PaperTMainStockActivity)
    }

    @Test
    fun googleSignInWithNoAccountFailsAndSignupLinkOpensSignup() {
        val login = AppRunner.open(PaperTLoginActivity::class.java)
        pickGoogleAccount(login, null)
        assertEquals("Google sign-in failed.", AppRunner.latestToast())
        assertFalse(AppRunner.prefs().getBoolean("cust_isLogin", false))
        assertFalse(login.progressDialog.isShowing)
        // A failed Google sign-in keeps the login screen open, so the user can retry or switch to
        // signup through the hint link.
        assertFalse(login.isFinishing)

        AppRunner.click(login.binding.hintText)
        assertTrue(AppRunner.follow(login) is PaperTSignupActivity)

        // Going offline afterwards shows that the network check also guards the Google button
        // before any picker is started.
        AppRunner.goOffline()
        AppRunner.click(login.binding.buttonRow)
        assertEquals("Please start your internet.", AppRunner.latestToast())
    }
}
