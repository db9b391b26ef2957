/*
 * Checks how BaseViewModel.doSingleAction runs named actions that finish once the test drains the
 * main looper with idle(). Handlers append to a shared log, so the order of its entries shows the
 * order in which they ran. runningActions must be empty once every action has ended.
 */
package com.rentavo.presentation.ui.core

import android.os.Looper
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {
    /**
     * BaseViewModel needs no members of its own to be tested.
     */
    private class TestViewModel : BaseViewModel()

    private val log = mutableListOf<String>()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun singleActionRunsItsHandlersInOrderAndReportsFailures() {
        val vm = TestViewModel()
        vm.doSingleAction("load", onStart = { log += "start" }, onSuccess = { log += "ok $it" }, onFinish = { log += "finish" }) { 42 }
        /**
         * The thrown error goes to onError and onSuccess never runs.
         */
        vm.doSingleAction("fail", onError = { log += "error ${it.message}" }, onSuccess = { log += "never" }) { error("boom") }
        idle()
        assertEquals(listOf("start", "ok 42", "finish", "error boom"), log)
        assertEquals(0, vm.runningActions.size)
    }

    @Test
    fun aRunningNameIgnoresTheNewCallOrIsRelaunched() {
        val vm = TestViewModel()
        val gate = CompletableDeferred<Unit>()
        // The gate keeps the first sync action running until it is completed.
        vm.doSingleAction("sync", onSuccess = { log += "first" }) { gate.await() }
        // A second call with the same name while the first is still running is dropped under the
        // default policy.
        vm.doSingleAction("sync", onSuccess = { log += "ignored" }) { }
        idle()
        assertEquals(emptyList<String>(), log)
        vm.doSingleAction("sync", ActionConflictPolicy.Relaunch, onSuccess = { log += "second" }) { }
        gate.complete(Unit)
        idle()
        // The relaunched action cancelled the first one, whose handlers no longer run.
        assertEquals(listOf("second"), log)
        assertEquals(0, vm.runningActions.size)
    }
}
