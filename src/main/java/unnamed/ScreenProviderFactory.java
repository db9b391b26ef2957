package unnamed;

import javax.inject.Provider;

/**
 * One factory for two bindings, chosen by kind: 0 builds PracticeWordViewModel and 1 builds
 * LessonFeedbackUseCase (the practice word screen's and the reached-goal providers of
 * ViewModelFactoryComponent).
 */
public final class ScreenProviderFactory implements Provider<Object>
{
	public final byte kind;
	public final Provider p1;
	public final Provider p2;
	public final Provider p3;
	public final Provider p4;

	/**
	 * Kind 0: the word lookup (GetWordInfoUseCase), the data store, the analytics and the pronunciation
	 * service. Kind 1: the chat feedback gateway, the app scope, the data store and the lesson
	 * rewards use case.
	 */
	public ScreenProviderFactory(Provider p1, Provider p2, Provider p3, Provider p4, byte kind)
	{
		this.kind = kind;
		this.p1 = p1;
		this.p2 = p2;
		this.p3 = p3;
		this.p4 = p4;
	}

	@Override
	public Object get()
	{
		switch(this.kind)
		{
			// Each get() call builds a new view model with its own new WordNormalizer. The fourth
			// input is a feature flag over the user config (AppComponent's PairedProvider #16),
			// read by the view model's isEnabled() for the split-words state: the phrase
			// vocabulary flag.
			case 0:
				return new com.rentavo.presentation.ui.screens.main.userprofile.praticeWord.PracticeWordViewModel((com.rentavo.domain.usecase.lesson.GetWordInfoUseCase) p1.get(), (com.rentavo.data.manager.AppDataStore) p2.get(), (com.rentavo.analytics.impl.AnalyticsImpl) p3.get(), (com.rentavo.domain.feature_toggles.IPhraseVocabularyFeature) p4.get(), new unnamed.WordNormalizer());
			default:
				return new com.rentavo.presentation.common.usecase.LessonFeedbackUseCase((com.rentavo.chat.core.gateway.ChatFeedbackGatewayImpl) p1.get(), (kotlinx.coroutines.CoroutineScope) p2.get(), (com.rentavo.data.manager.AppDataStore) p3.get(), (com.rentavo.domain.usecase.lesson.RevokeLessonRewardsUseCase) p4.get());
		}
	}
}
