package unnamed

/**
 * The signed-in user's requests to the backend (the user gateway, `UserGatewayImpl`), as the
 * domain's use cases call them.
 */
interface DataGateway {
    /** Fetches the user's remote config and stores it, for GetUserConfigUseCase to read back. */
    suspend fun updateUserRemoteConfigInfo(): Result<Unit>

    /** The languages a learner may name as native language. */
    suspend fun getLanguages(): List<SupportedLanguage>

    /** The learner's practice zone with their saved words and takeaways. */
    suspend fun fetchPracticeInfo(): Result<PracticeInfo>

    /** The avatars a learner may pick from. */
    suspend fun getAvatars(): Result<AvatarsEntity>

    /** The learner's profile: level, xp, stats, league row and achievements. */
    suspend fun getUserProfile(): Result<UserProfile>

    /** Deletes the learner's account on the backend. */
    suspend fun deleteUser(): Result<Unit>

    /** Stores how often the tutor gives feedback ([feedbackFrequency] is the item's id). */
    suspend fun updateFeedbackFrequency(feedbackFrequency: String): Result<Unit>
}
