/*
 * Clears the SIP result by hiding its layout, the state DetailsClickListener reads to decide
 * whether details may open.
 */
package app.handlers;

import android.view.View;

import app.ui.binding.ActivityPaperTSipBinding;
import com.calvafen.stocktrading.paperTUi.PaperTSIPActivity;

/**
 * The SIP reset button: counterpart of HideSipInfoClickListener for the SIP tab. It hides the SIP
 * result, so details are refused until the next calculation.
 */
public final class InfoClickListener implements View.OnClickListener {
    public final PaperTSIPActivity activity;
    public final int kind;

    public InfoClickListener(PaperTSIPActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        ActivityPaperTSipBinding b = this.activity.binding;
        // GONE also frees the layout's space. Any state other than VISIBLE makes
        // DetailsClickListener refuse until sipResultLayout is shown again.
        b.sipResultLayout.setVisibility(View.GONE);
    }
}
