/*
 * Handles buying a stock. onCreate reads the stock name, the price text and the id from the
 * intent, and shows the price and the free balance. It then gives the Buy button a listener that
 * calls onBuyOrderClick with the name holder and the date and time fixed at opening.
 * onBuyOrderClick works in a fixed order: check the quantity, compare the cost with totalAmount,
 * insert the position, update both balances, insert the history row, then restart the main screen.
 * The balances live in appPreferences under totalAmount and investamount, the same keys the login
 * and sell screens use.
 */
package com.calvafen.stocktrading.paperTUi

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import app.listeners.BaseStockActivity
import app.listeners.BuyActionClickListener
import app.listeners.BuyOrderClickListener
import app.stocklist.db.StockDatabase
import app.ui.binding.CommentInputBinding
import app.utils.ToastUtils
import com.calvafen.stocktrading.R
import com.calvafen.stocktrading.adsSettings.AdNetwork
import com.calvafen.stocktrading.adsSettings.Constant
import kotlin.jvm.internal.Ref
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Buys a quantity of the stock shown on the detail screen at its current price: a new position,
 * the cost moved from the free funds to the invested amount, and a "Buy" history row.
 */
class PaperTBuyActivity : BaseStockActivity() {

    lateinit var binding: CommentInputBinding
    lateinit var dbHelper: StockDatabase
    var stockName: String = ""
    /** The price per share, from the detail screen's price text without its "₹". */
    var buyPrice: Float = 0f
    var stockId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommentInputBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AdNetwork(this).loadBannerAdNetwork(Constant.BANNER_HOME)
        dbHelper = StockDatabase(this)
        binding.titleBar.titleText.text = "Buy"
        binding.titleBar.backIcon.setOnClickListener(BuyActionClickListener(this))

        stockName = intent.getStringExtra("stockname").toString()
        // Every character other than a digit or a dot is dropped, so "₹1,234.50" becomes "1234.50"
        // and then 1234.5f. A text with no digits left, including "null" from a missing extra,
        // makes toFloat throw NumberFormatException.
        buyPrice = intent.getStringExtra("stockprice").toString().replace("[^\\d.]+".toRegex(), "").toFloat()
        stockId = intent.getIntExtra("stockid", 0)
        binding.primaryText.text = stockName
        binding.secondaryText.text = "Price: ₹" + "%.2f".format(buyPrice)
        // These "%.2f" calls use the default locale, so the shown decimal separator follows the
        // device; stored values are formatted with Locale.US instead.
        findViewById<TextView>(R.id.txt_balance).text =
            "Available: ₹" + "%.2f".format(appPreferences.getFloat("totalAmount", 0f))

        // The trade's date and time are those of opening the screen, as on the sell screen.
        val formattedDate = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())
        val formattedTime = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())
        // The name goes into a Ref.ObjectRef so the listener and onBuyOrderClick share one holder;
        // element is read at click time.
        val nameRef = Ref.ObjectRef<String>()
        nameRef.element = stockName
        findViewById<TextView>(R.id.btn_buy)
            .setOnClickListener(BuyOrderClickListener(this, nameRef, formattedDate, formattedTime))
    }

    companion object {
        /** The back icon. */
        @JvmStatic
        fun goBack(activity: PaperTBuyActivity) {
            activity.finish()
        }

        /**
         * The Buy button: checks the quantity and the balance, then records the position, the
         * balances and a "Buy" history row, and returns to the main screen.
         */
        @JvmStatic
        fun onBuyOrderClick(
            activity: PaperTBuyActivity,
            stockName: Ref.ObjectRef<String>,
            formattedDate: String,
            formattedTime: String
        ) {
            BaseStockActivity.hideKeyboard(activity, activity.binding.quantityInput)
            val quantity = activity.binding.quantityInput.text.toString().trim()
            // toInt throws on text that is not a whole number in Int range, such as "1.5". Zero
            // gets the same toast as empty input.
            if (quantity.isEmpty() || quantity.toInt() == 0) {
                showToast(activity, "Enter quantity.")
                return
            }
            val qty = quantity.toInt()
            // The cost is rounded to two decimals by formatting with Locale.US and parsing the
            // result back, which keeps the dot as the separator. For example, 123.456 × 3 =
            // 370.368 becomes 370.37.
            val cost = "%.2f".format(Locale.US, activity.buyPrice * qty).toFloat()
            val totalAmount = activity.appPreferences.getFloat("totalAmount", 0f)
            // A cost equal to the whole balance is allowed; only a larger cost is refused.
            if (cost > totalAmount) {
                showToast(activity, "Balance too low for this quantity.")
                return
            }
            val investAmount = activity.appPreferences.getFloat("investamount", 0f)
            val name = stockName.element
            // The position row stores the unrounded per-share price and the whole quantity; its
            // second argument is left empty.
            activity.dbHelper.insertStockData(name, "", activity.buyPrice, qty, formattedDate, formattedTime)
            // Both balances are rounded the same way and written in one apply. For example,
            // 1000000 − 370.37 leaves 999629.63 free, and 0 + 370.37 gives 370.37 invested.
            activity.appPreferences.edit()
                .putFloat("totalAmount", "%.2f".format(Locale.US, totalAmount - cost).toFloat())
                .putFloat("investamount", "%.2f".format(Locale.US, investAmount + cost).toFloat())
                .apply()
            // per "0" and duration = the buy price keep the row readable as numbers by Portfolio.
            activity.dbHelper.insertHistory(
                name, activity.stockId, activity.buyPrice, qty, "0",
                activity.buyPrice.toString(), formattedDate, formattedTime, "Buy"
            )
            showToast(activity, "Stock bought successfully.")
            val intent = Intent(activity, PaperTMainStockActivity::class.java)
            // NEW_TASK with CLEAR_TASK removes every activity in the task, this one included, so
            // Back from the fresh main screen cannot return to the buy form.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
        }

        private fun showToast(activity: PaperTBuyActivity, message: String) {
            val toast = ToastUtils.makeToast(activity, message)
            // The toast is raised 150 px above the bottom edge.
            toast.setGravity(Gravity.BOTTOM, 0, 150)
            toast.show()
        }
    }
}
