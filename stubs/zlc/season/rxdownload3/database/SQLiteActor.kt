// Stand-in for the RxDownload3 library (zlc.season.rxdownload3), which no registry serves: own code written from its callers.
package zlc.season.rxdownload3.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import zlc.season.rxdownload3.core.Mission

/** The download records: one row a mission url, with where it saves and whether it finished. */
open class SQLiteActor(context: Context) : SQLiteOpenHelper(context, "rxdownload3.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE missions (url TEXT PRIMARY KEY, save_name TEXT, save_path TEXT, done INTEGER NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun isExists(mission: Mission): Boolean =
        readableDatabase.rawQuery("SELECT 1 FROM missions WHERE url = ?", arrayOf(mission.url)).use { it.moveToFirst() }

    fun save(mission: Mission, done: Boolean) {
        val values = ContentValues().apply {
            put("url", mission.url)
            put("save_name", mission.saveName)
            put("save_path", mission.savePath)
            put("done", if (done) 1 else 0)
        }
        writableDatabase.insertWithOnConflict("missions", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun deleteByUrl(url: String) {
        writableDatabase.delete("missions", "url = ?", arrayOf(url))
    }
}
