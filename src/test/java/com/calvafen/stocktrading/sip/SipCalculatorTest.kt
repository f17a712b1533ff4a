/*
 * Robolectric tests of the SIP and lump-sum calculators reached from the profile screen, and of
 * the two details screens they open. Each test opens the calculator through openCalculator, fills
 * inputs with enter and clicks calculate. It then reads the result texts, the pie slices through
 * slices, or the extras of the started intent. follow opens whatever screen the calculator
 * started, and rows reads that screen's table, though only the rows currently on screen. The
 * expected figures are whole rupees, traced in the comments below.
 */
package com.calvafen.stocktrading.sip

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvafen.stocktrading.AppRunner
import com.calvafen.stocktrading.AppRunner.click
import com.calvafen.stocktrading.AppRunner.follow
import com.calvafen.stocktrading.AppRunner.idle
import com.calvafen.stocktrading.AppRunner.latestToast
import com.calvafen.stocktrading.R
import com.calvafen.stocktrading.paperTUi.PaperTSIPActivity
import com.calvafen.stocktrading.paperTUi.PaperTSipDetailsActivity
import com.calvafen.stocktrading.paperTUi.PaperTSipLumpsumDetailsActivity
import com.calvafen.stocktrading.paperTUi.PaperTUserProfileActivity
import com.calvafen.stocktrading.paperTmodel.PaperTSipCalculatorModel
import com.calvafen.stocktrading.paperTmodel.PaperTSipCalculatorModelQuaterly
import com.calvafen.stocktrading.paperTmodel.PaperTSipCalculatorModelYearly
import com.calvafen.stocktrading.paperTmodel.PaperTSipCalculatorModelhalfYearly
import com.github.mikephil.charting.charts.PieChart
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 15-17: the SIP and lump-sum calculators (opened from Profile) and both details screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a common phone, so the tables show their rows
class SipCalculatorTest {
    @Test
    fun sipTabFromProfile() {
        val sip = openCalculator()
        // The first result (1000 a month, 15 %, 30 years) shows on opening.
        assertEquals(listOf("₹360,000.00", "₹6,649,941.00", "₹7,009,941.00"), sipTotals(sip))
        // The returns of 6,649,941 are 94.86 % of the 7,009,941 total, and the 360,000 invested
        // make up the other 5.14 %.
        assertEquals(listOf(94.86f, 5.14f), slices(sip.binding.pieChart))
        // Each frequency of the spinner, for 1000 at 12 % for 1 year.
        val expected = listOf(
            listOf("₹12,000.00", "₹809.00", "₹12,809.00"), listOf("₹1,000.00", "₹120.00", "₹1,120.00"),
            listOf("₹4,000.00", "₹309.00", "₹4,309.00"), listOf("₹2,000.00", "₹183.00", "₹2,183.00"),
        )
        // Spinner positions 0 to 3 are monthly, yearly, quarterly and half-yearly: 1000 per period
        // invests 12,000, 1,000, 4,000 and 2,000 in a year.
        for (i in 0..3) {
            sip.binding.frequencyDropDownMenu.setSelection(i)
            // Idles so the selection is handled before the inputs are filled and calculated.
            idle()
            enter(sip.binding.sipAmountInput to "1000", sip.binding.sipRateInput to "12", sip.binding.sipTermInput to "1")
            click(sip.binding.calculateButton)
            assertEquals(expected[i], sipTotals(sip))
        }
        // Reset hides the result; details then asks for a calculation.
        click(sip.binding.resetButton)
        assertEquals(View.GONE, sip.binding.sipResultLayout.visibility)
        click(sip.binding.detailsButton)
        assertEquals("Calculate sip for details.", latestToast())
        // A refused details tap starts nothing.
        assertEquals(null, shadowOf(sip).nextStartedActivity)
        // Details after a calculation get the values of that calculation.
        sip.binding.frequencyDropDownMenu.setSelection(0)
        idle()
        enter(sip.binding.sipAmountInput to "2000", sip.binding.sipRateInput to "10", sip.binding.sipTermInput to "5")
        click(sip.binding.calculateButton)
        click(sip.binding.detailsButton)
        val intent = shadowOf(sip).nextStartedActivity
        assertEquals(PaperTSipDetailsActivity::class.java.name, intent.component!!.className)
        // 2000 a month for 5 years invests 120,000, and returns of 36,164 give a total of 156,164,
        // all passed as Long extras.
        assertEquals(listOf(120000L, 36164L, 156164L),
            listOf("invested", "rate", "total").map { intent.getLongExtra(it, -1) })
        // The inputs travel as the strings typed, with the frequency name under position.
        assertEquals(listOf("2000", "10", "5", "Monthly"),
            listOf("userdata", "expected", "time", "position").map { intent.getStringExtra(it) })
    }

