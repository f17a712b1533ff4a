/*
 * Binds the held-position layout's views to typed fields. inflate builds the layout without a
 * parent and hands its root to bind. bind looks up each required child by id in a fixed order and
 * stops at the first one that is absent. The constructor only stores the views, so callers reach
 * each view through the public final fields and the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvafen.stocktrading.R;
import com.calvafen.stocktrading.paperTutilInfo.PaperTChartGraph;

/**
 * Views of the held-position screen: title bar, live chart, the holding's name, quantity, buy
 * price and current price, and the Sell button.
 */
public final class StockInfoBinding implements ViewBinding {
   /**
    * The root view that bind received, cast to LinearLayout; getRoot returns this same object.
    */
   @NonNull private final LinearLayout rootView;
   @NonNull public final TitleBarBinding titleBar;
   @NonNull public final PaperTChartGraph klvKline;
   @NonNull public final TextView txtName;
   @NonNull public final TextView txtQuantity;
   @NonNull public final TextView txtBuyPrice;
   @NonNull public final TextView txtPrice;
   @NonNull public final TextView btnSell;

   public StockInfoBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding titleBar,
       @NonNull PaperTChartGraph klvKline, @NonNull TextView txtName,
       @NonNull TextView txtQuantity, @NonNull TextView txtBuyPrice, @NonNull TextView txtPrice,
       @NonNull TextView btnSell) {
      this.rootView = rootView;
      this.titleBar = titleBar;
      this.klvKline = klvKline;
      this.txtName = txtName;
      this.txtQuantity = txtQuantity;
      this.txtBuyPrice = txtBuyPrice;
      this.txtPrice = txtPrice;
      this.btnSell = btnSell;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static StockInfoBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent and attachToParent false, the inflated root gets no layout params from
      // a parent and is attached nowhere, so the caller must add it, for example with
      // setContentView(getRoot()).
      return bind(inflater.inflate(R.layout.activity_papert_stock_info, null, false));
   }

   @NonNull
   public static StockInfoBinding bind(@NonNull View rootView) {
      // id always holds the id of the lookup in progress, so after a break it names the view that
      // was missing.
      int id;
      // A missing view breaks out of this labelled block instead of returning, which lands on the
      // error below.
      missingId: {
         id = R.id.toolbar;
         View titleBarView = ViewBindings.findChildViewById(rootView, id);
         if (titleBarView == null) {
            break missingId;
         }
         TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
         id = R.id.klv_kline;
         PaperTChartGraph klvKline = ViewBindings.findChildViewById(rootView, id);
         if (klvKline == null) {
            break missingId;
         }
         id = R.id.txt_name;
         TextView txtName = ViewBindings.findChildViewById(rootView, id);
         if (txtName == null) {
            break missingId;
         }
         id = R.id.txt_quantity;
         TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
         if (txtQuantity == null) {
            break missingId;
         }
         id = R.id.txt_buyprice;
         TextView txtBuyPrice = ViewBindings.findChildViewById(rootView, id);
         if (txtBuyPrice == null) {
            break missingId;
         }
         id = R.id.txt_price;
         TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
         if (txtPrice == null) {
            break missingId;
         }
         id = R.id.btn_sell;
         TextView btnSell = ViewBindings.findChildViewById(rootView, id);
         if (btnSell == null) {
            break missingId;
         }
         // The root must be a LinearLayout; any other view type makes this cast throw
         // ClassCastException, and that happens only after every lookup has succeeded.
         return new StockInfoBinding((LinearLayout) rootView, titleBar, klvKline, txtName,
             txtQuantity, txtBuyPrice, txtPrice, btnSell);
      }
      // getResourceName gives the full package:type/entry name, so a missing price view reports
      // com.calvafen.stocktrading:id/txt_price.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
