package unnamed;

import kotlin.collections.EmptyList;

public final class ContentLibraryViewModel2 extends com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl implements ContentLibraryContract {
    public final com.rentavo.analytics.impl.AnalyticsImpl analytics;
    public final com.rentavo.domain.usecase.lesson.content_library.ContentLibraryUseCase contentLibraryUseCase;
    public final kotlinx.coroutines.flow.t contentState;

    /**
     * Both dependencies are null-checked through getClass(). The state flow starts as an empty
     * list, and the viewed event is logged once per construction.
     */
    public ContentLibraryViewModel2(com.rentavo.analytics.impl.AnalyticsImpl analyticsImpl, com.rentavo.domain.usecase.lesson.content_library.ContentLibraryUseCase contentLibraryUseCase) {
        analyticsImpl.getClass();
        contentLibraryUseCase.getClass();
        this.analytics = analyticsImpl;
        this.contentLibraryUseCase = contentLibraryUseCase;
        this.contentState = ChatUiHelpers.toStateFlow(EmptyList.INSTANCE);
        analyticsImpl.logEvent(ContentLibraryViewedEvent.INSTANCE, null);
    }
}
