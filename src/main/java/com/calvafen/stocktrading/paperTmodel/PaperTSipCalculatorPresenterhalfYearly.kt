/*
 * Each call builds a half-yearly model, doubling the years into periods and halving the rate, then
 * sends its three totals to PaperTSIPActivity as decimal strings.
 */
package com.calvafen.stocktrading.paperTmodel

import com.calvafen.stocktrading.paperTUi.PaperTSIPActivity

class PaperTSipCalculatorPresenterhalfYearly (private val sipCalculatorViewInterfacehalfyearly: PaperTSIPActivity) {
    fun forCalculation(monthlyInvestmentAmount:String,expectedReturnRate:String,investmentTimePeriod:String){
        val sipCalculatorModelHalfYearly=PaperTSipCalculatorModelhalfYearly(monthlyInvestmentAmount,expectedReturnRate,investmentTimePeriod)
        // 1000, 12, 1 yields 2000 invested and total value 2183 after truncation, so returns 183.
        sipCalculatorViewInterfacehalfyearly.showResults(monthlyInvestmentAmount = sipCalculatorModelHalfYearly.getTotalInvestedAmount().toString(),
            expectedReturnRate = sipCalculatorModelHalfYearly.getEstimatedReturns().toString(),
            investmentTimePeriod = sipCalculatorModelHalfYearly.getTotalValue().toString())
    }
}
