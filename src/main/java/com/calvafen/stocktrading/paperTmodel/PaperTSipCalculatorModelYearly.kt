package com.calvafen.stocktrading.paperTmodel

import kotlin.math.pow

class PaperTSipCalculatorModelYearly(monthlyInvestmentAmount:String, expectedReturnRate:String, investmentTimePeriod:String) {
    val TAG = "PaperTSipCalculatorModelYearly"
    private var monthlyInvestmentAmountInt:Int = monthlyInvestmentAmount.toInt()
    private var expectedReturnRateInt:Int=expectedReturnRate.toInt()
    /**
     * The period stays in years, one payment each. Non-integer input makes toInt() throw.
     */
    private var investmentTimePeriodInt:Int=investmentTimePeriod.toInt()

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
        val i = (expectedReturnRateInt.toFloat()/(100))
        val n:Double = (investmentTimePeriodInt).toDouble()
        // A zero rate earns nothing: the total is what was paid in.
        if (i == 0f) return getTotalInvestedAmount()
        // 1000 at 12% for 10 years: i=0.12, n=10, total about 19654 against 10000 invested.
        return (monthlyInvestmentAmountInt * (((1+i).toDouble().pow(n) - 1) / i) * (1+i)).toLong()
    }
}
