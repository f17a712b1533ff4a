/*
 * Returns the fourth info line as a fixed, unchanging string.
 */
package app.zalvefen.ui

/** Line 4 of the Positions / Portfolio info sheet. */
object FourthInfoText {
    @JvmStatic
    fun text(): CharSequence = "Open profit or loss moves with the live prices of the stocks you still hold."
}
