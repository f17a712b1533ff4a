package app.listeners;

import android.view.View;

import com.calvafen.stocktrading.paperTUi.PaperTFNOActivity;

public final class FnoBackClickListener implements View.OnClickListener {
    public final PaperTFNOActivity activity;

    public FnoBackClickListener(PaperTFNOActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Back handling is left to PaperTFNOActivity.callSuperOnBackPressed for this activity.
        this.activity.callSuperOnBackPressed();
    }
}
