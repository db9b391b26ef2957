package unnamed

import androidx.lifecycle.ViewModel
import com.rentavo.data.gateway.LessonFlowGatewayImpl
import com.rentavo.data.manager.AppDataStore
import com.rentavo.presentation.player.AudioSources
import com.rentavo.presentation.player.PlaybackSessionHolderFactory

/**
 * The view model SecondarySwitchingProvider #8 builds (the view-model map's OnboardingViewModel
 * entry): the lesson flow gateway, the player factory, the audio sources and the data store. No
 * file calls a member of it, so it holds only what its provider hands.
 */
class LessonPlayerController(
    val lessonFlowGateway: LessonFlowGatewayImpl,
    val playerFactory: PlaybackSessionHolderFactory,
    val audioSources: AudioSources,
    val dataStore: AppDataStore,
) : ViewModel()
