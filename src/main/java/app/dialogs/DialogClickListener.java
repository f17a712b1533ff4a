/*
 * Serves two screens with one click class: type 1 closes the F&O result dialog, and any other type
 * builds a sort sheet for the positions list. The sort sheet offers three options. Each option
 * reorders the list the positions adapter currently holds, redraws it and closes the sheet. A
 * fresh sheet is built on every click, and no sheet is kept between clicks.
 */
package app.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calvafen.stocktrading.R;
import com.calvafen.stocktrading.paperTUi.PaperTFNOActivity;
import com.calvafen.stocktrading.paperTmodel.PaperTStockModel;
import app.zalvefen.ui.PositionPerAscendingComparator;
import app.zalvefen.ui.PositionPerDescendingComparator;
import app.zalvefen.ui.PositionsFragment;
import app.zalvefen.ui.PositionNameComparator;

/**
 * type 1 closes the F&O trade result dialog; type 3 shows the positions sort sheet (the same sheet
 * as the watchlist's). target must match the type, or the cast fails.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public DialogClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 1: {
                ((PaperTFNOActivity) this.target).dialogHistory.dismiss();
                return;
            }
            default: {
                // Every type other than 1 lands here, not only 3, so any such value needs a
                // PositionsFragment target.
                PositionsFragment fragment = (PositionsFragment) this.target;
                BottomSheetDialog sheetDialog = new BottomSheetDialog(fragment.requireContext());
                sheetDialog.setContentView(R.layout.dialog_filterlist_bottom_sheet);
                // The three option rows exist only after setContentView; looked up before it they
                // would be null.
                LinearLayout alphabetOption = sheetDialog.findViewById(R.id.ll_alphbet);
                LinearLayout gainOption = sheetDialog.findViewById(R.id.ll_gain);
                LinearLayout lossOption = sheetDialog.findViewById(R.id.ll_loss);
                alphabetOption.setOnClickListener(v -> sortPositions(fragment, sheetDialog, new PositionNameComparator<>()));
                // Gain uses the descending comparator and loss the ascending one, so the two
                // options put opposite ends of that comparator's order at the top.
                gainOption.setOnClickListener(v -> sortPositions(fragment, sheetDialog, new PositionPerDescendingComparator<>()));
                lossOption.setOnClickListener(v -> sortPositions(fragment, sheetDialog, new PositionPerAscendingComparator<>()));
                Window window = sheetDialog.getWindow();
                if (window != null) {
                    // Color 0 is fully transparent, leaving only the sheet layout's own background
                    // visible.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                sheetDialog.show();
            }
        }
    }

    /** Sorts the positions the adapter shows, refreshes the list and closes the sheet. */
    private static void sortPositions(PositionsFragment fragment, BottomSheetDialog sheetDialog,
                                      Comparator<PaperTStockModel> comparator) {
        // Collections.sort reorders the returned list in place. After a pull to refresh, the
        // adapter holds the fragment's positions list itself, so that list is reordered too.
        List<PaperTStockModel> shown = fragment.stockAdapter.getStockList();
        Collections.sort(shown, comparator);
        // A full refresh is needed because an in-place sort sends the adapter no per-item change
        // events.
        fragment.stockAdapter.notifyDataSetChanged();
        sheetDialog.dismiss();
    }
}
