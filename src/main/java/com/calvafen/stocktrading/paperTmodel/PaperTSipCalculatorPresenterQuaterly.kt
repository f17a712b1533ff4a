/*
 * Each call builds a quarterly model, which counts years times four quarters at a quarter of the
 * yearly rate, and reports its figures through the listener.
 */
package com.calvafen.stocktrading.paperTmodel

import app.ui.PaperTActionListener

class PaperTSipCalculatorPresenterQuaterly(private val paperTSipCalculatorViewInterfaceQuaterly: PaperTActionListener) {
    fun forCalculation(monthlyInvestmentAmount:String,expectedReturnRate:String,investmentTimePeriod:String){
        val sipCalculatorModelQuaterly=PaperTSipCalculatorModelQuaterly(monthlyInvestmentAmount,expectedReturnRate,investmentTimePeriod)
        // 1000, 12, 1 yields 4000 invested, total value about 4309, returns about 309.
        paperTSipCalculatorViewInterfaceQuaterly.showResults(monthlyInvestmentAmount = sipCalculatorModelQuaterly.getTotalInvestedAmount().toString(),
            expectedReturnRate = sipCalculatorModelQuaterly.getEstimatedReturns().toString(),
            investmentTimePeriod = sipCalculatorModelQuaterly.getTotalValue().toString())
    }
}
