package com.calvafen.stocktrading.paperTmodel

/**
 * One row of year, amount, returns and balance, all plain mutable Ints.
 */
class PaperTSipDetailsModel(
    period:Int,
    totalInvestedAmount :Int,
    maturity:Int,
    totalMonthlyInvestment:Int) {
    var year:Int = period
    var amount:Int = totalInvestedAmount
    var returns:Int = maturity
    var balance:Int = totalMonthlyInvestment
}
