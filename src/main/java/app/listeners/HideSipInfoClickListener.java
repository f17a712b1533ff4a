/*
 * Hides the SIP result panel. Because CalculateSipClickListener checks that panel's visibility,
 * the details screen is refused after this until a result is shown again.
 */
package app.listeners;

import android.view.View;

import app.ui.binding.ActivityPaperTSipBinding;
import com.calvafen.stocktrading.paperTUi.PaperTSIPActivity;

public final class HideSipInfoClickListener implements View.OnClickListener {
    public final PaperTSIPActivity activity;

    public HideSipInfoClickListener(PaperTSIPActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PaperTSIPActivity paperTSIPActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paperTSIPActivity, "this$0");
        // An unset binding throws the uninitialised-property exception instead of hiding anything.
        ActivityPaperTSipBinding b = paperTSIPActivity.binding;
        if (b != null) {
            // GONE also frees the panel's layout space, unlike INVISIBLE.
            b.resultContainer.setVisibility(View.GONE);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
