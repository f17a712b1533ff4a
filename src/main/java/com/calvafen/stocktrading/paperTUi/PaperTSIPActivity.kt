/*
 * Hosts the SIP and lumpsum calculators: onCreate wires the tabs, spinner, labels and button
 * listeners, and creates a PaperTSipCalculatorPresenter with this activity as its result view.
 * showResults takes three numeric strings, keeps them as Long fields and as formatted text, and
 * draws a two-slice pie chart. openDetailsScreen sends the stored results and input text to a
 * details screen chosen by currentTab, but only while that tab's result layout is visible. The
 * public fields are shared state that the listener objects built with this activity can read and
 * set.
 */
package com.calvafen.stocktrading.paperTUi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ArrayAdapter
import app.handlers.DetailsClickListener
import app.handlers.InfoClickListener
import app.listeners.BackOrPerformClickListener
import app.listeners.BaseStockActivity
import app.listeners.CalculateSipClickListener
import app.listeners.HideSipInfoClickListener
import app.listeners.LumpsumCalculateClickListener
import app.listeners.SipCalculateClickListener
import app.listeners.SpinnerSelectionListener
import app.listeners.StockSipTabListener
import app.ui.PaperTActionListener
import app.ui.PaperTResultView
import app.ui.binding.ActivityPaperTSipBinding
import app.utils.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.calvafen.stocktrading.R
import com.calvafen.stocktrading.adsSettings.AdNetwork
import com.calvafen.stocktrading.adsSettings.Constant
import com.calvafen.stocktrading.paperTmodel.PaperTSipCalculatorPresenter
import com.safedk.android.utils.Logger
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import java.text.NumberFormat
import java.util.Locale

class PaperTSIPActivity : BaseStockActivity(),PaperTResultView,PaperTActionListener {

    /**
     * Inflated at the start of onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding:ActivityPaperTSipBinding
    /**
     * Raw SIP figures set by showResults; openDetailsScreen sends them under the invested, rate
     * and total keys.
     */
    var sip_invested = 0L
    var sip_estimatedReturns = 0L
    var sip_total = 0L
    @JvmField
    var lumpsum_invested = 0L
    @JvmField
    var lumpsum_estimatedReturns = 0L
    @JvmField
    var lumpsum_total = 0L
    /**
     * Chooses the branch in openDetailsScreen: 1 opens the SIP details, any other value opens the
     * lumpsum details.
     */
    @JvmField
    var currentTab = 0
    @JvmField
    var monthlyLabel = "monthly"
    @JvmField
    var yearlyLabel = "yearly"
    @JvmField
    var quarterlyLabel = "quaterly"
    @JvmField
    var halfYearlyLabel = "halfYearly"
    /**
     * Sent only with the SIP details intent, under the position key.
     */
    @JvmField
    var position = ""
    /**
     * userData, expectedReturnText and timeText go out with both details intents; onCreate fills
     * them from the lumpsum inputs.
     */
    @JvmField
    var userData = ""
    @JvmField
    var expectedReturnText = ""
    @JvmField
    var timeText = ""
    /**
     * Currency-formatted SIP figures, written by showResults and shown in the three result text
     * views.
     */
    var total_invested = ""
    var estimate_earning = ""
    var total_matuarity = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaperTSipBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val adNetwork = AdNetwork(this)
        adNetwork.loadBannerAdNetwork(Constant.BANNER_HOME)

        binding.toolbar.tvTitle.text = "SIP Calculator"
        binding.toolbar.ivBackBtn.setOnClickListener(BackOrPerformClickListener(this, 0))

        val charset = Charsets.UTF_8

        // Each of the six result labels is set from decodeBase64 applied to the UTF-8 bytes of an
        // encoded constant; the SIP and lumpsum sections use identical constants, so both get the
        // same three labels.
        val totalInvested =
            "SW52ZXN0ZWQgQW1vdW50"
        val invested1 = decodeBase64(totalInvested.toByteArray(charset))
        binding.txtInvestA.text = invested1

        val estimatedReturns =
            "RXN0aW1hdGUgUmV0dXJu"
        val estimates1 =
            decodeBase64(estimatedReturns.toByteArray(charset))
        binding.txtEsRe.text = estimates1

        val maturityAmount =
            "TWF0dXJpdHkgQW1vdW50"
        val maturity1 =
            decodeBase64(maturityAmount.toByteArray(charset))
        binding.txtMatA.text = maturity1

