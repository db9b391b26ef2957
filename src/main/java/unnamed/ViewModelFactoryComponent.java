/*
 * Assembles, for one FragmentActivity, the providers behind the app's view models, on top of the
 * application-level AppComponent passed in. The constructor puts each provider into a final field
 * in dependency order. It builds provider objects only: every view model new-expression sits
 * inside a lambda, so view models and most of their inputs come into being when some provider's
 * get() runs. A few providers are wrapped with DoubleCheck, so each user of one of those within
 * this component gets the same cached instance. buildViewModelFactoryMap keys the providers by
 * view model class and hands them to InjectingViewModelFactory, and the accessor methods return a
 * few of the shared objects directly.
 */
package unnamed;
import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import com.google.common.collect.ImmutableMap;
import com.rentavo.data.manager.AppDataStore;
import com.rentavo.presentation.features.chattranslate.MessageTranslateViewModel;
import com.rentavo.presentation.features.lesson_challenges.LessonChallengesViewModel;
import com.rentavo.presentation.features.lessonsettings.LessonSettingsViewModel;
import com.rentavo.presentation.features.lessonsettings.englishType.EnglishTypeViewModel;
import com.rentavo.presentation.features.lessonsettings.feedbackfrequency.FeedbackFrequencySelectorViewModel;
import com.rentavo.presentation.features.lessonsettings.looravoice.RentavoVoiceViewModel;
import com.rentavo.presentation.features.lessonsettings.speakingSpeed.SpeakingSpeedViewModel;
import com.rentavo.presentation.features.personalization.PersonalizationViewModel;
import com.rentavo.presentation.features.streak.achieved_streaks.DayStreakViewModel;
import com.rentavo.presentation.features.streak.reached_goal.ReachedStreakGoalViewModel;
import com.rentavo.presentation.features.support.SupportViewModel;
import com.rentavo.presentation.features.support.contact.ContactSupportViewModel;
import com.rentavo.presentation.ui.screens.home.HomeViewModel;
import com.rentavo.presentation.ui.screens.home.stories.StoriesViewModel;
import com.rentavo.presentation.ui.screens.home.takeaways.TakeawayViewModel;
import com.rentavo.presentation.ui.screens.lessons.contentLibrary.ContentLibraryViewModelImpl;
import com.rentavo.presentation.ui.screens.lessons.dailyword.DailyWordViewModelImpl;
import com.rentavo.presentation.ui.screens.lessons.read_and_talk.ReadAndTalkViewModelImpl;
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.createroleplay.CreateRolePlayViewModelImpl;
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.rolePlayItem.RolePlayItemViewModel;
import com.rentavo.presentation.ui.screens.main.MainFlowHostViewModel;
import com.rentavo.presentation.ui.screens.main.league.LeagueViewModelImpl;
import com.rentavo.presentation.ui.screens.main.settings.SettingsViewModel;
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguageViewModel;
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager;
import com.rentavo.presentation.ui.screens.main.settings.edit.EditProfileViewModel;
import com.rentavo.presentation.ui.screens.main.settings.englishlevel.EnglishLevelSelectorViewModel;
import com.rentavo.presentation.ui.screens.main.settings.goal.LearningGoalViewModel;
import com.rentavo.presentation.ui.screens.main.settings.interests.InterestsViewModel;
import com.rentavo.presentation.ui.screens.main.settings.language.NativeLanguageViewModel;
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.pronunciationfeedback.PronunciationFeedbackViewModel;
import com.rentavo.presentation.ui.screens.main.settings.notifications.NotificationsViewModel;
import com.rentavo.presentation.ui.screens.main.userprofile.UserProfileViewModel;
import com.rentavo.presentation.ui.screens.main.userprofile.praticeWord.PracticeWordViewModel;
import com.rentavo.presentation.ui.screens.main.userprofile.praticeWord.detailsScreen.PracticeWordDetailsViewModelImpl;
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase;
import com.rentavo.presentation.ui.screens.onboarding.dispatch.OnboardingDispatchViewModel;
import com.rentavo.presentation.ui.screens.onboarding.splash.SplashViewModel;
import com.rentavo.presentation.ui.screens.practice.PracticeViewModel;
import com.rentavo.presentation.ui.screens.subscription.paywalls.PaywallViewModel;
import com.rentavo.presentation.ui.screens.subscription.plans.PlansViewModel;
import com.rentavo.presentation.ui.screens.subscription.trialfunnel.plans.TrialPlansViewModel;
import com.rentavo.presentation.ui.screens.subscription.trialfunnel.reminder.TrialReminderViewModel;
import com.rentavo.presentation.ui.screens.subscription.trialfunnel.trial.TrialViewModel;

/**
 * All state is the final provider fields, set once in the constructor. Every provider needs the
 * constructor to have finished before get() is called on it. The DoubleCheck-cached objects live
 * as long as whatever holds this component.
 */
public final class ViewModelFactoryComponent {
    /**
     * Kept so that createAppLanguagesManager and the SoundsViewModel entry in
     * buildViewModelFactoryMap can reach app-level providers after the constructor's ac parameter
     * is out of scope; the lambdas made in the constructor capture ac itself instead.
     */
    public final AppComponent appComponent;
    /**
     * getDailyWordUseCase casts what this returns to GetDailyWordUseCase, so go by that type
     * rather than the field name. The app-level ac.sessionProvider is a different provider, which
     * savedFeedbackProvider casts to ConcurrentCacheImpl.
     */
    public final Provider sessionProvider;
    /**
     * Cached; getLessonStoriesUseCase casts it to GetLessonStoriesUseCase, and the HomeViewModel
     * and StoriesViewModel factories take this same wrapper.
     */
    public final Provider userRepositoryProvider;
    /**
     * Holds the component's single ChatSession. The factories for HomeViewModel,
     * ContentLibraryViewModelImpl, CreateRolePlayViewModelImpl, DailyWordViewModelImpl,
     * ReadAndTalkViewModelImpl, LeagueViewModelImpl, RolePlayItemViewModel and PracticeViewModel
     * all take it. chatNavArgumentsHolder returns the same object, so all of these see one
     * session.
     */
    public final Provider dispatcherProvider;
    /**
     * Cached, and passed only to the HomeViewModel factory and to takeawaysProvider.
     */
    public final Provider analyticsProvider;
    /**
     * Unlike the four fields above, this field and most below hold factories that are not wrapped
     * with DoubleCheck. This class therefore does not make two get() calls, or two view models,
     * receive one instance; sharing comes only from the wrapped fields or from the factory classes
     * themselves.
     */
    public final ProviderFactory23 lessonRepositoryProvider;
    public final ProviderFactory9 networkClientProvider;
    public final ProviderFactory10 preferencesProvider;
    public final ProviderFactory23 chatProvider;
    /**
     * craftingExperienceProvider casts this to the revenue offerings use case. It also feeds the
     * three cached ProviderFactory22 objects built for the paywall, trial and trial-plans screens.
     */
    public final SwitchingProvider speechProvider;
    public final ProviderFactory6 audioProvider;
    public final ProviderFactory23 contentProvider;
    public final ProviderFactory23 progressProvider;
    /**
     * Typed as a plain Provider because it holds the DoubleCheck wrapper, not the
     * ProviderFactory13 inside it. The same is true of the other Provider-typed fields that wrap a
     * factory.
     */
    public final Provider practiceProvider;
    /**
     * Passed directly to the factories behind HomeViewModel, the voice input,
     * LessonChallengesViewModel, SettingsViewModel, homeProvider, LeagueViewModelImpl and
     * PracticeViewModel, so a change to its inputs reaches all of them.
     */
    public final HomeUseCaseProvider homeUseCaseProvider;
    public final ProviderFactory5 scenarioProvider;
    public final ProviderFactory9 vocabularyProvider;
    public final ProviderFactory11 storyProvider;
    /**
     * craftingExperienceProvider casts what this returns to RevenueHandler; the field name does
     * not reflect that type.
     */
    public final ProviderFactory6 streakProvider;
    /**
     * Each onboarding lambda that reads this casts it to UpdateOnboardingInfoUseCase, and
     * avatarInputs stores it as its onboardingInfoProvider.
     */
    public final ProviderFactory14 clockProvider;
    public final ProviderFactory4 translationProvider;
    public final ProviderFactory16 subscriptionProvider;
    public final ProviderFactory23 settingsProvider;
    public final ProviderFactory15 profileProvider;
    public final ProviderFactory14 paywallProvider;
    public final ProviderFactory9 leagueProvider;
    public final HomeViewModelProvider homeViewModelProvider;
    public final ProviderFactory11 reminderProvider;
    public final SecondarySwitchingProvider mainFlowHostViewModelProvider;
    public final SecondarySwitchingProvider userProfileViewModelProvider;
    public final ProviderFactory16 voiceProvider;
    /**
     * Mapped to ContentLibraryViewModelImpl, not to SupportViewModel; supportScreenProvider serves
     * SupportViewModel.
     */
    public final ProviderFactory13 supportProvider;
    public final ProviderFactory18 goalProvider;
    public final ProviderFactory12 interestProvider;
    /**
     * Where a lambda reads this directly, it casts the result to PlaybackSessionHolderFactory: the
     * daily word, chat feedback, great-choice and quiz screens.
     */
    public final DependencyFactory2 editProvider;
    /**
     * Read directly, it is cast to AudioSources.
     */
    public final ProviderFactory10 roleplayProvider;
    public final FactoryProvider dailyWordProvider;
    public final Provider myDailyWordProvider;
    public final DependencyProvider englishLevelProvider;
    public final ComponentFactory takeawayProvider;
    public final ProviderFactory18 pronunciationProvider;
    public final ProviderFactory9 feedbackProvider;
    public final ScreenProviderFactory reachedGoalProvider;
    public final ProviderFactory13 achievedStreakProvider;
    public final ScreenProviderFactory practiceWordProvider;
    /**
     * chatFeedbackProvider casts this to RecordingDelegate.
     */
    public final DependencyFactory2 wordProvider;
    public final ProviderFactory17 detailsProvider;
    public final ProviderFactory17 lessonSettingsProvider;
    public final SecondarySwitchingProvider homeProvider;
    /**
     * Cached. Its one product is built with the activity passed to the constructor, and the
     * PaywallViewModel, TrialViewModel and TrialPlansViewModel factories share that product.
     */
    public final Provider mainProvider;
    public final SwitchingProvider speakingProvider;
    public final ProviderFactory15 readProvider;
    /**
     * Mapped to PaywallViewModel. The ContentLibraryViewModelImpl entry uses supportProvider
     * instead.
     */
    public final PaywallPresenterProvider contentLibraryProvider;
    public final SwitchingProvider rolePlayProvider;
    public final SecondarySwitchingProvider chatTranslateProvider;
    public final ProviderFactory10 languageProvider;
    public final FactoryProvider homeStoriesProvider;
    public final ProviderFactory13 leagueScreenProvider;
    public final SwitchingProvider trialScreenProvider;
    public final ProviderFactory4 supportScreenProvider;
    public final ProviderFactory5 contactProvider;
    public final ViewModelFactoryProvider lessonSettingsScreenProvider;
    public final ProviderFactory24 voiceScreenProvider;
    public final ProviderFactory12 notificationsProvider;
    public final SwitchingProvider languageSettingsProvider;
    public final ProviderFactory23 goalSettingsProvider;
    public final ProviderFactory9 interestsProvider;
    public final FactoryProvider editSettingsProvider;
    public final ProviderFactory12 trialPlanProvider;
    public final SwitchingProvider trialReminderProvider;
    public final ProviderFactory4 trialPlansProvider;
    public final DependencyFactory appLanguageProvider;
    public final ProviderFactory10 englishLevelScreenProvider;
    public final ProviderFactory15 useCaseNavDirectionsProvider;
    public final FactoryProvider rolePlayItemProvider;
    public final ProviderFactory12 chatTranslateScreenProvider;
    /**
     * Like the other lambda fields here, each get() runs a new-expression, so every call yields a
     * new view model and calls get() on its input providers at that moment.
     */
    public final Provider chatFeedbackProvider;
    public final ProviderFactory4 englishTypeProvider;
    public final ProviderFactory24 speakingSpeedProvider;
    public final ComponentFactory practiceScreenProvider;
    public final TakeawayViewModelProvider takeawaysProvider;
    public final SwitchingProvider streakGoalProvider;
    public final DependencyFactory2 pronunciationScreenProvider;
    public final SecondarySwitchingProvider homeDailyLessonProvider;
    public final DependencyFactory streakNavigationProvider;
    public final SwitchingProvider2 supportScreenModelProvider;
    public final SwitchingProvider2 reachedGoalScreenProvider;
    public final ProviderFactory4 achievedStreaksProvider;
    public final ProviderFactory4 repairStreakProvider;
    public final ProviderFactory23 feedbackFrequencyProvider;
    public final ProviderFactory12 personalizationScreenProvider;
    public final ProviderFactory4 splashProvider;
    public final SwitchingProvider2 onboardingDispatchProvider;
    public final FactoryProvider onboardingLanguageProvider;
    /**
     * Lambdas that build one onboarding view model each. Class casts on their inputs are checked
     * only when get() runs, so a wrong type throws ClassCastException when the screen asks for its
     * view model, not during construction.
     */
    public final Provider enterNameProvider;
    public final Provider ageUnavailableProvider;
    public final Provider onboardingFeedbackFrequencyProvider;
    public final Provider feedbackFrequencyFollowUpProvider;
    public final Provider parentalConsentProvider;
    public final Provider challengeSocialProofProvider;
    public final Provider remindersProvider;
    public final Provider marketingConsentProvider;
    public final Provider findOutProvider;
    /**
     * Returns the same ValueHolder2 on every get(); that holder is created once in the
     * constructor.
     */
    public final Provider onboardingAvatarInputsProvider;
    public final Provider onboardingLevelProvider;
    public final Provider onboardingChallengeProvider;
    public final Provider onboardingReasonProvider;
    public final Provider quizProvider;
    public final Provider onboardingTimeGoalProvider;
    public final Provider preFacesProvider;
    public final Provider ssoAccessCodeProvider;
    public final Provider ssoMethodSelectionProvider;
    public final Provider interestsSocialProofProvider;
    public final Provider timeGoalSocialProofProvider;
    public final Provider greatChoiceProvider;
    public final Provider onboardingAgeProvider;
    public final Provider craftingExperienceProvider;
    public final Provider onboardingInterestsProvider;

