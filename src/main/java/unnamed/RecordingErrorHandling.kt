/*
 * Routes a recording failure to the view model's base message handlers: small or silent audio gets
 * a plain notice, and any other throwable goes to the error handler.
 */
package unnamed

import com.rentavo.audio.recording.SilentAudioException
import com.rentavo.audio.recording.SmallAudioFileException
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl

/**
 * What a failed recording tells the user.
 */
fun NavDirectionsViewModelImpl.handleRecordingError(
    th: Throwable,
    str: String,
    str2: String
) {
    if (th is SmallAudioFileException) {
        // A count of 1 is only logged; a count of 2 or more shows str.
        if (th.consecutiveCount >= 2) {
            handleNonErrorMessage(str)
        } else {
            LogHolder.logger.info("🎤 Dropped an undersized recording without notifying the user (1st in a row)")
        }
    } else if (th is SilentAudioException) {
        handleNonErrorMessage(str2)
    } else {
        handleErrorMessage("", th, false)
    }
}
