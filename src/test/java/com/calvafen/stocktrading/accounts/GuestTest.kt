/*
 * Taps the guest button on the Welcome screen and checks the account this writes to shared
 * preferences. The account has a four-digit id, and a name and email built from that id. It also
 * sets the login flag and an opening balance of 1000000, with zero invested and zero position P/L.
 * Finally, Welcome must hand over to Main and finish.
 */
package com.calvafen.stocktrading.accounts

import com.calvafen.stocktrading.AppRunner
import com.calvafen.stocktrading.R
import com.calvafen.stocktrading.paperTUi.PaperTMainStockActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 3: Welcome's "Continue as guest" makes an account with the opening balance and opens Main. */
@RunWith(RobolectricTestRunner::class)
class GuestTest {
    @Test
    fun guestGetsAnAccountWithTheOpeningBalance() {
        // A balance left from an earlier session (logout keeps it) is overwritten.
        AppRunner.prefs().edit().putFloat("totalAmount", 250f).putFloat("investamount", 40f).commit()
        val welcome = AppRunner.startApp()
        AppRunner.click(welcome.findViewById(R.id.btn_guest))

        val prefs = AppRunner.prefs()
        val id = prefs.getString("cust_id", null)!!
        // The id is stored as a string, so it is parsed before the range check; a non-numeric id
        // would throw here rather than fail the assertion.
        assertTrue(id.toInt() in 1000..9999)
        assertEquals("User$id", prefs.getString("cust_name", null))
        assertEquals("user$id@gmail.com", prefs.getString("cust_email", null))
        assertTrue(prefs.getBoolean("cust_isLogin", false))
        // The earlier 250 and 40 must both be replaced, so a guest never inherits a previous
        // session's money.
        assertEquals(1000000f, prefs.getFloat("totalAmount", 0f))
        assertEquals(0f, prefs.getFloat("investamount", -1f))
        assertEquals(0f, prefs.getFloat("positionPL", -1f))
        assertTrue(AppRunner.follow(welcome) is PaperTMainStockActivity)
        assertTrue(welcome.isFinishing)
    }
}
