package com.rentavo.data.gateway

import com.rentavo.data.gateway.authentication.UserRequestRunner
import unnamed.LearningApi
import unnamed.LogHolder
import unnamed.SlideInfo

class StoriesGateway(
    private val api: LearningApi,
    private val authGateway: UserRequestRunner,
) {
    /**
     * The lesson's story, asked with the user's token; slides of a kind the app does not know are
     * left out.
     */
    suspend fun fetchStoriesInfo(lessonId: String) = authGateway.runRequestWithUser(
        block = { attempt, error -> LogHolder.logger.log("[$attempt, $error] fetchStoriesInfo($lessonId)") },
    ) { user -> SlideInfo(ArrayList(api.getStory(user.xToken, user.userId, lessonId).slides.filterNotNull())) }
}
