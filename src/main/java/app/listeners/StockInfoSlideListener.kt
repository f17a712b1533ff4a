/*
 * Creates a one-second vertical slide for the stock info screen. If selected, it runs from the
 * view's own position up by its full height; if not, it runs from one height above back down.
 */
package app.listeners

import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import callbacks.OnSlideListener
import com.calvafen.stocktrading.paperTUi.PaperTStockInfoActivity

class StockInfoSlideListener(private val activity: PaperTStockInfoActivity) : OnSlideListener {
    override fun onSlide(isSelected: Boolean) {
        val sliding = if (isSelected) {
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
