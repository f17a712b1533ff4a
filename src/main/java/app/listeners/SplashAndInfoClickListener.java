/*
 * Serves two screens with one click class and picks the behaviour from the mode given at
 * construction. Mode 0 advances the splash activity, and every other value opens an info bottom
 * sheet from a portfolio fragment. The target is stored as a plain Object and cast on each click.
 * The caller must therefore pair mode 0 with a PaperTSplashActivity and any other mode with a
 * PortfolioFragment, or a ClassCastException is thrown.
 */
package app.listeners;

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
import app.zalvefen.ui.PortfolioFragment;
import app.zalvefen.ui.SecondInfoText;
import app.zalvefen.ui.SeventhInfoText;
import app.zalvefen.ui.SixthInfoText;
import app.zalvefen.ui.ThirdInfoText;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calvafen.stocktrading.paperTUi.PaperTSplashActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SplashAndInfoClickListener implements View.OnClickListener {
    /**
     * 0 selects the splash path; any other value, not just 1, selects the info sheet.
     */
    public final int mode;
    public final Object target;

    public SplashAndInfoClickListener(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(final View view) {
        switch (this.mode) {
            case 0:
                // The cast runs only inside this case, so a wrong target type fails on the click,
                // not at construction.
                final PaperTSplashActivity splashActivity = (PaperTSplashActivity) this.target;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                splashActivity.proceed();
                break;
            default:
                // Any other mode shows the same info bottom sheet that InfoOrBuyClickListener
                // builds for PositionsFragment, with the same eight text ids and text sources.
                Fragment fragment = (PortfolioFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireContext throws IllegalStateException if the fragment is not attached at
                // click time; a new sheet is created on each click and nothing is cached between
                // clicks.
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(fragment.requireContext());
                bottomSheetDialog.setContentView(com.calvafen.stocktrading.R.layout.dialog_info_bottom_sheet);
                TextView txtFirsttext = bottomSheetDialog.findViewById(com.calvafen.stocktrading.R.id.txt_firsttext);
                TextView txtTwotext = bottomSheetDialog.findViewById(com.calvafen.stocktrading.R.id.txt_twotext);
                TextView txtThreetext = bottomSheetDialog.findViewById(com.calvafen.stocktrading.R.id.txt_threetext);
                TextView txtFourtext = bottomSheetDialog.findViewById(com.calvafen.stocktrading.R.id.txt_fourtext);
                TextView txtFivetext = bottomSheetDialog.findViewById(com.calvafen.stocktrading.R.id.txt_fivetext);
                TextView sixText = bottomSheetDialog.findViewById(com.calvafen.stocktrading.R.id.txt_sixtext);
                TextView txtSeventext = bottomSheetDialog.findViewById(com.calvafen.stocktrading.R.id.txt_seventext);
                TextView txtEighttext = bottomSheetDialog.findViewById(com.calvafen.stocktrading.R.id.txt_eighttext);
                // Each lookup is null-checked just before its use, so a layout missing one of the
                // eight ids throws at that point, after the earlier texts have been set.
                Intrinsics.checkNotNull(txtFirsttext);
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
                // getWindow can return null, hence the check; the transparent window lets the
                // sheet layout's own background show at its edges.
                Window window = bottomSheetDialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                bottomSheetDialog.show();
        }
    }
}
