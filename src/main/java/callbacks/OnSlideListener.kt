/*
 * A single callback method that carries the network state as one Boolean.
 */
package callbacks

/** Told by paperTInternetReceiver whether the network is up (true) or down (false). */
interface OnSlideListener {
    fun onSlide(isSelected: Boolean)
}
