/*
 * Builds a new TakeawayViewModel on every get() call from eighteen injected providers. Each
 * provider is asked once per call, and its result is cast to the constructor parameter at the same
 * position. The constructor only stores the providers and resolves nothing, so any type mismatch
 * or null provider shows up only when get() runs.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Builds the takeaway screen's view model for ViewModelFactoryComponent: its inputs are
 * TakeawayViewModel's parameters in order.
 */
public final class TakeawayViewModelProvider implements Provider<Object> {
    /**
     * The fields are raw Provider types, so nothing checks what they supply until get() casts each
     * result.
     */
    public final Provider p1;
    public final Provider p2;
    public final Provider p3;
    public final Provider p4;
    public final Provider p5;
    public final Provider p6;
    public final Provider p7;
    public final Provider p8;
    public final Provider p9;
    public final Provider p10;
    public final Provider p11;
    public final Provider p12;
    public final Provider p13;
    public final Provider p14;
    public final Provider p15;
    public final Provider p16;
    public final Provider p17;
    public final Provider p18;

    /**
     * The constructor only keeps references; no provider is called here, so the dependencies are
     * resolved lazily on each get().
     */
    public TakeawayViewModelProvider(Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6, Provider p7, Provider p8, Provider p9, Provider p10, Provider p11, Provider p12, Provider p13, Provider p14, Provider p15, Provider p16, Provider p17, Provider p18) {
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.p7 = p7;
        this.p8 = p8;
        this.p9 = p9;
        this.p10 = p10;
        this.p11 = p11;
        this.p12 = p12;
        this.p13 = p13;
        this.p14 = p14;
        this.p15 = p15;
        this.p16 = p16;
        this.p17 = p17;
        this.p18 = p18;
    }

    @Override
    public Object get() {
        // Java evaluates the arguments left to right, so p1 through p18 are queried in that order.
        // Nothing is cached here, so two calls give two view models. A provider returning the
        // wrong type throws ClassCastException at its cast, before the constructor runs.
        return new com.rentavo.presentation.ui.screens.home.takeaways.TakeawayViewModel((com.rentavo.domain.usecase.takeaway.LessonTakeawayUseCase) p1.get(), (com.rentavo.presentation.recorder.RecordingDelegate) p2.get(), (com.rentavo.presentation.player.PlaybackSessionHolderFactory) p3.get(), (com.rentavo.presentation.player.AudioSources) p4.get(), (com.rentavo.presentation.common.usecase.PracticeFeedbackUseCase) p5.get(), (com.rentavo.domain.usecase.takeaway.UploadTakeawayAudioRecordingUseCase) p6.get(), (android.content.Context) p7.get(), (com.rentavo.analytics.impl.AnalyticsImpl) p8.get(), (com.rentavo.data.manager.AppDataStore) p9.get(), (com.rentavo.presentation.common.usecase.LessonFeedbackUseCase) p10.get(), (android.app.Application) p11.get(), (unnamed.PlayerFactoryHolder) p12.get(), (com.rentavo.domain.usecase.TranscriptionUseCase) p13.get(), (unnamed.PermissionsDelegate) p14.get(), (com.rentavo.app.ImagePreloader) p15.get(), (com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase) p16.get(), (com.rentavo.domain.usecase.practice.GetPracticeInfoUseCase) p17.get(), (unnamed.ChatConfig) p18.get());
    }
}
