/*
 * Implements a provider whose get builds one object chosen by the id byte fixed at construction.
 * Every branch except the throwing one calls the wrapped dependency once and returns a newly
 * created object, so repeated calls never share a result. Each branch casts the dependency's
 * output to the input type it needs, so the id also fixes what the dependency must supply, and a
 * mismatch fails with ClassCastException. Ids not matched by any case, including negative bytes,
 * fall through to the default branch.
 */
package unnamed;
import com.rentavo.domain.feature_toggles.ChatCoachmarkDebugRoutingFeatureImpl;

import javax.inject.Provider;

import android.content.Context;

import com.rentavo.app.App;
import com.rentavo.app.ImagePreloader;
import com.rentavo.avatar.integration.core.impl.selection.MlAvatarFallbackStoreImpl;
import com.rentavo.chat.core.gateway.ChatFeedbackGatewayImpl;
import com.rentavo.chat.core.usecase.GetLessonIdUseCase;
import com.rentavo.data.LanguagesDataSource;
import com.rentavo.data.gateway.DeviceRegionGatewayImpl;
import com.rentavo.data.gateway.MetaGatewayImpl;
import com.rentavo.data.gateway.OnboardingGateway;
import com.rentavo.data.gateway.SsoGateway;
import com.rentavo.data.manager.AppDataStore;
import com.rentavo.domain.feature_toggles.FeatureToggleImpl;
import com.rentavo.domain.screen_recording.GetScreenRecordingConfigUseCase;
import com.rentavo.domain.usecase.GetDeviceConfigUseCase;
import com.rentavo.domain.usecase.GetVisemesCacheCapacityUseCase;
import com.rentavo.domain.usecase.IsTesterUseCase;
import com.rentavo.domain.usecase.SessionUseCase;
import com.rentavo.domain.usecase.SsoUseCase;
import com.rentavo.domain.usecase.initial.InitialiseUseCase;
import com.rentavo.presentation.common.usecase.PracticeFeedbackUseCase;
import com.rentavo.presentation.features.streak.MilestoneTextOptionProvider;
import com.rentavo.presentation.ui.screens.main.GetUserNameUseCase;
import com.rentavo.presentation.ui.screens.onboarding.greatchoice.GetGreatChoiceAuthorUseCase;

public final class ProviderFactory2 implements Provider {
   public final Provider dependency;
   /**
    * Selects the branch in get, and with it the type the dependency has to return.
    */
   public final byte id;

   public ProviderFactory2(Provider dependency, byte id) {
      this.id = id;
      this.dependency = dependency;
   }

