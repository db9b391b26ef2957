package unnamed;

import javax.inject.Provider;

/**
 * One of ViewModelFactoryComponent's switching providers. A tag's case builds the class that the
 * call site's inputs make, the inputs in that class's constructor order (the map key, or the
 * consumer that takes it, names it).
 */
public final class ProviderFactory10 implements Provider<Object> {
    public final byte tag;
    public final Provider p1;
    public final Provider p2;

    public ProviderFactory10(Provider p1, Provider p2, byte tag) {
        this.tag = tag;
        this.p1 = p1;
        this.p2 = p2;
    }

    @Override
    public Object get() {
        switch (tag) {
            case 5:
                return new com.rentavo.presentation.player.AudioSources((com.rentavo.app.Base64FileStore) p1.get(), (unnamed.ChatConfig) p2.get());
            case 11:
                // the lesson sound effects flag and the data store
                return new com.rentavo.domain.usecase.SmoothTransitionUseCase((com.rentavo.domain.feature_toggles.ILessonSoundEffectsFeature) p1.get(), (com.rentavo.data.manager.AppDataStore) p2.get());
            case 14:
                // the account deletion's last-login hint, cleared on delete (SwitchingProvider #8's
                // first input; DependencyFactory2 #9 builds the log-out's, which refreshes it)
                return new com.rentavo.domain.usecase.LastLoginHintUseCase((com.rentavo.data.manager.AppDataStore) p1.get(), (AvatarFileGateway) p2.get(), new LoggerImpl(), com.rentavo.domain.usecase.LastLoginHintUseCase.Kind.CLEAR_ON_DELETE);
            case 19:
                // the settings' texts in the app's interface language (VMFC hands the app language manager)
                return new com.rentavo.presentation.ui.screens.main.settings.AppLanguageContext((android.content.Context) p1.get(), (com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager) p2.get());
            case 22:
                return new com.rentavo.presentation.ui.screens.main.settings.englishlevel.EnglishLevelSelectorViewModel((DataGateway) p1.get(), (com.rentavo.analytics.impl.AnalyticsImpl) p2.get());
            case 24:
                // the avatars list over the user gateway and its in-memory holder (AppComponent's
                // photoProvider); the edit profile screen fetches the avatars through it
                return new com.rentavo.domain.usecase.onboarding.GetAvatarsUseCase((DataGateway) p1.get(), (unnamed.AvatarsEntityHolder) p2.get());
            case 25:
                // the country-to-languages map over its gateway and the cache (the native language list's)
                return new com.rentavo.domain.usecase.CountryLogoutUseCase((com.rentavo.data.gateway.CountryLanguageGateway) p1.get(), (com.rentavo.domain.ConcurrentCacheImpl) p2.get(), new unnamed.LoggerImpl());
            case 26:
                // the image upload's file copier (DependencyFactory#24)
                return new com.rentavo.presentation.UriFileCopier((android.content.Context) p1.get(), (unnamed.ChatConfig) p2.get());
            case 27:
                return new com.rentavo.domain.usecase.league.GetLeagueUseCase((com.rentavo.data.gateway.StudentLeagueInfoGatewayImpl) p1.get(), (com.rentavo.domain.ConcurrentCacheImpl) p2.get());
            case 28:
                return new com.rentavo.domain.usecase.story.GetLessonStoriesUseCase((com.rentavo.data.gateway.StoriesGateway) p1.get(), (com.rentavo.domain.ConcurrentCacheImpl) p2.get());
            case 29:
                // the settings' SSO logout page over the sign-in and the SSO gateway
                return new com.rentavo.domain.usecase.CountryLogoutUseCase((unnamed.AuthGateway) p1.get(), (com.rentavo.data.gateway.SsoGateway) p2.get(), new unnamed.LoggerImpl());
            default:
                throw new AssertionError(tag);
        }
    }
}
