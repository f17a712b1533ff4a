/*
 * Mutable holder for one row of SIP details: period, invested amount, returns and balance, all
 * Int.
 */
package com.calvafen.stocktrading.paperTmodel

class PaperTSipDetailsModel(
    period:Int,
    totalInvestedAmount :Int,
    returnsAmount:Int,
    balanceAmount:Int) {
    var year:Int = period
    var amount:Int = totalInvestedAmount
    var returns:Int = returnsAmount
    var balance:Int = balanceAmount
}
