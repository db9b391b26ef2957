/*
 * On each get() it reads all nine stored providers and passes their values, each cast to its
 * parameter's type, to a new HomeUseCaseImpl. This class keeps no instance of its own.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Builds the home use case for ViewModelFactoryComponent's homeUseCaseProvider: its nine inputs are
 * HomeUseCaseImpl's parameters in order.
 */
public final class HomeUseCaseProvider implements Provider<Object> {
    public final Provider p1;
    public final Provider p2;
    public final Provider p3;
    public final Provider p4;
    public final Provider p5;
    public final Provider p6;
    public final Provider p7;
    public final Provider p8;
    public final Provider p9;

    /**
     * Slot order is the contract: p1 must yield the HomeGateway, p5 the CoroutineScope and p9 the
     * challenges use case. Swapping two providers still compiles.
     */
    public HomeUseCaseProvider(Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6, Provider p7, Provider p8, Provider p9) {
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.p7 = p7;
        this.p8 = p8;
        this.p9 = p9;
    }

    @Override
    public Object get() {
        // The casts are unchecked at compile time, so a provider in the wrong slot throws
        // ClassCastException here, on the first get().
        return new com.rentavo.presentation.HomeUseCaseImpl((com.rentavo.data.gateway.HomeGateway) p1.get(), (com.rentavo.presentation.ui.screens.main.WarmUpLessonFlowUseCase) p2.get(), (com.rentavo.domain.ConcurrentCacheImpl) p3.get(), (com.rentavo.data.manager.AppDataStore) p4.get(), (kotlinx.coroutines.CoroutineScope) p5.get(), (android.content.Context) p6.get(), (unnamed.ChatConfig) p7.get(), (com.rentavo.domain.usecase.lesson.GetDailyWordUseCase) p8.get(), (com.rentavo.domain.usecase.lesson.GetLessonChallengesUseCase) p9.get());
    }
}
