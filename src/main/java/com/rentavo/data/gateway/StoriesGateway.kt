package com.rentavo.data.gateway

import com.rentavo.data.gateway.authentication.UserRequestRunner
import unnamed.LearningApi

class StoriesGateway(
    private val api: LearningApi,
    private val authGateway: UserRequestRunner,
) {
    /**
     * The before value, null included, goes to the API unchanged with the user's token.
     */
    suspend fun fetchStoriesInfo(before: String?) = authGateway.runRequestWithUser(
        errorMessage = { "fetchStoriesInfo" },
    ) { user -> api.getStoriesInfo(user.token, before) }
}
