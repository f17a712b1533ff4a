/*
 * Handles selling a held stock. onCreate reads the position from the intent (name, buy price, held
 * quantity, row id and sell price), shows it, and loads the free and invested balances from
 * appPreferences into fields. The sale itself runs in SellConfirmClickListener. It receives this
 * activity, the sell-price holder, the preferences, the row id, and the date and time fixed at
 * opening. The public @JvmField fields let that listener read the values from this activity.
 */
package com.calvafen.stocktrading.paperTUi

import android.content.SharedPreferences
import android.os.Bundle
import android.widget.TextView
import app.listeners.BaseStockActivity
import app.listeners.SellBackClickListener
import app.listeners.SellConfirmClickListener
import app.stocklist.db.StockDatabase
import app.ui.binding.ReplyInputBinding
import com.calvafen.stocktrading.R
import com.calvafen.stocktrading.adsSettings.AdNetwork
import com.calvafen.stocktrading.adsSettings.Constant
import kotlin.jvm.internal.Ref
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Sells part or all of a held position at the price the info screen showed; OK is handled by
 * SellConfirmClickListener.
 */
class PaperTSellActivity : BaseStockActivity() {

    lateinit var binding: ReplyInputBinding
    lateinit var btnok: TextView
    lateinit var stockName: String
    /** The quantity held, as text. */
    lateinit var stockQuantity: String
    @JvmField
    var buyPrice: Float = 0f
    @JvmField
    var totalAmount: Float = 0f
    @JvmField
    var investAmount: Float = 0f
    lateinit var editor: SharedPreferences.Editor
    lateinit var dbHelper: StockDatabase
    /** The stockData row id of the position. */
    @JvmField
    var recordId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ReplyInputBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AdNetwork(this).loadBannerAdNetwork(Constant.BANNER_HOME)
        btnok = findViewById(R.id.btn_ok)
        dbHelper = StockDatabase(this)
        binding.titleBar.titleText.text = "Sell"
        binding.titleBar.backIcon.setOnClickListener(SellBackClickListener(this))

        stockName = intent.getStringExtra("stockname").toString()
        // The buy price is read as a float extra, unlike the buy screen, which parses its price
        // from text; a missing extra gives 0.
        buyPrice = intent.getFloatExtra("stockprice", 0f)
        stockQuantity = intent.getStringExtra("stockqty").toString()
        recordId = intent.getIntExtra("stockid", 0)
        // The sell price stays text: it is shown as sent and passed in a Ref.ObjectRef holder. A
        // missing extra becomes the text "null" through toString().
        val price = Ref.ObjectRef<String>()
        price.element = intent.getStringExtra("sellprice").toString()
        // The balances are read once, at opening; changes made elsewhere while this screen is open
        // are not seen here.
        totalAmount = appPreferences.getFloat("totalAmount", 0f)
        investAmount = appPreferences.getFloat("investamount", 0f)

        binding.primaryText.text = stockName
        binding.secondaryText.text = "Sell price: ₹" + price.element
        findViewById<TextView>(R.id.txt_quantity).text = "Available quantity: $stockQuantity"
        // The buy price is formatted to two decimals in the device locale.
        findViewById<TextView>(R.id.txt_buyprice).text = "Buy price: ₹" + "%.2f".format(buyPrice)

        // The date and time are fixed when the screen opens, not when OK is pressed.
        val formattedDate = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())
        val formattedTime = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())
        btnok.setOnClickListener(
            SellConfirmClickListener(this, price, appPreferences, recordId, formattedDate, formattedTime)
        )
    }

    companion object {
        /** The back icon. */
        @JvmStatic
        fun goBack(activity: PaperTSellActivity) {
            activity.finish()
        }
    }
}
