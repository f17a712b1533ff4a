/*
 * Builds a one-second vertical slide for the stock data screen. When selected, the view moves up
 * out of place; otherwise it comes back down into place.
 */
package app.listeners

import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import callbacks.OnSlideListener
import com.calvafen.stocktrading.paperTUi.PaperTStockDataActivity

class StockDataSlideListener(private val activity: PaperTStockDataActivity) : OnSlideListener {
    override fun onSlide(isSelected: Boolean) {
        // Y values are fractions of the animated view's own height: 0 to -1 moves it up by one
        // full height, and -1 to 0 brings it back from that height above.
        val sliding: TranslateAnimation = if (isSelected) {
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f
            )
        } else {
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
            )
        }
        sliding.setDuration(1000L)
    }
}
