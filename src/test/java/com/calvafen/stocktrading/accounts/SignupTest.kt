/*
 * Fills the signup form through its view binding and checks the three outcomes of the submit
 * button. These are field-by-field validation messages by toast, an offline refusal, and a
 * successful account creation. A successful signup logs in, stores the profile in shared
 * preferences and opens Main. The form is validated in a fixed order, so each step of the
 * validation test fixes only the field that failed before. Emails carry System.nanoTime so that
 * accounts made in FirebaseAuth by other tests never clash.
 */
package com.calvafen.stocktrading.accounts

import com.calvafen.stocktrading.AppRunner
import com.calvafen.stocktrading.R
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

/** Job 4: signup from Welcome creates the account in the auth stand-in, logs in and opens Main. */
@RunWith(RobolectricTestRunner::class)
class SignupTest {
    /**
     * Sets all four fields at once, so each call replaces whatever an earlier call typed.
     */
    private fun fill(signup: PaperTSignupActivity, first: String, last: String, email: String, password: String) {
        signup.binding.firstNameInput.setText(first)
        signup.binding.lastNameInput.setText(last)
        signup.binding.emailInput.setText(email)
        signup.binding.passwordInput.setText(password)
    }

    @Test
    fun signupFromWelcomeLogsInAndOpensMain() {
        val welcome = AppRunner.startApp()
        AppRunner.click(welcome.findViewById(R.id.btn_signup))
        val signup = AppRunner.follow(welcome) as PaperTSignupActivity
        val email = "ann${System.nanoTime()}@example.com"
        fill(signup, "Ann", "Lee", email, "secret1")
        AppRunner.click(signup.binding.btnLogin)

        val prefs = AppRunner.prefs()
        // Only the first name is stored as the user's name.
        assertEquals("Ann", prefs.getString("cust_name", null))
        assertEquals(email, prefs.getString("cust_email", null))
        assertEquals(FirebaseAuth.getInstance().currentUser!!.uid, prefs.getString("cust_id", null))
        assertTrue(prefs.getBoolean("cust_isLogin", false))
        // A new account starts with the 1000000 opening balance.
        assertEquals(1000000f, prefs.getFloat("totalAmount", 0f))
        assertFalse(signup.progressDialog.isShowing)
        assertTrue(AppRunner.follow(signup) is PaperTMainStockActivity)
        assertTrue(signup.isFinishing)
    }

    @Test
    fun signupChecksEachFieldInOrderThenNeedsTheNetwork() {
        val signup = AppRunner.open(PaperTSignupActivity::class.java)
        // Taps submit and returns the newest toast text, or null when none was shown.
        fun submit(): String? {
            AppRunner.click(signup.binding.btnLogin)
            return AppRunner.latestToast()
        }
        // Before fill is ever called, the empty form fails on the first name.
        assertEquals("Please enter firstname.", submit())
        fill(signup, "   ", "", "", "")
        // A whitespace-only name counts as empty, so the same message comes back.
        assertEquals("Please enter firstname.", submit())
        fill(signup, "Ann", "", "", "")
        assertEquals("Please enter lastname.", submit())
        fill(signup, "Ann", "Lee", "", "")
        assertEquals("Please enter email.", submit())
        fill(signup, "Ann", "Lee", "ann@", "")
        // ann@ has an @ but no domain, so it fails the email format check.
        assertEquals("Please enter valid email.", submit())
        val email = "ann${System.nanoTime()}@example.com"
        fill(signup, "Ann", "Lee", email, "")
        assertEquals("Please enter password.", submit())
        fill(signup, "Ann", "Lee", email, "12345")
        // Five characters is one short of the six required; the 123456 used below passes.
        assertEquals("Please enter 6 character long password.", submit())

        AppRunner.goOffline()
        fill(signup, "Ann", "Lee", email, "123456")
        // This offline message spells Internet with a capital I, unlike the login screen's
        // message.
        assertEquals("Please start your Internet.", submit())
        assertFalse(signup.progressDialog.isShowing)
        assertNull(shadowOf(signup).nextStartedActivity)
        assertFalse(AppRunner.prefs().getBoolean("cust_isLogin", false))
        // No account was made: the email is still free.
        assertTrue(FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "123456").isSuccessful)
    }

    @Test
    fun secondSignupWithTheSameEmailFails() {
        val email = "bob${System.nanoTime()}@example.com"
        val first = AppRunner.open(PaperTSignupActivity::class.java)
        fill(first, "Bob", "Ray", email, "secret1")
        AppRunner.click(first.binding.btnLogin)
        // The first signup must succeed and open Main before the duplicate is tried.
        assertTrue(AppRunner.follow(first) is PaperTMainStockActivity)

        val second = AppRunner.open(PaperTSignupActivity::class.java)
        fill(second, "Rob", "Ray", email, "other12")
        AppRunner.click(second.binding.btnLogin)
        // The second signup reaches FirebaseAuth, which rejects the email already in use. The
        // screen shows this message, hides its progress dialog and stays where it is.
        assertEquals("An account already exists for this email.", AppRunner.latestToast())
        assertFalse(second.progressDialog.isShowing)
        assertNull(shadowOf(second).nextStartedActivity)
        // The stored profile is still the first user's, so a failed signup writes nothing to
        // shared preferences.
        assertEquals("Bob", AppRunner.prefs().getString("cust_name", null))
    }
}
