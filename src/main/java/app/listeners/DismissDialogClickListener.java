/*
 * Closes the dialog on the add-stock screen and then clears the entry form.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.calvafen.stocktrading.paperTUi.PaperTAddStockDataActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final PaperTAddStockDataActivity activity;

    public DismissDialogClickListener(PaperTAddStockDataActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PaperTAddStockDataActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppCompatDialog dialog = activity.dialogInfo;
        if(dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogInfo");
            throw null;
        }
        // The dialog is dismissed before the form is reset, so both happen on one click. If
        // dialogInfo was never set, this throws before resetForm runs.
        dialog.dismiss();
        activity.resetForm();
    }
}
