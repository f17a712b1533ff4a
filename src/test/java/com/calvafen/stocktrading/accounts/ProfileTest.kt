/*
 * Seeds a logged-in user in FirebaseAuth and shared preferences, plus one row in each of the
 * stockData, history and wishlist tables. It then drives the Profile screen's reset, logout and
 * back controls. Each control opens the screen's dialogInfo confirmation, and the tap helper
 * answers that dialog and checks it closed. Row counts come straight from the StockDatabase the
 * app itself writes, so they show what a reset removed or kept.
 */
package com.calvafen.stocktrading.accounts

import android.content.Intent
import android.database.DatabaseUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.stocklist.db.StockDatabase
import com.calvafen.stocktrading.AppRunner
import com.calvafen.stocktrading.R
import com.calvafen.stocktrading.paperTUi.PaperTMainStockActivity
import com.calvafen.stocktrading.paperTUi.PaperTUserProfileActivity
import com.calvafen.stocktrading.paperTUi.PaperTWelcomeActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 18: Profile shows the user, resets the trading data, logs out, and closes on back. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * Opens the same database the app uses, on the Robolectric application context.
     */
    private val db = StockDatabase(RuntimeEnvironment.getApplication())

    @Before
    fun userWithTrades() {
        val email = "eva${System.nanoTime()}@example.com"
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1")
        AppRunner.prefs().edit().putBoolean("cust_isLogin", true).putString("cust_name", "Eva")
            .putString("cust_email", email).putFloat("totalAmount", 900f).putFloat("investamount", 100f)
            .putFloat("positionPL", 3f).commit()
        // One row per table, so a count of 1 means untouched and 0 means cleared.
        db.insertStockData("TCS", "Tata", 100f, 1, "01-01-2024", "10:00")
        db.insertHistory("TCS", 0, 100f, 1, "0", "100", "01-01-2024", "10:00", "Buy")
        db.insertWishlist("INFY", 50f)
    }

    private fun rows(table: String) = DatabaseUtils.queryNumEntries(db.readableDatabase, table)

    /**
     * Clicks a Profile item, expects it to show dialogInfo, then clicks the given answer inside
     * that dialog; both yes and no must dismiss it.
     */
    private fun tap(profile: PaperTUserProfileActivity, item: Int, answer: Int): AlertDialog {
        AppRunner.click(profile.findViewById<View>(item))
        val dialog = profile.dialogInfo
        assertTrue(dialog.isShowing)
        AppRunner.click(dialog.findViewById<View>(answer)!!)
        assertFalse(dialog.isShowing)
        return dialog
    }

    @Test
    fun profileShowsTheUserResetsDataAndLogsOut() {
        val main = AppRunner.startApp() as PaperTMainStockActivity
        AppRunner.click(main.binding.profileImage)
        val profile = AppRunner.follow(main) as PaperTUserProfileActivity
        val email = AppRunner.prefs().getString("cust_email", null)!!
        assertTrue(AppRunner.visibleTexts(profile).containsAll(listOf("Eva", email)))

        tap(profile, R.id.txt_reset, R.id.txt_yes)
        // Reset with yes empties all three tables and restores the opening 1000000 balance, with
        // investment and position P/L at 0. The login is kept.
        assertEquals(listOf(0L, 0L, 0L), listOf(rows("stockData"), rows("history"), rows("wishlist")))
        val prefs = AppRunner.prefs()
        assertEquals(1000000f, prefs.getFloat("totalAmount", 0f))
        assertEquals(0f, prefs.getFloat("investamount", -1f))
        assertEquals(0f, prefs.getFloat("positionPL", -1f))

        tap(profile, R.id.txt_logout, R.id.txt_yes)
        assertNull(FirebaseAuth.getInstance().currentUser)
        // The true default means this passes only when logout stored false, not when it merely
        // removed the key.
        assertFalse(prefs.getBoolean("cust_isLogin", true))
        val next = shadowOf(profile).nextStartedActivity
        assertEquals(PaperTWelcomeActivity::class.java.name, next.component!!.className)
        // Welcome is started with FLAG_ACTIVITY_CLEAR_TASK, so back cannot return to screens of
        // the logged-in session.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(profile.isFinishing)
    }

    @Test
    fun noKeepsDataAndLoginAndBackCloses() {
        // Opened directly without Main, since only the dialogs and the back button are under test
        // here.
        val profile = AppRunner.open(PaperTUserProfileActivity::class.java)
        tap(profile, R.id.txt_reset, R.id.txt_no)
        // No leaves every table at one row and the balance at the seeded 900.
        assertEquals(listOf(1L, 1L, 1L), listOf(rows("stockData"), rows("history"), rows("wishlist")))
        assertEquals(900f, AppRunner.prefs().getFloat("totalAmount", 0f))

        tap(profile, R.id.txt_logout, R.id.txt_no)
        assertTrue(AppRunner.prefs().getBoolean("cust_isLogin", false))
        assertTrue(FirebaseAuth.getInstance().currentUser != null)
        // Declining logout signs nobody out and starts no screen.
        assertNull(shadowOf(profile).nextStartedActivity)

        AppRunner.click(profile.findViewById<View>(R.id.iv_back))
        assertTrue(profile.isFinishing)
    }
}
