/*
 * View binding for the SIP details layout, built the same way. inflate or bind wraps the root, and
 * the constructor resolves seventeen views in order, starting with the toolbar and its two
 * children. Every lookup is required, so a binding exists only when all of them were found, and
 * its public fields are never null.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvafen.stocktrading.R;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Binding of layout activity_papert_sipdetails (SIP details: totals, half-circle chart, yearly
 * table).
 */
public final class ActivityPapertSipdetailsBinding implements ViewBinding {
   /** The toolbar include: its title and back icon. */
   public static final class TitleBar {
      @NonNull public final TextView tvTitle;
      @NonNull public final ImageView ivBack;

      TitleBar(@NonNull TextView tvTitle, @NonNull ImageView ivBack) {
         this.tvTitle = tvTitle;
         this.ivBack = ivBack;
      }
   }

   @NonNull private final LinearLayout rootView;
   @NonNull public final TitleBar toolbar;
   @NonNull public final PieChart pieChart;
   @NonNull public final TextView txtMatA;
   @NonNull public final TextView txtInvestm;
   @NonNull public final TextView txtEstRe;
   @NonNull public final TextView txtTotalb;
   @NonNull public final TextView txtInvestmTwo;
   @NonNull public final TextView txtEstReTwo;
   @NonNull public final TextView totalInvestedAmount;
   @NonNull public final TextView totalEstimateEarning;
   @NonNull public final TextView totalMaturityAmount;
   @NonNull public final TextView totalamount;
   @NonNull public final TextView totalreturn;
   @NonNull public final TextView totalbalance;
   @NonNull public final RecyclerView rvAmount;

   private ActivityPapertSipdetailsBinding(@NonNull LinearLayout rootView) {
      this.rootView = rootView;
      View bar = find(rootView, R.id.toolbar);
      // The title and back icon are looked up inside the toolbar view, not across the whole
      // layout.
      this.toolbar = new TitleBar((TextView) find(bar, R.id.txt_title), (ImageView) find(bar, R.id.iv_back));
      this.pieChart = (PieChart) find(rootView, R.id.pieChart);
      // Each field is tied to one id. Renaming an id in the layout without changing its lookup
      // makes construction throw.
      this.txtMatA = (TextView) find(rootView, R.id.txtMatA);
      this.txtInvestm = (TextView) find(rootView, R.id.txtInvestm);
      this.txtEstRe = (TextView) find(rootView, R.id.txtEstRe);
      this.txtTotalb = (TextView) find(rootView, R.id.txtTotalb);
      this.txtInvestmTwo = (TextView) find(rootView, R.id.txtInvestmTwo);
      this.txtEstReTwo = (TextView) find(rootView, R.id.txtEstReTwo);
      this.totalInvestedAmount = (TextView) find(rootView, R.id.totalInvestedAmount);
      this.totalEstimateEarning = (TextView) find(rootView, R.id.totalEstimateEarning);
      this.totalMaturityAmount = (TextView) find(rootView, R.id.totalMaturityAmount);
      this.totalamount = (TextView) find(rootView, R.id.totalamount);
      this.totalreturn = (TextView) find(rootView, R.id.totalreturn);
      this.totalbalance = (TextView) find(rootView, R.id.totalbalance);
      this.rvAmount = (RecyclerView) find(rootView, R.id.rvAmount);
   }

   private static View find(View rootView, int id) {
      View view = ViewBindings.findChildViewById(rootView, id);
      // A missing id throws at once, so views later in the list are never looked up.
      if (view == null) {
         String missingId = rootView.getResources().getResourceName(id);
         // getResourceName gives "package:type/name", e.g. "com.calvafen.stocktrading:id/txtMatA".
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      return view;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      // The returned root is the LinearLayout to pass to setContentView.
      return rootView;
   }

   @NonNull
   public static ActivityPapertSipdetailsBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflated without a parent and not attached; the caller attaches the root itself.
      View root = inflater.inflate(R.layout.activity_papert_sipdetails, null, false);
      return bind(root);
   }

   @NonNull
   public static ActivityPapertSipdetailsBinding bind(@NonNull View rootView) {
      // A ClassCastException here means the layout's root is not a LinearLayout.
      return new ActivityPapertSipdetailsBinding((LinearLayout) rootView);
   }
}