    @Test
    fun lumpsumTab() {
        val sip = openCalculator()
        // Selecting the second tab shows the lump-sum container.
        sip.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        assertEquals(View.VISIBLE, sip.binding.secondTabContainer.visibility)
        enter(sip.binding.lumpsumAmountInput to "10000", sip.binding.lumpsumRateInput to "12", sip.binding.lumpsumTermInput to "3")
        click(sip.binding.lumpsumcalculateButton)
        // 10,000 × 1.12³ = 14,049.28, shown as 14,049, so the returns are 4,049.
        assertEquals(listOf("₹10,000.00", "₹4,049.00", "₹14,049.00"),
            listOf(sip.binding.lumpsumInvestedText, sip.binding.lumpsumReturnText, sip.binding.lumpsumFutureText).map { it.text.toString() })
        // 4,049 is 28.82 % of 14,049, and the 10,000 invested make up the other 71.18 %.
        assertEquals(listOf(28.82f, 71.18f), slices(sip.binding.lumpsumPieChart))
        click(sip.binding.lumpsumResetButton)
        assertEquals(View.GONE, sip.binding.resultContainer.visibility)
        click(sip.binding.lumpsumdetailsButton)
        assertEquals("Calculate sip for details.", latestToast())
        // Calculating again without re-entering anything brings back the same figures, so reset
        // left the fields filled.
        click(sip.binding.lumpsumcalculateButton)
        click(sip.binding.lumpsumdetailsButton)
        val intent = shadowOf(sip).nextStartedActivity
        assertEquals(PaperTSipLumpsumDetailsActivity::class.java.name, intent.component!!.className)
        assertEquals(listOf(10000L, 4049L, 14049L),
            listOf("lumpsuminvested", "lumpsumrate", "lumpsumtotal").map { intent.getLongExtra(it, -1) })
    }

    @Test
    fun sipDetailsFromCalculator() {
        val sip = openCalculator()
        enter(sip.binding.sipAmountInput to "1000", sip.binding.sipRateInput to "12", sip.binding.sipTermInput to "2")
        click(sip.binding.calculateButton)
        click(sip.binding.detailsButton)
        val details = follow(sip) as PaperTSipDetailsActivity
        idle()
        val texts = AppRunner.visibleTexts(details)
        // The details screen shows both the formatted totals and the plain numbers.
        assertTrue(texts.toString(), texts.containsAll(listOf("₹24,000.00", "₹3,243.00", "₹27,243.00", "24000", "3243", "27243")))
        val chart = details.findViewById<PieChart>(R.id.pieChart)
        // The slices sum to 50 on a chart spanning 180 degrees, a half circle.
        assertEquals(listOf(5.5f, 44.5f), slices(chart))
        assertEquals(180f, chart.maxAngle)
        // Each row holds the year, that year's investment, its returns and the running total; in
        // year 2, 12,809 + 12,000 + 2,434 = 27,243.
        assertEquals(listOf("1 12000 809 12809", "2 12000 2434 27243"), rows(details))
        click(details.findViewById(R.id.iv_back))
        assertTrue(details.isFinishing)
        // A term of 0 years: nothing invested, a maturity of 0, no rows.
        sip.binding.sipTermInput.setText("0")
        click(sip.binding.calculateButton)
        click(sip.binding.detailsButton)
        val empty = follow(sip)!!
        idle()
        // With nothing invested, the first slice is 0 and the second still holds 50.
        assertEquals(listOf(0f, 50f), slices(empty.findViewById(R.id.pieChart)))
        assertEquals(emptyList<String>(), rows(empty))
    }

