package com.calvafen.stocktrading.paperTmodel

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sip")
class PaperTDataClass(var title:String) {
    /**
     * An id of 0 lets Room generate the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id:Int = 0
}
