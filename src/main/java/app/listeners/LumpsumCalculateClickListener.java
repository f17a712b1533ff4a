package app.listeners;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import java.util.Arrays;
import com.calvafen.stocktrading.R;
import com.calvafen.stocktrading.paperTUi.PaperTSIPActivity;
import app.utils.ToastUtils;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * Handles the lumpsum calculate button. It reads amount, rate and term, stores the results on the
 * activity and redraws the pie chart.
 */
public final class LumpsumCalculateClickListener implements android.view.View.OnClickListener {
    public final PaperTSIPActivity activity;

    public LumpsumCalculateClickListener(final PaperTSIPActivity activity) {
        // Set the parameters.
        this.activity = activity;
    }

    @Override 
    public final void onClick(final android.view.View v) {
        PaperTSIPActivity activity = this.activity;

        // Hide the keyboard.
        TextView textButton = activity.binding.lumpsumcalculateButton;
        BaseStockActivity.hideKeyboard(activity, textButton);

        // Check if the user input the fields correctly.
        boolean fieldsValid;
        // Fields are checked in the order amount, rate, term, so a click shows at most one toast,
        // for the first empty field. Text made only of spaces counts as empty.
        if (activity.binding.lumpsumAmountInput.getText().toString().trim().length() == 0) {
            Toast toast = ToastUtils.makeToast(activity, "Please enter amount.");
            // The toast sits at the bottom of the screen, raised 150 pixels from the edge.
            toast.setGravity(Gravity.BOTTOM, 0, 150);
            toast.show();
            fieldsValid = false;
        } else if (activity.binding.lumpsumRateInput.getText().toString().trim().length() == 0) {
            Toast toast = ToastUtils.makeToast(activity, "Please enter rate.");
            toast.setGravity(Gravity.BOTTOM, 0, 150);
            toast.show();
            fieldsValid = false;
        } else if (activity.binding.lumpsumTermInput.getText().toString().trim().length() == 0) {
            Toast toast = ToastUtils.makeToast(activity, "Please enter term.");
            toast.setGravity(Gravity.BOTTOM, 0, 150);
            toast.show();
            fieldsValid = false;
        } else {
            fieldsValid = true;
        }

        // If the input fields are valid, display the details.
        if(fieldsValid) {
            // Show the lumpsum details.
            activity.binding.resultContainer.setVisibility(View.VISIBLE);

            // Get the information from the input fields.
            activity.userData = activity.binding.lumpsumAmountInput.getText().toString();
            activity.expectedReturnText = activity.binding.lumpsumRateInput.getText().toString();
            activity.timeText = activity.binding.lumpsumTermInput.getText().toString();

            // Calculate the future value using the compound interest formula.
            double futureValue = Double.parseDouble(activity.userData) * Math.pow(1 + (Double.parseDouble(activity.expectedReturnText) / 100), Double.parseDouble(activity.timeText));
            // Only the gain: 14049.28 − 10000 = 4049.28.
            double returnAmount = futureValue - Double.parseDouble(activity.userData);

            // Create a number format for the results.
            NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance(new Locale("en", "IN", "#"));
            String investedText = currencyFormatter.format((long)Double.parseDouble(activity.userData));
            activity.lumpsum_invested = (long)Double.parseDouble(activity.userData);
            // The long casts drop the fraction, so 4049.28 is shown and stored as 4049. The
            // displayed values and the fields always agree.
            String returnText = currencyFormatter.format((long)returnAmount);
            activity.lumpsum_estimatedReturns = (long)returnAmount;
            String totalText = currencyFormatter.format((long)futureValue);
            activity.lumpsum_total = (long)futureValue;

            // Display the results on the UI.
            activity.binding.lumpsumInvestedText.setText(investedText);
            activity.binding.lumpsumReturnText.setText(returnText);
            activity.binding.lumpsumFutureText.setText(totalText);

            // Calculate the percentage for the return and for the rest.
            double returnPercent = (double)(((long)returnAmount) * 100) / futureValue;
            final double investedPercent = 100 - returnPercent;

            // Update the pie chart entries and colors.
            final List entries = Arrays.asList(new PieEntry[]{new PieEntry((float) returnPercent), new PieEntry((float) investedPercent)});
            // Colors pair with the entries by position: green for the return, graphcolor for the
            // rest.
            final List colors = Arrays.asList(new Integer[]{activity.getResources().getColor(R.color.green), activity.getResources().getColor(R.color.graphcolor)});
            PieDataSet pieDataSet2 = new PieDataSet(entries, "");
            pieDataSet2.setColors(colors);
            PieData pieData2 = new PieData(pieDataSet2);

            // Set the pie chart data and update the chart.
            activity.binding.lumpsumPieChart.setData(pieData2);

            activity.binding.lumpsumPieChart.setUsePercentValues(true);
            activity.binding.lumpsumPieChart.getDescription().setEnabled(false);
            activity.binding.lumpsumPieChart.getLegend().setEnabled(true);
            activity.binding.lumpsumPieChart.setRotationEnabled(false);
            activity.binding.lumpsumPieChart.setEntryLabelTextSize(20f);

            // Data is refreshed before invalidate so that the redraw uses the new slices.
            activity.binding.lumpsumPieChart.getData().notifyDataChanged();
            activity.binding.lumpsumPieChart.invalidate();
        }
    } // End of method: void onClick(android.view.View).


}
