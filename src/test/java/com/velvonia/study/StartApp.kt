/*
 * Starts the app from its launcher intent and follows up to five activities in a row, letting each
 * settle on the main looper. It saves each screen's visible texts, plus a PNG when the window has
 * a size, under target/screens. Each next activity comes from the intent the application or the
 * current activity started, and the loop ends when none was started. NATIVE graphics mode lets
 * draw() produce real pixels.
 */
package com.velvonia.study

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melvinor.language.splash.SplashActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command: the app as Android starts it (the manifest's application, then the
 * launcher activity) against the stand-in server, following each screen it opens and writing what
 * the screen shows (texts and a screenshot) to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Reading the lazy server starts it once before any test and sets the API base URL
            // property.
            TestApp.server
        }
    }

    private val out = File("target/screens").apply { mkdirs() }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // the user accepts the permissions the app asks for
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
        )
        // Null when the manifest has no launcher activity, in which case nothing is started.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen = 1
        // The limit of five screens also ends a chain of activities that keep starting each other.
        while (intent != null && screen <= 5) {
            // asSubclass throws if the named class is not an Activity.
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // 50 rounds of 100 ms of looper time and 20 ms of real sleep give 5 s of virtual time
            // and about 1 s for background work to post back.
            repeat(50) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            write(screen++, activity)
            // The application's shadow is read before the activity's, and each read consumes the
            // intent it returns.
            intent = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
        }
    }

    private fun write(index: Int, activity: Activity) {
        val root = activity.window.decorView
        // Screen 1 of SplashActivity becomes 01-SplashActivity, so files sort in the order the
        // screens were opened.
        val name = "%02d-%s".format(index, activity.javaClass.simpleName)
        val texts = ArrayList<String>()
        collectTexts(root, texts)
        File(out, "$name.txt").writeText(texts.joinToString("\n"))
        // An unlaid decor view has zero size, and createBitmap throws for zero width or height.
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("screen $name: ${texts.joinToString(" | ")}")
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        // INVISIBLE and GONE views are skipped together with their whole subtree.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }
}