        val totalInvested1 =
            "SW52ZXN0ZWQgQW1vdW50"
        val invested2 = decodeBase64(totalInvested1.toByteArray(charset))
        binding.txtLumInvesA.text = invested2

        val estimatedReturns1 =
            "RXN0aW1hdGUgUmV0dXJu"
        val estimates2 =
            decodeBase64(estimatedReturns1.toByteArray(charset))
        binding.txtLumEstRe.text = estimates2

        val maturityAmount1 =
            "TWF0dXJpdHkgQW1vdW50"
        val maturity2 =
            decodeBase64(maturityAmount1.toByteArray(charset))
        binding.txtLummatA.text = maturity2

        // The SIP tab is added first, so it takes index 0 and Lumpsum takes index 1.
        val tabLayout = findViewById<View>(R.id.tab_layout) as TabLayout
        tabLayout.addTab(tabLayout.newTab().setText("SIP"))
        tabLayout.addTab(tabLayout.newTab().setText("Lumpsum"))
        // Clear the default background and shadow of the selected tab
        val selectedTabView = tabLayout.getTabAt(tabLayout.selectedTabPosition)!!.view
        // The !! relies on TabLayout selecting the first tab added, so a tab exists at the
        // selected position; without any tab this would throw.
        selectedTabView.setBackgroundResource(0)
        selectedTabView.elevation = 0f
        // From here on, tab changes are handled by StockSipTabListener, which holds this activity.
        tabLayout.addOnTabSelectedListener(StockSipTabListener(this))

        val adapter = ArrayAdapter.createFromResource(
            this, R.array.frequency_list,
            android.R.layout.simple_spinner_item
        )
        val durationAdapter = ArrayAdapter.createFromResource(
            this, R.array.duration_list,
            android.R.layout.simple_spinner_item
        )
        // Both adapters show their items in the platform's standard drop-down row layout when
        // opened.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        durationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // Frequency selections reach this activity through SpinnerSelectionListener.
        binding.frequencyDropDownMenu.adapter = adapter
        // These read the lumpsum inputs once, at creation, so they hold whatever text the layout
        // starts with; later edits show up here only if these fields are reassigned.
        userData = binding.lumpsumAmountInput.text.toString()
        expectedReturnText = binding.lumpsumRateInput.text.toString()
        timeText = binding.lumpsumTermInput.text.toString()
        binding.frequencyDropDownMenu.onItemSelectedListener = SpinnerSelectionListener(this)

        // One presenter instance serves both the fixed first calculation below and every tap of
        // the SIP calculate button.
        val papertSipCalculatorPresenter = PaperTSipCalculatorPresenter(this)
        // Runs a first calculation with fixed inputs of 1000, 15 and 30 before the user enters
        // anything.
        papertSipCalculatorPresenter.forCalculation(
            "1000",
            "15",
            "30"
        )

        binding.lumpsumResetButton.setOnClickListener(HideSipInfoClickListener(this))

        binding.lumpsumdetailsButton.setOnClickListener(CalculateSipClickListener(this))

        binding.lumpsumcalculateButton.setOnClickListener(LumpsumCalculateClickListener(this))

        binding.detailsButton.setOnClickListener(
            DetailsClickListener(this, 1)
        )

        binding.calculateButton.setOnClickListener(SipCalculateClickListener(this, papertSipCalculatorPresenter))

