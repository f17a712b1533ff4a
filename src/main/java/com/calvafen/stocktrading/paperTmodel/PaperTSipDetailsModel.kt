package com.calvafen.stocktrading.paperTmodel

/**
 * One row of year, amount, returns and balance, all plain mutable Ints.
 */
class PaperTSipDetailsModel(
    var year:Int,
    var amount :Int,
    var returns:Int,
    var balance:Int) {
}
