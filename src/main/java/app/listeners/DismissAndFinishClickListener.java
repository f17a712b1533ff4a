package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.calvafen.stocktrading.paperTUi.PaperTMainStockActivity;

/**
 * Dismisses the info dialog and then finishes the main screen. If the dialog is missing, it throws
 * before finishing.
 */
public final class DismissAndFinishClickListener implements View.OnClickListener {
    public final PaperTMainStockActivity activity;

    public DismissAndFinishClickListener(PaperTMainStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PaperTMainStockActivity this$0 = this.activity;
        int i = PaperTMainStockActivity.BASE_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        AppCompatDialog appCompatDialog = this$0.dialogInfo;
        if (appCompatDialog != null) {
            appCompatDialog.dismiss();
            this$0.finish();
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogInfo");
            throw null;
        }
    }
}
