/*
 * Supplies the first info line as a constant string, the same on every call.
 */
package app.zalvefen.ui

/** Line 1 of the Positions / Portfolio info sheet. */
object FirstInfoText {
    @JvmStatic
    fun text(): CharSequence = "Positions are the stocks you hold now, with their quantity, the amount paid and the live price change."
}
