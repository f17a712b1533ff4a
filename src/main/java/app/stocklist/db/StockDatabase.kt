/*
 * Stores paper trading data in a SQLite file with three tables: held positions in stockData, trade
 * records in history and watched names in wishlist. Every method opens the database, does one
 * insert, delete or query, and closes it again, so calls need no setup order beyond constructing
 * the helper. Queries read columns by position in the CREATE TABLE order and return
 * PaperTStockModel lists newest first. Numbers are put into TEXT columns and read back with
 * getFloat or getInt, relying on SQLite's type conversion.
 */
package app.stocklist.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import com.calvafen.stocktrading.paperTmodel.PaperTStockModel

class StockDatabase(context: Context) : SQLiteOpenHelper(context,"Mystock.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE stockData (id INTEGER PRIMARY KEY, stockName TEXT,companyName TEXT,price TEXT,quantity TEXT,duration TEXT,date TEXT,time TEXT,profitloss TEXT)")
        db.execSQL("CREATE TABLE history  (id INTEGER PRIMARY KEY, stockName TEXT,price TEXT,quantity TEXT,closingprice TEXT,per TEXT,duration TEXT,date TEXT,time TEXT,profitloss TEXT,type TEXT)")
        db.execSQL("CREATE TABLE wishlist (id INTEGER PRIMARY KEY, stockName TEXT,companyName TEXT,price TEXT,quantity TEXT,duration TEXT,date TEXT,time TEXT,profitloss TEXT)")
    }

    /**
     * Any version change drops all three tables and recreates them, so every stored position,
     * history row and wishlist entry is lost.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS stockData")
        db.execSQL("DROP TABLE IF EXISTS history")
        db.execSQL("DROP TABLE IF EXISTS wishlist")
        onCreate(db)
    }
    fun insertHistory(
        stockName: String,
        closingPrice: Int,
        price: Float,
        quantity: Int,
        per: String,
        duration: String,
        date: String,
        time: String,
        type: String?)
    {
        val db = this.writableDatabase
         var values = ContentValues()

        values.put("stockName",stockName)
        // price is a Float and closingPrice an Int, but their columns have TEXT affinity, so
        // SQLite keeps them as text; getHistory converts them back by column position.
        values.put("price",price)
        values.put("quantity",quantity)
        values.put("closingprice",closingPrice)
        values.put("duration",duration)
        values.put("per",per)
        values.put("date",date)
        values.put("time",time)
        // profitloss is always written empty here, and a null type goes in as SQL NULL.
        values.put("profitloss","")
        values.put("type",type)

        // insert returns the new row id, or -1 if the insert failed; the value is only logged, not
        // returned to the caller.
        val result=db.insert("history",null,values)
        Log.d(ContentValues.TAG, "addData: ---------2"+result)
        db.close()
    }
    /**
     * Adds one held position (a buy). price is the buy price per share; duration and profitloss
     * are stored empty.
     */
    fun insertStockData(
        stockName: String,
        companyName: String,
        price: Float,
        quantity: Int,
        date: String,
        time: String)
    {
        val db = this.writableDatabase
        val values = ContentValues()

        values.put("stockName", stockName)
        values.put("companyName", companyName)
        values.put("price", price)
        values.put("quantity", quantity)
        values.put("duration", "")
        values.put("date", date)
        values.put("time", time)
        values.put("profitloss", "")

        db.insert("stockData", null, values)
        db.close()
    }
    fun insertWishlist(
        stockName: String?,
        price: Float) {
        val db = this.writableDatabase
        var values = ContentValues()

        // A null stockName is stored as NULL; no check stops the same name being added twice, and
        // deleteWishlistItem(stockName) then removes every copy.
        values.put("stockName", stockName)
        values.put("companyName","")
        values.put("price", price)
        values.put("quantity", 0)
        values.put("duration", "")
        values.put("date", "")
        values.put("time", "")
        values.put("profitloss", "")

        val result = db.insert("wishlist", null, values)
        Log.d(ContentValues.TAG, "addData: ---------addDatawishlist" + result)
        db.close()
    }
    fun deleteWishlistItem(itemId: Int) {
        val db = this.writableDatabase
        // The id is bound as a string argument; deleting an id that is absent changes no rows and
        // raises no error.
        db.delete("wishlist", "id=?", arrayOf(itemId.toString()))
        db.close()
    }
    /**
     * Deletes the wishlist rows of one stock by name, the key the detail screen checks with.
     */
    fun deleteWishlistItem(stockName: String) {
        val db = this.writableDatabase
        db.delete("wishlist", "stockName = ?", arrayOf(stockName))
        db.close()
    }
    fun getStocks() : ArrayList<PaperTStockModel>
    {
        var dataList=ArrayList<PaperTStockModel>()
        val db = this.readableDatabase
        // ORDER BY id DESC puts the latest insert first; on an empty table moveToFirst is false
        // and the empty list is returned.
        val cursor = db.rawQuery("SELECT * FROM stockData ORDER BY id DESC", null)
        if(cursor!=null)
        {
            if (cursor.moveToFirst()) {
                do {
                    var id=cursor.getInt(0)
                    var stockName=cursor.getString(1)
                    var companyName=cursor.getString(2)
                    var price=cursor.getFloat(3)
                    var quantity=cursor.getInt(4)
                    var duration=cursor.getString(5)
                    var date=cursor.getString(6)
                    var time=cursor.getString(7)
                    // closingPrice is passed as 0 and per as an empty string, since stockData has
                    // no such columns; profitloss in column 8 is not read.
                    val model= PaperTStockModel(id,stockName,companyName,price,quantity,0,duration,"",date,time)
                    dataList.add(model)
                } while (cursor.moveToNext())
            }
            cursor.close()
        }
        db.close()
        return dataList
    }
    fun getWishlist() : ArrayList<PaperTStockModel>
    {
        var dataList=ArrayList<PaperTStockModel>()
        val db = this.readableDatabase
        val cursor = db.rawQuery("SELECT * FROM wishlist ORDER BY id DESC", null)
        if(cursor!=null)
        {
            if (cursor.moveToFirst()) {
                do {
                    var id=cursor.getInt(0)
                    var stockName=cursor.getString(1)
                    var companyName=cursor.getString(2)
                    var price=cursor.getFloat(3)
                    var quantity=cursor.getInt(4)
                    var duration=cursor.getString(5)
                    var date=cursor.getString(6)
                    var time=cursor.getString(7)
                    // Same layout as stockData, so the same column indexes and defaults apply;
                    // quantity reads back as the 0 stored by insertWishlist.
                    val model= PaperTStockModel(id,stockName,companyName,price,quantity,0,duration,"",date,time)
                    dataList.add(model)
                } while (cursor.moveToNext())
            }
            cursor.close()
        }
        db.close()
        return dataList
    }
    fun getHistory() : ArrayList<PaperTStockModel>
    {
        var dataList=ArrayList<PaperTStockModel>()
        val db = this.readableDatabase
        val cursor = db.rawQuery("SELECT * FROM history ORDER BY id DESC", null)
        if(cursor!=null)
        {
            if (cursor.moveToFirst()) {
                do {
                    var id=cursor.getInt(0)
                    var stockName=cursor.getString(1)
                    var price=cursor.getFloat(2)
                    var quantity=cursor.getInt(3)
                    // history has no companyName, so indexes shift by one from the other tables:
                    // price is column 2, closingprice 4 and per 5; companyName is filled with an
                    // empty string.
                    var closingPrice=cursor.getInt(4)
                    var per=cursor.getString(5)
                    var duration=cursor.getString(6)
                    var date=cursor.getString(7)
                    var time=cursor.getString(8)
                    var profitloss=cursor.getString(9)
                    var type=cursor.getString(10)

                    val model= PaperTStockModel(id,stockName,"",price,quantity,closingPrice,duration,per,date,time,profitloss, type)
                    dataList.add(model)
                } while (cursor.moveToNext())
            }
            cursor.close()
        }
        db.close()
        return dataList
    }


}
