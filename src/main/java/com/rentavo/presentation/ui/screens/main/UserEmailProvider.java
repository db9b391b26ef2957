/*
 * Suspending provider that holds a data store and an AuthGateway and runs the
 * GetUserEmailUseCase$invoke$2 block for itself on the IO dispatcher.
 */
package com.rentavo.presentation.ui.screens.main;

import unnamed.AuthGateway;
import unnamed.CoroutineDispatcher2;
import unnamed.Continuation2;
import unnamed.IoDispatcher2;
import unnamed.SdkDefaults;
import com.rentavo.data.manager.AppDataStore;
import kotlinx.coroutines.BuildersKt;

public final class UserEmailProvider {
    public final AppDataStore userManager;
    public final AuthGateway dispatcher;

    public UserEmailProvider(AppDataStore userManager, AuthGateway dispatcher) {
        userManager.getClass();
        dispatcher.getClass();
        this.userManager = userManager;
        this.dispatcher = dispatcher;
    }

    public final Object fetchUserEmail(Continuation2 continuation) {
        CoroutineDispatcher2 coroutineDispatcher = SdkDefaults.DEFAULT;
        // withContext moves the block onto IoDispatcher2.INSTANCE, suspends the caller until it
        // finishes, and returns the block's result.
        return BuildersKt.withContext(IoDispatcher2.INSTANCE, new GetUserEmailUseCase$invoke$2(this, null), continuation);
    }
}
