package unnamed;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.chat.core.gateway.ChatFeedbackGatewayImpl;
import com.rentavo.data.manager.UserContext;
import com.rentavo.domain.usecase.lesson.PronunciationUseCases;
import com.rentavo.presentation.common.usecase.LessonFeedbackUseCase;
import com.rentavo.presentation.ui.screens.main.userprofile.praticeWord.PracticeWordViewModel;

/**
 * One factory for two bindings, chosen by kind: 0 builds PracticeWordViewModel and 1 builds
 * LessonFeedbackUseCase. The same provider field yields a different type in each kind, so the
 * field names do not describe kind 1.
 */
public final class ScreenProviderFactory implements Provider3
{
	public final Provider4 analyticsProvider;
	public final byte kind;
	public final SharedProvider lessonProvider;
	public final Provider4 managerProvider;
	public final Provider4 wordProvider;

	/**
	 * Kind 1 wiring: managerProvider gives ChatFeedbackGatewayImpl, analyticsProvider gives
	 * CoroutineContextProvider, wordProvider gives UserContext and lessonProvider gives
	 * PronunciationUseCases.
	 */
	public ScreenProviderFactory(ValueProvider valueProvider, Provider4 analyticsProvider, Provider4 wordProvider, SharedProvider lessonProvider)
	{
		this.kind = 1;
		this.managerProvider = valueProvider;
		this.analyticsProvider = analyticsProvider;
		this.wordProvider = wordProvider;
		this.lessonProvider = lessonProvider;
	}

	@Override
	public Object get()
	{
		switch(this.kind)
		{
			// Each get() call builds a new view model with its own new WordNormalizer.
			case 0:
				PronunciationUseCases pronunciationUseCases = (PronunciationUseCases) this.lessonProvider.get();
				UserContext userContext = (UserContext) this.managerProvider.get();
				AnalyticsImpl analyticsImpl = (AnalyticsImpl) this.analyticsProvider.get();
				WordRepository wordRepository = (WordRepository) this.wordProvider.get();
				return new PracticeWordViewModel(pronunciationUseCases, userContext, analyticsImpl, wordRepository, new WordNormalizer());
			default:
				ChatFeedbackGatewayImpl chatFeedbackGatewayImpl = (ChatFeedbackGatewayImpl) this.managerProvider.get();
				CoroutineContextProvider coroutineContextProvider = (CoroutineContextProvider) this.analyticsProvider.get();
				UserContext manager = (UserContext) this.wordProvider.get();
				PronunciationUseCases lessonProvider = (PronunciationUseCases) this.lessonProvider.get();
				return new LessonFeedbackUseCase(chatFeedbackGatewayImpl, coroutineContextProvider, manager, lessonProvider);
		}
	}

	/**
	 * Kind 0 wiring: lessonProvider gives PronunciationUseCases, managerProvider gives
	 * UserContext, the dependency provider gives AnalyticsImpl and wordProvider gives
	 * WordRepository.
	 */
	public ScreenProviderFactory(SharedProvider lessonProvider, Provider4 managerProvider, DependencyProvider dependencyProvider, SharedProvider wordProvider)
	{
		this.kind = 0;
		this.lessonProvider = lessonProvider;
		this.managerProvider = managerProvider;
		this.analyticsProvider = dependencyProvider;
		this.wordProvider = wordProvider;
	}
}
