package unnamed;

import javax.inject.Provider;

/**
 * The chat screen's component: the providers of the chat view model's inputs, which
 * DependencyFactory #4 reads in the view model's constructor order. What each gives is the cast
 * there: the app component holder, the recorder (RecordingDelegate), the player factory
 * (PlaybackSessionHolderFactory), the sign-in handler, the inactivity watcher, the sound player,
 * the coroutine context provider, the config provider, the dispatchers (ChatConfig), the use cases
 * (ChatUseCases), the message audio repository and the two five-slot bundles (ProviderFactory5
 * kinds 0 and 3); then the view model's other inputs, in its constructor order (the field names
 * are its parameters').
 */
public final class ChatComponent {
    public Provider chatSessionGatewayProvider;
    public Provider audioRecorderProvider;
    public Provider cacheDirectoryProvider;
    public Provider signInHandlerProvider;
    public Provider userInactivityWatcherProvider;
    public Provider chatSoundPlayerProvider;
    public Provider coroutineContextProviderProvider;
    public Provider configProviderProvider;
    public Provider chatConfigProvider;
    public Provider chatHistoryStoreProvider;
    public Provider multiRoleHolderProvider;
    public Provider firstChatPreferenceProvider;
    public Provider secondChatPreferenceProvider;
    public Provider capturePartProvider;
    public Provider contentLibraryProvider;
    public Provider currentChatHolderProvider;
    public Provider resourcesProvider;
    public Provider appScopeProvider;
    public Provider cardBackgroundProvider;
    public Provider screenRecorderProvider;
    public Provider conversationTrackerProvider;
    public Provider keyboardControllerProvider;
    public Provider selectionDependenciesProvider;
    public Provider lessonRetryProvider;
    public Provider lessonChallengesUseCaseProvider;
    public Provider dailyWordRepositoryProvider;
    public Provider challengeAnalyticsProvider;
    public Provider appLanguageProvider;
    public Provider lessonStepsProvider;
    public Provider resetDependenciesProvider;
}
