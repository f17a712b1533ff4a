/*
 * Adds a tick through addTick, then posts itself again on the activity's handler so it repeats
 * every 2000 ms.
 */
package app.listeners

import com.calvafen.stocktrading.paperTUi.PaperTFNOActivity

class RefreshRunnable(private val activity: PaperTFNOActivity) : Runnable {
    override fun run() {
        activity.addTick(-1, false)
        activity.handler.postDelayed(this, 2000)
    }
}
