/*
 * Switches the SIP screen between two tab bodies. Tab 0 shows firstTabContainer and hides
 * secondTabContainer and resultContainer. Tab 1 shows secondTabContainer and hides
 * firstTabContainer and sipResultLayout. A null tab or any other position changes nothing, and
 * unselect and reselect leave the views as they are.
 */
package app.listeners

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.calvafen.stocktrading.R
import com.calvafen.stocktrading.paperTUi.PaperTSIPActivity

class StockSipTabListener(private val activity: PaperTSIPActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {
            val position = tab.position
            // Only positions 0 and 1 are handled; a third tab would leave the previous tab's views
            // showing.
            if (position != 0) {
                if (position == 1) {
                    activity.getResources().getColor(R.color.green)
                    activity.getResources().getColor(R.color.black)
                    activity.binding.secondTabContainer.setVisibility(View.VISIBLE)
                    activity.binding.firstTabContainer.setVisibility(View.GONE)
                    // Each branch hides a different result view: tab 1 hides sipResultLayout,
                    // while tab 0 hides resultContainer.
                    activity.binding.sipResultLayout.setVisibility(View.GONE)
                }
            } else {
                activity.getResources().getColor(R.color.green)
                activity.getResources().getColor(R.color.black)
                activity.binding.secondTabContainer.setVisibility(View.GONE)
                activity.binding.firstTabContainer.setVisibility(View.VISIBLE)
                activity.binding.resultContainer.setVisibility(View.GONE)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
