package unnamed;

import com.rentavo.audio.recording.impl.AudioRecorderFactory;
import javax.inject.Provider;

import android.app.Application;
import android.content.Context;

import okhttp3.OkHttpClient;
import com.rentavo.domain.ConnectionStatus;

/**
 * One factory class serves many bindings, and caseIndex picks what get() builds. Values 0 to 16
 * have their own case; 17 and every other byte fall to the WebSocketConnection case.
 */
public final class DependencyFactory2 implements Provider {
    public final byte caseIndex;
    public final Provider provider1;
    public final Provider provider2;

    public DependencyFactory2(Provider provider4, Provider provider42, byte b) {
        this.caseIndex = b;
        this.provider1 = provider4;
        this.provider2 = provider42;
    }

    @Override
    public final Object get() {
        byte b = this.caseIndex;
        Provider provider42 = this.provider2;
        Provider provider43 = this.provider1;
        switch (b) {
            case 0:
                Object obj = provider43.get();
                Object obj2 = provider42.get();
                return new com.rentavo.dynamic_feature.ModelPackLoaderImpl((PackDeliveryManager) obj, (ChatConfig) obj2);
            // Cases 1 and 3 take the same pair of types but build different classes, so their
            // indices must not be swapped.
            case 1:
                Object obj3 = provider43.get();
                Object obj4 = provider42.get();
                // The home's discount countdown (PaywallDiscountCountdown as the home view model takes it).
                return new com.rentavo.presentation.revenue.paywall.PaywallEvents((com.rentavo.data.manager.AppDataStore) obj3, (ChatConfig) obj4);
            case 2:
                Object obj5 = provider43.get();
                Object obj6 = provider42.get();
                // The forgot-password screen's view model (ForgotPasswordFragment's provider takes the
                // same two inputs).
                return new ForgotPasswordViewModel((com.rentavo.analytics.impl.AnalyticsImpl) obj5, (AuthGateway) obj6);
            case 3:
                Object obj7 = provider43.get();
                Object obj8 = provider42.get();
                return new com.rentavo.presentation.revenue.paywall.PaywallDiscountWindowLogger((com.rentavo.data.manager.AppDataStore) obj7, (TimeProvider) obj8);
            case 4:
                Object obj9 = provider43.get();
                Object obj10 = provider42.get();
                return new com.rentavo.presentation.permissions.PermissionsHandlerImpl((Context) obj9, (com.rentavo.data.manager.AppDataStore) obj10);
            case 5:
                Object obj11 = provider43.get();
                Object obj12 = provider42.get();
                return new com.rentavo.presentation.player.PlaybackSessionHolderFactory((com.rentavo.media.playback.impl.PlaybackSessionManager) obj11, (ChatConfig) obj12);
            case 6:
                Object obj13 = provider43.get();
                Object obj14 = provider42.get();
                return new com.rentavo.presentation.ui.screens.main.settings.lessonsettings.pronunciationfeedback.PronunciationFeedbackViewModel((com.rentavo.data.manager.AppDataStore) obj13, (com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase) obj14);
            case 7:
                Object obj15 = provider43.get();
                Object obj16 = provider42.get();
                return new com.rentavo.presentation.features.avatar.AvatarClipCache((Application) obj15, (ChatConfig) obj16);
            case 8:
                Object obj17 = provider43.get();
                Object obj18 = provider42.get();
                return new com.rentavo.presentation.recorder.RecordingDelegate((com.rentavo.audio.recording.impl.AudioRecordingImpl) obj17, (com.rentavo.app.audio.RecordingSettingsProviderImpl) obj18);
            case 9:
                Object obj19 = provider43.get();
                Object obj20 = provider42.get();
                // Case 9 also creates its own logger: the log-out's LastLoginHintUseCase, which
                // refreshes the kept hint from the profile (the account deletion's clears it).
                return new com.rentavo.domain.usecase.LastLoginHintUseCase((com.rentavo.data.manager.AppDataStore) obj19, (AvatarFileGateway) obj20, new LoggerImpl(), com.rentavo.domain.usecase.LastLoginHintUseCase.Kind.RECONCILE);
            case 10:
                Object obj21 = provider43.get();
                Object obj22 = provider42.get();
                return new com.rentavo.domain.usecase.lesson.RevokeLessonRewardsUseCase((com.rentavo.data.manager.AppDataStore) obj21, (com.rentavo.domain.ConcurrentCacheImpl) obj22);
            case 11:
                Object obj23 = provider43.get();
                Object obj24 = provider42.get();
                // Case 11 gets a separate AppUtil, so the two use cases never share one.
                return new com.rentavo.domain.usecase.StoreLastLoginHintUseCase((com.rentavo.data.gateway.UserSettingsInfoGatewayImpl) obj23, (com.rentavo.data.manager.AppDataStore) obj24, new LoggerImpl());
            case 12:
                Object obj25 = provider43.get();
                Object obj26 = provider42.get();
                return new com.rentavo.data.gateway.StoriesGateway((LearningApi) obj25, (com.rentavo.data.gateway.authentication.UserRequestRunner) obj26);
            case 13:
                Object obj27 = provider43.get();
                Object obj28 = provider42.get();
                return new com.rentavo.data.gateway.StudentLeagueInfoGatewayImpl((LeagueApi) obj27, (com.rentavo.data.gateway.authentication.UserRequestRunner) obj28);
            case 14:
                Object obj29 = provider43.get();
                Object obj30 = provider42.get();
                return new com.rentavo.presentation.ui.screens.main.TrackSecurityStateAnalyticsUseCase((com.rentavo.security.impl.SecurityStateRepositoryImpl) obj29, (com.rentavo.analytics.impl.AnalyticsImpl) obj30);
            case 15:
                Object obj31 = provider43.get();
                Object obj32 = provider42.get();
                return new com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.TranslateBtnUseCase((com.rentavo.data.manager.AppDataStore) obj31, (ChatConfig) obj32);
            case 16:
                Object obj33 = provider43.get();
                Object obj34 = provider42.get();
                return new com.rentavo.data.gateway.PurchaseBackendGateway((SupportApi) obj33, (com.rentavo.data.gateway.authentication.UserRequestRunner) obj34);
            // Besides 17, this branch catches any out-of-range caseIndex without an error.
            default:
                Object obj35 = provider43.get();
                Object obj36 = provider42.get();
                return new WebSocketConnection((OkHttpClient) obj35, (ConnectionStatus) obj36);
        }
    }
}
