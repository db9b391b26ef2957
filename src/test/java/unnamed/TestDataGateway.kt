/*
 * Each override of DataGateway here throws UnsupportedOperationException. A test subclasses this
 * open class and overrides only the calls it expects, so any other call fails at once with a clear
 * message.
 */
package unnamed

/** A DataGateway for tests: each test overrides what it asks for; anything else fails loudly. */
open class TestDataGateway : DataGateway {
    /**
     * These throw rather than return Result.failure, so an unexpected call escapes any failure
     * handling in the code under test and fails the test.
     */
    override suspend fun updateUserRemoteConfigInfo(): Result<Unit> = throw UnsupportedOperationException("not in this test")
    override suspend fun getLanguages(): List<SupportedLanguage> = throw UnsupportedOperationException("not in this test")
    override suspend fun fetchPracticeInfo(): Result<PracticeInfo> = throw UnsupportedOperationException("not in this test")
    override suspend fun getAvatars(): Result<AvatarsEntity> = throw UnsupportedOperationException("not in this test")
    override suspend fun getUserProfile(): Result<UserProfile> = throw UnsupportedOperationException("not in this test")
    override suspend fun deleteUser(): Result<Unit> = throw UnsupportedOperationException("not in this test")
    override suspend fun updateFeedbackFrequency(feedbackFrequency: String): Result<Unit> = throw UnsupportedOperationException("not in this test")
}
