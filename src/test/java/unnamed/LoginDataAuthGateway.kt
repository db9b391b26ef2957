/*
 * Gives tests a base AuthGateway whose logged-in status follows getLoginData, which is left to the
 * subclass. Logout succeeds without effect, and every other call fails with
 * UnsupportedOperationException. Google, SSO and sign-up all go through login, so a subclass that
 * overrides login changes all four together.
 */
package unnamed

/** An AuthGateway for tests that only hand out login data: signed in when they do, nothing else kept. */
abstract class LoginDataAuthGateway : AuthGateway {
    override suspend fun isLoggedIn() = getLoginData().isSuccess
    /**
     * Succeeds whatever navigateToOnboarding says and changes nothing.
     */
    override suspend fun logout(navigateToOnboarding: Boolean) = Result.success(Unit)
    override suspend fun fetchOnboardingInfo(): Result<OnboardingInfoEntity> =
        Result.failure(UnsupportedOperationException("no onboarding info in this test"))
    override suspend fun login(email: String, password: String): Result<Boolean> =
        Result.failure(UnsupportedOperationException("no sign-in in this test"))
    /**
     * Ignores the token; the result is whatever login gives for empty credentials.
     */
    override suspend fun loginWithGoogle(token: String): Result<Boolean> = login("", "")
    override suspend fun loginWithSso(token: String): Result<Boolean> = login("", "")
    override suspend fun signUp(email: String, password: String): Result<Boolean> = login("", "")
    override suspend fun resetPassword(email: String): Result<Unit> =
        Result.failure(UnsupportedOperationException("no password reset in this test"))
}
