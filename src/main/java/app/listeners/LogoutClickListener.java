package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calvafen.stocktrading.R;
import com.calvafen.stocktrading.paperTUi.PaperTUserProfileActivity;

/**
 * Opens the logout confirmation dialog. The dialog is kept in activity.dialogInfo so the Yes and
 * No listeners can reach it.
 */
public final class LogoutClickListener implements android.view.View.OnClickListener {
    public final PaperTUserProfileActivity activity;

    public LogoutClickListener(final PaperTUserProfileActivity activity) {
        // Set the parameters.
        this.activity = activity;
    }

    @Override 
    public final void onClick(final android.view.View v) {
        PaperTUserProfileActivity activity = this.activity;

        // Create a new AlertDialog.Builder instance and set the dialog view from the 'dialog_userlogout' layout resource.
        AlertDialog.Builder dialogInfoBuilder = new AlertDialog.Builder(activity);
        final LayoutInflater layoutInflater = LayoutInflater.from(activity);
        // Inflated with no parent, so the root's layout params from the XML are not applied.
        View dialogView = layoutInflater.inflate(R.layout.dialog_userlogout, null);
        dialogInfoBuilder.setView(dialogView);

        // Get references to the TextView elements in the dialog view.
        TextView yeslogout = (TextView) dialogView.findViewById(R.id.txt_yes);
        TextView nologout = (TextView) dialogView.findViewById(R.id.txt_no);

        // Set click listeners for the "No" logout button.
        if (nologout != null) {
            nologout.setOnClickListener(new DialogClickListener(activity,1));
        }

        // Set click listeners for the "Yes" logout button.
        if (yeslogout != null) {
            yeslogout.setOnClickListener(new LogoutConfirmClickListener(
                activity));
        }

        // Create an AlertDialog instance and set the background color to transparent.
        activity.dialogInfo = dialogInfoBuilder.create();
        final Window window = activity.dialogInfo.getWindow();
        if (window != null) {
            // A transparent window background means only the layout's own drawing shows.
            window.setBackgroundDrawableResource(R.color.colorTransparent);
        }

        // Show the AlertDialog.
        activity.dialogInfo.show();
    } // End of method: void onClick(android.view.View).


}
