/*
 * Builds a new message translation view model on every get() call by taking one value from each of
 * seven stored providers and casting it to the type its constructor slot expects. The providers
 * are raw, so a provider wired to the wrong slot fails only at get(), with a ClassCastException,
 * not when this object is made. The cast in get(), not the field's name, decides what each
 * provider must supply.
 */
package unnamed;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.chat.core.repository.MessageAudioRepository;
import com.rentavo.data.manager.AppDataStore;
import com.rentavo.presentation.common.usecase.LessonFeedbackUseCase;
import com.rentavo.presentation.common.usecase.PracticeFeedbackUseCase;
import com.rentavo.presentation.features.chattranslate.MessageTranslateViewModel;
import com.rentavo.presentation.player.AudioSources;

import javax.inject.Provider;

/**
 * MainActivity's provider of the message translation view model: takes the providers of its
 * inputs in the order of its constructor and builds a new view model on each get().
 */
public final class SecondaryAggregateProvider implements Provider<MessageTranslateViewModel> {
    /**
     * The seven providers, in the constructor's argument order; each get() on this class calls
     * get() once on every one of them.
     */
    public final Provider scopeFactory;
    public final Provider audioSources;
    public final Provider dataManager;
    public final Provider ttsUseCase;
    public final Provider translateUseCase;
    public final Provider analytics;
    public final Provider chatRepository;

    /**
     * Only stores the references: no provider is called here, so the inputs are resolved on the
     * first get().
     */
    public SecondaryAggregateProvider(Provider scopeFactory, Provider audioSources, Provider dataManager, Provider ttsUseCase,
                                      Provider translateUseCase, Provider analytics, Provider chatRepository) {
        this.scopeFactory = scopeFactory;
        this.audioSources = audioSources;
        this.dataManager = dataManager;
        this.ttsUseCase = ttsUseCase;
        this.translateUseCase = translateUseCase;
        this.analytics = analytics;
        this.chatRepository = chatRepository;
    }

    @Override
    public MessageTranslateViewModel get() {
        // The argument order must match MessageTranslateViewModel's constructor. Nothing is
        // cached, so two calls give two separate view models.
        return new MessageTranslateViewModel((com.rentavo.presentation.player.PlaybackSessionHolderFactory) scopeFactory.get(), (AudioSources) audioSources.get(),
                (AppDataStore) dataManager.get(), (PracticeFeedbackUseCase) ttsUseCase.get(),
                (LessonFeedbackUseCase) translateUseCase.get(), (AnalyticsImpl) analytics.get(),
                (MessageAudioRepository) chatRepository.get());
    }
}
