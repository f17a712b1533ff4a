/*
 * Holds one stock record; every field is nullable and defaults to null, and only id is read-only
 * after construction.
 */
package com.calvafen.stocktrading.paperTmodel

data class PaperTStockModel(
    val id:Int? = null,
   var stockName: String? = null,
   var companyName: String? = null,
   var price: Float? = null,
   var quantity: Int? = null,
   var closprice: Int? = null,
   var duration: String? = null,
   var per: String? = null,
   var date: String? = null,
   var time: String? = null,
   var profitloss: String? = null,
    var type: String? = null,
)
