package com.calvafen.stocktrading.paperTmodel

import kotlin.math.pow

class PaperTSipCalculatorModelQuaterly(monthlyInvestmentAmount:String, expectedReturnRate:String, investmentTimePeriod:String) {
    val TAG = "PaperTSipCalculatorModelQuaterly"
    private var monthlyInvestmentAmountInt:Int = monthlyInvestmentAmount.toInt()
    private var expectedReturnRateInt:Int=expectedReturnRate.toInt()
    /**
     * Years become quarters, so 1 year gives 4 payments. Non-integer input such as "12.5" makes
     * toInt() throw here.
     */
    private var investmentTimePeriodInt:Int=investmentTimePeriod.toInt()*4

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
        val i = (expectedReturnRateInt.toFloat()/4/(100))
        val n:Double = (investmentTimePeriodInt).toDouble()
        // A zero rate earns nothing: the total is what was paid in.
        if (i == 0f) return getTotalInvestedAmount()
        // Payments are made at the start of each period. 1000 at 12% for 1 year: i=0.03, n=4,
        // total about 4309 against 4000 invested.
        return (monthlyInvestmentAmountInt * (((1+i).toDouble().pow(n) - 1) / i) * (1+i)).toLong()
    }
}
