package com.calvafen.stocktrading.paperTmodel

import kotlin.math.pow

class PaperTSipCalculatorModelhalfYearly(monthlyInvestmentAmount:String, expectedReturnRate:String, investmentTimePeriod:String) {
    val TAG = "PaperTSipCalculatorModelhalfYearly"
    private var monthlyInvestmentAmountInt:Int = monthlyInvestmentAmount.toInt()
    private var expectedReturnRateInt:Int=expectedReturnRate.toInt()
    /**
     * Years become half-years, so 1 year gives 2 payments. Non-integer input makes toInt() throw.
     */
    private var investmentTimePeriodInt:Int=investmentTimePeriod.toInt()*2

    // calculation for estimated returns
    fun getEstimatedReturns():Long {
        return getTotalValue() - getTotalInvestedAmount()
    }

    // calculation for  total invested amount
    fun getTotalInvestedAmount():Long{
        return (monthlyInvestmentAmountInt*(investmentTimePeriodInt)).toLong()
    }

    // calculation for total value
    fun getTotalValue():Long{
        val i = (expectedReturnRateInt.toFloat()/2/(100))
        val n:Double = (investmentTimePeriodInt).toDouble()
        // A zero rate earns nothing: the total is what was paid in.
        if (i == 0f) return getTotalInvestedAmount()
        // 1000 at 12% for 1 year: i=0.06, n=2, total about 2183 against 2000 invested.
        return (monthlyInvestmentAmountInt * (((1+i).toDouble().pow(n) - 1) / i) * (1+i)).toLong()
    }
}
