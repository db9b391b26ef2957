package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.rentavo.app.disableHandsFreeOnSileroCrash
import com.rentavo.app.fireLogs
import com.rentavo.app.logs.FireFileLogsUseCaseImpl
import com.rentavo.domain.usecase.ExecuteWhenUserLoggedInScheduler
import com.rentavo.domain.usecase.HandsFreeModeUseCase
import com.rentavo.domain.usecase.SessionUseCase
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * What the start does about the app's previous run: after a crash its file logs are sent once a
 * user is signed in ([fireLogs]), and hands-free is turned off when the run died in the Silero
 * VAD's start ([disableHandsFreeOnSileroCrash], which reads the crash section left open).
 */
internal class PreviousCrashHandler(
    val appLogger: Provider<FireFileLogsUseCaseImpl>,
    val sessionUseCase: SessionUseCase,
    val deviceInfo: DeviceInfo,
    val handsFreeModeUseCase: HandsFreeModeUseCase,
    val scheduler: ExecuteWhenUserLoggedInScheduler,
    val scope: Provider<CoroutineScope>,
) {
    fun handle() {
        if (FirebaseCrashlytics.getInstance().didCrashOnPreviousExecution()) {
            scheduler.schedule { fireLogs(this) }
        }
        scope.get().launch { disableHandsFreeOnSileroCrash(this@PreviousCrashHandler) }
    }
}
