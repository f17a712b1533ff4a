/*
 * Closes the dialog held in the profile activity's dialogInfo field when a view is clicked, so
 * that field must be set before the click.
 */
package app.listeners;

import androidx.appcompat.app.AppCompatDialog;

import com.calvafen.stocktrading.paperTUi.PaperTUserProfileActivity;

public final class DialogDismissClickListener implements android.view.View.OnClickListener {
    public final PaperTUserProfileActivity activity;

    public DialogDismissClickListener(final PaperTUserProfileActivity activity) {
        // Set the parameters.
        this.activity = activity;
    }

    @Override 
    public final void onClick(final android.view.View v) {
        PaperTUserProfileActivity activity = this.activity;

        // Dismiss the info dialog.
        AppCompatDialog appCompatDialogINFO = activity.dialogInfo;
        // The dialog is read from the activity at click time, not when the listener is built, so
        // this closes whichever dialog the activity holds then.
        appCompatDialogINFO.dismiss();
    } // End of method: void onClick(android.view.View).


}
