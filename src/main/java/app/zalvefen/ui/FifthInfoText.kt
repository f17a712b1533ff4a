/*
 * Returns the fixed text of the fifth info line, unchanged on every call.
 */
package app.zalvefen.ui

/** Line 5 of the Positions / Portfolio info sheet. */
object FifthInfoText {
    @JvmStatic
    fun text(): CharSequence = "The account value adds your free funds, the margin in use and the open profit or loss."
}
