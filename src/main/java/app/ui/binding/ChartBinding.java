package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.calvafen.stocktrading.paperTutilInfo.PaperTChartGraph;

/**
 * The five indicator views are declared as plain View. Anything beyond View methods, such as
 * visibility or background, needs a cast to the real widget type. The chart is the app's
 * PaperTChartGraph.
 */
public final class ChartBinding implements ViewBinding {
   @NonNull private final LinearLayoutCompat rootView;
   @NonNull public final PaperTChartGraph chartGraph;
   @NonNull public final View indicatorOne;
   @NonNull public final View indicatorTwo;
   @NonNull public final View indicatorThree;
   @NonNull public final View indicatorFour;
   @NonNull public final View indicatorFive;
   @NonNull public final TitleBarBinding titleBar;

   public ChartBinding(@NonNull LinearLayoutCompat rootView, @NonNull PaperTChartGraph chartGraph,
       @NonNull View indicatorOne, @NonNull View indicatorTwo, @NonNull View indicatorThree,
       @NonNull View indicatorFour, @NonNull View indicatorFive, @NonNull TitleBarBinding titleBar) {
      this.rootView = rootView;
      this.chartGraph = chartGraph;
      this.indicatorOne = indicatorOne;
      this.indicatorTwo = indicatorTwo;
      this.indicatorThree = indicatorThree;
      this.indicatorFour = indicatorFour;
      this.indicatorFive = indicatorFive;
      this.titleBar = titleBar;
   }

   @Override
   @NonNull
   public LinearLayoutCompat getRoot() {
      return rootView;
   }
}