    public final DependencyFactory2 forgotPasswordProvider;
    /**
     * existingUserLoginProvider, initialProvider, welcomeProvider, loginProvider and
     * signupProvider hold lambdas. ssoEmailProvider holds a SwitchingProvider, and
     * forgotPasswordProvider a DependencyFactory2.
     */
    public final Provider existingUserLoginProvider;
    public final Provider initialProvider;
    public final Provider welcomeProvider;
    public final Provider loginProvider;
    public final Provider ssoEmailProvider;
    public final Provider signupProvider;

    /**
     * Runs top to bottom with no branches. Apart from the ChatCleanerDeps filled in for the avatar
     * screen and the ValueHolder2 that wraps it, it creates only factories, providers and lambdas.
     */
    public ViewModelFactoryComponent(AppComponent ac, androidx.fragment.app.FragmentActivity fragment) {
        this.appComponent = ac;
        // Only some providers go through DoubleCheck.provider. The wrapped object is what gets
        // stored and passed on, so every later factory that takes sessionProvider holds this same
        // object.
        this.sessionProvider = DoubleCheck.provider(new ProviderFactory23(ac.migrationProvider, ac.sessionProvider, ac.surveyProvider, (byte) 9));
        // Wrapped so that every user of this field in the component gets the same
        // GetLessonStoriesUseCase, which getLessonStoriesUseCase also returns.
        this.userRepositoryProvider = DoubleCheck.provider(new ProviderFactory10(ac.dataStoreProvider, ac.sessionProvider, (byte) 28));
        // The chat to open next (HomeViewModel's chatState), one for the component: the provider
        // is wrapped like the other shared providers.
        this.dispatcherProvider = DoubleCheck.provider(ChatSession::new);
        this.analyticsProvider = DoubleCheck.provider(new ProviderFactory23(ac.fileStoreProvider, ac.sessionProvider, ac.mainDispatcherProvider, (byte) 12));
        // These fields are final and are read below as this.x. javac's definite-assignment check
        // therefore rejects any reorder that reads one before it is set, and an ordering mistake
        // here fails to compile instead of passing null.
        this.lessonRepositoryProvider = new ProviderFactory23(ac.feedbackProvider, ac.sessionProvider, ac.surveyProvider, (byte) 10);
        this.networkClientProvider = new ProviderFactory9(ac.practiceProvider, ac.sessionProvider, (byte) 3);
        this.preferencesProvider = new ProviderFactory10(ac.mediaProvider, ac.sessionProvider, (byte) 27);
        this.chatProvider = new ProviderFactory23(ac.localDataManagerProvider, ac.ioDispatcherProvider, ac.discountFlagsProvider, (byte) 21);
        // Built over chatProvider from the previous line, so the two must stay in this order.
        this.speechProvider = new SwitchingProvider(this.chatProvider, ac.jsonProvider, ac.badgeProvider, (byte) 11);
        this.audioProvider = new ProviderFactory6(ac.backupProvider, ac.sessionProvider, ac.localDataManagerProvider, ac.jsonProvider, (byte) 2);
        this.contentProvider = new ProviderFactory23(ac.practiceProvider, ac.sessionProvider, ac.localDataManagerProvider, (byte) 13);
        this.progressProvider = new ProviderFactory23(ac.localDataManagerProvider, ac.imageProvider, ac.sessionProvider, (byte) 24);
        // Takes eight fields assigned above, sessionProvider through progressProvider, and must
        // stay after all of them. The wrapped result goes to homeUseCaseProvider,
        // homeViewModelProvider, mainFlowHostViewModelProvider and many others.
        this.practiceProvider = DoubleCheck.provider(new ProviderFactory13(this.sessionProvider, this.lessonRepositoryProvider, ac.reportProvider, this.networkClientProvider, this.preferencesProvider, this.speechProvider, this.audioProvider, this.contentProvider, ac.chatUseCaseProvider, this.progressProvider, ac.recognizerProvider, ac.jsonProvider, (byte) 0));
        // Takes both the app-level ac.sessionProvider (third argument) and this component's cached
        // sessionProvider (eighth). These are different providers with similar names; keep them in
        // their places when editing.
        this.homeUseCaseProvider = new HomeUseCaseProvider(ac.videoProvider, this.practiceProvider, ac.sessionProvider, ac.localDataManagerProvider, ac.mainDispatcherProvider, ac.contextScope, ac.jsonProvider, this.sessionProvider, this.lessonRepositoryProvider);
        // ProviderFactory5 takes its byte first, unlike most factories here, which take it last;
        // contactProvider does the same. SwitchingProvider2 accepts the byte in either place and,
        // once, not at all.
        this.scenarioProvider = new ProviderFactory5((byte) 5, ac.pushProvider, ac.practiceProvider, ac.localDataManagerProvider, ac.reviewProvider, ac.avatarProvider);
        this.vocabularyProvider = new ProviderFactory9(ac.contextScope, ac.hapticsHolder, (byte) 21);
        this.storyProvider = new ProviderFactory11(ac.localDataManagerProvider, (byte) 2);
        this.streakProvider = new ProviderFactory6(ac.localDataManagerProvider, ac.chatUseCaseProvider, ac.achievementProvider, ac.friendProvider, (byte) 5);
        this.clockProvider = new ProviderFactory14(ac.localDataManagerProvider, (byte) 13);
        // Reads clockProvider, assigned just above, so it must stay after it.
        this.translationProvider = new ProviderFactory4(ac.localDataManagerProvider, ac.practiceProvider, ac.audioPlayerProvider, ac.appScope, ac.lifecycleProvider, this.clockProvider, (byte) 3);
        this.subscriptionProvider = new ProviderFactory16(ac.localDataManagerProvider, this.contentProvider, (byte) 0);
        this.settingsProvider = new ProviderFactory23(ac.localDataManagerProvider, ac.chatUseCaseProvider, ac.jsonProvider, (byte) 26);
        // Wraps settingsProvider from the line above.
        this.profileProvider = new ProviderFactory15(this.settingsProvider, (byte) 11);
        this.paywallProvider = new ProviderFactory14(ac.localDataManagerProvider, (byte) 2);
        this.leagueProvider = new ProviderFactory9(ac.localDataManagerProvider, ac.exportProvider, (byte) 23);
        // Thirty inputs, order-sensitive. ac.localDataManagerProvider fills the second,
        // twenty-second and twenty-third slots. The cached DependencyFactory2 made inline is
        // created only here, so every get() on it returns one object, seen only through this
        // factory; rolePlayStoreProvider has the same inputs with a different byte and is a
        // separate cache.
        this.homeViewModelProvider = new HomeViewModelProvider(this.homeUseCaseProvider, ac.localDataManagerProvider, ac.listenerRegistry, this.scenarioProvider, this.vocabularyProvider, ac.imagePreloaderProvider, ac.contextScope, this.practiceProvider, this.userRepositoryProvider, ac.timerProvider, this.storyProvider, this.streakProvider, this.translationProvider, this.dispatcherProvider, ac.permissionsDelegateProvider, this.subscriptionProvider, this.contentProvider, this.audioProvider, this.analyticsProvider, this.profileProvider, this.paywallProvider, ac.localDataManagerProvider, ac.localDataManagerProvider, this.leagueProvider, ac.statsProvider, ac.routerProvider, this.progressProvider, DoubleCheck.provider(new DependencyFactory2(ac.localDataManagerProvider, ac.jsonProvider, (byte) 1)), ac.jsonProvider, new ProviderFactory23(ac.transitionProvider, ac.localDataManagerProvider, ac.eventHubProvider, (byte) 14));
        this.reminderProvider = new ProviderFactory11(ac.localDataManagerProvider, (byte) 6);
        // Needs reminderProvider from the line above.
        this.mainFlowHostViewModelProvider = new SecondarySwitchingProvider(this.reminderProvider, this.practiceProvider, ac.crashReporterProvider, ac.listenerRegistry, (byte) 6);
        // The same SecondarySwitchingProvider class, with other bytes, backs homeProvider,
        // chatTranslateProvider, homeDailyLessonProvider and the nested native-language providers.
        // The class name alone does not tell what a field builds; its key in
        // buildViewModelFactoryMap does.
        this.userProfileViewModelProvider = new SecondarySwitchingProvider(this.progressProvider, ac.contextScope, ac.listenerRegistry, this.networkClientProvider, (byte) 15);
        this.voiceProvider = new ProviderFactory16(ac.reportProvider, this.homeUseCaseProvider, (byte) 1);
        // Needs voiceProvider from the line above. The inline ProviderFactory15 over
        // progressProvider is this factory's own object, apart from profileProvider and
        // readProvider, which use the same class with other inputs.
        this.supportProvider = new ProviderFactory13(this.storyProvider, ac.listenerRegistry, ac.contextScope, this.sessionProvider, this.lessonRepositoryProvider, this.audioProvider, this.dispatcherProvider, this.progressProvider, new ProviderFactory15(this.progressProvider, (byte) 10), this.networkClientProvider, this.voiceProvider, ac.reportProvider, (byte) 1);
        this.goalProvider = new ProviderFactory18(ac.listenerRegistry, this.audioProvider, (byte) 1);
        // Mapped to CreateRolePlayViewModelImpl. ac.migrationProvider goes in twice: wrapped in a
        // new DependencyProvider as the first argument, and bare as the second.
        this.interestProvider = new ProviderFactory12(new DependencyProvider(ac.migrationProvider, (byte) 25), ac.migrationProvider, this.storyProvider, ac.listenerRegistry, this.dispatcherProvider, this.voiceProvider, this.lessonRepositoryProvider, (byte) 0);
        this.editProvider = new DependencyFactory2(ac.audioCodecProvider, ac.jsonProvider, (byte) 5);
        this.roleplayProvider = new ProviderFactory10(ac.themeHolder, ac.jsonProvider, (byte) 5);
        // Mapped to DailyWordViewModelImpl; needs editProvider and roleplayProvider from the two
        // lines above.
        this.dailyWordProvider = new FactoryProvider(this.sessionProvider, ac.listenerRegistry, ac.contextScope, this.dispatcherProvider, this.editProvider, this.roleplayProvider, this.storyProvider, this.translationProvider, (byte) 0);
        // Shared as an input by takeawayProvider, chatTranslateScreenProvider and
        // takeawaysProvider.
        this.englishLevelProvider = new DependencyProvider(ac.buildConfigProvider, (byte) 16);
        // Mapped to LessonChallengesViewModel. TakeawayViewModel is served by takeawaysProvider.
        this.takeawayProvider = new ComponentFactory(ac.jsonProvider, ac.contextScope, ac.listenerRegistry, this.lessonRepositoryProvider, this.storyProvider, this.homeUseCaseProvider, this.englishLevelProvider, this.editProvider, this.roleplayProvider, this.translationProvider, (byte) 3);
        // Mapped to ArticlesViewModel. Its class and both inputs match goalProvider's, and only
        // the byte differs (0 here, 1 there), so a swapped byte would hand one screen the other's
        // product.
        this.pronunciationProvider = new ProviderFactory18(ac.listenerRegistry, this.audioProvider, (byte) 0);
        this.feedbackProvider = new ProviderFactory9(ac.migrationProvider, ac.sessionProvider, (byte) 4);
        // MyDailyWordViewModel.Impl (no case builds it): the word lookup, the data store, the daily
        // word's player and audio sources, analytics.
        this.myDailyWordProvider = () -> new MyDailyWordViewModel.Impl((com.rentavo.domain.usecase.lesson.GetWordInfoUseCase) this.feedbackProvider.get(), (AppDataStore) ac.localDataManagerProvider.get(), (com.rentavo.presentation.player.PlaybackSessionHolderFactory) this.editProvider.get(), (com.rentavo.presentation.player.AudioSources) this.roleplayProvider.get(), (com.rentavo.analytics.impl.AnalyticsImpl) ac.listenerRegistry.get());
        // reachedGoalProvider is passed to achievedStreakProvider, detailsProvider and
        // takeawaysProvider, so it must stay above all three.
        // Its fourth input is LessonFeedbackUseCase's RevokeLessonRewardsUseCase (DependencyFactory2 #10
        // over the data store and the cache); feedbackProvider is the word lookup, GetWordInfoUseCase.
        this.reachedGoalProvider = new ScreenProviderFactory(ac.buildConfigProvider, ac.mainDispatcherProvider, ac.localDataManagerProvider, new DependencyFactory2(ac.localDataManagerProvider, ac.sessionProvider, (byte) 10), (byte) 1);
        // Mapped to ReadAndTalkViewModelImpl. It takes feedbackProvider and reachedGoalProvider
        // side by side as its fourth and fifth inputs.
        this.achievedStreakProvider = new ProviderFactory13(this.editProvider, this.roleplayProvider, ac.jsonProvider, this.feedbackProvider, this.reachedGoalProvider, this.storyProvider, ac.contextScope, ac.listenerRegistry, ac.localDataManagerProvider, this.dispatcherProvider, this.voiceProvider, this.lessonRepositoryProvider, (byte) 2);
        // Mapped to PracticeWordViewModel. It is the same ScreenProviderFactory class as
        // reachedGoalProvider, told apart by byte 0 against 1 and by its inputs.
        this.practiceWordProvider = new ScreenProviderFactory(this.feedbackProvider, ac.localDataManagerProvider, ac.listenerRegistry, ac.schemaProvider, (byte) 0);
        // Must precede detailsProvider, the chatFeedbackProvider lambda and takeawaysProvider, all
        // of which take it.
        this.wordProvider = new DependencyFactory2(ac.broadcastHolder, ac.searchProvider, (byte) 8);
        // Mapped to PracticeWordDetailsViewModelImpl. The inline ProviderFactory11 and
        // DependencyFactory here are made once, for this factory. chatFeedbackProvider builds
        // fresh ones with the same inputs on each of its get() calls.
        this.detailsProvider = new ProviderFactory17(this.wordProvider, this.editProvider, this.roleplayProvider, this.feedbackProvider, new ProviderFactory11(ac.buildConfigProvider, (byte) 4), ac.contextScope, ac.localDataManagerProvider, ac.permissionsDelegateProvider, ac.listenerRegistry, this.reachedGoalProvider, new DependencyFactory(this.settingsProvider, ac.jsonProvider, (byte) 23), (byte) 0);
        // Mapped to SettingsViewModel; LessonSettingsViewModel uses lessonSettingsScreenProvider.
        // It reads the app-level ac.lessonRepositoryProvider, which other lambdas here cast to
        // GetDeviceConfigUseCase, not this component's lessonRepositoryProvider.
        this.lessonSettingsProvider = new ProviderFactory17(ac.reviewProvider, ac.listenerRegistry, ac.lessonRepositoryProvider, ac.chatUseCaseProvider, this.homeUseCaseProvider, ac.apiClientProvider, this.streakProvider, ac.contextScope, new ProviderFactory10(ac.contextScope, this.translationProvider, (byte) 19), new ProviderFactory10(ac.reviewProvider, ac.tokenStoreProvider, (byte) 29), ac.transitionProvider, (byte) 1);
        // Taken by mainProvider and by the inner SwitchingProvider2 built inside
        // supportScreenProvider and again inside trialPlanProvider.
        this.homeProvider = new SecondarySwitchingProvider(this.contentProvider, ac.chatUseCaseProvider, ac.mainDispatcherProvider, this.homeUseCaseProvider, (byte) 11);
        // InstanceFactory.create checks its argument for null, so a null activity makes the
        // constructor throw NullPointerException here. The cached product keeps whatever it built
        // from the activity for as long as this component lives.
        this.mainProvider = DoubleCheck.provider(new ProviderFactory4(ac.leaderboardProvider, ac.badgeProvider, ac.dispatcherHolder, ac.listenerRegistry, InstanceFactory.create(fragment), this.homeProvider, (byte) 4));
        // the same typed provider instance feeds the switching provider both directly and wrapped
        TypedProvider typedProvider = new TypedProvider((byte) 9);
        // Must come before the three cached ProviderFactory22 objects and the cached
        // SwitchingProvider in trialReminderProvider, which all take speakingProvider.
        this.speakingProvider = new SwitchingProvider(new ProviderFactory10(ac.locationProvider, ac.dispatcherHolder, (byte) 10), new ProviderFactory15(typedProvider, (byte) 4), typedProvider, (byte) 15);
        this.readProvider = new ProviderFactory15(this.translationProvider, (byte) 6);
        // Fifteen inputs. Its cached ProviderFactory22 belongs to this factory alone. The trial
        // screens each build their own with the same class, but with bytes 2 and 1, and with the
        // data store first and speechProvider third rather than first.
        this.contentLibraryProvider = new PaywallPresenterProvider(this.mainProvider, DoubleCheck.provider(new ProviderFactory22(this.speechProvider, this.speakingProvider, ac.localDataManagerProvider, ac.jsonProvider, (byte) 0)), ac.listenerRegistry, ac.contextScope, this.readProvider, ac.cacheStoreProvider, new ProviderFactory23(ac.localDataManagerProvider, ac.ioDispatcherProvider, ac.achievementProvider, (byte) 18), new ProviderFactory23(ac.localDataManagerProvider, ac.ioDispatcherProvider, ac.entitlementStatusProvider, (byte) 20), this.chatProvider, new DependencyFactory2(ac.localDataManagerProvider, ac.ioDispatcherProvider, (byte) 3), ac.replenishSchedulerProvider, ac.ioDispatcherProvider, ac.jsonProvider, ac.localDataManagerProvider, ac.audioCodecProvider);
        // Serves the LessonRewardsController key, not RolePlayViewModelImpl, which goalProvider
        // serves.
        this.rolePlayProvider = new SwitchingProvider(this.feedbackProvider, ac.listenerRegistry, ac.localDataManagerProvider, (byte) 0);
        // Mapped to LessonPlayerController; MessageTranslateViewModel uses
        // chatTranslateScreenProvider.
        this.chatTranslateProvider = new SecondarySwitchingProvider(this.roleplayProvider, ac.migrationProvider, ac.localDataManagerProvider, this.editProvider, (byte) 8);
        this.languageProvider = new ProviderFactory10(ac.filterProvider, ac.localDataManagerProvider, (byte) 11);
        // Mapped to StoriesViewModel; needs languageProvider from the line above.
        this.homeStoriesProvider = new FactoryProvider(this.userRepositoryProvider, ac.listenerRegistry, ac.contextScope, ac.localDataManagerProvider, this.languageProvider, this.progressProvider, this.voiceProvider, this.lessonRepositoryProvider, (byte) 7);
        // Mapped to LeagueViewModelImpl; leagueProvider, despite its name, goes only to the
        // HomeViewModel factory.
        this.leagueScreenProvider = new ProviderFactory13(ac.mediaProvider, this.homeUseCaseProvider, this.vocabularyProvider, this.streakProvider, ac.imagePreloaderProvider, this.preferencesProvider, ac.contextScope, this.storyProvider, ac.timerProvider, this.dispatcherProvider, new DependencyProvider(ac.contextScope, (byte) 17), ac.jsonProvider, (byte) 3);
        // Mapped to PlansViewModel.
        this.trialScreenProvider = new SwitchingProvider(new DependencyFactory(ac.achievementProvider, ac.chatUseCaseProvider, (byte) 9), this.reminderProvider, ac.listenerRegistry, (byte) 16);
        // Mapped to SupportViewModel. Its nested SwitchingProvider2 calls show two constructor
        // forms: the inner one takes its byte first, and the outer one takes no byte at all.
        this.supportScreenProvider = new ProviderFactory4(ac.contextScope, ac.chatUseCaseProvider, ac.lessonRepositoryProvider, new SwitchingProvider2(new SwitchingProvider2((byte) 11, this.homeProvider, ac.badgeProvider, ac.leaderboardProvider, ac.listenerRegistry, ac.chatUseCaseProvider), ac.fontProvider, ac.contextScope, ac.listenerRegistry, ac.chatUseCaseProvider), this.streakProvider, this.translationProvider, (byte) 8);
        // Mapped to ContactSupportViewModel; like scenarioProvider, it takes its byte first.
        this.contactProvider = new ProviderFactory5((byte) 1, ac.chatUseCaseProvider, ac.chatGatewayProvider, ac.imagePreloaderProvider, ac.localDataManagerProvider, ac.reminderProvider);
        // Mapped to LessonSettingsViewModel and built only from app-level providers, so it reads
        // nothing assigned earlier in this constructor.
        this.lessonSettingsScreenProvider = new ViewModelFactoryProvider(ac.localDataManagerProvider, ac.filterProvider, ac.transitionProvider, ac.chatUseCaseProvider, ac.fileHolder, ac.exportProvider, (byte) 1);
        // Mapped to RentavoVoiceViewModel. speakingSpeedProvider uses the same class and the same
        // five inputs in the same order, and only the byte differs, 0 here and 1 there.
        this.voiceScreenProvider = new ProviderFactory24(this.editProvider, ac.chatUseCaseProvider, ac.chatGatewayProvider, ac.appScope, ac.listenerRegistry, (byte) 0);
        this.notificationsProvider = new ProviderFactory12(ac.chatUseCaseProvider, this.scenarioProvider, ac.practiceProvider, ac.contextScope, ac.permissionsDelegateProvider, ac.listenerRegistry, ac.launcherProvider, (byte) 4);
        // Mapped to NativeLanguageViewModel. onboardingLanguageProvider rebuilds the same nested
        // tree from the same inputs, so the two screens hold separate factory objects.
        this.languageSettingsProvider = new SwitchingProvider(this.translationProvider, new SecondarySwitchingProvider(new SecondarySwitchingProvider(new ProviderFactory10(ac.dailyGoalProvider, ac.sessionProvider, (byte) 25), ac.practiceProvider, ac.lifecycleProvider, new ProviderFactory11(ac.streakHolder, (byte) 0), (byte) 3), ac.levelProvider, this.translationProvider, new DependencyProvider(ac.contextScope, (byte) 12), (byte) 9), ac.tutorProvider, (byte) 12);
        this.goalSettingsProvider = new ProviderFactory23(ac.practiceProvider, ac.chatUseCaseProvider, ac.contextScope, (byte) 15);
        this.interestsProvider = new ProviderFactory9(ac.practiceProvider, ac.chatUseCaseProvider, (byte) 22);
        // Mapped to EditProfileViewModel. The inner ProviderFactory10 and DependencyFactory match
        // avatarsProvider and avatarInputs.sharedStateProvider in inputs and byte, but each call
        // here creates separate objects.
        this.editSettingsProvider = new FactoryProvider(ac.practiceProvider, ac.chatUseCaseProvider, ac.listenerRegistry, ac.locationProvider, new SwitchingProvider(new ProviderFactory10(ac.localDataManagerProvider, ac.profileProvider, (byte) 14), ac.reviewProvider, ac.practiceProvider, (byte) 8), new ProviderFactory10(ac.practiceProvider, ac.photoProvider, (byte) 24), new DependencyFactory(ac.practiceProvider, new ProviderFactory10(ac.contextScope, ac.jsonProvider, (byte) 26), (byte) 24), this.clockProvider, (byte) 1);
        // Mapped to TrialViewModel. Its final SwitchingProvider2 repeats, as a new object, the
        // inner one built for supportScreenProvider.
        this.trialPlanProvider = new ProviderFactory12(DoubleCheck.provider(new ProviderFactory22(ac.localDataManagerProvider, this.speakingProvider, this.speechProvider, ac.jsonProvider, (byte) 2)), this.readProvider, this.mainProvider, ac.contextScope, ac.listenerRegistry, ac.cacheStoreProvider, ac.jsonProvider, new SwitchingProvider2((byte) 11, this.homeProvider, ac.badgeProvider, ac.leaderboardProvider, ac.listenerRegistry, ac.chatUseCaseProvider), (byte) 9);
        // Mapped to TrialReminderViewModel. The inner SwitchingProvider over speakingProvider is
        // cached, so every get() on it returns one product for this factory.
        this.trialReminderProvider = new SwitchingProvider(this.readProvider, ac.listenerRegistry, DoubleCheck.provider(new SwitchingProvider(this.speakingProvider, ac.jsonProvider, ac.localDataManagerProvider, (byte) 10)), (byte) 20);
        // Mapped to TrialPlansViewModel. It takes the same cached mainProvider as the paywall and
        // trial factories, but its own ProviderFactory22 cache.
        this.trialPlansProvider = new ProviderFactory4(DoubleCheck.provider(new ProviderFactory22(ac.localDataManagerProvider, this.speakingProvider, this.speechProvider, ac.jsonProvider, (byte) 1)), this.mainProvider, ac.contextScope, ac.listenerRegistry, ac.jsonProvider, this.readProvider, (byte) 9);
        this.appLanguageProvider = new DependencyFactory(ac.chatUseCaseProvider, this.translationProvider, (byte) 1);
        this.englishLevelScreenProvider = new ProviderFactory10(ac.practiceProvider, ac.listenerRegistry, (byte) 22);
        // Mapped to UseCaseNavDirections and built from app-level inputs only.
        this.useCaseNavDirectionsProvider = new ProviderFactory15(new ProviderFactory11(ac.lessonRepositoryProvider, (byte) 19), (byte) 8);
        // One cached product shared by two screens: RolePlayItemViewModel's factory on the next
        // line and the nested ProviderFactory12 inside personalizationScreenProvider. Both receive
        // the same object, so this local must stay before both.
        Provider rolePlayStoreProvider = DoubleCheck.provider(new DependencyFactory2(ac.localDataManagerProvider, ac.jsonProvider, (byte) 15));
        this.rolePlayItemProvider = new FactoryProvider(rolePlayStoreProvider, ac.localDataManagerProvider, ac.listenerRegistry, this.dispatcherProvider, this.voiceProvider, this.lessonRepositoryProvider, this.storyProvider, this.translationProvider, (byte) 6);
        // Mapped to MessageTranslateViewModel. Its inline ProviderFactory6 is made once for this
        // factory, while quizProvider builds a fresh one with the same inputs on every get().
        this.chatTranslateScreenProvider = new ProviderFactory12(this.editProvider, this.roleplayProvider, ac.localDataManagerProvider, this.englishLevelProvider, new ProviderFactory6(ac.buildConfigProvider, ac.sessionProvider, ac.vocabularyProvider, ac.localDataManagerProvider, (byte) 12), ac.listenerRegistry, ac.eventHubGateway, (byte) 1);
        // ChatFeedbackViewModel: as PracticeWordDetailsViewModelImpl's inputs; the saved feedback is read
        // (and the student audio cached) by a use case over the app's feedback cache.
        Provider savedFeedbackProvider = savedFeedbackProvider(ac);
        // Fourteen arguments. savedFeedbackProvider.get() is called twice, and that lambda runs a
        // new-expression each time, so the fifth and eleventh arguments are two distinct
        // LessonFeedbackUseCase objects. The fourth slot takes reachedGoalProvider's product, also
        // cast to LessonFeedbackUseCase. Each get() also creates a new ProviderFactory11 and a new
        // DependencyFactory just to call get() on each once.
        this.chatFeedbackProvider = () -> new com.rentavo.presentation.features.chatfeedback.ChatFeedbackViewModel((com.rentavo.presentation.recorder.RecordingDelegate) this.wordProvider.get(), (com.rentavo.presentation.player.PlaybackSessionHolderFactory) this.editProvider.get(), (com.rentavo.presentation.player.AudioSources) this.roleplayProvider.get(), (com.rentavo.presentation.common.usecase.LessonFeedbackUseCase) this.reachedGoalProvider.get(), (com.rentavo.presentation.common.usecase.LessonFeedbackUseCase) savedFeedbackProvider.get(), (com.rentavo.presentation.common.usecase.PracticeFeedbackUseCase) new ProviderFactory11(ac.buildConfigProvider, (byte) 4).get(), (android.content.Context) ac.contextScope.get(), (com.rentavo.data.manager.AppDataStore) ac.localDataManagerProvider.get(), (PermissionsDelegate) ac.permissionsDelegateProvider.get(), (com.rentavo.analytics.impl.AnalyticsImpl) ac.listenerRegistry.get(), (com.rentavo.presentation.common.usecase.LessonFeedbackUseCase) savedFeedbackProvider.get(), (com.rentavo.chat.core.repository.MessageAudioRepository) ac.eventHubGateway.get(), (com.rentavo.presentation.common.usecase.PhoneTranscriptionUseCase) new DependencyFactory(this.settingsProvider, ac.jsonProvider, (byte) 23).get(), (ChatConfig) ac.jsonProvider.get());
        // Mapped to EnglishTypeViewModel.
        this.englishTypeProvider = new ProviderFactory4(ac.chatUseCaseProvider, ac.chatGatewayProvider, ac.appScope, ac.listenerRegistry, this.editProvider, this.audioProvider, (byte) 2);
        this.speakingSpeedProvider = new ProviderFactory24(this.editProvider, ac.chatUseCaseProvider, ac.chatGatewayProvider, ac.appScope, ac.listenerRegistry, (byte) 1);
        // Mapped to PracticeViewModel. The same ComponentFactory class, with bytes 3 and 2, backs
        // takeawayProvider and startDirectionProvider.
        this.practiceScreenProvider = new ComponentFactory(ac.timerProvider, this.dispatcherProvider, ac.localDataManagerProvider, ac.contextScope, ac.listenerRegistry, this.storyProvider, this.streakProvider, this.contentProvider, this.subscriptionProvider, this.homeUseCaseProvider, (byte) 4);
        // Mapped to TakeawayViewModel. Eighteen inputs, with reachedGoalProvider tenth and a new
        // ProviderFactory15 over editProvider made just for this factory.
        this.takeawaysProvider = new TakeawayViewModelProvider(this.analyticsProvider, this.wordProvider, this.editProvider, this.roleplayProvider, this.englishLevelProvider, new ProviderFactory14(ac.fileStoreProvider, (byte) 14), ac.contextScope, ac.listenerRegistry, ac.localDataManagerProvider, this.reachedGoalProvider, ac.appScope, new ProviderFactory15(this.editProvider, (byte) 12), this.settingsProvider, ac.permissionsDelegateProvider, ac.imagePreloaderProvider, ac.chatUseCaseProvider, this.contentProvider, ac.jsonProvider);
        // Mapped to SavedTakeawaysViewModel, not to a streak screen.
        this.streakGoalProvider = new SwitchingProvider(new ProviderFactory15(this.contentProvider, (byte) 5), this.settingsProvider, ac.listenerRegistry, (byte) 18);
        // Mapped to PronunciationFeedbackViewModel.
        this.pronunciationScreenProvider = new DependencyFactory2(ac.localDataManagerProvider, ac.chatUseCaseProvider, (byte) 6);
        // Mapped to HomeDailyLessonViewModel.
        this.homeDailyLessonProvider = new SecondarySwitchingProvider(this.vocabularyProvider, ac.contextScope, ac.listenerRegistry, this.progressProvider, (byte) 14);
        // Mapped to StreakNavigationViewModel.
        this.streakNavigationProvider = new DependencyFactory(this.progressProvider, ac.listenerRegistry, (byte) 21);
        // Not cached. One factory object is passed to the StreakViewModel, DayStreakViewModel and
        // RepairStreakViewModel factories, so those three share the factory but not necessarily
        // its products.
        ProviderFactory11 streakStoreProvider = new ProviderFactory11(ac.localDataManagerProvider, (byte) 28);
        // Mapped to StreakViewModel.
        this.supportScreenModelProvider = new SwitchingProvider2(ac.contextScope, ac.listenerRegistry, this.progressProvider, this.vocabularyProvider, streakStoreProvider, (byte) 9);
        // Mapped to ReachedStreakGoalViewModel. Beside supportScreenModelProvider, it takes the
        // data store instead of streakStoreProvider, in a different order, with byte 8 against 9.
        this.reachedGoalScreenProvider = new SwitchingProvider2(ac.contextScope, ac.listenerRegistry, ac.localDataManagerProvider, this.progressProvider, this.vocabularyProvider, (byte) 8);
        // Mapped to DayStreakViewModel. repairStreakProvider on the next line has the same class
        // and the same six inputs in the same order, differing only by byte (1 against 10).
        this.achievedStreaksProvider = new ProviderFactory4(ac.contextScope, ac.listenerRegistry, ac.jsonProvider, this.progressProvider, this.vocabularyProvider, streakStoreProvider, (byte) 1);
        // Mapped to RepairStreakViewModel.
        this.repairStreakProvider = new ProviderFactory4(ac.contextScope, ac.listenerRegistry, ac.jsonProvider, this.progressProvider, this.vocabularyProvider, streakStoreProvider, (byte) 10);
        // Mapped to FeedbackFrequencySelectorViewModel.
        this.feedbackFrequencyProvider = new ProviderFactory23(ac.practiceProvider, ac.localDataManagerProvider, ac.listenerRegistry, (byte) 8);
        // Mapped to PersonalizationViewModel. ProviderFactory21 is the one factory in this
        // constructor built without a byte. The nested ProviderFactory12 takes the shared
        // rolePlayStoreProvider.
        this.personalizationScreenProvider = new ProviderFactory12(ac.appScope, ac.listenerRegistry, ac.onboardingProvider, this.editProvider, ac.permissionProvider, new ProviderFactory21(this.languageProvider, ac.localDataManagerProvider), new ProviderFactory12(new ProviderFactory14(ac.imeProvider, (byte) 5), new ProviderFactory6(ac.chatUseCaseProvider, ac.localDataManagerProvider, ac.practiceProvider, ac.chatGatewayProvider, (byte) 11), ac.localDataManagerProvider, ac.xpProvider, rolePlayStoreProvider, this.translationProvider, ac.listenerRegistry, (byte) 2), (byte) 7);
        // The start direction (ComponentFactory #2): the signed-in user's gateway, the chat cache
        // clean-up over the chat database, the device config, screen recording, the existing-user
        // login flag, the data store, the dispatchers, and the three start-up fetches (languages,
        // app text, onboarding info: ProviderFactory2 #16, #14, #15).
        ComponentFactory startDirectionProvider = new ComponentFactory(ac.reviewProvider, () -> new com.rentavo.chat.core.usecase.UpdateChatCacheUseCaseImpl((com.rentavo.chat.core.data.database.ChatLocalDataSource) ac.eventHubProvider.get()), ac.lessonRepositoryProvider, ac.routerProvider, () -> new com.rentavo.domain.feature_toggles.ExistingUserLoginFeatureImpl((ToggleOverrideStore) ac.clockProvider.get(), (com.rentavo.domain.usecase.GetDeviceConfigUseCase) ac.lessonRepositoryProvider.get(), DefaultSingleton.INSTANCE), ac.localDataManagerProvider, ac.jsonProvider, new ProviderFactory2(ac.practiceProvider, (byte) 16), new ProviderFactory2(ac.tutorProvider, (byte) 14), new ProviderFactory2(ac.vocabularyProvider, (byte) 15), (byte) 2);
        // SplashViewModel (ProviderFactory4 #7): media preloader, auth gateway, analytics, clock,
        // dispatchers and the start direction.
        this.splashProvider = new ProviderFactory4(ac.assetProvider, ac.reviewProvider, ac.listenerRegistry, ac.ioDispatcherProvider, ac.jsonProvider, startDirectionProvider, (byte) 7);
        // OnboardingDispatchViewModel (SwitchingProvider2 #5): the onboarding flow controller
        // (SwitchingProvider #14 over the onboarding navigator and the onboarding/SSO use case's
        // screen list) and the avatars use case (ProviderFactory10 #24), the data store, Json, recording.
        Provider avatarsProvider = new ProviderFactory10(ac.practiceProvider, ac.photoProvider, (byte) 24);
        // The flow reads the screens from the use case's screen-list form (ProviderFactory6 #4: the
        // user config, the marketing and parental consent toggles, the data store), not the
        // paywall-offering form chatProvider builds.
        Provider onboardingScreensProvider = new ProviderFactory6(ac.lifecycleProvider, ac.launcherProvider, ac.launcherHolder, ac.localDataManagerProvider, (byte) 4);
        // Passed as one provider object to the dispatch view model, to avatarInputs and to every
        // onboarding lambda that casts to OnboardingFlowController. It is not wrapped with
        // DoubleCheck here.
        SwitchingProvider onboardingFlowProvider = new SwitchingProvider(new DependencyFactory(avatarsProvider, ac.dispatcherHolder, (byte) 16), onboardingScreensProvider, ac.localDataManagerProvider, (byte) 14);
        // Mapped to OnboardingDispatchViewModel; its byte comes last, unlike the inner
        // SwitchingProvider2 calls used for the support and trial screens.
        this.onboardingDispatchProvider = new SwitchingProvider2(ac.localDataManagerProvider, ac.dispatcherHolder, ac.routerProvider, onboardingFlowProvider, avatarsProvider, (byte) 5);
        // The avatar screen's inputs as SwitchingProvider #13 reads them (the fragment hands it its
        // "source" argument): the data store, the user gateway, analytics, the onboarding info
        // update, the flow, the image upload (DependencyFactory #24, as the edit profile's).
        ChatCleanerDeps avatarInputs = new ChatCleanerDeps();
        // These six assignments fill the one object that ValueHolder2 wraps below, and the holder
        // refers to this same object.
        avatarInputs.appDataStoreProvider = ac.localDataManagerProvider;
        avatarInputs.dataGatewayProvider = ac.practiceProvider;
        avatarInputs.analyticsProvider = ac.listenerRegistry;
        // clockProvider is the field that onboarding lambdas cast to UpdateOnboardingInfoUseCase.
        avatarInputs.onboardingInfoProvider = this.clockProvider;
        avatarInputs.onboardingFlowProvider = onboardingFlowProvider;
        // A separate DependencyFactory with the same inputs and byte as the one built inside
        // editSettingsProvider.
        avatarInputs.sharedStateProvider = new DependencyFactory(ac.practiceProvider, new ProviderFactory10(ac.contextScope, ac.jsonProvider, (byte) 26), (byte) 24);
        // InstanceFactory returns this single ValueHolder2 on every get(); it is never rebuilt.
        this.onboardingAvatarInputsProvider = InstanceFactory.create(new ValueHolder2(avatarInputs));
        // The onboarding screens' view models, each over the same onboarding flow as the dispatch.
        // OnboardingLanguageViewModel (FactoryProvider #4): the app text gateway, the user gateway,
        // analytics, the dispatchers, the onboarding info update, the flow, the native-language list
        // (built as languageSettingsProvider's) and the app's languages.
        this.onboardingLanguageProvider = new FactoryProvider(ac.tutorProvider, ac.practiceProvider, ac.listenerRegistry, ac.jsonProvider, this.clockProvider, onboardingFlowProvider, new SecondarySwitchingProvider(new SecondarySwitchingProvider(new ProviderFactory10(ac.dailyGoalProvider, ac.sessionProvider, (byte) 25), ac.practiceProvider, ac.lifecycleProvider, new ProviderFactory11(ac.streakHolder, (byte) 0), (byte) 3), ac.levelProvider, this.translationProvider, new DependencyProvider(ac.contextScope, (byte) 12), (byte) 9), this.translationProvider, (byte) 4);
        // EnterNameViewModel: no case builds it, so it is made from the inputs it names: the data
        // store, the user gateway, analytics, the avatars use case, the onboarding info update, the
        // flow and the app's resources.
        this.enterNameProvider = () -> new com.rentavo.presentation.ui.screens.onboarding.entername.EnterNameViewModel(
                (AppDataStore) ac.localDataManagerProvider.get(),
                ac.createUserGateway(),
                (com.rentavo.analytics.impl.AnalyticsImpl) ac.listenerRegistry.get(),
                (com.rentavo.domain.usecase.onboarding.GetAvatarsUseCase) avatarsProvider.get(),
                (UpdateOnboardingInfoUseCase) this.clockProvider.get(),
                (com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController) onboardingFlowProvider.get(),
                ((android.content.Context) ac.contextScope.get()).getResources());
        // OnboardingAgeRentavoUnavailableViewModelImpl: no case builds it; it signs out through the
        // auth gateway.
        this.ageUnavailableProvider = () -> new OnboardingAgeRentavoUnavailableViewModelImpl((AuthGateway) ac.reviewProvider.get());
        // OnboardingFeedbackFrequencyViewModel: no case builds it; the flow, the user gateway (its
        // feedback frequency update), the data store and analytics.
        this.onboardingFeedbackFrequencyProvider = () -> new com.rentavo.presentation.ui.screens.onboarding.feedbackFrequency.OnboardingFeedbackFrequencyViewModel(
                (com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController) onboardingFlowProvider.get(),
                (DataGateway) ac.practiceProvider.get(),
                (AppDataStore) ac.localDataManagerProvider.get(),
                (com.rentavo.analytics.impl.AnalyticsImpl) ac.listenerRegistry.get());
        // FeedbackFrequencyFollowUpViewModel: no case builds it; analytics, the data store, the flow.
        this.feedbackFrequencyFollowUpProvider = () -> new com.rentavo.presentation.ui.screens.onboarding.feedbackFrequencyFollowUp.FeedbackFrequencyFollowUpViewModel(
                (com.rentavo.analytics.impl.AnalyticsImpl) ac.listenerRegistry.get(),
                (AppDataStore) ac.localDataManagerProvider.get(),
                (com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController) onboardingFlowProvider.get());
        // ParentalConsentViewModel: no case builds it; the flow, the app's resources, the consent
        // use case over the user gateway, analytics.
        this.parentalConsentProvider = () -> new com.rentavo.presentation.ui.screens.onboarding.parentalConsent.ParentalConsentViewModel(
                (com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController) onboardingFlowProvider.get(),
                ((android.content.Context) ac.contextScope.get()).getResources(),
                new com.rentavo.domain.usecase.ConsentUseCase((DataGateway) ac.practiceProvider.get()),
                (com.rentavo.analytics.impl.AnalyticsImpl) ac.listenerRegistry.get());
        // ChallengeSocialProofViewModelImpl: no case builds it; analytics, the data store, the flow.
        this.challengeSocialProofProvider = () -> new com.rentavo.presentation.ui.screens.onboarding.challengesocialproof.ChallengeSocialProofViewModelImpl(
                (com.rentavo.analytics.impl.AnalyticsImpl) ac.listenerRegistry.get(),
                (AppDataStore) ac.localDataManagerProvider.get(),
                (com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController) onboardingFlowProvider.get());
        // RemindsViewModelImpl (as OnboardingScreenProvider #2 builds it): the push token, analytics,
        // the user gateway, the flow, the permissions handler (DependencyFactory2 #4).
        this.remindersProvider = () -> new com.rentavo.presentation.ui.screens.onboarding.reminders.RemindsViewModelImpl(
                new com.rentavo.presentation.notification.FcmTokenProviderImpl(),
                (com.rentavo.analytics.impl.AnalyticsImpl) ac.listenerRegistry.get(),
                ac.createUserGateway(),
                (com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController) onboardingFlowProvider.get(),
                (PermissionsDelegate) ac.permissionsDelegateProvider.get());
        // MarketingConsentViewModel: no case builds it; the permissions handler, the flow, analytics,
        // the consent use case over the user gateway, the app's resources.
        this.marketingConsentProvider = () -> new com.rentavo.presentation.ui.screens.onboarding.marketingConsent.MarketingConsentViewModel(
                (PermissionsDelegate) ac.permissionsDelegateProvider.get(),
                (com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController) onboardingFlowProvider.get(),
                (com.rentavo.analytics.impl.AnalyticsImpl) ac.listenerRegistry.get(),
                new com.rentavo.domain.usecase.ConsentUseCase((DataGateway) ac.practiceProvider.get()),
                ((android.content.Context) ac.contextScope.get()).getResources());
        // OnboardingFindOutRentavoViewModelImpl (as OnboardingScreenProvider #1 builds it): the user
        // gateway, analytics, the context, the flow.
        this.findOutProvider = () -> new com.rentavo.presentation.ui.screens.onboarding.findoutloora.OnboardingFindOutRentavoViewModelImpl(
                (DataGateway) ac.practiceProvider.get(),
                (com.rentavo.analytics.impl.AnalyticsImpl) ac.listenerRegistry.get(),
                (android.content.Context) ac.contextScope.get(),
                (com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController) onboardingFlowProvider.get());
        // OnboardingLevelViewModelImpl: no case builds it; the data store, the user gateway, the
        // onboarding info update, analytics, the context, the flow.
        this.onboardingLevelProvider = () -> new com.rentavo.presentation.ui.screens.onboarding.level.OnboardingLevelViewModelImpl(
                (AppDataStore) ac.localDataManagerProvider.get(),
                (DataGateway) ac.practiceProvider.get(),
                (UpdateOnboardingInfoUseCase) this.clockProvider.get(),
                (com.rentavo.analytics.impl.AnalyticsImpl) ac.listenerRegistry.get(),
                (android.content.Context) ac.contextScope.get(),
                (com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController) onboardingFlowProvider.get());
        // OnboardingChallengeViewModelImpl: no case builds it; the context, the user gateway, the
        // onboarding info update, analytics, the flow.
        this.onboardingChallengeProvider = () -> new com.rentavo.presentation.ui.screens.onboarding.challenge.OnboardingChallengeViewModelImpl(
                (android.content.Context) ac.contextScope.get(),
                (DataGateway) ac.practiceProvider.get(),
                (UpdateOnboardingInfoUseCase) this.clockProvider.get(),
                (com.rentavo.analytics.impl.AnalyticsImpl) ac.listenerRegistry.get(),
                (com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController) onboardingFlowProvider.get());
        // OnboardingReasonViewModelImpl: no case builds it; the data store, the user gateway,
        // analytics, the context, the great-choice author, the image preloader, the flow.
        this.onboardingReasonProvider = () -> new com.rentavo.presentation.ui.screens.onboarding.reason.OnboardingReasonViewModelImpl(
                (AppDataStore) ac.localDataManagerProvider.get(),
                (DataGateway) ac.practiceProvider.get(),
                (com.rentavo.analytics.impl.AnalyticsImpl) ac.listenerRegistry.get(),
                (android.content.Context) ac.contextScope.get(),
                new com.rentavo.presentation.ui.screens.onboarding.greatchoice.GetGreatChoiceAuthorUseCase((AppDataStore) ac.localDataManagerProvider.get()),
                (com.rentavo.app.ImagePreloader) ac.imagePreloaderProvider.get(),
                (com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController) onboardingFlowProvider.get());
        // OnboardingTimeGoalViewModelImpl: no case builds it; the context, the user gateway, the
        // onboarding info update, analytics, the flow.
        this.onboardingTimeGoalProvider = () -> new com.rentavo.presentation.ui.screens.onboarding.timegoal.OnboardingTimeGoalViewModelImpl(
                (android.content.Context) ac.contextScope.get(),
                (DataGateway) ac.practiceProvider.get(),
                (UpdateOnboardingInfoUseCase) this.clockProvider.get(),
                (com.rentavo.analytics.impl.AnalyticsImpl) ac.listenerRegistry.get(),
                (com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController) onboardingFlowProvider.get());
        // OnboardingGreatChoiceViewModel: no case builds it; analytics, the data store, the video
        // player's factory (PlayerFactoryHolder), the flow, the buffering time event's state.
        this.greatChoiceProvider = () -> new com.rentavo.presentation.ui.screens.onboarding.greatchoice.OnboardingGreatChoiceViewModel(
                (com.rentavo.analytics.impl.AnalyticsImpl) ac.listenerRegistry.get(),
                (AppDataStore) ac.localDataManagerProvider.get(),
                new PlayerFactoryHolder((com.rentavo.presentation.player.PlaybackSessionHolderFactory) this.editProvider.get()),
                (com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController) onboardingFlowProvider.get(),
                (AnalyticsEventState) new DependencyProvider(ac.listenerRegistry, (byte) 11).get());
        // TimeGoalSocialProofViewModelImpl: no case builds it; analytics, the data store, the flow.
        this.timeGoalSocialProofProvider = () -> new com.rentavo.presentation.ui.screens.onboarding.timeGoalSocialProof.TimeGoalSocialProofViewModelImpl((com.rentavo.analytics.impl.AnalyticsImpl) ac.listenerRegistry.get(), (AppDataStore) ac.localDataManagerProvider.get(), (com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController) onboardingFlowProvider.get());
        // InterestsSocialProofViewModelImpl: no case builds it; analytics, the data store, the flow.
        this.interestsSocialProofProvider = () -> new com.rentavo.presentation.ui.screens.onboarding.interestssocialproof.InterestsSocialProofViewModelImpl((com.rentavo.analytics.impl.AnalyticsImpl) ac.listenerRegistry.get(), (AppDataStore) ac.localDataManagerProvider.get(), (com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController) onboardingFlowProvider.get());
        // QuizViewModel: the onboarding quiz; its intro from the onboarding gateway, translations
        // ahead as the translate sheet's (ProviderFactory6 #12), the avatar as personalization's.
        this.quizProvider = () -> new com.rentavo.presentation.ui.screens.onboarding.quiz.QuizViewModel(
                new com.rentavo.presentation.ui.screens.onboarding.quiz.GetAvatarQuizUseCase((com.rentavo.data.gateway.OnboardingGateway) ac.vocabularyProvider.get()),
                new com.rentavo.presentation.ui.screens.onboarding.quiz.CreateAvatarQuizMessagesUseCase((com.rentavo.data.gateway.OnboardingGateway) ac.vocabularyProvider.get(), (AppDataStore) ac.localDataManagerProvider.get()),
                (com.rentavo.analytics.impl.AnalyticsImpl) ac.listenerRegistry.get(),
                (com.rentavo.presentation.common.usecase.LessonFeedbackUseCase) new ProviderFactory6(ac.buildConfigProvider, ac.sessionProvider, ac.vocabularyProvider, ac.localDataManagerProvider, (byte) 12).get(),
                (com.rentavo.presentation.player.PlaybackSessionHolderFactory) this.editProvider.get(),
                (AppDataStore) ac.localDataManagerProvider.get(),
                (android.app.Application) ac.appScope.get(),
                (com.rentavo.data.gateway.UserSettingsInfoGatewayImpl) ac.chatGatewayProvider.get(),
                (UpdateOnboardingInfoUseCase) this.clockProvider.get(),
                (com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController) onboardingFlowProvider.get(),
                (com.rentavo.domain.usecase.CachedAudioUseCase) ac.permissionProvider.get(),
                (AvatarHandleFactory) ac.onboardingProvider.get(),
                (com.rentavo.presentation.features.avatar.AvatarClipCache) new DependencyFactory2(ac.appScope, ac.jsonProvider, (byte) 7).get(),
                new PlayerFactoryHolder((com.rentavo.presentation.player.PlaybackSessionHolderFactory) this.editProvider.get()),
                (ChatConfig) ac.jsonProvider.get(),
                (com.rentavo.domain.usecase.GetDeviceConfigUseCase) ac.lessonRepositoryProvider.get());
        // SsoMethodSelectionViewModel: no case builds it; analytics.
        this.ssoMethodSelectionProvider = () -> new SsoMethodSelectionViewModel((com.rentavo.analytics.impl.AnalyticsImpl) ac.listenerRegistry.get());
        // SsoAccessCodeViewModel: no case builds it; analytics.
        this.ssoAccessCodeProvider = () -> new SsoAccessCodeViewModel((com.rentavo.analytics.impl.AnalyticsImpl) ac.listenerRegistry.get());
        // OnboardingPreFacesViewModelImpl: it takes no inputs.
        this.preFacesProvider = () -> new com.rentavo.presentation.ui.screens.onboarding.faces.OnboardingPreFacesViewModelImpl();
        // OnboardingAgeViewModel (FactoryProvider #3): the context, analytics, the data store, the
        // avatars use case, the onboarding info update, the flow, the user gateway (B; slot F is unread).
        this.onboardingAgeProvider = new FactoryProvider(() -> ac.createUserGateway(), ac.contextScope, ac.listenerRegistry, ac.localDataManagerProvider, null, avatarsProvider, this.clockProvider, onboardingFlowProvider, (byte) 3);
        // OnboardingCraftingExperienceViewModel: no case builds it; the onboarding gateway
        // (ProviderFactory6 #10), the revenue handler (ProviderFactory6 #5), the trial funnel's device
        // config, the RevenueCat offerings
        // (SwitchingProvider #11), the onboarding info fetch over the gateway, the data store, the
        // flow, the app's ChatConfig, analytics.
        this.craftingExperienceProvider = () -> new com.rentavo.presentation.ui.screens.onboarding.craftingexperience.OnboardingCraftingExperienceViewModel(
                (com.rentavo.data.gateway.OnboardingGateway) ac.vocabularyProvider.get(),
                (com.rentavo.presentation.RevenueHandler) this.streakProvider.get(),
                new com.rentavo.domain.usecase.SessionUseCase((com.rentavo.domain.usecase.GetDeviceConfigUseCase) ac.lessonRepositoryProvider.get()),
                (com.rentavo.presentation.revenue.GetRevenueCatOfferingsUseCase) this.speechProvider.get(),
                new com.rentavo.domain.usecase.initial.InitialiseUseCase((com.rentavo.data.gateway.OnboardingGateway) ac.vocabularyProvider.get()),
                (AppDataStore) ac.localDataManagerProvider.get(),
                (com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController) onboardingFlowProvider.get(),
                (ChatConfig) ac.jsonProvider.get(),
                (com.rentavo.analytics.impl.AnalyticsImpl) ac.listenerRegistry.get());
        // OnboardingInterestsViewModel (SwitchingProvider2 #7): the data store, the user gateway,
        // analytics, the app's ChatConfig (its dispatchers) and the flow.
        this.onboardingInterestsProvider = new SwitchingProvider2(ac.localDataManagerProvider, ac.practiceProvider, ac.listenerRegistry, ac.jsonProvider, onboardingFlowProvider, (byte) 7);

        // ForgotPasswordViewModel (DependencyFactory2 #2): analytics and the auth gateway.
        this.forgotPasswordProvider = new DependencyFactory2(ac.listenerRegistry, ac.reviewProvider, (byte) 2);
        // ExistingUserLoginViewModel: no case builds it, so it is made from the inputs it names: the
        // data store, analytics, the sign-in use case (ProviderCombiner #2, as MainActivity makes
        // it), the SSO lookup (ProviderFactory2 #25 over the SSO gateway), the SSO login address
        // (OnboardingAndSsoUseCase's PKCE case over the verifier store the SSO completion reads),
        // the saved avatar and the dispatchers.
        Provider signInUseCaseProvider = new ProviderCombiner(ac.reviewProvider, ac.locationProvider, ac.listenerRegistry, (byte) 2);
        // Shared by the existing-user, login and signup lambdas and by ssoEmailProvider, which
        // receives the provider itself rather than its product.
        Provider ssoLookupProvider = new ProviderFactory2(ac.tokenStoreProvider, (byte) 25);
        // Each get() builds a new OnboardingAndSsoUseCase, with a new PkceEncoder over a freshly
        // seeded SecureRandom. The CodeVerifierStore comes from ac.codeVerifierStoreProvider at
        // that moment, so each screen has its own encoder but the store is whatever that provider
        // returns.
        Provider ssoLoginUrlProvider = () -> new com.rentavo.domain.usecase.OnboardingAndSsoUseCase(new SsoUrlProvider((com.rentavo.domain.feature_toggles.IBaseEndpointFeature) ac.loggerProvider.get()), new PkceEncoder(new java.security.SecureRandom()), (CodeVerifierStore) ac.codeVerifierStoreProvider.get(), (ChatConfig) ac.jsonProvider.get());
        // ac.profileProvider is cast to AvatarFileGateway here; the same app-level provider also
        // feeds the ProviderFactory10 inside editSettingsProvider.
        this.existingUserLoginProvider = () -> new com.rentavo.presentation.ui.screens.authorization.existinguser.ExistingUserLoginViewModel(
                (AppDataStore) ac.localDataManagerProvider.get(),
                (com.rentavo.analytics.impl.AnalyticsImpl) ac.listenerRegistry.get(),
                (com.rentavo.presentation.ui.screens.authorization.signup.AuthUseCase) signInUseCaseProvider.get(),
                (com.rentavo.domain.usecase.SsoUseCase) ssoLookupProvider.get(),
                (com.rentavo.domain.usecase.OnboardingAndSsoUseCase) ssoLoginUrlProvider.get(),
                (AvatarFileGateway) ac.profileProvider.get(),
                (ChatConfig) ac.jsonProvider.get());
        // InitialViewModel: the auth gateway, analytics and the resources (its agreement link).
        this.initialProvider = () -> new com.rentavo.presentation.ui.screens.onboarding.initial.InitialViewModel(
                (AuthGateway) ac.reviewProvider.get(),
                (com.rentavo.analytics.impl.AnalyticsImpl) ac.listenerRegistry.get(),
                (android.content.res.Resources) ac.locationProvider.get());
        // WelcomeViewModel: the auth gateway, analytics, the SSO toggle and the resources (its
        // sign-in error messages), as for the initial screen.
        this.welcomeProvider = () -> new com.rentavo.presentation.ui.screens.onboarding.welcome.WelcomeViewModel(
                (AuthGateway) ac.reviewProvider.get(),
                (com.rentavo.analytics.impl.AnalyticsImpl) ac.listenerRegistry.get(),
                (com.rentavo.domain.feature_toggles.ISSOLoginFeature) ac.ssoLoginFeatureProvider.get(),
                (android.content.res.Resources) ac.locationProvider.get());
        // LoginViewModel (AuthViewModelProvider #0): the sign-in use case, analytics, the SSO
        // toggle, the SSO lookup and the SSO login address, as for the existing-user screen.
        this.loginProvider = () -> new com.rentavo.presentation.ui.screens.authorization.login.LoginViewModel(
                (com.rentavo.presentation.ui.screens.authorization.signup.AuthUseCase) signInUseCaseProvider.get(),
                (com.rentavo.analytics.impl.AnalyticsImpl) ac.listenerRegistry.get(),
                (com.rentavo.domain.feature_toggles.ISSOLoginFeature) ac.ssoLoginFeatureProvider.get(),
                (com.rentavo.domain.usecase.SsoUseCase) ssoLookupProvider.get(),
                (com.rentavo.domain.usecase.OnboardingAndSsoUseCase) ssoLoginUrlProvider.get());
        // SsoEmailViewModel (SwitchingProvider #19): the SSO lookup, the SSO login address, analytics.
        this.ssoEmailProvider = new SwitchingProvider(ssoLookupProvider, ssoLoginUrlProvider, ac.listenerRegistry, (byte) 19);
        // SignupViewModel (AuthViewModelProvider #1): the login screen's inputs, analytics first.
        this.signupProvider = () -> new com.rentavo.presentation.ui.screens.authorization.signup.SignupViewModel(
                (com.rentavo.analytics.impl.AnalyticsImpl) ac.listenerRegistry.get(),
                (com.rentavo.presentation.ui.screens.authorization.signup.AuthUseCase) signInUseCaseProvider.get(),
                (com.rentavo.domain.feature_toggles.ISSOLoginFeature) ac.ssoLoginFeatureProvider.get(),
                (com.rentavo.domain.usecase.SsoUseCase) ssoLookupProvider.get(),
                (com.rentavo.domain.usecase.OnboardingAndSsoUseCase) ssoLoginUrlProvider.get());
    }

