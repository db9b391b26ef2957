package com.rentavo.data.gateway.authentication

import com.rentavo.data.utils.RunRequest
import unnamed.LoginData

/**
 * Runs requests through [RunRequest] and hands the current login data to the request block.
 */
class UserRequestRunner(
    private val authSource: LoginDataProvider,
    private val requestExecutor: RunRequest,
) {
    /**
     * Returns the current login data, throwing if it could not be loaded.
     */
    suspend fun getLoginData() = authSource.get(false).getOrThrow()

    /**
     * Runs [userBlock] through the request executor with the current login data.
     */
    suspend fun <T> runRequestWithUser(
        retries: Int = 2,
        timeoutMillis: Long = 1_000L,
        shouldRetry: (T) -> Boolean = { false },
        block: (Int, Throwable?) -> Unit,
        userBlock: suspend (LoginData) -> T,
    ): Result<T> = requestExecutor.invoke(
        retries,
        timeoutMillis,
        shouldRetry,
        block,
        { userBlock(getLoginData()) },
    )

    /** runRequestWithUser with the default retries, [errorMapper] told of each attempt. */
    suspend fun <T> execute(
        errorMapper: (Int, Throwable?) -> Unit,
        block: suspend (LoginData) -> T,
    ): Result<T> = runRequestWithUser(block = errorMapper, userBlock = block)
}
