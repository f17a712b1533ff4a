/*
 * Keeps the SIP lumpsum details activity passed in at construction, so a navigation view's click
 * can be routed back to that same activity.
 */
package app.listeners;

import android.view.View;

import com.calvafen.stocktrading.paperTUi.PaperTSipLumpsumDetailsActivity;

/**
 * Forwards every click to PaperTSipLumpsumDetailsActivity.goBack; the clicked view
 * is not used.
 */
public final class SipLumpsumNavClickListener implements View.OnClickListener {
    public final PaperTSipLumpsumDetailsActivity activity;

    public SipLumpsumNavClickListener(final PaperTSipLumpsumDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final PaperTSipLumpsumDetailsActivity instance = this.activity;
        PaperTSipLumpsumDetailsActivity.goBack(instance);
    }
}
