/*
 * Holds final references to a chart screen's LinearLayoutCompat root, a chart graph, five plain
 * View children and a nested title-bar binding, all supplied through the constructor; getRoot
 * returns the root unchanged.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.calvafen.stocktrading.paperTutilInfo.PaperTChartGraph;

public final class ChartBinding implements ViewBinding {
   @NonNull private final LinearLayoutCompat rootView;
   @NonNull public final PaperTChartGraph chartGraph;
   @NonNull public final View llDownDisable;
   @NonNull public final View llDuration;
   @NonNull public final View llQty;
   @NonNull public final View llStockView;
   @NonNull public final View llUpDisable;
   /**
    * This is a nested binding rather than a view: the title bar's children are reached through its
    * fields, and its root through titleBar.getRoot().
    */
   @NonNull public final TitleBarBinding titleBar;

   public ChartBinding(@NonNull LinearLayoutCompat rootView, @NonNull PaperTChartGraph chartGraph,
       @NonNull View llDownDisable, @NonNull View llDuration, @NonNull View llQty,
       @NonNull View llStockView, @NonNull View llUpDisable, @NonNull TitleBarBinding titleBar) {
      this.rootView = rootView;
      this.chartGraph = chartGraph;
      this.llDownDisable = llDownDisable;
      this.llDuration = llDuration;
      this.llQty = llQty;
      this.llStockView = llStockView;
      this.llUpDisable = llUpDisable;
      this.titleBar = titleBar;
   }

   @Override
   @NonNull
   public LinearLayoutCompat getRoot() {
      return rootView;
   }
}
