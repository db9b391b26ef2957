package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The articles screen: the content library's articles by category, and a tap on one opening it
 * (or the paywall). Its loading and opening are in the articles pieces (ArticlesActions.kt).
 */
public final class ArticlesViewModel extends com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl {
    public final com.rentavo.analytics.impl.AnalyticsImpl analytics;
    public final com.rentavo.domain.usecase.lesson.content_library.ContentLibraryUseCase contentLibraryUseCase;
    public final MutableStateFlow<List<PreviewsPerCategory>> contentState;

    /**
     * Both dependencies are null-checked through getClass(). The state flow starts as an empty
     * list, and the viewed event is logged once per construction.
     */
    public ArticlesViewModel(com.rentavo.analytics.impl.AnalyticsImpl analyticsImpl, com.rentavo.domain.usecase.lesson.content_library.ContentLibraryUseCase contentLibraryUseCase) {
        analyticsImpl.getClass();
        contentLibraryUseCase.getClass();
        this.analytics = analyticsImpl;
        this.contentLibraryUseCase = contentLibraryUseCase;
        this.contentState = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        analyticsImpl.trackEvent(ContentLibraryViewedEvent.INSTANCE, null);
    }
}
