package unnamed;

import javax.inject.Provider;

/**
 * The daily-word chat screen's component: the providers of ChatDailyWordViewModelImpl's inputs
 * after the word, which DependencyFactory #3 reads (the player factory from DependencyFactory2,
 * the audio sources from SwitchingProvider, the analytics, the app languages from
 * ProviderFactory4).
 */
public final class ChatDailyWordComponent {
    public Provider cacheDirectoryProvider;
    public Provider audioSourcesProvider;
    public Provider analyticsProvider;
    public Provider appLanguagesManagerProvider;
}
