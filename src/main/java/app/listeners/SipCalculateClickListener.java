/*
 * Handles the SIP calculate button. It hides the keyboard and checks the activity's inputs. If
 * they pass, it shows the result layout and copies amount, rate and term from the inputs into
 * fields shared on the activity. It then passes these strings to a presenter chosen by the
 * selected period. The monthly case uses the presenter given at construction, while yearly,
 * half-yearly and quarterly each build a new presenter around the activity.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.calvafen.stocktrading.paperTUi.PaperTSIPActivity;
import com.calvafen.stocktrading.paperTmodel.PaperTSipCalculatorPresenter;
import com.calvafen.stocktrading.paperTmodel.PaperTSipCalculatorPresenterQuaterly;
import com.calvafen.stocktrading.paperTmodel.PaperTSipCalculatorPresenterYearly;
import com.calvafen.stocktrading.paperTmodel.PaperTSipCalculatorPresenterhalfYearly;

public final class SipCalculateClickListener implements android.view.View.OnClickListener {
    public final PaperTSIPActivity activity;
    /**
     * Used only when the monthly period is selected.
     */
    public final PaperTSipCalculatorPresenter presenter;

    public SipCalculateClickListener(final PaperTSIPActivity activity, final PaperTSipCalculatorPresenter presenter) {
        // Set the parameters.
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(final android.view.View v) {
        PaperTSIPActivity activity = this.activity;
        PaperTSipCalculatorPresenter sipPresenter = this.presenter;

        // hide keyboard.
        TextView textButton = activity.binding.calculateButton;
        // The keyboard is hidden on every click, before validation, so it also closes when the
        // inputs are rejected.
        BaseStockActivity.hideKeyboard(activity, textButton);

        if (activity.validateInputs()) {

            // Show the sip details.
            activity.binding.sipResultLayout.setVisibility(View.VISIBLE);

            // Check that the input fields are valid.

            if (activity.validateInputs()) {

                // Only lengths are compared, never text, so the first label whose length equals
                // position's length picks the branch, checked in the order monthly, yearly,
                // half-yearly, quarterly. For example, a 7-character position takes the monthly
                // branch whenever monthlyLabel also has 7 characters. If no length matches,
                // nothing is calculated, though the result layout is already visible.
                if (Integer.valueOf(activity.position.length()).equals(activity.monthlyLabel.length())) {

                    // Inputs are stored on the activity as raw strings, so the activity keeps the
                    // values of the latest calculation.
                    activity.userData = activity.binding.sipAmountInput.getText().toString();
                    activity.expectedReturnText = activity.binding.sipRateInput.getText().toString();
                    activity.timeText = activity.binding.sipTermInput.getText().toString();

                    // Call the appropriate method to calculate SIP Value/Return based on the selected period.

                    // monthly value
                    sipPresenter.forCalculation(activity.userData, activity.expectedReturnText, activity.timeText);
                } else if (Integer.valueOf(activity.position.length()).equals(activity.yearlyLabel.length())) {

                    activity.userData = activity.binding.sipAmountInput.getText().toString(); // get amount
                    activity.expectedReturnText = activity.binding.sipRateInput.getText().toString(); // get rate
                    activity.timeText = activity.binding.sipTermInput.getText().toString(); // get Term
                    // yearly value

                    PaperTSipCalculatorPresenterYearly sipCalculatorPresenterYearly = new PaperTSipCalculatorPresenterYearly(activity);
                    // A new yearly presenter is built around the activity on each click.
                    sipCalculatorPresenterYearly.forCalculation(activity.userData, activity.expectedReturnText, activity.timeText);

                } else if (Integer.valueOf(activity.position.length()).equals(activity.halfYearlyLabel.length())) {

                    activity.userData = activity.binding.sipAmountInput.getText().toString(); // get amount
                    activity.expectedReturnText = activity.binding.sipRateInput.getText().toString(); // get rate
                    activity.timeText = activity.binding.sipTermInput.getText().toString(); // get Term
                    // half yearly value

                    PaperTSipCalculatorPresenterhalfYearly sipCalculatorPresenterhalfYearly = new PaperTSipCalculatorPresenterhalfYearly(activity);
                    // A new half-yearly presenter is built around the activity on each click.
                    sipCalculatorPresenterhalfYearly.forCalculation(activity.userData, activity.expectedReturnText, activity.timeText);

                } else if (Integer.valueOf(activity.position.length()).equals(activity.quarterlyLabel.length())) {

                    activity.userData = activity.binding.sipAmountInput.getText().toString(); // get amount
                    activity.expectedReturnText = activity.binding.sipRateInput.getText().toString(); // get rate
                    activity.timeText = activity.binding.sipTermInput.getText().toString(); // get Term
                    // quaterly value

                    PaperTSipCalculatorPresenterQuaterly sipCalculatorPresenterQuaterly = new PaperTSipCalculatorPresenterQuaterly(activity);
                    // A new quarterly presenter is built around the activity on each click.
                    sipCalculatorPresenterQuaterly.forCalculation(activity.userData, activity.expectedReturnText, activity.timeText);

                }

            }
        }
    } // End of method: void onClick(android.view.View).

}
