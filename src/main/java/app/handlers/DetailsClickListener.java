/*
 * Guards the SIP details screen behind a finished calculation, using sipResultLayout's visibility
 * as the only sign that a result exists.
 */
package app.handlers;

import android.view.View;

import app.ui.binding.ActivityPaperTSipBinding;
import app.utils.ToastUtils;
import com.calvafen.stocktrading.paperTUi.PaperTSIPActivity;

/**
 * The SIP details button: counterpart of CalculateSipClickListener for the SIP tab. It marks the
 * SIP tab and opens the details screen while the SIP result is visible.
 */
public final class DetailsClickListener implements View.OnClickListener {
    public final PaperTSIPActivity activity;
    public final int kind;

    public DetailsClickListener(PaperTSIPActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        PaperTSIPActivity activity = this.activity;
        // Set before the check, so the tab is recorded as 1 even when the details are refused.
        activity.currentTab = 1;
        ActivityPaperTSipBinding b = activity.binding;
        // Only VISIBLE passes. GONE, as InfoClickListener leaves it, or INVISIBLE leads to the
        // alert.
        if (b.sipResultLayout.getVisibility() == View.VISIBLE) {
            activity.openDetailsScreen();
        } else {
            ToastUtils.showAlert(activity, "Calculate sip for details.", true).show();
        }
    }
}
