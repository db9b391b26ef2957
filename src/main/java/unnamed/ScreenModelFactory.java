/*
 * Builds one of two objects, picked by which constructor created the factory. The first
 * constructor sets switchId to 0, and get() then returns a new MainViewModel; the second sets it
 * to 1, and get() returns a new OnboardingFlowController. Both paths call get() on all nine
 * provider fields in the target constructor's argument order before constructing, so every call
 * yields a fresh object. The same fields carry different dependencies in each mode, and each
 * constructor's parameter types fix the concrete provider classes that get() casts back to.
 */
package unnamed;

import android.content.Context;

import com.rentavo.analytics.impl.AnalyticsTracker;
import com.rentavo.data.gateway.ConfigGatewayImpl;
import com.rentavo.data.gateway.HomeGateway;
import com.rentavo.data.manager.AppDataStore;
import com.rentavo.domain.ConcurrentCacheImpl;
import com.rentavo.domain.usecase.SessionUseCase;
import com.rentavo.domain.usecase.initial.InitialSetupUseCase;
import com.rentavo.domain.usecase.lesson.GetDailyWordUseCase;
import com.rentavo.domain.usecase.lesson.GetLessonChallengesUseCase;
import com.rentavo.presentation.MainViewModel;
import com.rentavo.presentation.MapKeys;
import com.rentavo.presentation.revenue.ReviewGatewayImpl;
import com.rentavo.presentation.ui.screens.main.WarmUpLessonFlowUseCase;
import com.rentavo.presentation.ui.screens.onboarding.ReviewGatewaysImpl;
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController;

public final class ScreenModelFactory implements ObjectFactory {
    /**
     * Only ever 0 or 1; get() treats any value other than 0 as the onboarding case.
     */
    public final byte switchId;
    public final InjectedProvider firstProvider;
    public final InjectedProvider secondProvider;
    public final InjectedProvider thirdProvider;
    public final InjectedProvider fourthProvider;
    public final InjectedProvider fifthProvider;
    public final InjectedProvider sixthProvider;
    /**
     * Typed ObjectFactory; it holds a DelegateFactory in mode 0 and a SwitchingProvider in mode 1.
     */
    public final ObjectFactory seventhProvider;
    public final InjectedProvider eighthProvider;
    public final InjectedProvider ninthProvider;

    /**
     * Parameters come in MainViewModel's argument order rather than the field numbering. The
     * second parameter goes to sixthProvider and becomes MainViewModel's second argument, and the
     * fifth goes to secondProvider and becomes its fifth.
     */
    public ScreenModelFactory(InstanceProvider firstProvider, InjectedProvider sixthProvider, InjectedProvider eighthProvider, InjectedProvider ninthProvider, InjectedProvider secondProvider, NonNullHolder thirdProvider, InjectedProvider fourthProvider, InjectedProvider fifthProvider, DelegateFactory seventhProvider) {
        this.switchId = 0;
        this.firstProvider = firstProvider;
        this.sixthProvider = sixthProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.seventhProvider = seventhProvider;
    }

    /**
     * Here the parameter order, the field numbering and OnboardingFlowController's argument order
     * all coincide.
     */
    public ScreenModelFactory(InstanceProvider firstProvider, InstanceProvider secondProvider, LazyProvider thirdProvider, SwitchingProvider fourthProvider, LazyProvider fifthProvider, InjectedProvider sixthProvider, SwitchingProvider seventhProvider, InjectedProvider eighthProvider, DependencyProvider ninthProvider) {
        this.switchId = 1;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
    }

    @Override
    public final Object get() {
        switch (this.switchId) {
            case 0: {
                HomeGateway homeGateway = (HomeGateway)this.firstProvider.get();
                WarmUpLessonFlowUseCase warmUpLessonFlowUseCase = (WarmUpLessonFlowUseCase)this.sixthProvider.get();
                ConcurrentCacheImpl concurrentCache = (ConcurrentCacheImpl)this.eighthProvider.get();
                AppDataStore appDataStore = (AppDataStore)this.ninthProvider.get();
                CoroutineContextProvider coroutineContextProvider = (CoroutineContextProvider)this.secondProvider.get();
                Context context = (Context)this.thirdProvider.get();
                ChatConfig chatConfig = (ChatConfig)this.fourthProvider.get();
                GetDailyWordUseCase getDailyWordUseCase = (GetDailyWordUseCase)this.fifthProvider.get();
                // This cast holds because the first constructor accepts only a DelegateFactory for
                // this field.
                GetLessonChallengesUseCase getLessonChallengesUseCase = (GetLessonChallengesUseCase)((DelegateFactory)this.seventhProvider).get();
                return new MainViewModel(homeGateway, warmUpLessonFlowUseCase, concurrentCache, appDataStore, coroutineContextProvider, context, chatConfig, getDailyWordUseCase, getLessonChallengesUseCase);
            }
            default: {
                ConfigGatewayImpl configGateway = (ConfigGatewayImpl)this.firstProvider.get();
                // These casts rely on the second constructor's parameter types (InstanceProvider,
                // LazyProvider, SwitchingProvider); a factory from the first constructor never
                // reaches them because its switchId is 0.
                MapKeys mapKeys = (MapKeys)((InstanceProvider)this.secondProvider).get();
                SessionUseCase sessionUseCase = (SessionUseCase)((LazyProvider)this.thirdProvider).get();
                ReviewGatewayImpl reviewGateway = (ReviewGatewayImpl)((SwitchingProvider)this.fourthProvider).get();
                InitialSetupUseCase initialSetupUseCase = (InitialSetupUseCase)((LazyProvider)this.fifthProvider).get();
                AppDataStore appDataStore = (AppDataStore)this.sixthProvider.get();
                ReviewGatewaysImpl reviewGateways = (ReviewGatewaysImpl)((SwitchingProvider)this.seventhProvider).get();
                ChatConfig chatConfig = (ChatConfig)this.eighthProvider.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker)this.ninthProvider.get();
                return new OnboardingFlowController(configGateway, mapKeys, sessionUseCase, reviewGateway, initialSetupUseCase, appDataStore, reviewGateways, chatConfig, analyticsTracker);
            }
        }
    }
}
