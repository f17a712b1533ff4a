/*
 * Steps the FNO activity's selected investment preset one place down on click. It writes the new
 * index, the label text and the investText string back into the activity's shared fields, so later
 * trade checks read the same amount.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.calvafen.stocktrading.paperTUi.PaperTFNOActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DecreaseQuantityClickListener implements View.OnClickListener {
    public final PaperTFNOActivity activity;

    public DecreaseQuantityClickListener(final PaperTFNOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final PaperTFNOActivity instance = this.activity;
        Intrinsics.checkNotNullParameter(instance, "this$0");
        int index = instance.investIndex;
        // step back to the previous preset investment amount
        if (index > 0) {
            index--;
            final int[] investOptions = instance.investOptions;
            // At index 0 nothing changes, so the first preset is a floor; the modulo leaves an
            // in-range index as it is, e.g. index 2 becomes 1 and investOptions[1] is shown and
            // stored.
            final int newIndex = instance.investIndex = index % investOptions.length;
            final TextView txtInvest = instance.txtInvest;
            txtInvest.setText(String.valueOf(investOptions[newIndex]));
            instance.investText = String.valueOf(instance.investOptions[instance.investIndex]);
        }
    }
}
