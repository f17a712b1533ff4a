package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calvafen.stocktrading.R;
import com.calvafen.stocktrading.paperTUi.PaperTFNOActivity;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/**
 * Opens the FnO help dialog, whose text includes the current stock name.
 */
public final class InfoDialogClickListener implements android.view.View.OnClickListener {
    public final PaperTFNOActivity activity;

    public InfoDialogClickListener(final PaperTFNOActivity activity) {
        // Set the parameters.
        this.activity = activity;
    }

    @Override 
    public final void onClick(final android.view.View v) {
        PaperTFNOActivity activity = this.activity;

        // Create a new AlertDialog.Builder instance and set the dialog view from the 'dialog_info' layout resource.
        AlertDialog.Builder dialogInfoBuilder = new AlertDialog.Builder(activity);
        final LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View dialogView = layoutInflater.inflate(R.layout.dialog_info, null);
        dialogInfoBuilder.setView(dialogView);

        // Get references to the TextView elements in the dialog view.
        TextView txtinfo = (TextView) dialogView.findViewById(R.id.txt_info);
        // Both views are used without null checks, so dialog_info must contain txt_info and
        // btn_retry.
        TextView btnretry = (TextView) dialogView.findViewById(R.id.btn_retry);

        // Build the info text from the decoded parts and the stock name.
        Charset charset = Charsets.UTF_8;
        // The fixed parts are Base64 text turned into UTF-8 bytes and decoded by the activity.
        byte[] firstPartBytes = "IENsaWNrIG9uIHRoZSBDYWxsIG9yIFB1dCBidXR0b24gdG8gcHJlZGljdCB0aGUgcHJpY2Ugb2Yg".getBytes(charset);
        String firstPart = activity.decodeBase64(firstPartBytes);
        String stockName = activity.stockName;
        byte[] lastPartBytes = "V2hpY2ggcHJpY2UgaXMgZ29pbmcgVXAgb3IgRG93biBpbiB0aGUgc2VsZWN0ZWQgdGltZSBkdXJhdGlvbi4=".getBytes(charset);

        // The stock name goes between the two parts unchanged; a null name shows up as the text
        // "null".
        txtinfo.setText(firstPart + stockName + activity.decodeBase64(lastPartBytes));

        // Set click listener for the info dialog button.
        btnretry.setOnClickListener((new InfoOrBuyClickListener(activity, 0)));

        // Create an AlertDialog instance and set the background color to transparent.
        activity.infoDialog = dialogInfoBuilder.create();
        final Window window = activity.infoDialog.getWindow();
        if (window != null) {
            // A transparent window background means only the layout's own drawing shows.
            window.setBackgroundDrawableResource(R.color.colorTransparent);
        }

        // Show the AlertDialog.
        activity.infoDialog.show();
    } // End of method: void onClick(android.view.View).


}
