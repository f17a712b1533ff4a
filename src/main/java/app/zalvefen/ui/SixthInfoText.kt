package app.zalvefen.ui

/** Line 6 of the Positions / Portfolio info sheet. */
object SixthInfoText {
    @JvmStatic
    fun text(): CharSequence = "Booked profit or loss comes from finished trades: every sell and every F&O result."
}
