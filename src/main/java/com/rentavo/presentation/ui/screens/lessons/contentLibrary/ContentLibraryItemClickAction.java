/*
 * Click handler for single items of the content library. The string argument is checked for null
 * and then forwarded, together with isEnabled, to an item-click coroutine of
 * ContentLibraryViewModelImpl, launched with showError as the error handler. actionType 0 targets
 * a role-play item; any other value targets an article item.
 */
package com.rentavo.presentation.ui.screens.lessons.contentLibrary;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.rentavo.presentation.ui.core.BaseComposeFragment;
import com.rentavo.presentation.ui.core.BaseViewModel;

import unnamed.ContentLibraryViewModel;

public final class ContentLibraryItemClickAction implements Function1 {
    /**
     * Only 0 is distinguished; every other byte, negatives included, takes the article branch.
     */
    public final byte actionType;
    public final ContentLibraryFragment fragment;
    public final boolean isEnabled;

    public ContentLibraryItemClickAction(ContentLibraryFragment contentLibraryFragment, boolean z, byte b) {
        this.actionType = b;
        this.fragment = contentLibraryFragment;
        this.isEnabled = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        byte b = this.actionType;
        boolean z = this.isEnabled;
        BaseComposeFragment baseComposeFragment = this.fragment;
        // The cast runs before the switch, so a non-string argument fails with ClassCastException
        // in either branch, while null passes the cast.
        String str = (String) obj;
        switch (b) {
            case 0:
                // Rejects a null item string with NullPointerException before the view model is
                // touched.
                str.getClass();
                ContentLibraryViewModel contentLibraryViewModel = (ContentLibraryViewModel) baseComposeFragment.viewModel;
                contentLibraryViewModel.getClass();
                ContentLibraryViewModelImpl contentLibraryViewModelImpl = (ContentLibraryViewModelImpl) contentLibraryViewModel;
                // Mask 6 lets the two null arguments take their defaults. The item string goes
                // only to the last handler, which runs the click work.
                BaseViewModel.launchAction$default(contentLibraryViewModelImpl, new ContentLibraryViewModel$Impl$onRolePlayItemClick$1(2, contentLibraryViewModelImpl, ContentLibraryViewModelImpl.class, "showError", "showError(Ljava/lang/Throwable;Z)V", 4), null, null, new ContentLibraryViewModel$Impl$onRolePlayItemClick$2(contentLibraryViewModelImpl, null), new ContentLibraryViewModel$Impl$onRolePlayItemClick$3(contentLibraryViewModelImpl, z, str, null), 6);
                return Unit.INSTANCE;
            default:
                str.getClass();
                ContentLibraryViewModel contentLibraryViewModel2 = (ContentLibraryViewModel) baseComposeFragment.viewModel;
                contentLibraryViewModel2.getClass();
                ContentLibraryViewModelImpl contentLibraryViewModelImpl2 = (ContentLibraryViewModelImpl) contentLibraryViewModel2;
                BaseViewModel.launchAction$default(contentLibraryViewModelImpl2, new ContentLibraryViewModel$Impl$onArticleItemClick$1(2, contentLibraryViewModelImpl2, ContentLibraryViewModelImpl.class, "showError", "showError(Ljava/lang/Throwable;Z)V", 4), null, null, new ContentLibraryViewModel$Impl$onArticleItemClick$2(contentLibraryViewModelImpl2, null), new ContentLibraryViewModel$Impl$onArticleItemClick$3(contentLibraryViewModelImpl2, z, str, null), 6);
                return Unit.INSTANCE;
        }
    }
}
