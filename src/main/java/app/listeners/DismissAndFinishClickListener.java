/*
 * Closes the main screen's info dialog and then finishes the main activity, leaving that screen
 * altogether. Compare DismissOrLoginClickListener kind 0, which only dismisses.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.calvafen.stocktrading.paperTUi.PaperTMainStockActivity;

public final class DismissAndFinishClickListener implements View.OnClickListener {
    public final PaperTMainStockActivity activity;

    public DismissAndFinishClickListener(PaperTMainStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PaperTMainStockActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // dialogInfo must have been created first; if it is unset, neither the dismiss nor the
        // finish happens.
        AppCompatDialog appCompatDialog = activity.dialogInfo;
        if (appCompatDialog != null) {
            // The dialog is dismissed before finish so its window is not left attached to an
            // activity that is closing.
            appCompatDialog.dismiss();
            activity.finish();
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogInfo");
            throw null;
        }
    }
}
