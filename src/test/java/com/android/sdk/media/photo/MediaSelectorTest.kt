/*
 * Runs the media selector against a fake media store. GalleryProvider keeps a files table in an
 * in-memory SQLite database and answers the picker's queries. The test inserts one image row and
 * one video row, then replays the intent that MediaSelector starts to build the real
 * PictureSelectorActivity. Picks and back-outs reach the shared results list through
 * MediaSelector.Callback.
 */
package com.android.sdk.media.photo

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.R
import com.luck.picture.lib.adapter.PictureImageGridAdapter
import com.velvonia.study.TestApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The device's media store, which the selector queries: its files table in SQLite. */
class GalleryProvider : ContentProvider() {
    /**
     * Passing null to SQLiteDatabase.create gives a database held only in memory, so each provider
     * instance starts with an empty files table.
     */
    private val db = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT, media_type INTEGER, width INTEGER, height INTEGER, " +
            "duration INTEGER, _size INTEGER, orientation INTEGER, bucket_id INTEGER, bucket_display_name TEXT, _display_name TEXT, date_added INTEGER)")
    }
    override fun onCreate() = true
    /**
     * A URI ending in a numeric segment, such as one that insert returns, is read as a row id and
     * fetches that single row, ignoring the selection and sort. Any other URI runs the caller's
     * selection and sort over the whole table.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        uri.lastPathSegment!!.toLongOrNull()?.let { db.query("files", projection, "_id=?", arrayOf(it.toString()), null, null, null) }
            ?: db.query("files", projection, selection, args, null, null, sort)
    /**
     * The Bundle form unpacks selection, arguments and sort from queryArgs and appends any limit
     * to the sort clause, so a sort of date_added DESC with limit 60 becomes date_added DESC LIMIT
     * 60.
     */
    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, signal: CancellationSignal?) = queryArgs!!.run {
        query(uri, projection, getString(ContentResolver.QUERY_ARG_SQL_SELECTION), getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS),
            getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER) + (getString(ContentResolver.QUERY_ARG_SQL_LIMIT)?.let { " LIMIT $it" } ?: ""))
    }
    override fun insert(uri: Uri, values: ContentValues?): Uri? = uri.buildUpon().appendPath(db.insert("files", null, values).toString()).build()
    override fun getType(uri: Uri): String? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaSelectorTest {

    private val results = ArrayList<String>()

    /**
     * Each call builds a fresh caller activity and has MediaSelector launch the picker with ofAll.
     * It then builds PictureSelectorActivity from the captured intent so that its extras reach the
     * picker.
     */
    private fun openSelector(): PictureSelectorActivity {
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        MediaSelector(caller, object : MediaSelector.Callback {
            override fun onTakeSuccess(path: String) { results.add(path) }
            override fun onTakeFail() { results.add("fail") }
        }).takeSinglePictureAndVideo(MediaSelector.ofAll)
        val intent = shadowOf(caller).nextStartedActivity
        assertEquals(PictureSelectorActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(PictureSelectorActivity::class.java, intent).setup().get()
    }

    @Test
    fun pictureCheckedInTheGridComesBackByItsPathAndBackingOutFails() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val gallery = Robolectric.setupContentProvider(GalleryProvider::class.java, "media")
        val dcim = RuntimeEnvironment.getApplication().getExternalFilesDir("DCIM")!!
        val files = listOf(java.io.File(dcim, "page.jpg") to "image/jpeg", java.io.File(dcim, "lesson.mp4") to "video/mp4")
        files.forEachIndexed { i, (file, type) ->
            file.writeBytes(ByteArray(1024))
            gallery.insert(Uri.parse("content://media/external/file"), ContentValues().apply {
                // Media type 1 marks the image and 3 marks the video. date_added falls with the
                // index, so page.jpg is newer than lesson.mp4.
                put("_data", file.path); put("mime_type", type); put("media_type", if (type.startsWith("image")) 1 else 3)
                put("width", 200); put("height", 200); put("duration", if (i == 1) 5000 else 0); put("_size", 1024)
                put("bucket_id", 7); put("bucket_display_name", "DCIM"); put("_display_name", file.name); put("date_added", 100 - i)
            })
        }
        val selector = openSelector()
        val grid = selector.findViewById<RecyclerView>(R.id.picture_recycler)
        // Loading is asynchronous, so each poll measures and lays out the grid again until the
        // adapter holds both items and child views exist for the click below.
        TestApp.waitUntil { grid.measure(0, 0); grid.layout(0, 0, 1080, 1920); (grid.adapter as PictureImageGridAdapter).size == 2 }
        assertEquals(files.map { it.first.path }, (grid.adapter as PictureImageGridAdapter).data.map { it.realPath })
        val picture = (0 until grid.childCount).map { grid.getChildAt(it) }.first { grid.getChildAdapterPosition(it) == 1 }
        // Ticking the child at adapter position 1 brings back page.jpg, the first data entry, as
        // the result assertion expects.
        picture.findViewById<View>(R.id.btnCheck).performClick()
        selector.findViewById<View>(R.id.picture_tv_ok).performClick()
        TestApp.waitUntil { results.isNotEmpty() }
        assertEquals(listOf(files[0].first.path), results)

        results.clear()
        Thread.sleep(850) // the selector refuses a second open within 800 ms of the wall clock
        // Backing out without a pick reports through onTakeFail.
        openSelector().onBackPressed()
        assertEquals(listOf("fail"), results)
    }
}
