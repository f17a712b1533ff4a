/*
 * Holds one chart candle. isMarked is the only mutable field, so a candle can be flagged after it
 * is created while its prices and time stay fixed.
 */
package chart

/**
 * One candle of the price chart: open, high, low and close, a fifth value (volume), the time in
 * epoch ms, whether the candle marks a trade, and the trade's direction (0 down, 1 up, -1 none).
 */
class CandleData(
    val open: Double,
    val high: Double,
    val low: Double,
    val close: Double,
    val volume: Double,
    val time: Long,
    var isMarked: Boolean = false,
    val trend: Int = -1
) {
    /**
     * Lets callers pass volume as a Float; it is widened to Double, and isMarked and trend take
     * their defaults.
     */
    constructor(open: Double, high: Double, low: Double, close: Double, volume: Float, time: Long) :
        this(open, high, low, close, volume.toDouble(), time)
}
