package app.listeners;

import com.calvafen.stocktrading.paperTUi.PaperTFNOActivity;

public final class FnoModeOneClickListener implements android.view.View.OnClickListener {
    public final PaperTFNOActivity activity;

    public FnoModeOneClickListener(final PaperTFNOActivity activity) {
        // Set the parameters.
        this.activity = activity;
    }

    @Override
    public final void onClick(final android.view.View v) {
        PaperTFNOActivity activity = this.activity;
        // Index 1 picks this duration. The mode 0 FnO listeners set 2 and 3 for the other
        // durations.
        activity.durationIndex = 1;

        // Refresh the views for the selected duration.
        activity.updateDurationViews();

    } // End of method: void onClick(android.view.View).

}
