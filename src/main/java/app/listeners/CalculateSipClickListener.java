/*
 * Opens the SIP details screen only after a result is on display, using the visibility of the
 * binding's resultContainer as the sign that a calculation has run. Otherwise it shows an alert
 * asking the user to calculate first. HideSipInfoClickListener sets the same container to GONE,
 * which blocks details again.
 */
package app.listeners;

import android.view.View;

import app.ui.binding.ActivityPaperTSipBinding;
import com.calvafen.stocktrading.paperTUi.PaperTSIPActivity;
import app.utils.ToastUtils;

public final class CalculateSipClickListener implements View.OnClickListener {
    public final PaperTSIPActivity activity;

    public CalculateSipClickListener(PaperTSIPActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PaperTSIPActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // currentTab becomes 2 even when details are refused, so the tab changes whether or not
        // results exist.
        activity.currentTab = 2;
        // binding is late-initialised; reading it before the activity assigns it throws the
        // uninitialised-property exception.
        ActivityPaperTSipBinding b = activity.binding;
        if (b != null) {
            // Only VISIBLE counts, so INVISIBLE and GONE both lead to the alert.
            if (b.resultContainer.getVisibility() == View.VISIBLE) {
                activity.openDetailsScreen();
            } else {
                ToastUtils.showAlert(activity, "Calculate sip for details.", true).show();
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
