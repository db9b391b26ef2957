package com.rentavo.presentation.notification

import unnamed.LogHolder

class UploadFcmTokenUseCase(
    private val userApi: UserApi,
    private val tokenProvider: AuthTokenProvider,
    private val configProvider: AppsflyerConfigProvider,
    private val cohortProvider: CohortProvider,
) {
    /**
     * Nothing is thrown. Every failure, including the unauthorized skip, is returned as
     * Result.failure.
     */
    suspend operator fun invoke(token: String): Result<Unit> =
        runCatching {
            // An empty auth token means no request is sent. check throws IllegalStateException
            // with this message.
            check(tokenProvider.get().isNotEmpty()) {
                "Skip FCM upload: not authorized"
            }

            val request =
                FcmTokenRequest.tokenRequest(
                    token = token,
                    cohort = cohortProvider.get(),
                    appsFlyerAppId = configProvider.getAppsFlyerAppId(),
                )

            // getOrThrow rethrows the API failure so runCatching turns it into a failed Result.
            userApi.updateFcmToken(request).getOrThrow()
            LogHolder.logger.debug("FCM token uploaded")
        }
}
