package com.rentavo.presentation.notification

class SyncNotificationsUseCase {
    /**
     * Always succeeds without doing anything, whatever force is.
     */
    suspend operator fun invoke(force: Boolean): Result<Unit> = Result.success(Unit)
}
