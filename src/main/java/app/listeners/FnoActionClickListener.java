/*
 * Forwards a click to PaperTFNOActivity.callSuperOnBackPressed, so the activity's own method
 * decides what going back does.
 */
package app.listeners;

import android.view.View;

import com.calvafen.stocktrading.paperTUi.PaperTFNOActivity;

public final class FnoActionClickListener implements View.OnClickListener {
    public final PaperTFNOActivity activity;

    public FnoActionClickListener(PaperTFNOActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.callSuperOnBackPressed();
    }
}
