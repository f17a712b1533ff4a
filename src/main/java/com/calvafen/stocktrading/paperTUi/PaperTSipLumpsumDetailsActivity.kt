/*
 * Shows a lumpsum projection passed in as extras: three currency totals, a half-pie of returns
 * against the invested amount, and a year-by-year table. The totals are shown as received; only
 * the table is recomputed here from the principal, rate and period strings. returnsShare and
 * investmentShare carry the chart split from the extras block to the chart setup. They stay 0 when
 * the intent has no extras, which leaves both the chart entries and the table empty.
 */
package com.calvafen.stocktrading.paperTUi

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.SipDetailsAdapter
import app.listeners.BaseStockActivity
import app.listeners.SipLumpsumNavClickListener
import com.calvafen.stocktrading.R
import com.calvafen.stocktrading.adsSettings.AdNetwork
import com.calvafen.stocktrading.adsSettings.Constant
import com.calvafen.stocktrading.paperTmodel.PaperTSipDetailsModel
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import viewbinding.ActivityPapertSipLumpsumDetailsBinding
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.pow

/**
 * Lumpsum details: the totals sent by PaperTSIPActivity, a half-circle chart of returns against
 * the invested amount, and the balance year by year.
 */
class PaperTSipLumpsumDetailsActivity : BaseStockActivity() {

    private lateinit var binding: ActivityPapertSipLumpsumDetailsBinding
    private val dataList: ArrayList<PaperTSipDetailsModel> = ArrayList()
    /**
     * Holds the chart split between the extras block and the chart setup.
     */
    private var returnsShare: Double = 0.0
    private var investmentShare: Double = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPapertSipLumpsumDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AdNetwork(this).loadBannerAdNetwork(Constant.BANNER_HOME)
        binding.toolbar.tvTitle.text = "Lumpsum Calculator"
        binding.toolbar.ivBack.setOnClickListener(SipLumpsumNavClickListener(this))

        if (intent.extras != null) {
            val investedAmount = intent.getLongExtra("lumpsuminvested", 0)
            // This extra holds the returns amount, not a rate: it is shown as estimated earnings
            // and drives the returns share.
            val returnAmount = intent.getLongExtra("lumpsumrate", 0)
            val totalAmount = intent.getLongExtra("lumpsumtotal", 0)
            val timePeriod = intent.getStringExtra("time").toString()
            val expected = intent.getStringExtra("expected").toString()
            val userData = intent.getStringExtra("userdata").toString()

            // A currency format for English in India, applied to the whole-rupee Long totals.
            val format: NumberFormat = NumberFormat.getCurrencyInstance(Locale("en", "IN", "#"))
            binding.totalInvestedAmount.text = format.format(investedAmount)
            binding.totalEstimateEarning.text = format.format(returnAmount)
            binding.totalMaturityAmount.text = format.format(totalAmount)

            // Half circle: the two shares together make 50.
            if (totalAmount > 0) {
                // For example, returns of 40000 in a total of 140000 give 40000 × 100 / 140000 / 2
                // ≈ 14.29, which leaves investmentShare ≈ 35.71. A zero total keeps the split at 0
                // and 50.
                returnsShare = returnAmount.toDouble() * 100 / totalAmount / 2
            }
            investmentShare = 50 - returnsShare

            // Year y: balance = P * (1 + r/100)^y (whole rupees); that year's return is the growth
            // since the year before.
            val principal = userData.toDouble()
            val rate = expected.toDouble()
            var previousBalance = principal.toLong()
            // A fractional period is truncated, so 5.9 years gives 5 rows, and a period under 1
            // gives none.
            for (year in 1..timePeriod.toDouble().toInt()) {
                // toLong truncates toward zero. For example, 100000 at 12% gives 112000 in year 1
                // and 125440 in year 2, so year 2's return is 13440.
                val balance = (principal * (1 + rate / 100).pow(year)).toLong()
                // Each row holds the year, the principal, that year's growth and the balance, each
                // narrowed to Int.
                dataList.add(
                    PaperTSipDetailsModel(year, principal.toLong().toInt(), (balance - previousBalance).toInt(), balance.toInt())
                )
                previousBalance = balance
            }
        }

        val chart = binding.pieChart
        val pieDataSet = PieDataSet(
            listOf(PieEntry(returnsShare.toFloat()), PieEntry(investmentShare.toFloat())), ""
        )
        // Colours pair with the entries in order: purple for returns, graphcolor for the invested
        // share.
        pieDataSet.colors = mutableListOf(getColor(R.color.purple), getColor(R.color.graphcolor))
        chart.data = PieData(pieDataSet)
        chart.setDrawEntryLabels(false)
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.setRotationEnabled(false)
        // Starting the sweep at 180° and limiting it to 180° draws the pie as a half circle.
        chart.rotationAngle = 180f
        chart.maxAngle = 180f
        chart.data.notifyDataChanged()
        chart.invalidate()

        binding.rvAmount.layoutManager = LinearLayoutManager(this)
        binding.rvAmount.adapter = SipDetailsAdapter(dataList)
    }

    companion object {
        /** Back, for SipLumpsumNavClickListener on the toolbar's back icon. */
        @JvmStatic
        fun goBack(activity: PaperTSipLumpsumDetailsActivity) {
            activity.onBackPressed()
        }
    }
}
