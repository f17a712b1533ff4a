/*
 * Handles one button shared by two screens. With mode 0 it sets the F&O activity's duration index
 * to 2 and refreshes that screen's duration views. Any other mode sends the stock-data activity
 * back through its static goBack.
 */
package app.listeners;

import com.calvafen.stocktrading.paperTUi.PaperTFNOActivity;
import com.calvafen.stocktrading.paperTUi.PaperTStockDataActivity;

public final class FnoModeClickListener implements android.view.View.OnClickListener {
    public final int mode;

    public final BaseStockActivity host;

    public FnoModeClickListener(final BaseStockActivity host,final int mode) {
        // Set the parameters.
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(final android.view.View v) {

        // Each branch casts host to its own activity type, so mode 0 needs an F&O host and any
        // other mode needs a stock-data host.
        switch (mode) {

            case 0 -> {

                PaperTFNOActivity activity = (PaperTFNOActivity) host;
                // This button stands for duration 2; the sibling listeners set 1 and 3.
                activity.durationIndex = 2;

                // Refresh the views for the selected duration.
                activity.updateDurationViews();

            } default -> {

                PaperTStockDataActivity.goBack((PaperTStockDataActivity) host);

            }

        }

    } // End of method: void onClick(android.view.View).
}
