/*
 * Checks that starting InstallReferrerInitializer binds to a stub of the Play Store referrer
 * service, asks it once about the app's own package, and leaves the client not ready afterwards.
 * The Robolectric package manager gets an installed store package and a resolve entry for the bind
 * intent. The shadow application routes binding for that component to the in-process stub. The
 * initializer runs on the test's own scope, so the run drains two queues before the asserts: the
 * main looper, where connection callbacks arrive, and the test scheduler.
 */
package com.rentavo.app

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.InstallReferrerInitializer

@RunWith(RobolectricTestRunner::class)
class InstallReferrerStartTest {
    private val vending = "com.android.vending"
    private val service = ComponentName(vending, "com.google.android.finsky.externalreferrer.GetInstallReferrerService")

    @Test
    fun startReadsTheReferrerOnTheAppScopeAndClosesTheConnection() = runTest {
        val app = RuntimeEnvironment.getApplication()
        // Each package name the stub is queried with, in call order; an empty list after the run
        // would mean the service was never asked.
        val asked = mutableListOf<String?>()
        // Play's referrer service, as the device has it: a compatible Play Store that answers.
        val referrerService = object : IGetInstallReferrerService.Stub() {
            override fun c(request: Bundle): Bundle {
                asked += request.getString("package_name")
                return Bundle().apply { putString("install_referrer", "utm_source=test") }
            }
        }
        // Registers the store package so the package manager reports it as installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = vending
            @Suppress("DEPRECATION")
            versionCode = 80837300
            applicationInfo = ApplicationInfo().apply { packageName = vending }
        })
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(service),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = vending; name = service.className } },
        )
        // Binding to this component now connects straight to the stub instead of a separate
        // process.
        shadowOf(app).setComponentNameAndServiceForBindService(service, referrerService)

        val initializer = InstallReferrerInitializer(app, this)
        initializer.startConnection()
        // Idling the main looper delivers the bind's connection callback; advanceUntilIdle then
        // runs what the initializer launched on this test scope.
        shadowOf(Looper.getMainLooper()).idle()
        advanceUntilIdle()

        assertEquals(listOf(app.packageName), asked)
        // After the referrer has been read the client no longer reports ready.
        assertFalse(initializer.client.value.isReady)
    }
}
