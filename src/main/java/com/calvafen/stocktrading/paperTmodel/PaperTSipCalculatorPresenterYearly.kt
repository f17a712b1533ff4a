/*
 * Each call builds a yearly model from the input strings and shows its results on
 * PaperTSIPActivity; non-numeric input makes the model's toInt throw NumberFormatException before
 * showResults runs.
 */
package com.calvafen.stocktrading.paperTmodel

import com.calvafen.stocktrading.paperTUi.PaperTSIPActivity

class PaperTSipCalculatorPresenterYearly (private val sipCalculatorViewInterfaceyearly: PaperTSIPActivity) {
    fun forCalculation(monthlyInvestmentAmount:String,expectedReturnRate:String,investmentTimePeriod:String){
        val sipCalculatorModelyearly=PaperTSipCalculatorModelYearly(monthlyInvestmentAmount,expectedReturnRate,investmentTimePeriod)
        // Argument names do not match values: invested total, then returns, then total value.
        sipCalculatorViewInterfaceyearly.showResults(monthlyInvestmentAmount = sipCalculatorModelyearly.getTotalInvestedAmount().toString(),
            expectedReturnRate = sipCalculatorModelyearly.getEstimatedReturns().toString(),
            investmentTimePeriod = sipCalculatorModelyearly.getTotalValue().toString())
    }
}
