/*
 * Fills the add-stock screen's full list from a Firebase snapshot. It clears allStockList, hides
 * the progress dialog, converts each child to PaperTMydataModel, appends it and then refreshes the
 * adapter; a cancelled read only hides the dialog and leaves the list as it was.
 */
package app.listeners

import com.calvafen.stocktrading.paperTUi.PaperTAddStockDataActivity
import com.calvafen.stocktrading.paperTmodel.PaperTMydataModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class FirebaseStockLoader(private val activity: PaperTAddStockDataActivity) : ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        activity.allStockList.clear()
        activity.dialog.dismiss()
        for (child in dataSnapshot.children) {
            val myDataModel = child.getValue(PaperTMydataModel::class.java)
            // A child that maps to null throws here, after the list was already cleared.
            activity.allStockList.add(myDataModel!!)
        }
        activity.paperTMainDataAdapter.notifyDataSetChanged()
    }

    override fun onCancelled(error: DatabaseError) {
        activity.dialog.dismiss()
    }
}
