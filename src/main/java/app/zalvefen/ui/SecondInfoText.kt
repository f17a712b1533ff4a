package app.zalvefen.ui

/** Line 2 of the Positions / Portfolio info sheet. */
object SecondInfoText {
    @JvmStatic
    fun text(): CharSequence = "Free funds are the play money you can still spend on buying stocks or on F&O trades."
}