    @Test
    fun lumpsumDetailsFromCalculator() {
        val sip = openCalculator()
        sip.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        enter(sip.binding.lumpsumAmountInput to "10000", sip.binding.lumpsumRateInput to "12", sip.binding.lumpsumTermInput to "3")
        click(sip.binding.lumpsumcalculateButton)
        click(sip.binding.lumpsumdetailsButton)
        val details = follow(sip) as PaperTSipLumpsumDetailsActivity
        idle()
        val texts = AppRunner.visibleTexts(details)
        assertTrue(texts.toString(), texts.containsAll(listOf("₹10,000.00", "₹4,049.00", "₹14,049.00")))
        val chart = details.findViewById<PieChart>(R.id.pieChart)
        assertEquals(listOf(14.41f, 35.59f), slices(chart))
        assertEquals(180f, chart.maxAngle)
        // Each year's return is 12 % of the previous total, cut to whole rupees: 12 % of 11,200 is
        // 1,344, and 12 % of 12,544 is 1,505.28, which becomes 1,505.
        assertEquals(listOf("1 10000 1200 11200", "2 10000 1344 12544", "3 10000 1505 14049"), rows(details))
        click(details.findViewById(R.id.iv_back))
        assertTrue(details.isFinishing)
    }

    @Test
    fun modelOfEachFrequency() {
        // 1000 at 12 % for 10 years, paid at the start of each period: invested, returns, total.
        val models = listOf(
            PaperTSipCalculatorModel("1000", "12", "10").run { listOf(getTotalInvestedAmount(), getEstimatedReturns(), getTotalValue()) },
            PaperTSipCalculatorModelYearly("1000", "12", "10").run { listOf(getTotalInvestedAmount(), getEstimatedReturns(), getTotalValue()) },
            PaperTSipCalculatorModelQuaterly("1000", "12", "10").run { listOf(getTotalInvestedAmount(), getEstimatedReturns(), getTotalValue()) },
            PaperTSipCalculatorModelhalfYearly("1000", "12", "10").run { listOf(getTotalInvestedAmount(), getEstimatedReturns(), getTotalValue()) },
        )
        // Invested is 1000 times the number of periods in 10 years: 120, 10, 40 and 20.
        assertEquals(listOf(listOf(120000L, 112338L, 232338L), listOf(10000L, 9654L, 19654L),
            listOf(40000L, 37663L, 77663L), listOf(20000L, 18992L, 38992L)), models)
    }

    @Test
    fun detailsTableOfEachOtherFrequency() {
        val sip = openCalculator()
        val expected = listOf(
            1 to listOf("1 1000 120 1120", "2 1000 254 2374"),
            2 to listOf("1 4000 309 4309", "2 4000 850 9159"),
            3 to listOf("1 2000 183 2183", "2 2000 454 4637"),
        )
        // Spinner positions 1 to 3 each get a two-year table; year 2's returns include growth on
        // year 1's total.
        for ((frequency, rows) in expected) {
            sip.binding.frequencyDropDownMenu.setSelection(frequency)
            idle()
            enter(sip.binding.sipAmountInput to "1000", sip.binding.sipRateInput to "12", sip.binding.sipTermInput to "2")
            click(sip.binding.calculateButton)
            click(sip.binding.detailsButton)
            val details = follow(sip)!!
            idle()
            assertEquals(rows, rows(details))
        }
        // 10,000 a month at 15 % for 30 years: returns pass Int range once multiplied by 100.
        sip.binding.frequencyDropDownMenu.setSelection(0)
        idle()
        // Ten times the opening example, so the final total of 70,099,410 is ten times 7,009,941.
        enter(sip.binding.sipAmountInput to "10000", sip.binding.sipRateInput to "15", sip.binding.sipTermInput to "30")
        click(sip.binding.calculateButton)
        click(sip.binding.detailsButton)
        val details = follow(sip)!!
        assertEquals(listOf(47f, 3f), slices(details.findViewById(R.id.pieChart)))
        // rows() reads only the attached children, so row 30, at adapter position 29, has to be
        // scrolled into view first.
        details.findViewById<RecyclerView>(R.id.rvAmount).scrollToPosition(29)
        idle()
        assertEquals("30 120000 9700378 70099410", rows(details).last())
    }

