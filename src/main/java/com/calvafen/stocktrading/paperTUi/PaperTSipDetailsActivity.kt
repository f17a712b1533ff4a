/*
 * Shows a SIP projection passed in by intent: summary totals, a half-circle pie of returns against
 * investment, and a per-year table. onCreate does all the work in one fixed order. It inflates the
 * binding and fills the labels, then reads the extras and draws the chart from returnsShare and
 * investmentShare. Next it picks one schedule branch from the length of frequency and fills
 * dataList, which goes to SipDetailsAdapter only after that branch ends. The monthly, quarterly
 * and half-yearly branches share one annuity-due formula and carry the previous year's balance in
 * totalAmount, while the yearly branch compounds a running balance with whole-number interest.
 */
package com.calvafen.stocktrading.paperTUi

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.SipDetailsAdapter
import app.listeners.BaseStockActivity
import viewbinding.ActivityPapertSipdetailsBinding
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.calvafen.stocktrading.R
import com.calvafen.stocktrading.adsSettings.AdNetwork
import com.calvafen.stocktrading.adsSettings.Constant
import com.calvafen.stocktrading.paperTmodel.PaperTSipDetailsModel
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.pow

class PaperTSipDetailsActivity : BaseStockActivity() {

    /**
     * In the compounding branches this holds the balance at the end of the previous year, since
     * each year's gain subtracts it; it must be 0 before the first year and is set to each fv
     * after.
     */
    var totalAmount: Long = 0

   private lateinit var detailsAdapter: SipDetailsAdapter
    private lateinit var binding: ActivityPapertSipdetailsBinding

    private var interestAmount: Long =0
    private var gain: Long = 0

    /**
     * Parsed from the userdata extra; only the yearly branch reads it, as the installment added
     * before each following year.
     */
    private var installAmount = 0

    private var periodCount: Int = 0
    /**
     * Read from the position extra; only its length is compared with the four duration names below
     * to select a schedule branch.
     */
    var frequency = ""
    private var investedAmount :Long=0
    private var maturityAmt : Int =0
    private var userData: String = ""

    private val dataList: ArrayList<PaperTSipDetailsModel> = ArrayList()
    private var returnsShare: Double = 0.0
    private var investmentShare: Double = 0.0
    private var timePeriod: String = ""
    private var expectedRate: String = ""
    /**
     * Per-period rate as a fraction, e.g. an expected 12 gives 0.01 monthly, 0.03 quarterly and
     * 0.06 half-yearly.
     */
    private var periodRate: Float = 0.0f
    /**
     * Only the lengths of these names matter: 6, 7, 8 and 10 characters, so any frequency string
     * of one of those lengths takes that branch.
     */
    var yearlyDurationName = "yearly"
    var monthlyDurationName = "monthly"
    var quaterlyDurationName = "quaterly"
    var halfyearlyDurationName = "halfYearly"

        override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPapertSipdetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AdNetwork(this@PaperTSipDetailsActivity).loadBannerAdNetwork(Constant.BANNER_HOME)
        binding.toolbar.tvTitle.setText("SIP Calculator")

        // Each label text is decodeBase64 applied to the bytes of a Base64 literal; the second
        // group of labels reuses literals from the first.
        val inf="TWF0dXJpdHkgQW1vdW50"
        val txtinf = inf.toByteArray()
        binding.txtMatA.setText(decodeBase64(txtinf))
       val inin="SW52ZXN0ZWQgQW1vdW50"
        val txtinin = inin.toByteArray()
        binding.txtInvestm.setText(decodeBase64(txtinin))
        val ir="RXN0aW1hdGUgUmV0dXJu"
        val txtir = ir.toByteArray()
        binding.txtEstRe.setText(decodeBase64(txtir))

        val ba="QmFsYW5jZQ=="
        val txtba = ba.toByteArray()
            binding.txtTotalb.setText(decodeBase64(txtba))

        val ii="SW52ZXN0ZWQgQW1vdW50"
        val txtii = ii.toByteArray()
            binding.txtInvestmTwo.setText(decodeBase64(txtii))
        val itw="RXN0aW1hdGUgUmV0dXJu"
        val txtitw = itw.toByteArray()
            binding.txtEstReTwo.setText(decodeBase64(txtitw))