    /**
     * Builds a new AppLanguagesManager on every call and keeps nothing. It reads the data store
     * twice, once directly and once for its own new UpdateOnboardingInfoUseCase, and calls three
     * appComponent factory methods each time.
     */
    public final AppLanguagesManager createAppLanguagesManager() {
        return new AppLanguagesManager((AppDataStore) this.appComponent.localDataManagerProvider.get(),
                this.appComponent.createUserGateway(),
                this.appComponent.createAuthDataSource(),
                this.appComponent.app,
                new UpdateOnboardingInfoUseCase((AppDataStore) this.appComponent.localDataManagerProvider.get()),
                this.appComponent.createSubscriptionUseCase());
    }

    /** The chat screen's inputs, as ChatFragment asks for them (DaggerChatFragmentComponent). */
    public final com.rentavo.domain.usecase.lesson.GetDailyWordUseCase getDailyWordUseCase() {
        // Returns the component's single DoubleCheck-cached object, the one every factory built
        // over sessionProvider also receives. The cast throws ClassCastException if that product
        // is not a GetDailyWordUseCase.
        return (com.rentavo.domain.usecase.lesson.GetDailyWordUseCase) this.sessionProvider.get();
    }

    public final com.rentavo.domain.usecase.story.GetLessonStoriesUseCase getLessonStoriesUseCase() {
        // Returns the same cached object on every call, the one the HomeViewModel and
        // StoriesViewModel factories receive.
        return (com.rentavo.domain.usecase.story.GetLessonStoriesUseCase) this.userRepositoryProvider.get();
    }

