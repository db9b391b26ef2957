/*
 * Two CoroutineScope extensions each launch a screenshot capture and then set l to false. One
 * stores the capture result in r right away. The other first waits the given milliseconds and does
 * not store the result.
 */
package com.mixpanel.android.sessionreplay

import com.mixpanel.android.sessionreplay.logging.LogLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.pj5

internal class MPSessionReplayInstance {

    private fun CoroutineScope.scheduleScreenshotCapture() {
        launch {
            r = captureScreenshot(true)
            l = false
        }
    }

    private fun CoroutineScope.scheduleScreenshotWithDelay(delay: Long) {
        launch {
            delay(delay)
            pj5.a(LogLevel.INFO, "View hierarchy changed or touch event, capturing screenshot")
            captureScreenshot(true)
            l = false
        }
    }
}