        // Without extras every field keeps its default: frequency stays empty, so no branch below
        // matches, the table stays empty and the chart gets two zero slices.
        if (intent.extras != null) {
            investedAmount = intent.getLongExtra("invested", 0)
            val returnRate = intent.getLongExtra("rate", 0)
            val maturityTotal = intent.getLongExtra("total", 0)
            timePeriod = intent.getStringExtra("time").toString()
            expectedRate = intent.getStringExtra("expected").toString()
            frequency = intent.getStringExtra("position").toString()
            userData = intent.getStringExtra("userdata").toString()
            // userdata must be a whole-number string; toInt throws on anything else, including the
            // text null that a missing extra becomes through toString.
            installAmount = userData.toInt()

            // Currency formatting for the en-IN locale is used for the first three totals; the
            // second three show the same Long values unformatted.
            val format: NumberFormat =
                NumberFormat.getCurrencyInstance(Locale("en", "IN", "#"))
            val invest: Any = format.format(investedAmount)
            val estimateAmount: Any = format.format(returnRate)
            val maturityAmount: Any = format.format( maturityTotal)
            binding.totalInvestedAmount.text = invest.toString()
            binding.totalEstimateEarning.text = estimateAmount.toString()
            binding.totalMaturityAmount.text = maturityAmount.toString()
            binding.totalamount.text = investedAmount.toString()
            binding.totalreturn.text = returnRate.toString()
            binding.totalbalance.text = maturityTotal.toString()

            // The chart is a half circle, so both slices together make up 50; a zero returnsAmount
            // leaves it all to the investment.
            returnsShare = if (maturityTotal > 0) (returnRate * 100 / maturityTotal).toDouble() / 2 else 0.0
            // returnRate * 100 / maturityTotal is Long division, truncated before halving: 20000
            // of 120000 gives 16, so returnsShare is 8.0 and investmentShare 42.0.
            investmentShare = 50 - returnsShare
        }

        val chart = findViewById<PieChart>(R.id.pieChart)
        val pieEntryList: List<PieEntry> = mutableListOf(
            PieEntry(returnsShare.toFloat()), PieEntry(
                investmentShare
                    .toFloat()
            )
        )
        val colorList: MutableList<Int> = mutableListOf(
            getColor(R.color.purple),
            getColor(R.color.graphcolor)
        )
        val pieDataSet = PieDataSet(pieEntryList, "")
        pieDataSet.colors = colorList
        val pieData = PieData(pieDataSet)
        chart.setData(pieData)
        chart.setDrawEntryLabels(false)
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        binding.pieChart.setRotationEnabled(false)
        // With maxAngle also 180, the two slices are drawn over half a circle starting at the 180
        // degree position; invalidate then redraws with the settings applied.
        chart.rotationAngle = 180f
        binding.pieChart.data.notifyDataChanged()
        chart.maxAngle = 180f
        chart.invalidate()