    public final ChatSession chatNavArgumentsHolder() {
        // The first call creates the ChatSession if no screen has yet; later calls and every
        // factory holding dispatcherProvider get that same object.
        return (ChatSession) this.dispatcherProvider.get();
    }

    public final com.rentavo.domain.usecase.practice.GetPracticeInfoUseCase getPracticeInfoUseCase() {
        // contentProvider is not wrapped with DoubleCheck here, so this class does not make
        // repeated calls return one instance.
        return (com.rentavo.domain.usecase.practice.GetPracticeInfoUseCase) this.contentProvider.get();
    }

    /**
     * Creates a fresh map and factory on each call. Most values are constructor fields, so two
     * factories from one component share providers, and through them the cached objects. Only the
     * four entries made inline here, the ProviderFactory3, the two constructor references and the
     * SoundsViewModel lambda, are new per call.
     */
    public final InjectingViewModelFactory buildViewModelFactoryMap() {
        // 89 is the count of entries added below, one per view model class; adding or removing an
        // entry means changing it.
        ImmutableMap.Builder v3 = ImmutableMap.builderWithExpectedSize(89);
        // The class key decides which screen a provider builds for.
        v3.put(HomeViewModel.class, this.homeViewModelProvider);
        v3.put(MainFlowHostViewModel.class, this.mainFlowHostViewModelProvider);
        v3.put(UserProfileViewModel.class, this.userProfileViewModelProvider);
        // This entry and the OwnedWordsArgs entry use providers that take nothing instead of
        // providers built in the constructor.
        v3.put(AchievementsScreenHolder.class, new ProviderFactory3((byte) 1));
        v3.put(ContentLibraryViewModelImpl.class, this.supportProvider);
        v3.put(RolePlayViewModelImpl.class, this.goalProvider);
        v3.put(CreateRolePlayViewModelImpl.class, this.interestProvider);
        v3.put(DailyWordViewModelImpl.class, this.dailyWordProvider);
        v3.put(MyDailyWordViewModel.Impl.class, this.myDailyWordProvider);
        v3.put(LessonChallengesViewModel.class, this.takeawayProvider);
        v3.put(ArticlesViewModel.class, this.pronunciationProvider);
        v3.put(ReadAndTalkViewModelImpl.class, this.achievedStreakProvider);
        v3.put(PracticeWordViewModel.class, this.practiceWordProvider);
        v3.put(PracticeWordDetailsViewModelImpl.class, this.detailsProvider);
        v3.put(SettingsViewModel.class, this.lessonSettingsProvider);
        v3.put(PaywallViewModel.class, this.contentLibraryProvider);
        // The key is the class SwitchingProvider #0 builds (LessonRewardsController).
        v3.put(LessonRewardsController.class, this.rolePlayProvider);
        v3.put(OwnedWordsArgs.class, (Provider<OwnedWordsArgs>) OwnedWordsArgs::new);
        // A third provider that takes nothing: a no-argument constructor reference, so each get()
        // yields a new AllSavedWordsViewModel.Impl.
        v3.put(AllSavedWordsViewModel.Impl.class, (Provider<AllSavedWordsViewModel.Impl>) AllSavedWordsViewModel.Impl::new);
        v3.put(LessonPlayerController.class, this.chatTranslateProvider);
        v3.put(StoriesViewModel.class, this.homeStoriesProvider);
        v3.put(LeagueViewModelImpl.class, this.leagueScreenProvider);
        v3.put(PlansViewModel.class, this.trialScreenProvider);
        v3.put(SupportViewModel.class, this.supportScreenProvider);
        v3.put(ContactSupportViewModel.class, this.contactProvider);
        v3.put(LessonSettingsViewModel.class, this.lessonSettingsScreenProvider);
        v3.put(RentavoVoiceViewModel.class, this.voiceScreenProvider);
        v3.put(NotificationsViewModel.class, this.notificationsProvider);
        v3.put(NativeLanguageViewModel.class, this.languageSettingsProvider);
        v3.put(LearningGoalViewModel.class, this.goalSettingsProvider);
        v3.put(InterestsViewModel.class, this.interestsProvider);
        v3.put(EditProfileViewModel.class, this.editSettingsProvider);
        v3.put(TrialViewModel.class, this.trialPlanProvider);
        v3.put(TrialReminderViewModel.class, this.trialReminderProvider);
        v3.put(TrialPlansViewModel.class, this.trialPlansProvider);
        v3.put(AppLanguageViewModel.class, this.appLanguageProvider);
        v3.put(EnglishLevelSelectorViewModel.class, this.englishLevelScreenProvider);
        v3.put(UseCaseNavDirections.class, this.useCaseNavDirectionsProvider);
        v3.put(RolePlayItemViewModel.class, this.rolePlayItemProvider);
        v3.put(MessageTranslateViewModel.class, this.chatTranslateScreenProvider);
        // Uses the fully qualified class as its key, as the onboarding and auth entries below do;
        // the class object, not the spelling, is what the map compares.
        v3.put(com.rentavo.presentation.features.chatfeedback.ChatFeedbackViewModel.class, this.chatFeedbackProvider);
        v3.put(EnglishTypeViewModel.class, this.englishTypeProvider);
        v3.put(SpeakingSpeedViewModel.class, this.speakingSpeedProvider);
        v3.put(PracticeViewModel.class, this.practiceScreenProvider);
        v3.put(TakeawayViewModel.class, this.takeawaysProvider);
        v3.put(SavedTakeawaysViewModel.class, this.streakGoalProvider);
        v3.put(PronunciationFeedbackViewModel.class, this.pronunciationScreenProvider);
        v3.put(HomeDailyLessonViewModel.class, this.homeDailyLessonProvider);
        v3.put(StreakNavigationViewModel.class, this.streakNavigationProvider);
        v3.put(StreakViewModel.class, this.supportScreenModelProvider);
        v3.put(ReachedStreakGoalViewModel.class, this.reachedGoalScreenProvider);
        v3.put(DayStreakViewModel.class, this.achievedStreaksProvider);
        v3.put(RepairStreakViewModel.class, this.repairStreakProvider);
        v3.put(FeedbackFrequencySelectorViewModel.class, this.feedbackFrequencyProvider);
        v3.put(PersonalizationViewModel.class, this.personalizationScreenProvider);
        v3.put(SplashViewModel.class, this.splashProvider);
        v3.put(OnboardingDispatchViewModel.class, this.onboardingDispatchProvider);
        v3.put(com.rentavo.presentation.ui.screens.onboarding.language.OnboardingLanguageViewModel.class, this.onboardingLanguageProvider);
        v3.put(com.rentavo.presentation.ui.screens.onboarding.entername.EnterNameViewModel.class, this.enterNameProvider);
        v3.put(OnboardingAgeRentavoUnavailableViewModelImpl.class, this.ageUnavailableProvider);
        v3.put(com.rentavo.presentation.ui.screens.onboarding.feedbackFrequency.OnboardingFeedbackFrequencyViewModel.class, this.onboardingFeedbackFrequencyProvider);
        v3.put(com.rentavo.presentation.ui.screens.onboarding.feedbackFrequencyFollowUp.FeedbackFrequencyFollowUpViewModel.class, this.feedbackFrequencyFollowUpProvider);
        v3.put(com.rentavo.presentation.ui.screens.onboarding.parentalConsent.ParentalConsentViewModel.class, this.parentalConsentProvider);
        v3.put(com.rentavo.presentation.ui.screens.onboarding.challengesocialproof.ChallengeSocialProofViewModelImpl.class, this.challengeSocialProofProvider);
        v3.put(com.rentavo.presentation.ui.screens.onboarding.reminders.RemindsViewModelImpl.class, this.remindersProvider);
        v3.put(com.rentavo.presentation.ui.screens.onboarding.marketingConsent.MarketingConsentViewModel.class, this.marketingConsentProvider);
        v3.put(com.rentavo.presentation.ui.screens.onboarding.findoutloora.OnboardingFindOutRentavoViewModelImpl.class, this.findOutProvider);
        v3.put(com.rentavo.presentation.ui.screens.onboarding.level.OnboardingLevelViewModelImpl.class, this.onboardingLevelProvider);
        v3.put(com.rentavo.presentation.ui.screens.onboarding.challenge.OnboardingChallengeViewModelImpl.class, this.onboardingChallengeProvider);
        v3.put(com.rentavo.presentation.ui.screens.onboarding.reason.OnboardingReasonViewModelImpl.class, this.onboardingReasonProvider);
        v3.put(com.rentavo.presentation.ui.screens.onboarding.timegoal.OnboardingTimeGoalViewModelImpl.class, this.onboardingTimeGoalProvider);
        v3.put(com.rentavo.presentation.ui.screens.onboarding.faces.OnboardingPreFacesViewModelImpl.class, this.preFacesProvider);
        v3.put(unnamed.SsoAccessCodeViewModel.class, this.ssoAccessCodeProvider);
        v3.put(unnamed.SsoMethodSelectionViewModel.class, this.ssoMethodSelectionProvider);
        v3.put(com.rentavo.presentation.ui.screens.onboarding.interestssocialproof.InterestsSocialProofViewModelImpl.class, this.interestsSocialProofProvider);
        v3.put(com.rentavo.presentation.ui.screens.onboarding.timeGoalSocialProof.TimeGoalSocialProofViewModelImpl.class, this.timeGoalSocialProofProvider);
        v3.put(com.rentavo.presentation.ui.screens.onboarding.greatchoice.OnboardingGreatChoiceViewModel.class, this.greatChoiceProvider);
        v3.put(com.rentavo.presentation.ui.screens.onboarding.age.OnboardingAgeViewModel.class, this.onboardingAgeProvider);
        v3.put(com.rentavo.presentation.ui.screens.onboarding.craftingexperience.OnboardingCraftingExperienceViewModel.class, this.craftingExperienceProvider);
        v3.put(com.rentavo.presentation.ui.screens.onboarding.interests.OnboardingInterestsViewModel.class, this.onboardingInterestsProvider);

        v3.put(ForgotPasswordViewModel.class, this.forgotPasswordProvider);
        v3.put(com.rentavo.presentation.ui.screens.authorization.existinguser.ExistingUserLoginViewModel.class, this.existingUserLoginProvider);
        v3.put(com.rentavo.presentation.ui.screens.onboarding.initial.InitialViewModel.class, this.initialProvider);
        v3.put(com.rentavo.presentation.ui.screens.onboarding.welcome.WelcomeViewModel.class, this.welcomeProvider);
        v3.put(com.rentavo.presentation.ui.screens.authorization.login.LoginViewModel.class, this.loginProvider);
        v3.put(com.rentavo.presentation.ui.screens.authorization.sso.SsoEmailViewModel.class, this.ssoEmailProvider);
        v3.put(com.rentavo.presentation.ui.screens.authorization.signup.SignupViewModel.class, this.signupProvider);
        v3.put(com.rentavo.presentation.ui.screens.onboarding.quiz.QuizViewModel.class, this.quizProvider);
        // The only entry that reads this.appComponent at get() time. Both the lambda and, on each
        // get(), a new SoundsViewModel are created fresh.
        v3.put(com.rentavo.presentation.ui.screens.main.settings.sounds.SoundsViewModel.class, (Provider) () -> new com.rentavo.presentation.ui.screens.main.settings.sounds.SoundsViewModel((AppDataStore) this.appComponent.localDataManagerProvider.get()));
        // buildOrThrow throws IllegalArgumentException if a class was put twice, so a duplicated
        // key makes every call of this method fail. The built map keeps the order of the puts.
        ImmutableMap v2 = v3.buildOrThrow();
        // The factory receives the immutable map; entries cannot be added or replaced after this.
        return new InjectingViewModelFactory(v2);
    }

    /** LessonFeedbackUseCase's feedback form, over the app's feedback cache (the sheet and the chat share it). */
    static Provider savedFeedbackProvider(AppComponent ac) {
        // Returns a lambda that runs a new-expression on each get(), so each caller gets a new
        // LessonFeedbackUseCase with a new FeedbackTypeClassifier. It casts ac.buildConfigProvider
        // to ChatFeedbackGatewayImpl and ac.sessionProvider to ConcurrentCacheImpl.
        return () -> new com.rentavo.presentation.common.usecase.LessonFeedbackUseCase(new FeedbackTypeClassifier(), (com.rentavo.chat.core.gateway.ChatFeedbackGatewayImpl) ac.buildConfigProvider.get(), (com.rentavo.domain.ConcurrentCacheImpl) ac.sessionProvider.get(), null);
    }
}
