/*
 * View binding for the SIP and lumpsum calculator screen. inflate or bind wraps a root
 * LinearLayout, and the private constructor looks up every child view once, failing at once if any
 * id is absent. The screen then uses the public fields instead of calling findViewById.
 * sipResultLayout, for example, is the field DetailsClickListener checks and InfoClickListener
 * hides. The toolbar's two children are searched under the toolbar view only, so a txt_title
 * elsewhere in the layout is never picked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvafen.stocktrading.R;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Binding of layout activity_paper_t_sip (SIP and lumpsum calculator). One field per view.
 */
public final class ActivityPaperTSipBinding implements ViewBinding {
   /** The toolbar include: its title and back icon. */
   public static final class TitleBar {
      /**
       * Both are looked up under the toolbar include, not across the whole screen.
       */
      @NonNull public final TextView tvTitle;
      @NonNull public final ImageView ivBackBtn;

      TitleBar(@NonNull TextView tvTitle, @NonNull ImageView ivBackBtn) {
         this.tvTitle = tvTitle;
         this.ivBackBtn = ivBackBtn;
      }
   }

   /**
    * Returned by getRoot to meet the ViewBinding contract.
    */
   @NonNull private final LinearLayout rootView;
   @NonNull public final TitleBar toolbar;
   @NonNull public final LinearLayout firstTabContainer;
   @NonNull public final Spinner frequencyDropDownMenu;
   @NonNull public final EditText sipAmountInput;
   @NonNull public final EditText sipRateInput;
   @NonNull public final EditText sipTermInput;
   @NonNull public final TextView calculateButton;
   @NonNull public final TextView resetButton;
   @NonNull public final TextView detailsButton;
   /**
    * Its visibility is the only record of whether a SIP result is on screen.
    */
   @NonNull public final LinearLayout sipResultLayout;
   @NonNull public final PieChart pieChart;
   @NonNull public final TextView txtInvestA;
   @NonNull public final TextView txtEsRe;
   @NonNull public final TextView txtMatA;
   @NonNull public final TextView totalInvestedAmount;
   @NonNull public final TextView totalEstimateEarning;
   @NonNull public final TextView totalMaturityAmount;
   @NonNull public final LinearLayout secondTabContainer;
   @NonNull public final EditText lumpsumAmountInput;
   @NonNull public final EditText lumpsumRateInput;
   @NonNull public final EditText lumpsumTermInput;
   @NonNull public final TextView lumpsumcalculateButton;
   @NonNull public final TextView lumpsumResetButton;
   @NonNull public final TextView lumpsumdetailsButton;
   @NonNull public final LinearLayout resultContainer;
   @NonNull public final PieChart lumpsumPieChart;
   @NonNull public final TextView txtLumInvesA;
   @NonNull public final TextView txtLumEstRe;
   @NonNull public final TextView txtLummatA;
   @NonNull public final TextView lumpsumInvestedText;
   @NonNull public final TextView lumpsumReturnText;
   @NonNull public final TextView lumpsumFutureText;

   /**
    * Lookups run in field order and throw on the first missing id, so a layout missing several
    * views reports only the first of them.
    */
   private ActivityPaperTSipBinding(@NonNull LinearLayout rootView) {
      this.rootView = rootView;
      View bar = find(rootView, R.id.toolbar);
      // A missing toolbar throws before its children are searched. Each cast assumes the view's
      // class, so a view with the right id but another class throws ClassCastException instead of
      // the missing-view error.
      this.toolbar = new TitleBar((TextView) find(bar, R.id.txt_title), (ImageView) find(bar, R.id.iv_back));
      this.firstTabContainer = (LinearLayout) find(rootView, R.id.firstTabContainer);
      this.frequencyDropDownMenu = (Spinner) find(rootView, R.id.frequencyDropDownMenu);
      this.sipAmountInput = (EditText) find(rootView, R.id.sipAmountInput);
      this.sipRateInput = (EditText) find(rootView, R.id.sipRateInput);
      this.sipTermInput = (EditText) find(rootView, R.id.sipTermInput);
      this.calculateButton = (TextView) find(rootView, R.id.calculateButton);
      this.resetButton = (TextView) find(rootView, R.id.resetButton);
      this.detailsButton = (TextView) find(rootView, R.id.detailsButton);
      this.sipResultLayout = (LinearLayout) find(rootView, R.id.sipResultLayout);
      this.pieChart = (PieChart) find(rootView, R.id.pieChart);
      this.txtInvestA = (TextView) find(rootView, R.id.txtInvestA);
      this.txtEsRe = (TextView) find(rootView, R.id.txtEsRe);
      this.txtMatA = (TextView) find(rootView, R.id.txtMatA);
      this.totalInvestedAmount = (TextView) find(rootView, R.id.totalInvestedAmount);
      this.totalEstimateEarning = (TextView) find(rootView, R.id.totalEstimateEarning);
      this.totalMaturityAmount = (TextView) find(rootView, R.id.totalMaturityAmount);
      this.secondTabContainer = (LinearLayout) find(rootView, R.id.secondTabContainer);
      this.lumpsumAmountInput = (EditText) find(rootView, R.id.lumpsumAmountInput);
      this.lumpsumRateInput = (EditText) find(rootView, R.id.lumpsumRateInput);
      this.lumpsumTermInput = (EditText) find(rootView, R.id.lumpsumTermInput);
      this.lumpsumcalculateButton = (TextView) find(rootView, R.id.lumpsumcalculateButton);
      this.lumpsumResetButton = (TextView) find(rootView, R.id.lumpsumResetButton);
      this.lumpsumdetailsButton = (TextView) find(rootView, R.id.lumpsumdetailsButton);
      this.resultContainer = (LinearLayout) find(rootView, R.id.resultContainer);
      this.lumpsumPieChart = (PieChart) find(rootView, R.id.lumpsumPieChart);
      this.txtLumInvesA = (TextView) find(rootView, R.id.txtLumInvesA);
      this.txtLumEstRe = (TextView) find(rootView, R.id.txtLumEstRe);
      this.txtLummatA = (TextView) find(rootView, R.id.txtLummatA);
      this.lumpsumInvestedText = (TextView) find(rootView, R.id.lumpsumInvestedText);
      this.lumpsumReturnText = (TextView) find(rootView, R.id.lumpsumReturnText);
      this.lumpsumFutureText = (TextView) find(rootView, R.id.lumpsumFutureText);
   }

   private static View find(View rootView, int id) {
      // findChildViewById searches the descendants of the given view, not the view itself, so the
      // root's own id never matches.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
         // The int id is turned into its full resource name, so the error names the view instead
         // of showing a number.
         String missingId = rootView.getResources().getResourceName(id);
         // Every field is either set to a found view or the constructor does not return, which
         // keeps the @NonNull promise on each field.
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      return view;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityPaperTSipBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflated with no parent and attachToRoot false, so the caller decides where the root is
      // attached.
      View root = inflater.inflate(R.layout.activity_paper_t_sip, null, false);
      return bind(root);
   }

   @NonNull
   public static ActivityPaperTSipBinding bind(@NonNull View rootView) {
      // Throws ClassCastException when the given view is not a LinearLayout; bind also accepts a
      // view inflated elsewhere.
      return new ActivityPaperTSipBinding((LinearLayout) rootView);
   }
}