        binding.resetButton.setOnClickListener(InfoClickListener(this, 1))
    }

    /**
     * Every argument must be an integer string: toLong throws NumberFormatException on blanks,
     * decimals or text. Each value is kept as a Long and also formatted as Indian-English
     * currency.
     */
    override fun showResults(
        monthlyInvestmentAmount: String,
        expectedReturnRate: String,
        investmentTimePeriod: String
    ) {
        // The presenters name the slots after their inputs; they carry invested, returns, total.
        val totalInvestedAmount = monthlyInvestmentAmount
        val estimatedReturns = expectedReturnRate
        val totalValue = investmentTimePeriod
        val format: NumberFormat =
            NumberFormat.getCurrencyInstance(Locale("en", "IN", "#"))
        total_invested = format.format(totalInvestedAmount.toLong())
        sip_invested = totalInvestedAmount.toLong()
        estimate_earning = format.format(estimatedReturns.toLong())
        sip_estimatedReturns = estimatedReturns.toLong()
        total_matuarity = format.format(totalValue.toLong())
        sip_total = totalValue.toLong()
        val estReturnAmt = estimatedReturns.toDouble()
        val totalInvAmount = totalValue.toDouble()
        // Share of returns in the total as a percentage. For example, returns 500 and total 1500
        // give 500 * 100 / 1500 = 33.33, and the second slice gets the remaining 66.67.
        val retPer = estReturnAmt * 100 / totalInvAmount
        val yValues = listOf(
            PieEntry(
                retPer.toFloat()
            ),
            PieEntry(
                (100 - retPer).toFloat()
            )
        )
        // Colours apply in entry order: green for the returns share, graphcolor for the remainder.
        val color = listOf(
            resources.getColor(R.color.green),
            resources.getColor(R.color.graphcolor)
        )
        val dataSet = PieDataSet(
            yValues, ""
        )
        dataSet.colors = color
        val pieData = PieData(dataSet)
        binding.pieChart.data = pieData
        // Percent mode shows each slice as a share of the slice sum; the two entries already add
        // up to 100, so the labels match the values.
        binding.pieChart.setUsePercentValues(true)
        binding.pieChart.description.isEnabled = false
        binding.pieChart.legend.isEnabled = true
        binding.pieChart.setRotationEnabled(false)
        binding.pieChart.setEntryLabelTextSize(20F)
        // The chart keeps cached values, so it is told the data changed and then redrawn.
        binding.pieChart.data.notifyDataChanged()
        binding.pieChart.invalidate()
        binding.totalInvestedAmount.text = total_invested
        binding.totalEstimateEarning.text = estimate_earning
        binding.totalMaturityAmount.text = total_matuarity
    }

    /**
     * Does nothing while the current tab's result layout is not visible. Only the SIP branch sends
     * position; both branches send the three shared input strings.
     */
    fun openDetailsScreen() {
        if (currentTab == 1) {
            if (binding.sipResultLayout.visibility == View.VISIBLE) {
                val detailsIntent = Intent(this, PaperTSipDetailsActivity::class.java)
                detailsIntent.putExtra("invested", sip_invested)
                detailsIntent.putExtra("rate", sip_estimatedReturns)
                detailsIntent.putExtra("total", sip_total)
                detailsIntent.putExtra("time", timeText)
                detailsIntent.putExtra("expected", expectedReturnText)
                detailsIntent.putExtra("userdata", userData)
                detailsIntent.putExtra("position", position)
                // The intent here is never null, so the null guard in startActivitySafely is not
                // hit from this call.
                PaperTSIPActivity.startActivitySafely(this@PaperTSIPActivity, detailsIntent)
            }
        } else {
            if (binding.resultContainer.visibility == View.VISIBLE) {
                val detailsIntent1 = Intent(this, PaperTSipLumpsumDetailsActivity::class.java)
                detailsIntent1.putExtra("lumpsuminvested", lumpsum_invested)
                detailsIntent1.putExtra("lumpsumrate", lumpsum_estimatedReturns)
                detailsIntent1.putExtra("lumpsumtotal", lumpsum_total)
                detailsIntent1.putExtra("time", timeText)
                detailsIntent1.putExtra("expected", expectedReturnText)
                detailsIntent1.putExtra("userdata", userData)
                PaperTSIPActivity.startActivitySafely(this, detailsIntent1)
            }
        }
    }

    /**
     * Checks only the SIP inputs, in the order amount, rate, term. The first one that is empty or
     * whitespace-only shows its toast and returns false, so only one message appears per call.
     */
    fun validateInputs(): Boolean {

        if (binding.sipAmountInput.text.toString().isBlank()) {
            val toast = ToastUtils.makeText(this, "Please enter amount.")
            // Places the toast at the bottom of the screen, 150 pixels up from the edge.
            toast.setGravity(Gravity.BOTTOM, 0, 150)
            toast.show()
            return false
        }
        if (binding.sipRateInput.text.toString().isBlank()) {
            val toast = ToastUtils.makeText(this, "Please enter rate.")
            toast.setGravity(Gravity.BOTTOM, 0, 150)
            toast.show()
            return false
        }
        if (binding.sipTermInput.text.toString().isBlank()) {
            val toast = ToastUtils.makeText(this, "Please enter term.")
            toast.setGravity(Gravity.BOTTOM, 0, 150)
            toast.show()
            return false
        }
        return true
    }

    companion object {
        @JvmStatic
        fun startActivitySafely(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
