/*
 * Counts down an open paper trade on PaperTFNOActivity, showing the remaining time each second and
 * settling the trade when time runs out. On finish it compares the activity's balanceText and
 * priceText, computes profit for the chosen direction, updates and persists totalAmount in
 * appPreferences, records a history row through dbHelper and shows a result dialog. All state
 * lives on the activity, so its price, invest, tradeType, durationIndex, markerIndex and
 * markedTick fields must be set before the timer finishes.
 */
package app.listeners

import android.graphics.Color
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.calvafen.stocktrading.R
import com.calvafen.stocktrading.paperTUi.PaperTFNOActivity
import app.dialogs.DialogClickListener
import java.text.SimpleDateFormat
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * maxTime is the full countdown in milliseconds, with onTick called every 1000 ms.
 */
class TradeCountdownTimer(private val activity: PaperTFNOActivity, maxTime: Long) :
    CountDownTimer(maxTime, 1000) {

    @RequiresApi override fun onFinish() {
        // Clears the marker and writes the tick back at markerIndex; markedTick must be non-null
        // or the !! throws.
        activity.markedTick!!.isMarked = false
        activity.chartData[activity.markerIndex] = activity.markedTick!!

        // Edits are applied only at the end, after totalAmount has been settled.
        val editor = activity.appPreferences.edit()

        // Plays the button sound; PlayerCompletionListener receives the player when playback
        // completes.
        activity.mediaPlayer = MediaPlayer.create(activity, R.raw.button_sound)
        activity.mediaPlayer?.start()
        activity.mediaPlayer?.setOnCompletionListener(PlayerCompletionListener(activity))
        // Settlement starts from the stored total, not the in-memory value, and defaults to 0 when
        // nothing is saved.
        activity.totalAmount = activity.appPreferences.getFloat("totalAmount", 0.0f)
        activity.llStockView.visibility = View.GONE
        activity.llDuration.visibility = View.GONE
        activity.llQty.visibility = View.GONE
        val calendar = Calendar.getInstance()
        val formatter = SimpleDateFormat("HH:mm:ss")
        // pendingText holds the close time, for example 14:05:30, used for the history row and the
        // dialog.
        activity.pendingText = formatter.format(calendar.time)
        val currentTime = LocalTime.now()
        // Step back by the selected duration to get the time the trade was opened
        val secondsToSubtract = when (activity.durationIndex) {
            1 -> 15
            2 -> 30
            3 -> 60
            else -> 30
        }
        // durationIndex 1, 2 and 3 map to 15, 30 and 60 seconds, and any other value maps to 30;
        // closing at 14:05:30 with index 3 gives 14:04:30.
        val newTime = currentTime.minusSeconds(secondsToSubtract.toLong())
        val timeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss")
        activity.pendingPriceText = newTime.format(timeFormatter)

        // Day-month-year date of the close in the device locale, used for the history row and the
        // dialog.
        val nameFormatter = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        activity.pendingNameText = nameFormatter.format(Date())
        // Prices are truncated to whole numbers for the history row, so a text of 101.75 stores
        // 101; investText must be an integer string or toInt throws.
        val close = activity.priceText.toFloat().toInt()
        val open = activity.balanceText.toFloat().toInt()
        val invest = activity.investText.toInt()
        activity.llUpDisable.visibility = View.GONE
        activity.llDownDisable.visibility = View.GONE
        // tradeType 1 earns when balanceText is above priceText: balanceText 105, priceText 100
        // and invest 2 give profit 10.00, which is added to the total.
        if (activity.tradeType == 1) {
            val priceChange = activity.balanceText.toFloat() - activity.priceText.toFloat()
            activity.profit = priceChange * activity.investText.toFloat()
            activity.statusText = String.format(Locale.US, "%.2f", activity.profit)

            if (activity.balanceText.toFloat() > activity.priceText.toFloat()) {
                activity.totalAmount += activity.profit
                activity.predictionRight += 1
                PaperTFNOActivity.savePredictionRight(activity)
                // The congrats dialog appears only when the count reaches exactly one, which is
                // the first correct prediction.
                if (activity.predictionRight == 1) {
                    activity.showCongratsDialog()
                }
            } else {
                // A loss or equal prices subtract abs(profit); with equal prices the profit is 0
                // and the total is unchanged.
                activity.pendingAmount = abs(activity.profit)
                activity.totalAmount -= activity.pendingAmount
            }
            // The close is stored both as Int and Float and the open as text, with the "F&O"
            // category.
            activity.dbHelper.insertHistory(
                activity.stockName,
                close,
                close.toFloat(),
                invest,
                activity.statusText,
                open.toString(),
                activity.pendingNameText,
                activity.pendingText,
                "F&O"
            )
        } else if (activity.tradeType == 2) {
            // tradeType 2 mirrors this and earns when priceText exceeds balanceText: balanceText
            // 100, priceText 104 and invest 3 give 12.00. Any other tradeType skips settlement and
            // history.
            val priceChange = activity.priceText.toFloat() - activity.balanceText.toFloat()
            activity.profit = priceChange * activity.investText.toFloat()
            activity.statusText = String.format(Locale.US, "%.2f", activity.profit)

            if (activity.balanceText.toFloat() < activity.priceText.toFloat()) {
                activity.totalAmount += activity.profit
                activity.predictionRight += 1
                PaperTFNOActivity.savePredictionRight(activity)
                if (activity.predictionRight == 1) {
                    activity.showCongratsDialog()
                }
            } else {
                activity.pendingAmount = abs(activity.profit)
                activity.totalAmount -= activity.pendingAmount
            }

            activity.dbHelper.insertHistory(
                activity.stockName,
                close,
                close.toFloat(),
                invest,
                activity.statusText,
                open.toString(),
                activity.pendingNameText,
                activity.pendingText,
                "F&O"
            )
        }
        // Persists the new total, then reads it back so the displayed amount matches the stored
        // one.
        editor.putFloat("totalAmount", activity.totalAmount)
        editor.apply()
        activity.totalAmount = activity.appPreferences.getFloat("totalAmount", 0.0f)
        // Uses the default locale for the amount, while statusText is formatted with Locale.US.
        activity.txtAmount.text = "₹${String.format("%.2f", activity.totalAmount)}"
        activity.updateDurationViews()

        // Builds the result dialog from dialog_history and fills it with the trade's name,
        // quantity, date, open and close times, earnings and prices.
        val dialogBuilder = AlertDialog.Builder(activity)
        val dialogView =
            LayoutInflater.from(activity).inflate(R.layout.dialog_history, null)
        dialogBuilder.setView(dialogView)
        val btnOk = dialogView.findViewById<TextView>(R.id.btn_ok)
        val txtQty = dialogView.findViewById<TextView>(R.id.txt_qty)
        val historyName = dialogView.findViewById<TextView>(R.id.history_name)
        val txtDate = dialogView.findViewById<TextView>(R.id.txt_date)
        val txtTime = dialogView.findViewById<TextView>(R.id.txt_time)
        val openTime = dialogView.findViewById<TextView>(R.id.open_time)
        val txtEarning = dialogView.findViewById<TextView>(R.id.txt_earning)
        val txtER = dialogView.findViewById<TextView>(R.id.txt_er)
        val txtClose = dialogView.findViewById<TextView>(R.id.txt_close)
        val txtOpen = dialogView.findViewById<TextView>(R.id.txt_open)
        val icOperation = dialogView.findViewById<AppCompatImageView>(R.id.ic_operation)
        val er = "RWFybmluZw=="
        val decodeByte = er.toByteArray()
        // The label text is decoded at runtime through activity.decodeBase64.
        txtER.text = activity.decodeBase64(decodeByte)
        historyName.text = activity.stockName
        txtQty.text = activity.investText
        txtDate.text = activity.pendingNameText
        txtTime.text = activity.pendingText
        openTime.text = activity.pendingPriceText
        txtEarning.text = "₹ ${activity.statusText}"
        Glide.with(activity).load(activity.tradeIconRes).into(icOperation)
        // statusText is parsed back to a float; negative earnings are shown in red, and the rest
        // keep the layout's colour.
        if (activity.statusText!!.toFloat() < 0) {
            txtEarning.setTextColor(Color.RED)
        }
        txtClose.text = activity.priceText
        txtOpen.text = activity.balanceText
        // DialogClickListener handles the OK button with code 1, and the dialog is kept on the
        // activity as dialogHistory.
        btnOk.setOnClickListener(DialogClickListener(activity, 1))
        activity.dialogHistory = dialogBuilder.create()
        val window: Window? = activity.dialogHistory.window
        // A transparent window background leaves only the inflated layout visible.
        window?.setBackgroundDrawableResource(R.color.colorTransparent)
        activity.dialogHistory.show()
    }

    /**
     * Shows whole minutes and leftover seconds: 75000 ms gives 1 minute and 75 - 60 = 15 seconds,
     * so "01:15 Sec".
     */
    override fun onTick(millisUntilFinished: Long) {
        activity.txtDuration.text = String.format(
            "%02d:%02d Sec",
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
            )
        )
    }
}
