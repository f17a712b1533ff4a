/*
 * Builds range error text: emptyRange(5, 5) gives "Random range is empty: [5, 5)."
 */
package messages

/** Error texts of the random helpers. */
object RangeMessages {
    fun emptyRange(from: Any, until: Any): String = "Random range is empty: [$from, $until)."
}
