/*
 * One callable class serves the chat fragment in three roles, chosen by the id given at
 * construction. It can build the chat view model or the how-to-say view model, or pass a
 * translated message on to the current chat view model. Building a view model combines
 * per-fragment runtime state with dependencies taken from the matching factory's providers when
 * the call is made.
 */
package unnamed

import android.app.Application
import com.rentavo.analytics.impl.AnalyticsService
import com.rentavo.data.manager.DataManager
import com.rentavo.presentation.common.usecase.CommonUseCase
import com.rentavo.presentation.common.usecase.SharedUseCase
import com.rentavo.presentation.features.chat.ChatFragment
import com.rentavo.presentation.features.chat.ChatViewModel
import com.rentavo.presentation.features.how_to_say.HowToSayViewModel
import com.rentavo.presentation.player.AudioPlayer
import com.rentavo.presentation.recorder.AudioRecorder
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguageManager

// id selects the action: 0 builds the chat view model, 1 the how-to-say view model,
// anything else forwards a translated message to the chat view model.
class ChatFragmentCallback(private val fragment: ChatFragment, private val id: Byte) : Function1<Any?, Any> {
    /**
     * Returns the new view model for ids 0 and 1 and Unit otherwise; arg must have the type each
     * branch casts it to, or the cast throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any {
        when (id.toInt()) {
            0 -> {
                // The cast only checks the argument's type; the extras are not read further.
                arg as ViewModelCreationExtras
                val factory = fragment.chatViewModelFactory
                val chatData = fragment.runtime.chatData
                val runtime = fragment.runtime
                val dependencies = factory.dependencies
                // Arguments are positional, so their order must match the ChatViewModel
                // constructor; every get() runs at creation time, and each view model gets a fresh
                // ChatStateHolder.
                return ChatViewModel(
                    chatData,
                    runtime,
                    dependencies.analyticsProvider.get(),
                    dependencies.sessionProvider.get(),
                    dependencies.contentLibraryProvider.get(),
                    dependencies.chatRepositoryProvider.get(),
                    dependencies.userProvider.get(),
                    dependencies.practiceProvider.get(),
                    dependencies.dispatchersProvider.get(),
                    dependencies.presentationStateProvider.get(),
                    dependencies.useCaseProvider.get(),
                    dependencies.scopeProvider.get(),
                    dependencies.screenRecordingProvider.get(),
                    dependencies.analyticsTrackerProvider.get(),
                    dependencies.eventClientProvider.get(),
                    IndexedLambda(24),
                    IndexedAction(25),
                    dependencies.textToSpeechProvider.get(),
                    dependencies.lessonProvider.get(),
                    dependencies.lessonProgressProvider.get(),
                    ChatStateHolder(),
                    dependencies.hintsProvider.get(),
                    dependencies.inputProvider.get(),
                    dependencies.appLanguageProvider.get(),
                    dependencies.lessonStateProvider.get(),
                    dependencies.voiceProvider.get()
                )
            }
            1 -> {
                arg as ViewModelCreationExtras
                val factory = fragment.howToSayViewModelFactory
                val howToSayState = fragment.runtime.howToSayState
                val dependencies = factory.dependencies
                // Each provider is cast to a concrete provider class and its result to the
                // expected type, so binding a different type to either side fails here with
                // ClassCastException; howToSayState comes from the fragment's runtime rather than
                // from a provider.
                return HowToSayViewModel(
                    (dependencies.recorderProvider as DependencyFactory2).get() as AudioRecorder,
                    (dependencies.audioProcessorProvider as DependencyFactory2).get() as AudioProcessor,
                    (dependencies.playerProvider as PlayerProvider).get() as AudioPlayer,
                    (dependencies.commonUseCaseProvider as CommonUseCaseProvider).get() as CommonUseCase,
                    (dependencies.sharedUseCaseProvider as SharedUseCaseProvider).get() as SharedUseCase,
                    (dependencies.appLanguageProvider as AppLanguageProvider).get() as AppLanguageManager,
                    (dependencies.dataManagerProvider as SingletonProvider).get() as DataManager,
                    (dependencies.analyticsProvider as SingletonProvider).get() as AnalyticsService,
                    (dependencies.sessionProvider as SingletonProvider).get() as UserSession,
                    (dependencies.applicationProvider as SingletonProvider).get() as Application,
                    howToSayState
                )
            }
            else -> {
                // Wraps the message as an intent for the fragment's current view model, which must
                // be a ChatViewModel or the cast throws.
                val intent = TranslatedMessageIntent(arg as TranslatedMessage)
                (fragment.viewModel as ChatViewModel).onIntent(intent)
                // Unit is returned because the Function1<Any?, Any> signature needs a non-null
                // result.
                return Unit
            }
        }
    }
}
