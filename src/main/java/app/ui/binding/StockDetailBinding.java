/*
 * Holds final references to a stock detail screen's views under a LinearLayoutCompat root. There
 * are thirty-five public fields: twenty-three AppCompatTextViews, five plain TextViews, three
 * ProgressBars, two SeekBars, a chart graph and a nested title-bar binding. Every value comes from
 * the caller through the constructor, and getRoot returns the root as given. The class performs no
 * view lookups of its own.
 */
package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.calvafen.stocktrading.paperTutilInfo.PaperTChartGraph;

public final class StockDetailBinding implements ViewBinding {
   @NonNull private final LinearLayoutCompat rootView;
   /**
    * This is a separate field from titleBar.titleText; both are AppCompatTextView but are reached
    * by different paths.
    */
   @NonNull public final AppCompatTextView titleText;
   /**
    * buyButton and fnoButton are typed as plain TextView, so any TextView subclass can be passed;
    * buyText and sellText below are distinct AppCompatTextView fields.
    */
   @NonNull public final TextView buyButton;
   @NonNull public final TextView fnoButton;
   /**
    * One of three ProgressBar fields, with volumeLoadingBar and chartLoadingBar; each is an
    * independent reference, so changing one's visibility leaves the others as they are.
    */
   @NonNull public final ProgressBar loadingBar;
   @NonNull public final AppCompatTextView highText;
   @NonNull public final AppCompatTextView lowText;
   @NonNull public final ProgressBar volumeLoadingBar;
   @NonNull public final PaperTChartGraph chartGraph;
   @NonNull public final AppCompatTextView openText;
   @NonNull public final AppCompatTextView closeText;
   @NonNull public final AppCompatTextView prevCloseText;
   @NonNull public final AppCompatTextView dayHighText;
   @NonNull public final AppCompatTextView dayLowText;
   @NonNull public final AppCompatTextView weekHighText;
   /**
    * One of two SeekBars, with zoomSeekBar; this class does not link their ranges or tie them to
    * rangeLowText and rangeHighText.
    */
   @NonNull public final SeekBar rangeSeekBar;
   @NonNull public final ProgressBar chartLoadingBar;
   @NonNull public final AppCompatTextView buyText;
   @NonNull public final AppCompatTextView sellText;
   /**
    * A nested binding: the toolbar's icons and title are reached through titleBar, and its root
    * through titleBar.getRoot().
    */
   @NonNull public final TitleBarBinding titleBar;
   @NonNull public final AppCompatTextView bidText;
   @NonNull public final AppCompatTextView askText;
   @NonNull public final AppCompatTextView marginText;
   @NonNull public final TextView nameText;
   @NonNull public final TextView livePriceText;
   @NonNull public final AppCompatTextView marketCapText;
   @NonNull public final TextView stockNameText;
   @NonNull public final AppCompatTextView sharesText;
   @NonNull public final AppCompatTextView epsText;
   @NonNull public final AppCompatTextView betaText;
   @NonNull public final SeekBar zoomSeekBar;
   @NonNull public final AppCompatTextView rangeLowText;
   @NonNull public final AppCompatTextView rangeHighText;
   @NonNull public final AppCompatTextView volumeText;
   @NonNull public final AppCompatTextView averageText;
   @NonNull public final AppCompatTextView yieldText;

   /**
    * Thirty-six parameters are matched by position. Twenty-three of them share the
    * AppCompatTextView type, so swapping two of those arguments compiles but puts a view in the
    * wrong field, for example dayLowText's view in the dayHighText slot.
    */
   public StockDetailBinding(@NonNull LinearLayoutCompat rootView,
       @NonNull AppCompatTextView titleText, @NonNull TextView buyButton,
       @NonNull TextView fnoButton, @NonNull ProgressBar loadingBar,
       @NonNull AppCompatTextView highText, @NonNull AppCompatTextView lowText,
       @NonNull ProgressBar volumeLoadingBar, @NonNull PaperTChartGraph chartGraph,
       @NonNull AppCompatTextView openText, @NonNull AppCompatTextView closeText,
       @NonNull AppCompatTextView prevCloseText, @NonNull AppCompatTextView dayHighText,
       @NonNull AppCompatTextView dayLowText, @NonNull AppCompatTextView weekHighText,
       @NonNull SeekBar rangeSeekBar, @NonNull ProgressBar chartLoadingBar,
       @NonNull AppCompatTextView buyText, @NonNull AppCompatTextView sellText,
       @NonNull TitleBarBinding titleBar, @NonNull AppCompatTextView bidText,
       @NonNull AppCompatTextView askText, @NonNull AppCompatTextView marginText,
       @NonNull TextView nameText, @NonNull TextView livePriceText,
       @NonNull AppCompatTextView marketCapText, @NonNull TextView stockNameText,
       @NonNull AppCompatTextView sharesText, @NonNull AppCompatTextView epsText,
       @NonNull AppCompatTextView betaText, @NonNull SeekBar zoomSeekBar,
       @NonNull AppCompatTextView rangeLowText, @NonNull AppCompatTextView rangeHighText,
       @NonNull AppCompatTextView volumeText, @NonNull AppCompatTextView averageText,
       @NonNull AppCompatTextView yieldText) {
      // The body only assigns, since @NonNull is not checked at runtime, so a null argument is
      // stored as it is and fails only when a caller uses that field.
      this.rootView = rootView;
      this.titleText = titleText;
      this.buyButton = buyButton;
      this.fnoButton = fnoButton;
      this.loadingBar = loadingBar;
      this.highText = highText;
      this.lowText = lowText;
      this.volumeLoadingBar = volumeLoadingBar;
      this.chartGraph = chartGraph;
      this.openText = openText;
      this.closeText = closeText;
      this.prevCloseText = prevCloseText;
      this.dayHighText = dayHighText;
      this.dayLowText = dayLowText;
      this.weekHighText = weekHighText;
      this.rangeSeekBar = rangeSeekBar;
      this.chartLoadingBar = chartLoadingBar;
      this.buyText = buyText;
      this.sellText = sellText;
      this.titleBar = titleBar;
      this.bidText = bidText;
      this.askText = askText;
      this.marginText = marginText;
      this.nameText = nameText;
      this.livePriceText = livePriceText;
      this.marketCapText = marketCapText;
      this.stockNameText = stockNameText;
      this.sharesText = sharesText;
      this.epsText = epsText;
      this.betaText = betaText;
      this.zoomSeekBar = zoomSeekBar;
      this.rangeLowText = rangeLowText;
      this.rangeHighText = rangeHighText;
      this.volumeText = volumeText;
      this.averageText = averageText;
      this.yieldText = yieldText;
   }

   @Override
   @NonNull
   public LinearLayoutCompat getRoot() {
      return rootView;
   }
}
