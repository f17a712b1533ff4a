/*
 * Dispatches a click by mode to one of three unrelated actions: closing the F&O info dialog,
 * starting the buy screen for the stock on view, or showing an eight-paragraph info sheet over the
 * positions list. The target is stored as Object and cast only inside the chosen branch. A wrong
 * pairing therefore compiles and only fails when the view is clicked. Nothing is stored between
 * clicks, and the sheet branch builds a new dialog each time.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.zalvefen.ui.EighthInfoText;
import app.zalvefen.ui.FifthInfoText;
import app.zalvefen.ui.FirstInfoText;
import app.zalvefen.ui.FourthInfoText;
import app.zalvefen.ui.PositionsFragment;
import app.zalvefen.ui.SecondInfoText;
import app.zalvefen.ui.SeventhInfoText;
import app.zalvefen.ui.SixthInfoText;
import app.zalvefen.ui.ThirdInfoText;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calvafen.stocktrading.paperTUi.PaperTBuyActivity;
import com.calvafen.stocktrading.paperTUi.PaperTFNOActivity;
import com.calvafen.stocktrading.paperTUi.PaperTStockDataActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serving three screens; mode picks the branch, and target must be the type
 * that branch casts to or the cast throws.
 */
public final class InfoOrBuyClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public InfoOrBuyClickListener(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(final View view) {
        // Only 0 and 1 are matched exactly; every other value, negatives included, falls through
        // to the sheet branch.
        switch (this.mode) {
            case 0:
                // Mode 0 closes the info dialog on PaperTFNOActivity.
                final PaperTFNOActivity fnoActivity = (PaperTFNOActivity) this.target;
                // Casting null succeeds, so a null target is first caught by this check, which
                // throws before the dialog is touched.
                Intrinsics.checkNotNullParameter(fnoActivity, "this$0");
                fnoActivity.infoDialog.dismiss();
                break;
            case 1:
                // Mode 1 opens PaperTBuyActivity for the stock currently shown.
                PaperTStockDataActivity instance = (PaperTStockDataActivity) this.target;
                Intrinsics.checkNotNullParameter(instance, "this$0");
                // Read at click time, so the buy screen gets exactly what the label shows at that
                // moment, not a value saved when the listener was made.
                String text = instance.binding.livePriceText.getText().toString();
                Intent intent = new Intent(instance, PaperTBuyActivity.class);
                // The four extras are keyed stockname, stockprice, stockimg and stockid; a
                // receiver must use these exact keys.
                intent.putExtra("stockname", instance.paperTMydataModel.getStockName());
                // The price is passed as the text displayed in livePriceText, not as a number.
                intent.putExtra("stockprice", text);
                intent.putExtra("stockimg", instance.paperTMydataModel.getStockImg());
                intent.putExtra("stockid", instance.paperTMydataModel.getId());
                instance.startActivity(intent);
                break;
            default:
                // Any other mode builds and shows the info bottom sheet for PositionsFragment.
                Fragment fragment = (PositionsFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireContext throws when the fragment is detached, so a click after detach
                // fails before any sheet is built.
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(fragment.requireContext());
                bottomSheetDialog.setContentView(com.calvafen.stocktrading.R.layout.dialog_info_bottom_sheet);
                // The lookups come after setContentView, because before it the dialog has no
                // content to search.
                TextView txtFirsttext = bottomSheetDialog.findViewById(com.calvafen.stocktrading.R.id.txt_firsttext);
                TextView txtTwotext = bottomSheetDialog.findViewById(com.calvafen.stocktrading.R.id.txt_twotext);
                TextView txtThreetext = bottomSheetDialog.findViewById(com.calvafen.stocktrading.R.id.txt_threetext);
                TextView txtFourtext = bottomSheetDialog.findViewById(com.calvafen.stocktrading.R.id.txt_fourtext);
                TextView txtFivetext = bottomSheetDialog.findViewById(com.calvafen.stocktrading.R.id.txt_fivetext);
                TextView sixText = bottomSheetDialog.findViewById(com.calvafen.stocktrading.R.id.txt_sixtext);
                TextView txtSeventext = bottomSheetDialog.findViewById(com.calvafen.stocktrading.R.id.txt_seventext);
                TextView txtEighttext = bottomSheetDialog.findViewById(com.calvafen.stocktrading.R.id.txt_eighttext);
                // Each checkNotNull throws if the layout lacks that text id, before the sheet is
                // shown.
                Intrinsics.checkNotNull(txtFirsttext);
                // Paragraphs are filled in order, each from its own InfoText holder, first to
                // eighth.
                txtFirsttext.setText(FirstInfoText.text());
                Intrinsics.checkNotNull(txtTwotext);
                txtTwotext.setText(SecondInfoText.text());
                Intrinsics.checkNotNull(txtThreetext);
                txtThreetext.setText(ThirdInfoText.text());
                Intrinsics.checkNotNull(txtFourtext);
                txtFourtext.setText(FourthInfoText.text());
                Intrinsics.checkNotNull(txtFivetext);
                txtFivetext.setText(FifthInfoText.text());
                Intrinsics.checkNotNull(sixText);
                sixText.setText(SixthInfoText.text());
                Intrinsics.checkNotNull(txtSeventext);
                txtSeventext.setText(SeventhInfoText.text());
                Intrinsics.checkNotNull(txtEighttext);
                txtEighttext.setText(EighthInfoText.text());
                // getWindow can return null, so the background is set only when a window exists; a
                // zero color is fully transparent.
                Window window = bottomSheetDialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                // Shown last, after all eight texts and the window background are set, so the
                // sheet appears complete.
                bottomSheetDialog.show();
                break;
        }
    }
}
