/*
 * Provider that builds one of eighteen objects, chosen by the case byte fixed at construction,
 * from the values of the two wrapped providers. Every call to get asks both providers again and
 * constructs a new instance, so nothing is cached here. The first provider always feeds the first
 * constructor argument and the second provider the second.
 */
package unnamed;

import com.rentavo.audio.recording.impl.AudioRecorderFactory;
import javax.inject.Provider;

import android.app.Application;
import android.content.Context;

import okhttp3.OkHttpClient;
import com.rentavo.domain.ConnectionStatus;

public final class DependencyFactory2 implements Provider {
    /**
     * Selects what get builds: values 0 to 16 pick a listed case, and any other value, negative
     * bytes included, builds the WebSocketConnection.
     */
    public final byte caseIndex;
    public final Provider provider1;
    public final Provider provider2;

    public DependencyFactory2(Provider first, Provider second, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.provider1 = first;
        this.provider2 = second;
    }

    @Override
    public final Object get() {
        // Java evaluates constructor arguments left to right, so in every case provider1's value
        // is obtained before provider2's.
        Provider provider42 = this.provider2;
        Provider provider43 = this.provider1;
        switch (this.caseIndex) {
            case 0:
                return new com.rentavo.dynamic_feature.ModelPackLoaderImpl((PackDeliveryManager) provider43.get(), (ChatConfig) provider42.get());
            case 1:
                // Both inputs are fetched into locals first; the order of the calls is the same as
                // in the inline cases.
                Object obj3 = provider43.get();
                Object obj4 = provider42.get();
                // The home's discount countdown (PaywallDiscountCountdown as the home view model takes it).
                return new com.rentavo.presentation.revenue.paywall.PaywallEvents((com.rentavo.data.manager.AppDataStore) obj3, (ChatConfig) obj4);
            case 2:
                // The forgot-password screen's view model (ForgotPasswordFragment's provider takes the
                // same two inputs).
                return new ForgotPasswordViewModel((com.rentavo.analytics.impl.AnalyticsImpl) provider43.get(), (AuthGateway) provider42.get());
            case 3:
                Object obj7 = provider43.get();
                Object obj8 = provider42.get();
                return new com.rentavo.presentation.revenue.paywall.PaywallDiscountWindowLogger((com.rentavo.data.manager.AppDataStore) obj7, (TimeProvider) obj8);
            case 4:
                // The casts are only checked at run time: a provider returning the wrong type
                // fails here with ClassCastException.
                return new com.rentavo.presentation.permissions.PermissionsHandlerImpl((Context) provider43.get(), (com.rentavo.data.manager.AppDataStore) provider42.get());
            case 5:
                return new com.rentavo.presentation.player.PlaybackSessionHolderFactory((com.rentavo.media.playback.impl.PlaybackSessionManager) provider43.get(), (ChatConfig) provider42.get());
            case 6:
                return new com.rentavo.presentation.ui.screens.main.settings.lessonsettings.pronunciationfeedback.PronunciationFeedbackViewModel((com.rentavo.data.manager.AppDataStore) provider43.get(), (com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase) provider42.get());
            case 7:
                return new com.rentavo.presentation.features.avatar.AvatarClipCache((Application) provider43.get(), (ChatConfig) provider42.get());
            case 8:
                return new com.rentavo.presentation.recorder.RecordingDelegate((com.rentavo.audio.recording.impl.AudioRecordingImpl) provider43.get(), (com.rentavo.app.audio.RecordingSettingsProviderImpl) provider42.get());
            case 9:
                // Case 9 also creates its own logger: the log-out's LastLoginHintUseCase, which
                // refreshes the kept hint from the profile (the account deletion's clears it).
                return new com.rentavo.domain.usecase.LastLoginHintUseCase((com.rentavo.data.manager.AppDataStore) provider43.get(), (AvatarFileGateway) provider42.get(), new LoggerImpl(), com.rentavo.domain.usecase.LastLoginHintUseCase.Kind.RECONCILE);
            case 10:
                return new com.rentavo.domain.usecase.lesson.RevokeLessonRewardsUseCase((com.rentavo.data.manager.AppDataStore) provider43.get(), (com.rentavo.domain.ConcurrentCacheImpl) provider42.get());
            case 11:
                // Gets its own new LoggerImpl on each call, so two instances built here never
                // share a logger.
                return new com.rentavo.domain.usecase.StoreLastLoginHintUseCase((com.rentavo.data.gateway.UserSettingsInfoGatewayImpl) provider43.get(), (com.rentavo.data.manager.AppDataStore) provider42.get(), new LoggerImpl());
            case 12:
                return new com.rentavo.data.gateway.StoriesGateway((LearningApi) provider43.get(), (com.rentavo.data.gateway.authentication.UserRequestRunner) provider42.get());
            case 13:
                return new com.rentavo.data.gateway.StudentLeagueInfoGatewayImpl((LeagueApi) provider43.get(), (com.rentavo.data.gateway.authentication.UserRequestRunner) provider42.get());
            case 14:
                return new com.rentavo.presentation.ui.screens.main.TrackSecurityStateAnalyticsUseCase((com.rentavo.security.impl.SecurityStateRepositoryImpl) provider43.get(), (com.rentavo.analytics.impl.AnalyticsImpl) provider42.get());
            case 15:
                return new com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.TranslateBtnUseCase((com.rentavo.data.manager.AppDataStore) provider43.get(), (ChatConfig) provider42.get());
            case 16:
                Object obj33 = provider43.get();
                Object obj34 = provider42.get();
                return new com.rentavo.data.gateway.PurchaseBackendGateway((SupportApi) obj33, (com.rentavo.data.gateway.authentication.UserRequestRunner) obj34);
            default:
                // Reached for every case byte not listed above.
                return new WebSocketConnection((OkHttpClient) provider43.get(), (ConnectionStatus) provider42.get());
        }
    }
}
