/*
 * Zero-argument click handler for the content library screen. actionType chooses one of five
 * view-model actions, and isEnabled is handed to the click coroutine of each one. Every branch
 * reads the fragment's view model at invoke time and casts it to ContentLibraryViewModelImpl, so
 * any other implementation fails the cast. Branch 0 starts a lesson through doSingleAction, and
 * only while the view model is not initialized. The other branches run launchAction with showError
 * as the error handler.
 */
package com.rentavo.presentation.ui.screens.lessons.contentLibrary;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.rentavo.presentation.ui.core.BaseComposeFragment;
import com.rentavo.presentation.ui.core.BaseViewModel;

import unnamed.ContentLibraryViewModel;

public final class ContentLibraryClickAction implements Function0 {
    /**
     * 0 starts a lesson. 1 and 2 are the role-play and read-and-talk see-all clicks, and 3 is
     * role-play more. Any other value, negatives included, is read-and-talk more.
     */
    public final byte actionType;
    public final ContentLibraryFragment fragment;
    /**
     * Passed unchanged to the click coroutine of whichever branch runs.
     */
    public final boolean isEnabled;

    public ContentLibraryClickAction(ContentLibraryFragment contentLibraryFragment, boolean z, byte b) {
        this.actionType = b;
        this.fragment = contentLibraryFragment;
        this.isEnabled = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte b = this.actionType;
        boolean z = this.isEnabled;
        // The view model is looked up on each invoke rather than captured at construction, so the
        // handler uses whatever the fragment holds when the click happens.
        BaseComposeFragment baseComposeFragment = this.fragment;
        switch (b) {
            case 0:
                ContentLibraryViewModel contentLibraryViewModel = (ContentLibraryViewModel) baseComposeFragment.viewModel;
                contentLibraryViewModel.getClass();
                ContentLibraryViewModelImpl contentLibraryViewModelImpl = (ContentLibraryViewModelImpl) contentLibraryViewModel;
                // Once isInitialized is true, the click does nothing and still returns Unit.
                if (!contentLibraryViewModelImpl.isInitialized) {
                    // doSingleAction is keyed by the string start_lesson. Mask 50 sets bits 1, 4
                    // and 5, the positions of the three null arguments, so those take their
                    // defaults.
                    BaseViewModel.doSingleAction$default(contentLibraryViewModelImpl, "start_lesson", null, new ContentLibraryViewModel$Impl$onStartLessonClick$1(2, contentLibraryViewModelImpl, ContentLibraryViewModelImpl.class, "showError", "showError(Ljava/lang/Throwable;Z)V", 4), new ContentLibraryViewModel$Impl$onStartLessonClick$2(contentLibraryViewModelImpl, null), null, null, new ContentLibraryViewModel$Impl$onStartLessonClick$3(contentLibraryViewModelImpl, z, null), 50);
                }
                return Unit.INSTANCE;
            case 1:
                ContentLibraryViewModel contentLibraryViewModel2 = (ContentLibraryViewModel) baseComposeFragment.viewModel;
                contentLibraryViewModel2.getClass();
                ContentLibraryViewModelImpl contentLibraryViewModelImpl2 = (ContentLibraryViewModelImpl) contentLibraryViewModel2;
                // Mask 6 marks the two nulls after showError as defaults. The next handler sits in
                // the slot where ArticleClickAction passes hideLoading.
                BaseViewModel.launchAction$default(contentLibraryViewModelImpl2, new ContentLibraryViewModel$Impl$onRolePlaySeeAllClick$1(2, contentLibraryViewModelImpl2, ContentLibraryViewModelImpl.class, "showError", "showError(Ljava/lang/Throwable;Z)V", 4), null, null, new ContentLibraryViewModel$Impl$onRolePlaySeeAllClick$2(contentLibraryViewModelImpl2, null), new ContentLibraryViewModel$Impl$onRolePlaySeeAllClick$3(contentLibraryViewModelImpl2, z, null), 6);
                return Unit.INSTANCE;
            case 2:
                ContentLibraryViewModel contentLibraryViewModel3 = (ContentLibraryViewModel) baseComposeFragment.viewModel;
                contentLibraryViewModel3.getClass();
                ContentLibraryViewModelImpl contentLibraryViewModelImpl3 = (ContentLibraryViewModelImpl) contentLibraryViewModel3;
                BaseViewModel.launchAction$default(contentLibraryViewModelImpl3, new ContentLibraryViewModel$Impl$onReadAndTalkSeeAllClick$1(2, contentLibraryViewModelImpl3, ContentLibraryViewModelImpl.class, "showError", "showError(Ljava/lang/Throwable;Z)V", 4), null, null, new ContentLibraryViewModel$Impl$onReadAndTalkSeeAllClick$2(contentLibraryViewModelImpl3, null), new ContentLibraryViewModel$Impl$onReadAndTalkSeeAllClick$3(contentLibraryViewModelImpl3, z, null), 6);
                return Unit.INSTANCE;
            case 3:
                ContentLibraryViewModel contentLibraryViewModel4 = (ContentLibraryViewModel) baseComposeFragment.viewModel;
                contentLibraryViewModel4.getClass();
                ContentLibraryViewModelImpl contentLibraryViewModelImpl4 = (ContentLibraryViewModelImpl) contentLibraryViewModel4;
                BaseViewModel.launchAction$default(contentLibraryViewModelImpl4, new ContentLibraryViewModel$Impl$onRolePlayMoreClick$1(2, contentLibraryViewModelImpl4, ContentLibraryViewModelImpl.class, "showError", "showError(Ljava/lang/Throwable;Z)V", 4), null, null, new ContentLibraryViewModel$Impl$onRolePlayMoreClick$2(contentLibraryViewModelImpl4, null), new ContentLibraryViewModel$Impl$onRolePlayMoreClick$3(contentLibraryViewModelImpl4, z, null), 6);
                return Unit.INSTANCE;
            // Reached by actionType 4 and by every value outside 0 to 3.
            default:
                ContentLibraryViewModel contentLibraryViewModel5 = (ContentLibraryViewModel) baseComposeFragment.viewModel;
                contentLibraryViewModel5.getClass();
                ContentLibraryViewModelImpl contentLibraryViewModelImpl5 = (ContentLibraryViewModelImpl) contentLibraryViewModel5;
                BaseViewModel.launchAction$default(contentLibraryViewModelImpl5, new ContentLibraryViewModel$Impl$onReadAndTalkMoreClick$1(2, contentLibraryViewModelImpl5, ContentLibraryViewModelImpl.class, "showError", "showError(Ljava/lang/Throwable;Z)V", 4), null, null, new ContentLibraryViewModel$Impl$onReadAndTalkMoreClick$2(contentLibraryViewModelImpl5, null), new ContentLibraryViewModel$Impl$onReadAndTalkMoreClick$3(contentLibraryViewModelImpl5, z, null), 6);
                return Unit.INSTANCE;
        }
    }
}
