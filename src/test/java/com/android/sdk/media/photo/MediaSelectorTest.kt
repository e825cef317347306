package com.android.sdk.media.photo

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.luck.picture.lib.PictureBaseActivity
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaSelectorTest {

    private val results = ArrayList<String>()

    private fun openSelector(): PictureSelectorActivity {
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        MediaSelector(caller, object : MediaSelector.Callback {
            override fun onTakeSuccess(path: String) { results.add(path) }
            override fun onTakeFail() { results.add("fail") }
        }).takeSinglePictureAndVideo(MediaSelector.ofImage)
        val intent = shadowOf(caller).nextStartedActivity
        assertEquals(PictureSelectorActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(PictureSelectorActivity::class.java, intent).setup().get()
    }

    @Test
    fun pickedPictureComesBackByItsPathAndBackingOutFails() {
        val picked = LocalMedia().apply { path = "/sdcard/DCIM/page.jpg"; mimeType = "image/jpeg" }
        val selector = openSelector()
        PictureBaseActivity::class.java.getDeclaredMethod("onResult", List::class.java)
            .apply { isAccessible = true }.invoke(selector, listOf(picked))
        assertEquals(listOf("/sdcard/DCIM/page.jpg"), results)

        results.clear()
        Thread.sleep(850) // the selector refuses a second open within 800 ms of the wall clock
        openSelector().onBackPressed()
        assertEquals(listOf("fail"), results)
    }
}
