/*
 * One click listener for three actions, chosen by the type code. Type 0 goes back from the
 * add-stock screen. Type 1 opens the app update link from the splash screen in an external view
 * intent. Any other type opens a bottom sheet of sort options on the watchlist fragment. Each sort
 * option gets its own listener, which is handed the sheet.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calvafen.stocktrading.R;
import com.calvafen.stocktrading.adsSettings.Config;
import com.calvafen.stocktrading.paperTUi.PaperTAddStockDataActivity;
import com.calvafen.stocktrading.paperTUi.PaperTSplashActivity;
import com.safedk.android.utils.Logger;
import kotlin.jvm.internal.Intrinsics;
import watchlist.SortByGainListener;
import watchlist.SortByLossListener;
import watchlist.SortByNameListener;
import app.zalvefen.ui.WatchlistFragment;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Held as Object and cast per branch: an add-stock activity for 0, a splash activity for 1 and
     * a watchlist fragment otherwise. A mismatched target throws ClassCastException.
     */
    public final Object target;

    public MultiActionClickListener(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(this.type) {
            case 0: {
                // No null check on this branch; the cast target goes straight to the static
                // goBack.
                PaperTAddStockDataActivity.goBack((PaperTAddStockDataActivity)this.target);
                return;
            }
            case 1: {
                PaperTSplashActivity activity = (PaperTSplashActivity)this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The link comes from Config at click time. Uri.parse does not check it, so the
                // system picks whatever app handles the parsed URI.
                safeStartActivity(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(Config.Companion.getAPP_UPDATE_LINK())));
                return;
            }
            default: {
                WatchlistFragment fragment = (WatchlistFragment)this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireContext throws if the fragment is no longer attached, so this branch must
                // only run while the fragment is shown.
                BottomSheetDialog sheetDialog = new BottomSheetDialog(fragment.requireContext());
                sheetDialog.setContentView(R.layout.dialog_filterlist_bottom_sheet);
                // The sort listeners receive the sheet, so they can close it once a sort is
                // chosen.
                View alphabetOption = (LinearLayout)sheetDialog.findViewById(R.id.ll_alphbet);
                View gainOption = (LinearLayout)sheetDialog.findViewById(R.id.ll_gain);
                View lossOption = (LinearLayout)sheetDialog.findViewById(R.id.ll_loss);
                // Each option view is checked just before its listener is set. A layout missing
                // any of the three ids throws before the sheet is shown.
                Intrinsics.checkNotNull(alphabetOption);
                alphabetOption.setOnClickListener(new SortByNameListener(fragment, sheetDialog));
                Intrinsics.checkNotNull(gainOption);
                gainOption.setOnClickListener(new SortByGainListener(fragment, sheetDialog));
                Intrinsics.checkNotNull(lossOption);
                lossOption.setOnClickListener(new SortByLossListener(fragment, sheetDialog));
                // The window can be null before the dialog is shown. In that case the default
                // background is kept.
                Window window = sheetDialog.getWindow();
                if(window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                sheetDialog.show();
                return;
            }
        }
    }

    /**
     * Logs the call, skips a null intent and otherwise starts it from the given context.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if(intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
