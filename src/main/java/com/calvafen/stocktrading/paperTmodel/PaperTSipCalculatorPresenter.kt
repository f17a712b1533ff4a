/*
 * Each call builds a PaperTSipCalculatorModel from the three input strings and passes its figures
 * to the view as strings. The named arguments carry other values than their names: invested total,
 * estimated returns, then total value.
 */
package com.calvafen.stocktrading.paperTmodel

import app.ui.PaperTResultView

class PaperTSipCalculatorPresenter (private val paperTSipCalculatorViewInterface: PaperTResultView) {
    fun forCalculation(monthlyInvestmentAmount:String,expectedReturnRate:String,investmentTimePeriod:String){
        val sipCalculatorModel = PaperTSipCalculatorModel(monthlyInvestmentAmount,expectedReturnRate,investmentTimePeriod)
        paperTSipCalculatorViewInterface.showResults(monthlyInvestmentAmount = sipCalculatorModel.getTotalInvestedAmount().toString(),
            expectedReturnRate = sipCalculatorModel.getEstimatedReturns().toString(),
            investmentTimePeriod = sipCalculatorModel.getTotalValue().toString())
    }

}
