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
        PaperTSIPActivity this$0 = this.activity;
        int i = PaperTSIPActivity.BASE_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        // currentTab becomes 2 even when details are refused, so the tab changes whether or not
        // results exist.
        this$0.currentTab = 2;
        ActivityPaperTSipBinding b = this$0.binding;
        if (b != null) {
            // Details open only while the result area is VISIBLE. After HideSipInfoClickListener
            // hides it, the user is asked to calculate first.
            if (b.resultContainer.getVisibility() == View.VISIBLE) {
                this$0.openDetailsScreen();
            } else {
                ToastUtils.showAlert(this$0, "Calculate sip for details.", true).show();
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
