/*
 * Responds to panel slide changes for PaperTFNOActivity. Hiding the panel cancels the activity's
 * trade timer, and each direction builds a one-second vertical translate animation measured in
 * multiples of the view's own height.
 */
package app.listeners

import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import callbacks.OnSlideListener
import com.calvafen.stocktrading.paperTUi.PaperTFNOActivity

internal class PanelAnimationListener(private val activity: PaperTFNOActivity) : OnSlideListener {
    override fun onSlide(visible: Boolean) {
        if (visible) {
            // Goes from the resting position up by one full own height.
            val translateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                -1.0f
            )
            translateAnimation.duration = 1000
        } else {
            // Cancelling stops further onTick and onFinish calls, so a timer cut short settles no
            // trade.
            activity.tradeTimer?.cancel()
            val translateAnimation2 = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF,
                0.0f
            )
            translateAnimation2.duration = 1000
        }
    }
}
