/*
 * Starts the splash screen with the API base address pointed at a local port where nothing
 * answers. The visitor-id request therefore fails, an exit dialog appears, and the id stays blank.
 * The property is set before this class's tests run and restored to the test server's address
 * after them.
 */
package com.melvinor.language.splash

import com.velvonia.sdk.base.AppContext
import com.velvonia.study.AppTestBase
import com.velvonia.study.TestApp
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashWithoutServerTest : AppTestBase() {

    companion object {
        /** The application of each test reads the server's address at start: none listens here. */
        @JvmStatic
        @BeforeClass
        fun noServer() {
            System.setProperty(AppContext.API_BASE_URL_PROPERTY, "http://127.0.0.1:9/")
        }

        @JvmStatic
        @AfterClass
        fun serverBack() {
            System.setProperty(AppContext.API_BASE_URL_PROPERTY, TestApp.server.baseUrl)
        }
    }

    @Test
    fun noVisitorIdShowsTheExitDialog() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The dialog appears only after the failed request returns, so the test polls until a
        // dialog is showing.
        TestApp.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(AppContext.appDataSource().visitorUserId.isBlank())
    }
}
