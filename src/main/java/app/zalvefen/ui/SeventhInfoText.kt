package app.zalvefen.ui

/** Line 7 of the Positions / Portfolio info sheet. */
object SeventhInfoText {
    @JvmStatic
    fun text(): CharSequence = "The overall figure adds booked and open profit or loss; its percentage is taken on the starting ₹10,00,000."
}
