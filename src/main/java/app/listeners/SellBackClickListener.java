/*
 * Holds one sell screen so that a view click can pass it to the static goBack; the listener keeps
 * no other state.
 */
package app.listeners;

import com.calvafen.stocktrading.paperTUi.PaperTSellActivity;

public final class SellBackClickListener implements android.view.View.OnClickListener {
    public final PaperTSellActivity activity;

    public SellBackClickListener(final PaperTSellActivity activity) {
        // Set the parameters.
        this.activity = activity;
    }

    @Override 
    public final void onClick(final android.view.View view) {
        // The back icon: PaperTSellActivity.goBack closes the screen; this listener only forwards its
        // activity.
        PaperTSellActivity.goBack(this.activity);
    } // End of method: void onClick(android.view.View).

}
