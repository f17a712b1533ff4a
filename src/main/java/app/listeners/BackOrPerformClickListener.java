/*
 * One listener class serves two unrelated views, chosen by kind. With 0, target must be a
 * PaperTSIPActivity and the click acts as its back press. With any other value, target must be a
 * StockListAdapter.AdViewHolder and the click is passed on to that holder's startAppContainer
 * view.
 */
package app.listeners;

import android.view.View;

import app.adapters.StockListAdapter;
import com.calvafen.stocktrading.paperTUi.PaperTSIPActivity;

public final class BackOrPerformClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BackOrPerformClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // A kind that does not match the target's real type fails the cast below with a
        // ClassCastException.
        switch (kind) {
            case 0: {
                PaperTSIPActivity activity = (PaperTSIPActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                break;
            }
            default: {
                StockListAdapter.AdViewHolder holder = (StockListAdapter.AdViewHolder) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                View view = holder.startAppContainer;
                // A null container throws here, so the click never reaches performClick.
                kotlin.jvm.internal.Intrinsics.checkNotNull(view);
                view.performClick();
            }
        }
    }
}
