/*
 * Data class for one stock entry; every field has a default, so any subset can be passed by name.
 */
package com.calvafen.stocktrading.paperTmodel

data class PaperTMydataModel(
     val id:Int?=null,
    var stockName:String?=null,
    var companyName:String?=null,
    var price: Float?=null,
    val stockImg:String?=null,
    val profitability:Int=0,
    val lossbility:Int?=null
) {
}