        // Monthly: startPeriod is the invested total split evenly over the years, and year ii
        // covers ii*12 installments from the start, so fv is the cumulative balance, not one
        // year's.
        if (frequency.length == monthlyDurationName.length) {
            periodRate = ((expectedRate.toFloat() / 12 / 100).toFloat())
            // A timePeriod of 0 gives startPeriod 0 and an empty loop; a non-numeric timePeriod
            // makes toInt throw.
            val startPeriod = if (timePeriod.toInt() > 0) investedAmount/timePeriod.toInt() else 0L

            val interval = timePeriod.toInt()
            for (ii in 1..interval) {
                periodCount = ii * 12
                // Future value of an installment paid at the start of each period, P * ((1 + r)^n
                // - 1) / r * (1 + r). For example, 1000 at r = 0.01 over n = 12 gives about 12809.
                // A zero rate adds up the installments.
                val fv = if (periodRate == 0f) userData.toLong() * periodCount else
                    (userData.toInt() * (((((1f + periodRate)).toDouble().pow(periodCount.toDouble()) - 1) / (periodRate)) * (1f + periodRate))).toLong()

                // Gain is the year's growth in balance less that year's share of investment, e.g.
                // invested 12000 over 1 year at 1000 a month and 12% gives fv 12809, startPeriod
                // 12000 and gain 809; from year 2 the previous fv in totalAmount is taken off as
                // well.
                if(ii==1){
                    gain=fv-startPeriod
                }else{
                    gain=fv-startPeriod-totalAmount
                }
                // Must come after the gain step, which needs the previous year's balance still in
                // totalAmount.
                totalAmount=fv
                    dataList.add(
                        PaperTSipDetailsModel(
                            period = ii,
                            totalInvestedAmount = startPeriod.toInt(),
                            returnsAmount =gain.toInt(),
                            balanceAmount = fv.toInt()
                        )
                    )
            }

        } else if (frequency.length==yearlyDurationName.length) {
            // Yearly: compounds a running balance once a year using the installment from userdata
            // rather than investedAmount; expectedRate must be a whole number here because of
            // toInt, unlike the float parsing in the other branches.
            var ans: Int = userData.toInt()
            val interval = timePeriod.toInt()
            // Each year earns interest on the running balance, then a new installment is added
            for(i in 1.. interval ){
                // Long division truncates the interest: 10000 at 12 gives 1200 and a balance of
                // 11200; year 2 starts from 21200, giving 2544 and 23744.
                interestAmount =(ans.toLong() * expectedRate.toInt()) / 100
                maturityAmt = (ans + interestAmount).toInt()

                dataList.add(
                    PaperTSipDetailsModel(
                        period = i,
                        totalInvestedAmount =  userData.toInt(),
                        returnsAmount = interestAmount.toInt(),
                        balanceAmount = maturityAmt
                    )
                )
                // Next year's base is this year's returnsAmount plus a new installment, e.g. 11200 +
                // 10000 = 21200.
                ans=  (maturityAmt+installAmount).toDouble().toInt()
            }

        }
        else if (frequency.length==quaterlyDurationName.length) {
            // Four compounding periods a year, so periodCount counts quarters, not
            // months.
            periodRate = ((expectedRate.toFloat() / 4 / 100).toFloat())
        // Same scheme as the monthly branch with quarterly periods, e.g. 12% gives periodRate 0.03
        // and year 2 covers 8 quarters.
        val startPeriod = if (timePeriod.toInt() > 0) investedAmount/timePeriod.toInt() else 0L

        val interval = timePeriod.toInt()
        for (i in 1..interval) {
            periodCount = i * 4
            val fv = if (periodRate == 0f) userData.toLong() * periodCount else
                (userData.toInt() * ((((1f + periodRate).toDouble().pow(periodCount.toDouble()) - 1) / (periodRate)) * (1f + periodRate))).toLong()

            if(i==1){
                gain=fv-startPeriod
            }else{
                gain=fv-startPeriod-totalAmount
            }
            totalAmount=fv
                dataList.add(
                    PaperTSipDetailsModel(
                        period = i,
                        totalInvestedAmount = startPeriod.toInt(),
                        returnsAmount = gain.toInt(),
                        balanceAmount =fv.toInt()
                    )
                )
        }

    }
        else if (frequency.length==halfyearlyDurationName.length) {
            // Half-yearly: 12% becomes 0.06 per half-year, and year i below covers i*2 periods of
            // the same formula.
            periodRate = ((expectedRate.toFloat() / 2 / 100).toFloat())
        val startPeriod = if (timePeriod.toInt() > 0) investedAmount/timePeriod.toInt() else 0L

        val interval = timePeriod.toInt()
        for (i in 1..interval) {
            periodCount = i * 2
            val fv = if (periodRate == 0f) userData.toLong() * periodCount else
                (userData.toInt() * ((((1f + periodRate).toDouble().pow(periodCount.toDouble()) - 1) / (periodRate)) * (1f + periodRate))).toLong()

            if(i==1){
                gain=fv-startPeriod
            }else{
                gain=fv-startPeriod-totalAmount
            }
            totalAmount=fv
                dataList.add(
                    PaperTSipDetailsModel(
                        period = i,
                        totalInvestedAmount = startPeriod.toInt(),
                        returnsAmount = gain.toInt(),
                        balanceAmount =fv.toInt()
                    )
                )
        }

    }

        // dataList is complete here, so the adapter receives every row at once, in period order
        // from 1 up.
        detailsAdapter = SipDetailsAdapter(dataList)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        binding.rvAmount.setLayoutManager(mLayoutManager)
        binding.rvAmount.adapter = detailsAdapter
        // Calls the Activity's own onBackPressed directly rather than this class's override, which
        // itself only calls super.
        binding.toolbar.ivBack.setOnClickListener {
            super.onBackPressed()
        }
    }

    companion object {
        /** Back, for SipDetailsNavClickListener. */
        @JvmStatic
        fun goBack(activity: PaperTSipDetailsActivity) {
            // Goes through the override above, which passes straight on to the Activity's back
            // handling.
            activity.onBackPressed()
        }
    }
}