   // Builds the object selected by id from the wrapped dependency.
   @Override
   public final Object get() {
      // Fetched on every call, but passed only by ids 11 and 12, as the second argument of the
      // toggle objects.
      DefaultSingleton defaultSingleton = DefaultSingleton.INSTANCE;
      byte id = this.id;
      Provider supplier = this.dependency;
      switch (id) {
         case 0: {
            DeviceRegionGatewayImpl deviceRegionGateway = (DeviceRegionGatewayImpl)supplier.get();
            // getClass fails fast with NullPointerException if the dependency returned null; id 17
            // does the same with its Context.
            deviceRegionGateway.getClass();
            // The native-language list's region source (GetNativeLanguagesUseCase takes it).
            return new RegionPreferences(deviceRegionGateway);
         }
         case 1: {
            AppDataStore appDataStore = (AppDataStore)supplier.get();
            return new GetGreatChoiceAuthorUseCase(appDataStore);
         }
         case 2: {
            AppDataStore appDataStore = (AppDataStore)supplier.get();
            return new GetLessonIdUseCase(appDataStore);
         }
         case 3: {
            ChatFeedbackGatewayImpl feedbackGateway = (ChatFeedbackGatewayImpl)supplier.get();
            // Ids 3 and 4 build the same use case type from the same gateway and differ only in
            // the byte 1 or 2 passed to it.
            return new PracticeFeedbackUseCase(feedbackGateway, (byte) 1);
         }
         case 4: {
            ChatFeedbackGatewayImpl feedbackGateway = (ChatFeedbackGatewayImpl)supplier.get();
            return new PracticeFeedbackUseCase(feedbackGateway, (byte) 2);
         }
         case 5: {
            GetDeviceConfigUseCase deviceConfigUseCase = (GetDeviceConfigUseCase)supplier.get();
            return new GetScreenRecordingConfigUseCase(deviceConfigUseCase);
         }
         case 6: {
            AppDataStore appDataStore = (AppDataStore)supplier.get();
            return new GetUserNameUseCase(appDataStore);
         }
         case 7: {
            AppDataStore appDataStore = (AppDataStore)supplier.get();
            // A fresh LoggerImpl is created on each call. It is not shared between results.
            return new GetVisemesCacheCapacityUseCase(appDataStore, new LoggerImpl());
         }
         case 8: {
            Context context = (Context)supplier.get();
            return new GoogleSignInConfig(context);
         }
         // These ids throw an AssertionError carrying the id without calling the dependency, so a
         // provider built with one of them fails on every get.
         case 9:
         case 10:
         case 20:
         case 22:
         case 23:
         case 24:
         case 26:
            // Nothing builds these ids: #20 is AppComponent's themeProvider, which nothing reads.
            // #10, the base endpoint feature, is built in AppComponent over the backend_base_url
            // setting.
            throw new AssertionError(id);
         case 11: {
            ToggleOverrideStore toggleSource = (ToggleOverrideStore)supplier.get();
            return new ChatCoachmarkDebugRoutingFeatureImpl(toggleSource, defaultSingleton);
         }
         case 12: {
            ToggleOverrideStore toggleSource = (ToggleOverrideStore)supplier.get();
            return new FeatureToggleImpl(toggleSource, defaultSingleton);
         }
         case 13: {
            App app = (App)supplier.get();
            return new ImagePreloader(app);
         }
         case 14: {
            MetaGatewayImpl metaGateway = (MetaGatewayImpl)supplier.get();
            // Ids 14, 15 and 16 all build InitialiseUseCase, each through the constructor that
            // takes its own gateway type.
            return new InitialiseUseCase(metaGateway);
         }
         case 15: {
            OnboardingGateway onboardingGateway = (OnboardingGateway)supplier.get();
            return new InitialiseUseCase(onboardingGateway);
         }
         case 16: {
            DataGateway dataGateway = (DataGateway)supplier.get();
            return new InitialiseUseCase(dataGateway);
         }
         case 17: {
            Context context = (Context)supplier.get();
            context.getClass();
            return new PackDeliveryManager(context);
         }
         case 18: {
            AppDataStore appDataStore = (AppDataStore)supplier.get();
            return new IsTesterUseCase(appDataStore);
         }
         case 19: {
            GetDeviceConfigUseCase deviceConfigUseCase = (GetDeviceConfigUseCase)supplier.get();
            return new SessionUseCase(deviceConfigUseCase);
         }
         case 21: {
            ChatConfig chatConfig = (ChatConfig)supplier.get();
            return new LanguagesDataSource(chatConfig);
         }
         case 25: {
            SsoGateway ssoGateway = (SsoGateway)supplier.get();
            // As with id 7, each call creates its own LoggerImpl.
            return new SsoUseCase(ssoGateway, new LoggerImpl());
         }
         case 27: {
            // The player's media sources (PlayerPreloader's); the context is only read.
            Context context = (Context)supplier.get();
            return new MediaSourceProvider();
         }
         case 28: {
            AppDataStore appDataStore = (AppDataStore)supplier.get();
            return new MilestoneTextOptionProvider(appDataStore);
         }
         // Any id not listed above, for example 29 or -1, ends up here and requires the dependency
         // to supply a Context.
         default: {
            Context context = (Context)supplier.get();
            return new MlAvatarFallbackStoreImpl(context);
         }
      }
   }
}
