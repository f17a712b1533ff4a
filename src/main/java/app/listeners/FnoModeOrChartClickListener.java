package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calvafen.stocktrading.paperTUi.PaperTFNOActivity;
import com.calvafen.stocktrading.paperTUi.PaperTStockDataActivity;
import com.calvafen.stocktrading.paperTmodel.PaperTMydataModel;
import com.safedk.android.utils.Logger;

public final class FnoModeOrChartClickListener implements View.OnClickListener {
    public final int mode;

    public final BaseStockActivity host;

    public FnoModeOrChartClickListener(final BaseStockActivity host,final int mode) {
        // Set the parameters.
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(final android.view.View v) {

        // Mode 0 selects duration 3 on the FnO screen; any other mode opens the FnO screen from
        // stock data. The host type must match the mode, or the cast throws.
        switch (mode) {

            case 0 -> {

                PaperTFNOActivity activity = (PaperTFNOActivity) host;
                activity.durationIndex = 3;

                // Refresh the views for the selected duration.
                activity.updateDurationViews();

            } default -> {

                PaperTStockDataActivity activity = (PaperTStockDataActivity) host;

                // Get the text that is passed on as the price
                String livePriceText = activity.binding.livePriceText.getText().toString();

                // Through Intents user change Activity to FnO Activity
                Intent intent = new Intent(activity, PaperTFNOActivity.class);

                // Pass stock name and current market price(String value) to FnO Activity
                PaperTMydataModel model = activity.paperTMydataModel;
                // The receiving screen has to read these same "name" and "price" keys, so change
                // both sides together.
                intent.putExtra("name", model.getStockName());
                intent.putExtra("price", livePriceText);

                // Start the FnO Activity
                startActivitySafely(activity, intent);

            }

        }

    } // End of method: void onClick(android.view.View).
    /**
     * Skips a null intent. Otherwise startActivity is called directly, so any error it throws
     * still reaches the caller.
     */
    public static void startActivitySafely(Context context, Intent intent){
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");

        if (intent == null){
            return;
        }
        context.startActivity(intent);
    }
}
