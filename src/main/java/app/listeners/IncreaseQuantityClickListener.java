/*
 * Steps the FNO activity's selected investment preset one place up on click. It updates
 * investIndex, the txtInvest label and investText together, so later trade checks read the same
 * amount.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.calvafen.stocktrading.paperTUi.PaperTFNOActivity;
import kotlin.jvm.internal.Intrinsics;

public final class IncreaseQuantityClickListener implements View.OnClickListener {
    public final PaperTFNOActivity activity;

    public IncreaseQuantityClickListener(final PaperTFNOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final PaperTFNOActivity instance = this.activity;
        Intrinsics.checkNotNullParameter(instance, "this$0");
        int index = instance.investIndex;
        // step forward to the next preset investment amount
        if (index < 2) {
            index++;
            final int[] investOptions = instance.investOptions;
            // The check above caps the index at 2 whatever the array length, e.g. index 1 becomes
            // 2 and shows investOptions[2]; the modulo wraps only when investOptions has two or
            // fewer entries.
            final int newIndex = instance.investIndex = index % investOptions.length;
            final TextView txtInvest = instance.txtInvest;
            txtInvest.setText(String.valueOf(investOptions[newIndex]));
            instance.investText = String.valueOf(instance.investOptions[instance.investIndex]);
        }
    }
}
