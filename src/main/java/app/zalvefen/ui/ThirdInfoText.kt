package app.zalvefen.ui

/** Line 3 of the Positions / Portfolio info sheet. */
object ThirdInfoText {
    @JvmStatic
    fun text(): CharSequence = "The margin in use is what you paid for the stocks you hold; selling returns it to your free funds."
}
