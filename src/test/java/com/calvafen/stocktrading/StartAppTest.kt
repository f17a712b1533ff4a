/*
 * Drives the launcher through AppRunner under Robolectric and checks which screen it lands on.
 * With no stored login flag the first screen is the Welcome activity. With the flag set in the
 * shared preferences, it is the Main stock activity.
 */
package com.calvafen.stocktrading

import com.calvafen.stocktrading.paperTUi.PaperTMainStockActivity
import com.calvafen.stocktrading.paperTUi.PaperTWelcomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 1: the launcher opens Welcome or Main by the stored login. `start` is the README's start command. */
@RunWith(RobolectricTestRunner::class)
class StartAppTest {
    @Test
    fun start() {
        val screen = AppRunner.startApp()
        println("Screen: ${screen.javaClass.simpleName}")
        AppRunner.visibleTexts(screen).forEach { println("  $it") }
        assertTrue(screen is PaperTWelcomeActivity)
    }

    @Test
    fun opensMainWhenLoggedIn() {
        // The flag is written with commit so it is on disk before startApp reads it; mode 0 is
        // MODE_PRIVATE.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyAppPreferences", 0).edit()
            .putBoolean("cust_isLogin", true).commit()
        assertTrue(AppRunner.startApp() is PaperTMainStockActivity)
    }
}
