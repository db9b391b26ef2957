/*
 * Checks under Robolectric how PermissionsHandlerImpl keeps denied permissions in its messages
 * queue and reports them through signInSilently. Each test builds a new handler over testStore()
 * and a set-up Activity. It calls signIn with false or true as the second argument and reads
 * messages back. The second test takes entries off with signOut, oldest first.
 */
package com.rentavo.presentation.permissions

import android.Manifest
import android.app.Activity
import com.rentavo.domain.testStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PermissionsHandlerImplTest {
    private val mic = Manifest.permission.RECORD_AUDIO
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val handler = PermissionsHandlerImpl(RuntimeEnvironment.getApplication(), testStore())

    @Test
    fun aDenialWithoutRationaleIsPermanentUntilTheNextGrant() = runBlocking {
        assertFalse("never asked is not permanently declined", handler.signInSilently(mic, activity))

        handler.signIn(mic, false, activity, {}, {})
        // Denying the same permission a second time still leaves only one entry in messages.
        handler.signIn(mic, false, activity, {}, {})
        assertEquals(listOf(mic), handler.messages.toList())
        assertTrue(handler.signInSilently(mic, activity))

        var granted = false
        // With true, the first callback runs, the permission leaves messages, and signInSilently
        // turns false again.
        handler.signIn(mic, true, activity, { granted = true }, {})
        assertTrue(granted)
        assertTrue(handler.messages.isEmpty())
        assertFalse(handler.signInSilently(mic, activity))
    }

    @Test
    fun signOutDropsTheOldestDeniedPermission() = runBlocking {
        handler.signIn(mic, false, activity, {}, {})
        handler.signIn(Manifest.permission.POST_NOTIFICATIONS, false, activity, {}, {})
        handler.signOut()
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), handler.messages.toList())
        handler.signOut()
        // Calling signOut on an empty queue must not throw, and messages stays empty.
        handler.signOut()
        assertTrue(handler.messages.isEmpty())
    }
}
