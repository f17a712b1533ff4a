/*
 * Computes SIP totals from three numeric strings parsed once, at construction. The getters
 * recompute from the stored ints on every call, and getEstimatedReturns is built from the other
 * two.
 */
package com.calvafen.stocktrading.paperTmodel

import kotlin.math.pow

class PaperTSipCalculatorModel(monthlyInvestmentAmount:String, expectedReturnRate:String, investmentTimePeriod:String) {
    val TAG = "PaperTSipCalculatorModel"
    /**
     * Parsing happens in the constructor, so bad input fails when the model is created, not when a
     * getter is called.
     */
    private var monthlyInvestmentAmountInt:Int = monthlyInvestmentAmount.toInt()
    private var expectedReturnRateInt:Int=expectedReturnRate.toInt()
    /**
     * Years become months, so 1 year gives 12 payments. Non-integer input makes toInt() throw.
     */
    private var investmentTimePeriodInt:Int=investmentTimePeriod.toInt()*12

    // calculation for estimated returns
    fun getEstimatedReturns():Long {
        // With 1000 a month at 12% for 1 year: 12809 - 12000 = 809.
        return getTotalValue() - getTotalInvestedAmount()
    }

    // calculation for  total invested amount
    fun getTotalInvestedAmount():Long{
        return (monthlyInvestmentAmountInt*(investmentTimePeriodInt)).toLong()
    }

    // calculation for total value
    fun getTotalValue():Long{
        // Float division: 12 percent gives 12/12/100 = 0.01 a month.
        val i = (expectedReturnRateInt.toFloat()/12/(100))
        val n:Double = (investmentTimePeriodInt).toDouble()
        // A zero rate earns nothing: the total is what was paid in.
        if (i == 0f) return getTotalInvestedAmount()
        // Payments are made at the start of each month. 1000 at 12% for 1 year: i=0.01, n=12,
        // total about 12809 against 12000 invested.
        return (monthlyInvestmentAmountInt * (((1+i).toDouble().pow(n) - 1) / i) * (1+i)).toLong()
    }
}