    @Test
    fun lumpsumFormula() {
        // Yearly compounding P·(1+r/100)^n with a fractional rate; whole rupees by truncation (1155.5625).
        val sip = openCalculator()
        sip.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        // 1000 × 1.075² = 1,155.5625, cut to 1,155, so the returns are 155.
        enter(sip.binding.lumpsumAmountInput to "1000", sip.binding.lumpsumRateInput to "7.5", sip.binding.lumpsumTermInput to "2")
        click(sip.binding.lumpsumcalculateButton)
        assertEquals(listOf("₹155.00", "₹1,155.00"), listOf(sip.binding.lumpsumReturnText.text.toString(), sip.binding.lumpsumFutureText.text.toString()))
        click(sip.binding.lumpsumdetailsButton)
        val details = follow(sip)!!
        idle()
        // Year 2's return is 7.5 % of 1,075, which is 80.625, cut to 80.
        assertEquals(listOf("1 1000 75 1075", "2 1000 80 1155"), rows(details))
        // An amount with paise and a term of two and a half years: whole rupees shown, the table by whole years.
        enter(sip.binding.lumpsumAmountInput to "1000.5", sip.binding.lumpsumTermInput to "2.5")
        click(sip.binding.lumpsumcalculateButton)
        // The invested 1000.5 shows as 1,000; 1000.5 × 1.075^2.5 ≈ 1,198.8 gives a total of 1,198
        // and returns of 198.
        assertEquals(listOf("₹1,000.00", "₹198.00", "₹1,198.00"),
            listOf(sip.binding.lumpsumInvestedText, sip.binding.lumpsumReturnText, sip.binding.lumpsumFutureText).map { it.text.toString() })
        click(sip.binding.lumpsumdetailsButton)
        val fractional = follow(sip)!!
        idle()
        // A term of 2.5 lists only years 1 and 2: 1000.5 × 1.075 ≈ 1,075.5 gives 1,075, and 1000.5
        // × 1.155625 ≈ 1,156.2 gives 1,156, leaving 81 as year 2's return.
        assertEquals(listOf("1 1000 75 1075", "2 1000 81 1156"), rows(fractional))
    }

    @Test
    fun emptyFieldToastsInOrder() {
        val sip = openCalculator()
        // Reset first hides the opening result, so a result that stays hidden shows that each
        // click was refused.
        click(sip.binding.resetButton)
        val sipFields = listOf(sip.binding.sipAmountInput, sip.binding.sipRateInput, sip.binding.sipTermInput)
        val lumpsumFields = listOf(sip.binding.lumpsumAmountInput, sip.binding.lumpsumRateInput, sip.binding.lumpsumTermInput)
        for ((fields, button, result) in listOf(
            Triple(sipFields, sip.binding.calculateButton, sip.binding.sipResultLayout),
            Triple(lumpsumFields, sip.binding.lumpsumcalculateButton, sip.binding.resultContainer),
        )) {
            // Spaces alone count as empty, just like an empty field.
            for (blank in listOf("", "  ")) {
                fields.forEach { it.setText(blank) }
                // Filling one field after each refusal moves the toast from amount to rate to
                // term, which checks that order.
                for ((field, toast) in fields.zip(listOf("Please enter amount.", "Please enter rate.", "Please enter term."))) {
                    click(button)
                    assertEquals(toast, latestToast())
                    assertEquals(View.GONE, result.visibility)
                    field.setText("5")
                }
            }
            // With all three fields set to 5, the result shows.
            click(button)
            assertEquals(View.VISIBLE, result.visibility)
        }
    }

    /**
     * Reaches the calculator the way a user does, through the profile's txt_sip, then idles until
     * its opening work is done.
     */
    private fun openCalculator(): PaperTSIPActivity {
        val profile = AppRunner.open(PaperTUserProfileActivity::class.java)
        click(profile.findViewById(R.id.txt_sip))
        val sip = follow(profile) as PaperTSIPActivity
        idle()
        return sip
    }

    private fun enter(vararg fields: Pair<EditText, String>) {
        fields.forEach { it.first.setText(it.second) }
    }

    private fun sipTotals(sip: PaperTSIPActivity) =
        listOf(sip.binding.totalInvestedAmount, sip.binding.totalEstimateEarning, sip.binding.totalMaturityAmount)
            .map { it.text.toString() }

    /** The chart's slice values, to two decimals. */
    private fun slices(chart: PieChart) =
        chart.data.dataSet.entries.map { Math.round(it.value * 100) / 100f }

    /** The table rows on screen, each as its texts joined by spaces. */
    private fun rows(activity: Activity): List<String> {
        // Only children currently attached to the list are read, and every cell of a row must be a
        // TextView.
        val list = activity.findViewById<RecyclerView>(R.id.rvAmount)
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i) as ViewGroup
            (0 until row.childCount).joinToString(" ") { (row.getChildAt(it) as TextView).text }
        }
    }
}
