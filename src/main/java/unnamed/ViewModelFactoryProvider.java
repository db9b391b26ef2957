/*
 * Builds one of four injected objects, chosen by kind, from six supplier providers. Each field's
 * provider supplies a different type depending on kind. Get casts the supplied values to the types
 * that branch's constructor needs, calls the providers in constructor-parameter order and returns
 * a new instance on every call. The default branch differs by passing two providers themselves
 * instead of their values.
 */
package unnamed;

import javax.inject.Provider;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.avatar.integration.core.impl.SwitchingAvatarHandleFactory;
import com.rentavo.avatar.integration.core.impl.selection.ActiveAvatarProvider;
import com.rentavo.avatar.integration.core.impl.selection.MlPrepareInFlight;
import com.rentavo.avatar.integration.core.impl.selection.MlWorkGuard;
import com.rentavo.data.gateway.PurchaseBackendGateway;
import com.rentavo.data.manager.AppDataStore;
import com.rentavo.domain.usecase.GetVisemesCacheCapacityUseCase;
import com.rentavo.domain.usecase.IsTesterUseCase;
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase;
import com.rentavo.presentation.features.lessonsettings.LessonSettingsViewModel;
import com.rentavo.presentation.revenue.BackendSubscriptionSync;

import kotlinx.coroutines.CoroutineScope;
import com.rentavo.avatar.integration.core.impl.selection.MlAvatarFallbackStoreImpl;

public final class ViewModelFactoryProvider implements Provider {
    /**
     * 0 builds a subscription sync, 1 a lesson-settings view model, 2 an active-avatar provider,
     * and any other value a switching avatar handle factory.
     */
    public final byte kind;

    /**
     * Supplies a PurchaseBackendGateway for kind 0, an AppDataStore for kind 1 and an
     * MlAvatarFallbackStoreImpl for every other kind.
     */
    public final Provider dataGateway;
    /**
     * Supplies a GetSettingsInfoUseCase for kind 0, a sound-effects feature for kind 1 and an
     * MlPrepareInFlight for kind 2; the default branch passes this provider on without calling it.
     */
    public final Provider settingsUseCase;
    /**
     * Supplies AnalyticsImpl for kind 0, a personalization feature for kind 1 and an
     * ActivityManagerProvider for kind 2; the default branch also hands it on uncalled.
     */
    public final Provider analytics;
    /**
     * Supplies a TimeProvider, a GetSettingsInfoUseCase, a Clock or an AnalyticsImpl for kinds 0,
     * 1, 2 and the rest.
     */
    public final Provider lessonSettings;
    /**
     * Supplies a SyncedIds, a GetVisemesCacheCapacityUseCase, a ChatConfig or an MlWorkGuard for
     * kinds 0, 1, 2 and the rest, in that order.
     */
    public final Provider scheduler;
    /**
     * Supplies a CoroutineScope, an IsTesterUseCase, an AnalyticsImpl or an ActiveAvatarProvider
     * for kinds 0, 1, 2 and the rest.
     */
    public final Provider avatarSelection;

    public ViewModelFactoryProvider(Provider dataGateway, Provider settingsUseCase, Provider analytics,
                                    Provider lessonSettings, Provider scheduler, Provider avatarSelection,
                                    byte kind) {
        this.kind = kind;
        this.dataGateway = dataGateway;
        this.settingsUseCase = settingsUseCase;
        this.analytics = analytics;
        this.lessonSettings = lessonSettings;
        this.scheduler = scheduler;
        this.avatarSelection = avatarSelection;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        Provider analyticsSupplier = this.analytics;
        Provider settingsUseCaseSupplier = this.settingsUseCase;
        Provider avatarSelectionSupplier = this.avatarSelection;
        Provider schedulerSupplier = this.scheduler;
        Provider lessonSettingsSupplier = this.lessonSettings;
        Provider dataGatewaySupplier = this.dataGateway;
        // Each branch casts all its supplied values before constructing, so a provider that
        // returns the wrong type throws ClassCastException and nothing is built.
        switch (kind) {
            case 0: {
                PurchaseBackendGateway gateway = (PurchaseBackendGateway) dataGatewaySupplier.get();
                GetSettingsInfoUseCase settings = (GetSettingsInfoUseCase) settingsUseCaseSupplier.get();
                AnalyticsImpl analyticsImpl = (AnalyticsImpl) analyticsSupplier.get();
                TimeProvider clock = (TimeProvider) lessonSettingsSupplier.get();
                SyncedIds dispatchers = (SyncedIds) schedulerSupplier.get();
                CoroutineScope contextProvider = (CoroutineScope) avatarSelectionSupplier.get();
                return new BackendSubscriptionSync(gateway, settings, analyticsImpl, clock, dispatchers, contextProvider);
            }
            case 1: {
                AppDataStore appDataStore = (AppDataStore) dataGatewaySupplier.get();
                com.rentavo.domain.feature_toggles.ILessonSoundEffectsFeature settingsReader = (com.rentavo.domain.feature_toggles.ILessonSoundEffectsFeature) settingsUseCaseSupplier.get();
                com.rentavo.domain.feature_toggles.IRentavoPersonalizationFeature settingsWriter = (com.rentavo.domain.feature_toggles.IRentavoPersonalizationFeature) analyticsSupplier.get();
                GetSettingsInfoUseCase settings = (GetSettingsInfoUseCase) lessonSettingsSupplier.get();
                GetVisemesCacheCapacityUseCase preferencesUseCase = (GetVisemesCacheCapacityUseCase) schedulerSupplier.get();
                IsTesterUseCase optionsUseCase = (IsTesterUseCase) avatarSelectionSupplier.get();
                return new LessonSettingsViewModel(appDataStore, settingsReader, settingsWriter, settings, preferencesUseCase, optionsUseCase);
            }
            case 2: {
                MlAvatarFallbackStoreImpl avatarStore = (MlAvatarFallbackStoreImpl) dataGatewaySupplier.get();
                MlPrepareInFlight mlPrepareInFlight = (MlPrepareInFlight) settingsUseCaseSupplier.get();
                ActivityManagerProvider activityManagerProvider = (ActivityManagerProvider) analyticsSupplier.get();
                Clock clock = (Clock) lessonSettingsSupplier.get();
                ChatConfig chatConfig = (ChatConfig) schedulerSupplier.get();
                AnalyticsImpl analyticsImpl = (AnalyticsImpl) avatarSelectionSupplier.get();
                return new ActiveAvatarProvider(avatarStore, mlPrepareInFlight, activityManagerProvider, clock, chatConfig, analyticsImpl);
            }
            default: {
                MlAvatarFallbackStoreImpl avatarStore = (MlAvatarFallbackStoreImpl) dataGatewaySupplier.get();
                AnalyticsImpl analyticsImpl = (AnalyticsImpl) lessonSettingsSupplier.get();
                MlWorkGuard mlWorkGuard = (MlWorkGuard) schedulerSupplier.get();
                ActiveAvatarProvider activeAvatarProvider = (ActiveAvatarProvider) avatarSelectionSupplier.get();
                // Here settingsUseCase and analytics are passed as providers, so the factory
                // receives them uncalled rather than as values fetched now.
                return new SwitchingAvatarHandleFactory(
                        avatarStore, this.settingsUseCase, this.analytics,
                        analyticsImpl,
                        mlWorkGuard,
                        activeAvatarProvider);
            }
        }
    }
}
