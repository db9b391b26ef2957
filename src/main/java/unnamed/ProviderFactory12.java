/*
 * Builds one of five objects, chosen by the byte tag fixed at construction, from up to eight
 * stored providers. get() switches on the tag, calls the providers its case needs, casts each
 * result to the constructor's parameter type and returns a new object on each call. Slots have no
 * fixed meaning across tags: p1 is a role-play generator for tag 0 but an Application for tag 7. A
 * caller must therefore pass providers in the order of its tag's case.
 */
package unnamed;

import javax.inject.Provider;

/**
 * One of ViewModelFactoryComponent's switching providers. A tag's case builds the class that the
 * call site's inputs make, the inputs in that class's constructor order (the map key, or the
 * consumer that takes it, names it).
 * The three calls that had no tag were given 0, 1 and 2.
 */
public final class ProviderFactory12 implements Provider<Object> {
    /**
     * Dispatched on by get(); an unlisted value such as 3 reaches the default branch, whose
     * AssertionError carries the byte widened to int, giving the message 3.
     */
    public final byte tag;
    public final Provider p1;
    public final Provider p2;
    public final Provider p3;
    public final Provider p4;
    public final Provider p5;
    public final Provider p6;
    public final Provider p7;
    /**
     * Null when the seven-provider constructor was used; only case 9 reads it, so tags 0, 1, 2, 4
     * and 7 work without it.
     */
    public final Provider p8;

    public ProviderFactory12(Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6, Provider p7, byte tag) {
        // Delegates with a null eighth provider, which suits every tag but 9; tag 9 needs the
        // nine-argument constructor because its case calls p8.get().
        this(p1, p2, p3, p4, p5, p6, p7, null, tag);
    }

    /** Tag 9 (the trial paywall) takes an eighth input, the purchase restore. */
    public ProviderFactory12(Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6, Provider p7, Provider p8, byte tag) {
        this.tag = tag;
        this.p8 = p8;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.p7 = p7;
    }

    @Override
    public Object get() {
        // Java evaluates constructor arguments left to right, so each case asks p1 first; a
        // provider that throws stops the case before later providers are called, and nothing is
        // built.
        switch (tag) {
            case 0:
                // the create role-play screen (p6 is ViewModelFactoryComponent's voiceProvider,
                // ProviderFactory16 #1)
                return new com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.createroleplay.CreateRolePlayViewModelImpl((com.rentavo.domain.usecase.lesson.GenerateRandomRolePlayUseCase) p1.get(), (com.rentavo.data.gateway.LessonFlowGatewayImpl) p2.get(), (com.rentavo.chat.core.usecase.GetLessonIdUseCase) p3.get(), (com.rentavo.analytics.impl.AnalyticsImpl) p4.get(), (unnamed.ChatSession) p5.get(), (com.rentavo.domain.usecase.lesson.ShouldShowLessonChallengesUseCase) p6.get(), (com.rentavo.domain.usecase.lesson.GetLessonChallengesUseCase) p7.get());
            case 1:
                return new com.rentavo.presentation.features.chattranslate.MessageTranslateViewModel((com.rentavo.presentation.player.PlaybackSessionHolderFactory) p1.get(), (com.rentavo.presentation.player.AudioSources) p2.get(), (com.rentavo.data.manager.AppDataStore) p3.get(), (com.rentavo.presentation.common.usecase.PracticeFeedbackUseCase) p4.get(), (com.rentavo.presentation.common.usecase.LessonFeedbackUseCase) p5.get(), (com.rentavo.analytics.impl.AnalyticsImpl) p6.get(), (com.rentavo.chat.core.repository.MessageAudioRepository) p7.get());
            // Builds the type that case 7 casts its p7 to, so a tag-2 instance fits that input.
            case 2:
                return new unnamed.PersonalizationDependencies((com.rentavo.domain.usecase.personalization.SubmitLessonPersonalizationTurnUseCase) p1.get(), (com.rentavo.domain.usecase.personalization.ResolvePersonalizationSettingChangeUseCase) p2.get(), (com.rentavo.data.manager.AppDataStore) p3.get(), (com.rentavo.presentation.ui.screens.main.UserIdProvider) p4.get(), (com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.TranslateBtnUseCase) p5.get(), (com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager) p6.get(), (com.rentavo.analytics.impl.AnalyticsImpl) p7.get());
            // The new token provider takes the first constructor slot, so every input shifts by
            // one: p1 fills the second parameter and p7 the eighth, and p8 goes unread.
            case 4:
                // the token provider is made here
                return new com.rentavo.presentation.ui.screens.main.settings.notifications.NotificationsViewModel(new com.rentavo.presentation.notification.FcmTokenProviderImpl(), (com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase) p1.get(), (com.rentavo.presentation.notification.SyncNotificationsUseCase) p2.get(), (com.rentavo.data.gateway.UserGatewayImpl) p3.get(), (android.content.Context) p4.get(), (unnamed.PermissionsDelegate) p5.get(), (com.rentavo.analytics.impl.AnalyticsImpl) p6.get(), (com.rentavo.domain.feature_toggles.IMarketingConsentFeature) p7.get());
            // p6 is cast to the raw Pair type, which ProviderFactory21 returns; the cast checks
            // nothing about the pair's contents.
            case 7:
                return new com.rentavo.presentation.features.personalization.PersonalizationViewModel((android.app.Application) p1.get(), (com.rentavo.analytics.impl.AnalyticsImpl) p2.get(), (unnamed.AvatarHandleFactory) p3.get(), (com.rentavo.presentation.player.PlaybackSessionHolderFactory) p4.get(), (com.rentavo.domain.usecase.CachedAudioUseCase) p5.get(), (kotlin.Pair) p6.get(), (unnamed.PersonalizationDependencies) p7.get());
            // The only case that reads p8. p1 has the type ProviderFactory22 builds for tag 2, and
            // p2 the type ProviderFactory15 builds for tag 6.
            case 9:
                return new com.rentavo.presentation.ui.screens.subscription.trialfunnel.trial.TrialViewModel((unnamed.GetTrialScreenUiStateUseCase) p1.get(), (com.rentavo.presentation.ui.screens.subscription.LanguageCodeStateHandler) p2.get(), (com.rentavo.presentation.revenue.MakeRevenueCatPurchaseUseCase) p3.get(), (android.content.Context) p4.get(), (com.rentavo.analytics.impl.AnalyticsImpl) p5.get(), (com.rentavo.avatar.visemes.core.impl.VisemesSynchronizerImpl) p6.get(), (unnamed.ChatConfig) p7.get(), (com.rentavo.presentation.revenue.RestoreRevenueCatPurchaseUseCase) p8.get());
            // Reached by tags 3, 5, 6 and 8, and by any value outside 0 to 9.
            default:
                throw new AssertionError(tag);
        }
    }
}
