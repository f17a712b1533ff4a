/*
 * Keeps the SIP details activity passed in at construction, so a navigation view's click can be
 * routed back to that same activity.
 */
package app.listeners;

import android.view.View;

import com.calvafen.stocktrading.paperTUi.PaperTSipDetailsActivity;

/**
 * Forwards every click to PaperTSipDetailsActivity.goBack; the clicked view is not used.
 */
public final class SipDetailsNavClickListener implements View.OnClickListener {
    public final PaperTSipDetailsActivity activity;

    public SipDetailsNavClickListener(final PaperTSipDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final PaperTSipDetailsActivity instance = this.activity;
        PaperTSipDetailsActivity.goBack(instance);
    }
}
