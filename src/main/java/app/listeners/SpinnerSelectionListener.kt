/*
 * Copies the text of the selected spinner item into the PaperTSIPActivity's position field.
 */
package app.listeners

import android.view.View
import android.widget.AdapterView
import com.calvafen.stocktrading.paperTUi.PaperTSIPActivity

internal class SpinnerSelectionListener(private val activity: PaperTSIPActivity) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, itemPosition: Int, itemId: Long) {
        // With a null adapter view this stores the string "null", since Kotlin's toString on a
        // null receiver returns that.
        activity.position = adapterView?.getItemAtPosition(itemPosition).toString()
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
}
