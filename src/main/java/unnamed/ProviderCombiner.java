/*
 * A Provider that builds one of several gateways, use cases and helpers, chosen by the byte tag
 * fixed at construction, from three other providers. Each get() call pulls the providers its case
 * needs, casts the results to that constructor's parameter types and returns a new instance;
 * nothing is cached. The role of each provider depends on the tag: tag 1 takes the Context from
 * second, while tag 3 takes it from first. A provider wired in the wrong slot therefore fails with
 * ClassCastException at get(), not at construction.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.appsflyer.AppsFlyerLib;
import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.analytics.impl.AppsFlyerConfig;
import com.rentavo.analytics.impl.DeviceIdProvider;
import com.rentavo.avatar.integration.core.impl.selection.MlPrepareInFlight;
import com.rentavo.avatar.integration.core.impl.selection.MlWorkGuard;
import com.rentavo.avatar.integration.core.impl.selection.SelectAvatarKindUseCase;
import com.rentavo.chat.core.data.network.ChatNetworkDataSource;
import com.rentavo.chat.core.gateway.ChatFeedbackGatewayImpl;
import com.rentavo.data.gateway.AvatarFileGatewayImpl;
import com.rentavo.data.gateway.MetaGatewayImpl;
import com.rentavo.data.gateway.SsoGateway;
import com.rentavo.data.gateway.StreakGatewayImpl;
import com.rentavo.data.gateway.TakeawayGateway;
import com.rentavo.data.gateway.authentication.UserRequestRunner;
import com.rentavo.data.manager.AppDataStore;
import com.rentavo.data.utils.RunRequest;
import com.rentavo.domain.usecase.ValidateSsoSessionUseCase;
import com.rentavo.presentation.ui.screens.authorization.signup.AuthUseCase;
import com.rentavo.avatar.visemes.core.impl.cache.DrawableDecoder;
import com.rentavo.avatar.visemes.core.impl.cache.VisemeBitmapDecoder;
import com.rentavo.avatar.visemes.core.impl.feature.VisemesFeatureLoaderImpl;
import com.rentavo.dynamic_feature.DynamicFeatureLoaderImpl;

import java.util.LinkedHashMap;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

/**
 * One of AppComponent's switching providers over three inputs; the tag picks what get() builds.
 */
public final class ProviderCombiner implements Provider<Object> {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    /**
     * The constructor does not check tag; a value without a case fails only when get() is called.
     */
    public final byte tag;

    public ProviderCombiner(Provider first, Provider second, Provider third, byte tag) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.tag = tag;
    }

    @Override
    public Object get() {
        // Nothing here keeps the result, so two get() calls for the same tag return two separate
        // instances.
        switch (tag) {
            case 0:
                return new AnalyticsSessionStarter((AnalyticsImpl) first.get(), (AppDataStore) second.get(), (CoroutineScope) third.get());
            case 1:
                // Here the order is swapped: the Context comes from second and the AppsFlyerLib
                // from first, so tag 1's wiring must supply them that way round.
                return new AppsFlyerConfig((Context) second.get(), (AppsFlyerLib) first.get(), (DeviceIdProvider) third.get());
            case 2:
                // MainActivity's sign-up use case of the SSO sign-in: the auth gateway, the
                // resources and the analytics.
                return new AuthUseCase((AuthGateway) first.get(), (Resources) second.get(), (AnalyticsImpl) third.get());
            case 3:
                return new AvatarFileGatewayImpl((Context) first.get(), (OkHttpClient) second.get(), (ChatConfig) third.get());
            case 5:
                // Unlike case 3, this case takes the StudentApi from first and the
                // UserRequestRunner from third.
                return new ChatFeedbackGatewayImpl((StudentApi) first.get(), (AppFileStore) second.get(), (UserRequestRunner) third.get());
            case 6:
                // A new LinkedHashMap is created on each call, so each data source gets its own
                // map. The scope comes from third, the API from first and the runner from second.
                return new ChatNetworkDataSource(new LinkedHashMap(), (CoroutineScope) third.get(), (StudentApi) first.get(), (UserRequestRunner) second.get());
            case 16:
                // The languages and dialects gateway (OnboardingPreloader and NativeLanguageViewModel take it).
                return new MetaGatewayImpl((EnglishDialectApi) first.get(), (AppDataStore) second.get(), (UserRequestRunner) third.get());
            case 17:
                // The ML avatar's work window guard (SwitchingAvatarHandleFactory takes it).
                return new MlWorkGuard((SelectAvatarKindUseCase) first.get(), (MlPrepareInFlight) second.get(), (ProcessState) third.get());
            case 22:
                return new SsoGateway((SsoApi) first.get(), (Json) second.get(), (RunRequest) third.get());
            case 23:
                return new StreakGatewayImpl((LearningApi) first.get(), (UserRequestRunner) second.get(), (AppDataStore) third.get());
            case 25:
                // The takeaway gateway (the takeaway use cases take it), its recordings read
                // through the Base64 file store.
                return new TakeawayGateway((LearningApi) first.get(), (UserRequestRunner) second.get(), (AppFileStore) third.get());
            case 27:
                // MainActivity's SsoSessionValidationScheduler input: the session check over the
                // auth gateway, the SSO gateway and the data store.
                return new ValidateSsoSessionUseCase((AuthGateway) first.get(), (SsoGateway) second.get(), (AppDataStore) third.get(), new LoggerImpl());
            case 28:
                return new VisemeBitmapDecoder((Context) first.get(), (DrawableDecoder) second.get(), (VisemesFeatureLoaderImpl) third.get());
            case 29:
                return new VisemesFeatureLoaderImpl((DynamicFeatureLoaderImpl) first.get(), (CoroutineScope) second.get(), (AnalyticsImpl) third.get());
            default:
                // AssertionError(Object) uses the tag's string value as its message, so, for
                // example, tag 4 fails with the message "4".
                throw new AssertionError(tag);
        }
    }
}
