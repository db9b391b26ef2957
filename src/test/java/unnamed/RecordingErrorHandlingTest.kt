/*
 * Feeds recording failures to NavDirectionsViewModelImpl.handleRecordingError and reads what it
 * emits from replay caches. The second argument is the message for too-small recordings and the
 * third the message for silent ones. A SmallAudioFileException whose second argument is 1 emits no
 * message, and one whose second argument is 2 emits the too-short text. A SilentAudioException
 * emits the no-audio text, and an IllegalStateException goes to errorEvents paired with an empty
 * string.
 */
package unnamed

import android.os.Looper
import com.rentavo.audio.recording.SilentAudioException
import com.rentavo.audio.recording.SmallAudioFileException
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecordingErrorHandlingTest {
    /**
     * Runs the posted main-looper work so that the view model's emission lands before the
     * assertions read it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun undersizedRecordingsSpeakUpFromTheSecondInARowAndOtherFailuresTakeTheirOwnPath() {
        val vm = NavDirectionsViewModelImpl()
        vm.handleRecordingError(SmallAudioFileException(1024, 1), "too short", "no audio")
        idle()
        assertTrue(vm.messageEvents.replayCache.isEmpty())

        vm.handleRecordingError(SmallAudioFileException(1024, 2), "too short", "no audio")
        idle()
        assertEquals("too short", vm.messageEvents.replayCache.single().content)

        vm.handleRecordingError(SilentAudioException(1), "too short", "no audio")
        idle()
        assertEquals("no audio", vm.messageEvents.replayCache.single().content)

        val failure = IllegalStateException("recorder died")
        vm.handleRecordingError(failure, "too short", "no audio")
        idle()
        // The error event pairs an empty string with the same exception instance that was passed
        // in.
        assertEquals("" to failure, vm.errorEvents.replayCache.single().content)
    }
}
