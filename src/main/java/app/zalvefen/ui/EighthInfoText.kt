/*
 * Returns one fixed string for the eighth line; every call yields the same text.
 */
package app.zalvefen.ui

/** Line 8 of the Positions / Portfolio info sheet. */
object EighthInfoText {
    @JvmStatic
    fun text(): CharSequence = "All money here is play money. Pull a list down to refresh it; Reset data in the profile starts again."
}
