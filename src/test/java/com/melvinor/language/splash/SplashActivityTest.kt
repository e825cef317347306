/*
 * Runs the splash screen for a visitor. The screen obtains a visitor id, then after a delay either
 * moves on to the shelf or shows a retry dialog when the storage and phone permissions are
 * refused. Both tests wait until the visitor id is set. They then advance the main looper by two
 * seconds so the delayed step runs.
 */
package com.melvinor.language.splash

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.velvonia.book.BookActivity
import com.velvonia.book.BookFragment
import com.velvonia.sdk.base.AppContext
import com.velvonia.study.AppTestBase
import com.velvonia.study.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest : AppTestBase() {

    @Test
    fun visitorGetsAnIdAndReachesTheShelf() {
        val app = RuntimeEnvironment.getApplication()
        // The permissions are granted before the screen starts, so the splash screen can go
        // straight on to the shelf.
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
        )
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        TestApp.waitUntil { AppContext.appDataSource().visitorUserId.isNotBlank() }
        // The test requires the visitor id handed out to begin with "v".
        assertTrue(AppContext.appDataSource().visitorUserId.startsWith("v"))

        // Advancing the main looper two seconds runs the delayed navigation. The next started
        // activity must be the shelf, and the splash screen must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(BookActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)

        val shelf = Robolectric.buildActivity(BookActivity::class.java, next).setup().get()
        // The shelf counts as ready once a BookFragment inside it has reached the resumed state.
        TestApp.waitUntil { shelf.supportFragmentManager.fragments.any { it is BookFragment && it.isResumed } }
    }

    @Test
    fun permissionDeniedForGoodShowsTheRetryDialog() {
        // No permissions are granted here, so after the delay the splash screen requests them.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        TestApp.waitUntil { AppContext.appDataSource().visitorUserId.isNotBlank() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Every permission in the last request is answered as denied, and the looper is then idled
        // so the denial dialog gets shown. The dialog's title is checked against the
        // permission-denied text.
        val request = shadowOf(splash).lastRequestedPermission
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("权限被拒绝", shadowOf(dialog).title)
    }
}
